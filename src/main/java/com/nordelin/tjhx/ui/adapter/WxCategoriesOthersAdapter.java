/*
 * Shows second-level categories using two row types. A category without sub-categories is a plain
 * text row. A category with them gets a header plus a nested vertical list driven by
 * WxCategoriesThirdAdapter. Clicks reach one listener as (parent position, child position), and a
 * child of -1 marks a row without sub-categories. setData only swaps the list, so the caller must
 * notify the adapter afterwards.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.WxCategoryGetListBean;

import java.util.List;

/**
 * 微小店 分类选项卡 - 二级列表适配器 (多类型)
 */
public class WxCategoriesOthersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_SUBS = 1;

    private List<WxCategoryGetListBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public WxCategoriesOthersAdapter() {
    }

    public interface OnItemClickListener {
        void onOthersLvItemClick(int parentPosition, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    /**
     * Does not refresh the view; call a notify method after it.
     */
    public void setData(List<WxCategoryGetListBean> list) {
        this.mList = list;
    }

    public List<WxCategoryGetListBean> getData() {
        return mList;
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty sub-category list gives TYPE_EMPTY. mList must be non-null here, since
        // it is indexed directly.
        return mList.get(position).getSubCategories() == null || mList.get(position).getSubCategories().size() <= 0 ? TYPE_EMPTY : TYPE_SUBS;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wx_categories_others_empty, parent, false);
            return new EmptyHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wx_categories_others_subs, parent, false);
            return new SubsHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class follows the view type from getItemViewType, so the instanceof checks
        // pick the matching branch.
        if (holder instanceof EmptyHolder) {
            ((EmptyHolder) holder).text.setText(mList.get(position).getName());
            // The click listener captures the bound position and passes -1 as the child. It is
            // attached only if the outer listener was already set when the row was bound.
            if (mOnItemClickListener != null) {
                ((EmptyHolder) holder).text.setOnClickListener(view -> mOnItemClickListener.onOthersLvItemClick(position, -1));
            }
        } else if (holder instanceof SubsHolder) {
            ((SubsHolder) holder).text.setText(mList.get(position).getName());
            ((SubsHolder) holder).adapter.setData(mList.get(position).getSubCategories());
            ((SubsHolder) holder).adapter.setOnItemClickListener(pos -> {
                // Unlike the plain row, this checks for the outer listener at click time, so a
                // listener set later still receives nested clicks.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onOthersLvItemClick(position, pos);
                }
            });
            ((SubsHolder) holder).adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mList == null ? 0 : mList.size();
    }

    static class EmptyHolder extends RecyclerView.ViewHolder {
        TextView text;


        public EmptyHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_text);
        }
    }

    static class SubsHolder extends RecyclerView.ViewHolder {
        TextView text;
        RecyclerView rvSubs;
        WxCategoriesThirdAdapter adapter;

        public SubsHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_text);
            rvSubs = itemView.findViewById(R.id.rv_subs);
            // Each holder owns one inner adapter for its lifetime. On each bind it gets the new
            // data and listener, then notifyDataSetChanged to redraw.
            adapter = new WxCategoriesThirdAdapter();
            LinearLayoutManager lm = new LinearLayoutManager(itemView.getContext());
            lm.setOrientation(LinearLayoutManager.VERTICAL);
            rvSubs.setLayoutManager(lm);
            rvSubs.setAdapter(adapter);
        }
    }
}

/*
 * Shows category search results by their cats_desc text and reports the position of a clicked row
 * to a listener. setData only swaps the list, so the caller must notify the adapter afterwards.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.WxCategorySearchBean;

import java.util.List;

/**
 * 查看微小店商品分类搜索列表适配器
 */
public class WxCategoriesSearchAdapter extends RecyclerView.Adapter<WxCategoriesSearchAdapter.ViewHolder> {

    private List<WxCategorySearchBean> mList;
    /**
     * Created from the first parent's context and reused for every later inflation.
     */
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener mOnItemClickListener;

    public void setData(List<WxCategorySearchBean> list) {
        this.mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public WxCategoriesSearchAdapter(List<WxCategorySearchBean> list) {
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        View itemView = mLayoutInflater.inflate(R.layout.item_wx_categories_search, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.text.setText(mList.get(position).getCats_desc());
        if (mOnItemClickListener != null) {
            // Uses the position captured at bind time. The handler is attached only when a
            // listener was set before this row was bound.
            holder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClick(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_text);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

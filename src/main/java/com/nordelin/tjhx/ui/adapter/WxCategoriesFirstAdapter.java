/*
 * Shows first-level category names as a single-choice list. mCheckedPosition marks the chosen row,
 * which is drawn by setting the TextView's selected state. Clicking a different row moves the
 * mark, redraws every row, then tells the listener which position was chosen.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.WxCategoryGetListBean;

import java.util.List;

/**
 * 微小店 分类选项卡 - 一级列表适配器
 */
public class WxCategoriesFirstAdapter extends RecyclerView.Adapter<WxCategoriesFirstAdapter.ViewHolder> {
    private List<WxCategoryGetListBean> mList;
    /**
     * Starts at 0, so the first row is selected at first. setCheckedPosition does not redraw, so
     * the caller must notify afterwards.
     */
    private int mCheckedPosition;
    private OnItemClickListener mOnItemClickListener;

    public WxCategoriesFirstAdapter(List<WxCategoryGetListBean> list) {
        this.mList = list;
    }

    public interface OnItemClickListener {
        void onFirstLvItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public int getCheckedPosition() {
        return mCheckedPosition;
    }

    public void setCheckedPosition(int checkedPosition) {
        this.mCheckedPosition = checkedPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wx_categories_first, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.text.setText(mList.get(position).getName());
        holder.text.setSelected(mCheckedPosition == position);
        holder.itemView.setOnClickListener(view -> {
            int pos = holder.getAdapterPosition();
            // Clicks on the row that is already selected, or on a holder that is no longer bound,
            // change nothing and do not reach the listener.
            if (pos >= 0 && pos != mCheckedPosition) {
                mCheckedPosition = pos;
                // A full redraw is needed so the previously selected row loses its selected state.
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onFirstLvItemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The inflated item's root view must itself be a TextView for this cast to succeed.
            text = (TextView) itemView;
        }
    }

}

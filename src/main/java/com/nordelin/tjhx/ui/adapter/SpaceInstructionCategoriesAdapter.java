/*
 * Lists space-guide categories by name in a RecyclerView and passes the tapped row's current
 * adapter position to a listener. The list belongs to the caller, who must notify the adapter of
 * changes.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.SpaceInstructionCategoryBean;

import java.util.List;

/**
 * 空间指南分类
 */
public class SpaceInstructionCategoriesAdapter extends RecyclerView.Adapter<SpaceInstructionCategoriesAdapter.ViewHolder> {

    /**
     * May be null; getItemCount then gives 0.
     */
    private List<SpaceInstructionCategoryBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public SpaceInstructionCategoriesAdapter(List<SpaceInstructionCategoryBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space_instruction_categories, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SpaceInstructionCategoryBean bean = mList.get(position);
        holder.tvName.setText(bean.getName());
        // Each bind replaces the row's listener, so a recycled row does not keep the one from its
        // previous item.
        holder.itemView.setOnClickListener(v -> {
            // The position is read when tapped, not when bound, so inserts or moves after binding
            // still give the right index; -1 during removal is skipped.
            if (mOnItemClickListener != null && holder.getAdapterPosition() >= 0)
                mOnItemClickListener.onItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}

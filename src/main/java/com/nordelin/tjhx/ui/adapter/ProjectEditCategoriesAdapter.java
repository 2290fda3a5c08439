/*
 * Lists category names and works in two modes, decided by whether a listener is set. With a
 * listener, taps move a single selection in mSelectedPos and the selected row is highlighted.
 * Without one, rows neither highlight nor respond. getSelectedPos exposes the current index.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;

import java.util.List;

/**
 * 编辑标签：分类列表。有监听时点击切换当前分类
 */
public class ProjectEditCategoriesAdapter extends RecyclerView.Adapter<ProjectEditCategoriesAdapter.ViewHolder> {

    private List<CategoryEntity> mList;
    /**
     * Starts at 0, so the first category counts as selected even before any tap.
     */
    private int mSelectedPos;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onCategoriesItemClick(int position);
    }

    public ProjectEditCategoriesAdapter(List<CategoryEntity> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public int getSelectedPos() {
        return mSelectedPos;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_edit_categories, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(mList.get(position).getName());
        // The highlight depends on the listener, so setting a listener later changes highlighting
        // only after rows are bound again.
        holder.tvName.setSelected(mOnItemClickListener != null && position == mSelectedPos);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos < 0 || mOnItemClickListener == null) return;
            // Example: with 0 selected, a tap on 2 sets 2, refreshes every row and calls the
            // listener with 2; another tap on 2 skips the refresh but still calls it.
            if (pos != mSelectedPos) {
                mSelectedPos = pos;
                notifyDataSetChanged();
            }
            mOnItemClickListener.onCategoriesItemClick(pos);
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
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}

/*
 * Lists TagEntity items as checkable text and flips each entity's isChecked flag in place when
 * tapped. Binding copies name and isChecked into the CheckedTextView. The tap handler writes the
 * new flag to the entity before calling the listener, so the listener already sees the updated
 * state. The caller can replace the list through setData.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.mvp.model.entity.TagEntity;

import java.util.List;

/**
 * 编辑标签：当前分类的标签，点击切换选中
 */
public class ProjectEditTagsAdapter extends RecyclerView.Adapter<ProjectEditTagsAdapter.ViewHolder> {

    private List<TagEntity> mList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onTagsItemClick(int position, boolean isSelected);
    }

    public ProjectEditTagsAdapter(List<TagEntity> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Only swaps the list; the caller notifies.
     */
    public void setData(List<TagEntity> list) {
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tags_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.ctvText.setText(mList.get(position).name);
        // Set on every bind so a recycled row doesn't keep the previous item's checked state.
        holder.ctvText.setChecked(mList.get(position).isChecked);
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at tap time; -1 means the row is no longer laid out for any item,
            // so the tap is ignored.
            int pos = holder.getAdapterPosition();
            if (pos < 0) return;
            boolean isChecked = !mList.get(pos).isChecked;
            // The entity is updated first so a later rebind shows the same state; the view is then
            // set directly instead of through a notify.
            mList.get(pos).isChecked = isChecked;
            holder.ctvText.setChecked(isChecked);
            if (mOnItemClickListener != null)
                mOnItemClickListener.onTagsItemClick(pos, isChecked);
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckedTextView ctvText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ctvText = itemView.findViewById(R.id.ctv_text);
        }
    }
}

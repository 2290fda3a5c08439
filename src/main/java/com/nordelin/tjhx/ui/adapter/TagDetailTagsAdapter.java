/*
 * Shows tag entities as checkable text rows and lets the user toggle each tag. The adapter keeps
 * the caller's list and writes the new checked state straight into the tapped entity. It then
 * reports the position and the new state through OnItemClickListener. Taps are handled only when a
 * listener was set before the rows were bound.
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

public class TagDetailTagsAdapter extends RecyclerView.Adapter<TagDetailTagsAdapter.ViewHolder>{

    private List<TagEntity> mList;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public TagDetailTagsAdapter(List<TagEntity> list) {
        mList = list;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView; the caller must refresh.
     */
    public void setData(List<TagEntity> list) {
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_detail_tags, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Both the text and the check state are set on every bind, because holders are reused
        // across tags.
        holder.ctvText.setText(mList.get(position).name);
        holder.ctvText.setChecked(mList.get(position).isChecked);
        if(mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when tapped, so a recycled holder toggles the entity it
                    // currently shows.
                    int layoutPosition = holder.getAdapterPosition();
                    boolean chkVal = !mList.get(layoutPosition).isChecked;
                    mList.get(layoutPosition).isChecked = chkVal;
                    holder.ctvText.setChecked(chkVal);
                    mOnItemClickListener.onTagsItemClick(layoutPosition, chkVal);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CheckedTextView ctvText;
        public ViewHolder(View itemView) {
            super(itemView);
            ctvText = itemView.findViewById(R.id.ctv_text);
        }
    }

    public interface OnItemClickListener{
        void onTagsItemClick(int position, boolean isChecked);
    }
}

/*
 * Shows service styles as checkable tags behind a header row that asks the listener to add a
 * custom style. Tapping a style flips isChecked on its TagEntity and updates the view directly.
 * The listener hears only header taps. getLayoutPosition converts a list index to its adapter
 * position, offset by the header.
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
 * 设计报价：服务风格。位置 0 是“自定义”头部，风格 i 在位置 i + 1
 */
public class ServeStylesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_NORMAL = 0;

    private List<TagEntity> mList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onAddCustom();
    }

    public ServeStylesAdapter(List<TagEntity> list, OnItemClickListener onItemClickListener) {
        mList = list;
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * List index to adapter position.
     */
    public int getLayoutPosition(int position) {
        // List index 0 is at position 1, and index 2 at position 3.
        return position + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new Header(inflater.inflate(R.layout.header_serve_styles, parent, false));
        }
        return new ViewHolder(inflater.inflate(R.layout.item_tags_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Minus one skips the header, so position 1 reads the first style.
            TagEntity entity = mList.get(position - 1);
            viewHolder.ctvText.setText(entity.name);
            viewHolder.ctvText.setChecked(entity.isChecked);
            holder.itemView.setOnClickListener(v -> {
                // Index read at tap time; -1 (not laid out) gives -2 and is dropped.
                int index = holder.getAdapterPosition() - 1;
                if (index < 0) return;
                // The entity is changed first, so a later rebind shows the same state.
                mList.get(index).isChecked = !mList.get(index).isChecked;
                viewHolder.ctvText.setChecked(mList.get(index).isChecked);
            });
        } else {
            holder.itemView.setOnClickListener(v -> {
                // The header tap goes only to the listener; this adapter adds nothing to the list
                // itself.
                if (mOnItemClickListener != null) mOnItemClickListener.onAddCustom();
            });
        }
    }

    @Override
    public int getItemCount() {
        // The header row is always present, so a null list still gives 1 row.
        return mList == null ? 1 : mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_NORMAL;
    }

    static class Header extends RecyclerView.ViewHolder {
        public Header(@NonNull View itemView) {
            super(itemView);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckedTextView ctvText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ctvText = itemView.findViewById(R.id.ctv_text);
        }
    }
}

/*
 * Shows the selected tag strings in a RecyclerView behind one fixed header row and passes taps to
 * a single listener. getItemCount adds a slot for the header, getItemViewType marks position 0 as
 * the header, and onCreateViewHolder and onBindViewHolder choose Header or ViewHolder from that
 * type. A tag tap gives the listener the list index rather than the adapter position. The adapter
 * keeps the caller's list by reference, so changes the caller makes to it show up on the next bind
 * once the caller notifies.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;

import java.util.ArrayList;

/**
 * 已选标签。位置 0 是“自定义”头部，标签 i 在位置 i + 1，点击标签即移除
 */
public class ProjectEditSelectedTagsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only position 0 gets this type; every other position is a tag row.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_NORMAL = 0;

    /**
     * Caller's list, held by reference; null is read as empty and leaves just the header.
     */
    private ArrayList<String> mList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onSelectedTagsHeaderClick();

        void onSelectedTagsItemClick(int position);
    }

    public ProjectEditSelectedTagsAdapter(ArrayList<String> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new Header(inflater.inflate(R.layout.header_project_edit_selected_tags, parent, false));
        }
        return new ViewHolder(inflater.inflate(R.layout.item_project_edit_selected_tags, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).tvTag.setText(mList.get(position - 1));
            holder.itemView.setOnClickListener(v -> {
                // Reads the position at tap time, because earlier removals shift rows after this
                // bind; NO_POSITION (-1) becomes -2 here and the check drops it.
                int index = holder.getAdapterPosition() - 1;
                if (index >= 0 && mOnItemClickListener != null)
                    mOnItemClickListener.onSelectedTagsItemClick(index);
            });
        } else {
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onSelectedTagsHeaderClick();
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header: 3 tags give 4 rows, and a null list gives 1.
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
        TextView tvTag;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTag = itemView.findViewById(R.id.tv_tag);
        }
    }
}

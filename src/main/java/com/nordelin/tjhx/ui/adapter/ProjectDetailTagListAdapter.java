/*
 * Shows plain string tags in a RecyclerView. A tap passes the row's adapter position to a listener
 * set through setOnItemClickListener, and taps before one is set are ignored. The caller indexes
 * its own list with that position. The adapter never changes the list.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;

import java.util.List;

/**
 * 作品详情标签列表
 */
public class ProjectDetailTagListAdapter extends RecyclerView.Adapter<ProjectDetailTagListAdapter.ViewHolder> {

    private List<String> mList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onTagsItemClick(int position);
    }

    public ProjectDetailTagListAdapter(List<String> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_detail_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTag.setText(mList.get(position));
        holder.itemView.setOnClickListener(v -> {
            // The position is taken when clicked rather than when bound, so a row that moved
            // reports its current index.
            if (mOnItemClickListener != null)
                mOnItemClickListener.onTagsItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTag;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTag = itemView.findViewById(R.id.tv_tag);
        }
    }
}

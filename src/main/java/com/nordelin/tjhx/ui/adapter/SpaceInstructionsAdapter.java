/*
 * Lists space guides by title in a RecyclerView and reports the tapped row's current position to
 * the listener set through setOnItemClickListener. The adapter keeps the caller's list as given.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.SpaceInstructionBean;

import java.util.List;

/**
 * 指南列表，点击查看详情
 */
public class SpaceInstructionsAdapter extends RecyclerView.Adapter<SpaceInstructionsAdapter.ViewHolder> {

    /**
     * Null is allowed and shows no rows.
     */
    private List<SpaceInstructionBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public SpaceInstructionsAdapter(List<SpaceInstructionBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space_instructions, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SpaceInstructionBean bean = mList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        // The listener is replaced on every bind, so recycled rows never fire for an item they no
        // longer show.
        holder.itemView.setOnClickListener(v -> {
            // The position comes from the holder at tap time; a negative value means the row has
            // no adapter position and the tap is ignored.
            if (mOnItemClickListener != null && holder.getAdapterPosition() >= 0)
                mOnItemClickListener.onItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}

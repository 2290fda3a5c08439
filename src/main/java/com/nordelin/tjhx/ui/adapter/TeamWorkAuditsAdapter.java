/*
 * Lists customer works waiting for audit in a RecyclerView, each row showing work name and
 * last-modified time. A tap reports the row's current adapter position to the listener set through
 * setOnItemClickListener.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.TeamWorkAuditBean;

import java.util.List;

/**
 * 待审核的客户作品，点击查看详情
 */
public class TeamWorkAuditsAdapter extends RecyclerView.Adapter<TeamWorkAuditsAdapter.ViewHolder> {

    /**
     * The caller's list, not copied; null gives an empty list view.
     */
    private List<TeamWorkAuditBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public TeamWorkAuditsAdapter(List<TeamWorkAuditBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_work_audits, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TeamWorkAuditBean bean = mList.get(position);
        holder.tvName.setText(bean.getWorksName());
        holder.tvTime.setText(bean.getLastModified());
        // A new listener on every bind keeps recycled rows from reporting their old item.
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time and ignored when negative, meaning the holder has
            // no adapter position.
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
        TextView tvTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Found once when the holder is created, then reused for each item bound to it.
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}

/*
 * Lists customers' authentication applications in a RecyclerView, each row showing identity name,
 * status description and apply time. It reports the tapped row's current position to a listener
 * set through setOnItemClickListener.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.TeamAuthAppBean;

import java.util.List;

/**
 * 客户的认证申请，点击查看详情
 */
public class TeamAuthAppsAdapter extends RecyclerView.Adapter<TeamAuthAppsAdapter.ViewHolder> {

    /**
     * Held as given; null means no rows.
     */
    private List<TeamAuthAppBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public TeamAuthAppsAdapter(List<TeamAuthAppBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_auth_apps, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TeamAuthAppBean bean = mList.get(position);
        holder.tvName.setText(bean.getIdentityName());
        holder.tvState.setText(bean.getApplyStatusDesc());
        holder.tvTime.setText(bean.getApplyTime());
        // Each bind replaces the listener, so a recycled row does not keep the one from its
        // previous item.
        holder.itemView.setOnClickListener(v -> {
            // Position taken at tap time, so later moves are accounted for; -1 (no position) is
            // skipped.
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
        TextView tvState;
        TextView tvTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every bind.
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}

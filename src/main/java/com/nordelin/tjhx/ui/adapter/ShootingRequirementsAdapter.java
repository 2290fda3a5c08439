/*
 * Shows shooting orders in a RecyclerView, one row per ShootingOrderBean with version name,
 * situation, address and commit time. Taps are reported as the row's current position to a
 * listener set through setOnItemClickListener. The constructor only stores the list reference, so
 * the caller owns later changes to it and must notify the adapter itself.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.ShootingOrderBean;

import java.util.List;
import java.util.Locale;

/**
 * 我的拍摄需求，点击查看详情
 */
public class ShootingRequirementsAdapter extends RecyclerView.Adapter<ShootingRequirementsAdapter.ViewHolder> {

    /**
     * Caller's list, stored as given; when it is null, getItemCount reports 0 and no row is bound.
     */
    private List<ShootingOrderBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public ShootingRequirementsAdapter(List<ShootingOrderBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shooting_requirements, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShootingOrderBean bean = mList.get(position);
        holder.tvShootingVersion.setText(bean.getShootVersionName());
        holder.tvState.setText(bean.getDemandSituation());
        holder.tvAddress.setText(bean.getDemandAddress() == null ? "" : bean.getDemandAddress());
        // The commit time follows a fixed order-time label; a null time is printed as the text
        // "null", because that is how %s formats null.
        holder.tvCreateTime.setText(String.format(Locale.CHINA, "下单时间：%s", bean.getCommitTime()));
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at tap time rather than using the bound position, so a row that
            // moved after binding reports where it is now. NO_POSITION (-1) is dropped.
            if (mOnItemClickListener != null && holder.getAdapterPosition() >= 0)
                mOnItemClickListener.onItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvShootingVersion;
        TextView tvState;
        TextView tvAddress;
        TextView tvCreateTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvShootingVersion = (TextView) itemView.findViewById(R.id.tv_shooting_version);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
            tvCreateTime = (TextView) itemView.findViewById(R.id.tv_create_time);
        }
    }
}

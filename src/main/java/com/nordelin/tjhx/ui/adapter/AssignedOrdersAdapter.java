/*
 * Shows a list of ShootingOrderBean orders in a RecyclerView, one item_assigned_orders row each,
 * with version name, situation, address and commit time. When the adapter is built with finished
 * set to true, each row also reveals a divider and an income block. An optional click listener
 * reports the tapped row's position.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.ShootingOrderBean;

import java.util.List;
import java.util.Locale;

public class AssignedOrdersAdapter extends RecyclerView.Adapter<AssignedOrdersAdapter.ViewHolder> {

    private List<ShootingOrderBean> mList;
    /**
     * Fixed at construction. When true, onBindViewHolder turns on the divider and income views.
     * When false, those views keep whatever visibility the layout gives them.
     */
    private boolean mFinished;

    public AssignedOrdersAdapter(List<ShootingOrderBean> list, boolean finished) {
        mList = list;
        mFinished = finished;
    }

    /**
     * item点击事件
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assigned_orders, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvShootingVersion.setText(mList.get(position).getShootVersionName());
        holder.tvState.setText(mList.get(position).getDemandSituation());
        // A null address is shown as an empty string.
        holder.tvAddress.setText(mList.get(position).getDemandAddress() == null ? "" : mList.get(position).getDemandAddress());
        // Builds the order-time label with Locale.CHINA, so the %s placeholder takes
        // getCommitTime's string unchanged.
        holder.tvCreateTime.setText(String.format(Locale.CHINA, "下单时间：%s", mList.get(position).getCommitTime()));

        // Only this branch touches the income views, and it only ever makes them visible.
        if (mFinished) {
            holder.boundary.setVisibility(View.VISIBLE);
            holder.llIncome.setVisibility(View.VISIBLE);
            holder.tvIncome.setText(mList.get(position).getDemandIncome());
        }

        // The listener is read at bind time, so it must be set before rows are bound. The lambda
        // captures the position passed to this bind, not the holder's position when the tap
        // happens.
        if(mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClick(position));
        }

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than throwing.
        return mList == null ? 0 : mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

     static class ViewHolder extends RecyclerView.ViewHolder {
         TextView tvShootingVersion;
        TextView tvState;
        TextView tvAddress;
        TextView tvCreateTime;
        View boundary;
        LinearLayout llIncome;
        TextView tvIncome;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvShootingVersion = itemView.findViewById(R.id.tv_shooting_version);
            tvState = itemView.findViewById(R.id.tv_state);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvCreateTime = itemView.findViewById(R.id.tv_create_time);
            boundary = itemView.findViewById(R.id.boundary);
            llIncome = itemView.findViewById(R.id.ll_income);
            tvIncome = itemView.findViewById(R.id.tv_income);
        }

    }
}

/*
 * Shows AdCostWorkBean items in item_ad_cost_work rows as plain text: work name, accumulated fee
 * description and fee type. A tap on a whole row reports only its adapter position to
 * OnItemClickListener. The handler is attached during binding and only if a listener is already
 * set.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.AdCostWorkBean;

import java.util.List;

public class AdCostSubAdapter extends RecyclerView.Adapter<AdCostSubAdapter.ViewHolder> {

    /**
     * The list is held by reference, not copied; null gives an empty list view.
     */
    private List<AdCostWorkBean> mList;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private OnItemClickListener mOnItemClickListener;
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvCost;
        TextView tvCostType;

        public ViewHolder(@NonNull View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvCost = view.findViewById(R.id.tv_cost);
            tvCostType = view.findViewById(R.id.tv_cost_type);
        }
    }

    public AdCostSubAdapter(List<AdCostWorkBean> mList) {
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_cost_work, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTitle.setText(mList.get(position).getWorksName());
        holder.tvCost.setText(mList.get(position).getAccumulatedFeeDesc());
        holder.tvCostType.setText(mList.get(position).getFeeType());
        if (null != mOnItemClickListener) {
            // The position is read at tap time. It may be -1 if the row is pending removal, and it
            // is passed through unchecked, so the listener must range-check it before indexing
            // mList.
            holder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClick(holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

/*
 * Lists promotion income records in a RecyclerView: each row shows the buyer name, trade fee,
 * return description, trade time and return amount of one IncomeRecordBean from the caller's list.
 * A listener set before binding receives the tapped row's position.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.IncomeRecordBean;

import java.util.List;
import java.util.Locale;

/**
 * 推广收益明细列表适配器
 */
public class FlowPromotionIncomeRecordsAdapter extends RecyclerView.Adapter<FlowPromotionIncomeRecordsAdapter.ViewHolder> {

    /**
     * The caller's list is used as given; changes to it appear only after the adapter is notified.
     */
    private List<IncomeRecordBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public FlowPromotionIncomeRecordsAdapter(List<IncomeRecordBean> list) {
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_records, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvProjectName.setText(mList.get(position).getBuyerName());
        // Amounts use two decimals with Locale.CHINA, e.g. a trade fee of 12.5 shows as 12.50 and
        // a return of 3 shows as 3.00元.
        holder.tvPrice.setText(String.format(Locale.CHINA, "%.2f", mList.get(position).getTradeFee()));
        holder.tvIncomeType.setText(mList.get(position).getReturnDesc());
        holder.tvTime.setText(mList.get(position).getTradeTime());
        holder.tvIncome.setText(String.format(Locale.CHINA, "%.2f元", mList.get(position).getReturnAmount()));
        if (null != mOnItemClickListener) {
            // The lambda captures the bound position, so it reports the position at bind time even
            // if items shift later without a rebind.
            holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list.
        return null == mList ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvProjectName;
        TextView tvPrice;
        TextView tvTime;
        TextView tvIncome;
        TextView tvIncomeType;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvProjectName = itemView.findViewById(R.id.tv_project_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvIncome = itemView.findViewById(R.id.tv_income);
            // The income type text lives in the view with id tv_item2_value.
            tvIncomeType = itemView.findViewById(R.id.tv_item2_value);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

/*
 * Shows one usage summary per model. Each row has the request count, the traffic in megabytes, the
 * combined charge, the balance and a time label. Every value is derived from the record at bind
 * time; nothing is cached.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.mvp.model.entity.ConsumptionRecordBean;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

public class ConsumptionRecordsAdapter extends RecyclerView.Adapter<ConsumptionRecordsAdapter.ViewHolder> {

    private List<ConsumptionRecordBean> mList;

    public ConsumptionRecordsAdapter(List<ConsumptionRecordBean> list) {
        // Kept by reference. A null list gives an empty list view.
        this.mList = list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consumptionrecords, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvProjectName.setText(mList.get(position).getModel().getModelName());
        // %d accepts the BigInteger count directly, so a large count is not cut short.
        holder.tvRequestCount.setText(String.format(Locale.CHINA, "请求次数：%d次", mList.get(position).getTotalRequestTimesBigInteger()));
        // Divides the byte total by 1048576 to get megabytes, rounded half-up to four places. For
        // example, 1572864 bytes gives 1.5000MB.
        holder.tvRequestFlow.setText(String.format(Locale.CHINA, "请求流量：%.4fMB", (new BigDecimal(mList.get(position).getTotalSendBytesBigInteger())).divide(new BigDecimal("1048576"), 4, BigDecimal.ROUND_HALF_UP)));
        // Adds the request charge and the traffic charge and prints the sum to three decimals with
        // a leading minus. For example, 0.12 + 0.0345 = 0.1545 is shown as -0.155.
        holder.tvTotalConsume.setText(String.format(Locale.CHINA, "-%.03f", mList.get(position).getTotalRequestTimesConsumptionAmountBigDecimal().add(mList.get(position).getTotalSendBytesConsumptionAmountBigDecimal())));
        // A missing balance sets empty text, so a recycled row does not keep another record's
        // balance.
        if (mList.get(position).getWalletBalance() != null) {
            holder.tvBlance.setText(String.format(Locale.CHINA, "流量值余额：%.04f", mList.get(position).getWalletBalance()));
        } else {
            holder.tvBlance.setText("");
        }
        holder.tvTime.setText(mList.get(position).getSummaryInitialRecord());
    }

    @Override
    public int getItemCount() {
        // Returns zero when there is no list, instead of failing.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvProjectName;
        TextView tvRequestCount;
        TextView tvRequestFlow;
        TextView tvTotalConsume;
        TextView tvBlance;
        TextView tvTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvProjectName = itemView.findViewById(R.id.tv_project_name);
            tvRequestCount = itemView.findViewById(R.id.tv_request_count);
            tvRequestFlow = itemView.findViewById(R.id.tv_request_flow);
            tvTotalConsume = itemView.findViewById(R.id.tv_total_consume);
            tvBlance = itemView.findViewById(R.id.tv_balance);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}

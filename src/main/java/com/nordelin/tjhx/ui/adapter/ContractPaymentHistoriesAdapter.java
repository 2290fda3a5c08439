/*
 * Lists contract payment records, showing each one's message, fee text and time. ButterKnife fills
 * the row fields through the binding class above. setData does not refresh the list, so the caller
 * must notify the adapter after calling it.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.ContractPaymentRecordBean;

import java.util.List;

public class ContractPaymentHistoriesAdapter extends RecyclerView.Adapter<ContractPaymentHistoriesAdapter.ViewHolder> {

    private List<ContractPaymentRecordBean> mList;

    private LayoutInflater mLayoutInflater;

    /**
     * Only swaps the list reference. Rows change after the caller notifies the adapter.
     */
    public void setData(List<ContractPaymentRecordBean> list) {
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is made once, from the first parent's context, and reused for every row.
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        View view = mLayoutInflater.inflate(R.layout.item_contract_payment_histories, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvNotes.setText(mList.get(position).getTradeMessage());
        holder.tvAmount.setText(mList.get(position).getTradeFeeDesc());
        holder.tvTime.setText(mList.get(position).getTradeTime());
    }

    @Override
    public int getItemCount() {
        // Shows no rows until setData supplies a list.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_notes) TextView tvNotes;
        @BindView(R.id.tv_amount) TextView tvAmount;
        @BindView(R.id.tv_time) TextView tvTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through
            // ContractPaymentHistoriesAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}

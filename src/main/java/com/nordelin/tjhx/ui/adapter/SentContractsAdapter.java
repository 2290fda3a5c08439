/*
 * Lists contracts the user has sent, and what each card shows depends on whether the contract's
 * state is "signed". ButterKnife binds views into the inner ViewHolder. The holder's onClick
 * passes taps on the whole card, cancel and payment history to one listener along with the
 * position, and the listener tells them apart by view id. The listener is required at construction
 * and is final, so the tap path calls it without a null check. The list field is final, so the
 * adapter always shows the list it was built with.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.SenderContractBean;

import java.util.List;
import java.util.Locale;

/**
 * 已发送的合同：整卡、取消、付款记录交给监听，监听按 view id 区分
 */
public class SentContractsAdapter extends RecyclerView.Adapter<SentContractsAdapter.ViewHolder> {
    private final List<SenderContractBean> mList;
    /**
     * Created from the first parent's context and reused for every later row.
     */
    private LayoutInflater mLayoutInflater;
    private final OnItemClickListener mOnItemClickListener;

    public SentContractsAdapter(List<SenderContractBean> list, @NonNull OnItemClickListener onItemClickListener) {
        mList = list;
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        View view = mLayoutInflater.inflate(R.layout.item_sent_contracts, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SenderContractBean bean = mList.get(position);
        holder.tvCustomerName.setText(bean.getCustomerName());
        holder.tvTitle.setText(bean.getQuoteManagementName());
        holder.tvTime.setText(bean.getSigningTime());
        // Exact, case-sensitive match on "signed"; any other state, null included, takes the
        // unsigned branch.
        boolean signed = "signed".equals(bean.getState());
        if (signed) {
            // For a signed contract the state slot shows the total amount: a total of 5000 shows
            // "5000元".
            holder.tvState.setText(String.format(Locale.CHINA, "%s元", bean.getSigningTotalAmount()));
            holder.tvPayedMoney.setText(String.format(Locale.CHINA, "已付款：%s元", bean.getTotalTradeFee()));
            holder.tvObligations.setText(String.format(Locale.CHINA, "待付款：%s元", bean.getTotalUnTradeFee()));
        } else {
            holder.tvState.setText(bean.getStateDesc());
            // Cleared so a recycled row doesn't keep the amounts of a signed contract.
            holder.tvPayedMoney.setText(null);
            holder.tvObligations.setText(null);
        }
        // an unsigned contract can be withdrawn; a signed one has payments to show
        holder.llCancel.setVisibility(signed ? View.GONE : View.VISIBLE);
        holder.llPaymentHistory.setVisibility(signed ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Not static, so onClick can reach the adapter's listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_payed_money)
        TextView tvPayedMoney;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_obligations)
        TextView tvObligations;
        @BindView(R.id.ll_cancel)
        LinearLayout llCancel;
        @BindView(R.id.ll_payment_history)
        LinearLayout llPaymentHistory;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looks up the views and installs the debounced click handlers through
            // SentContractsAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.item, R.id.ll_cancel, R.id.ll_payment_history})
        public void onClick(View view) {
            // Sends the layout position, which can differ from the adapter position while updates
            // are pending.
            mOnItemClickListener.onItemClick(view, getLayoutPosition());
        }
    }
}

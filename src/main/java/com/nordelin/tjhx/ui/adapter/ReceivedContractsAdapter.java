/*
 * Lists received contracts, one row per ReceiverContractBean, showing the customer, the quotation
 * name and the signing time. The state line and the payment lines depend on the contract state. A
 * signed contract shows its signed total and its paid and unpaid amounts; any other state shows
 * the state description instead. The reject, pay and payment-history actions appear according to
 * flags on the bean and to whether the contract is signed. A divider shows only when at least one
 * of these actions is shown. Taps on the row or on an action go to the required
 * OnItemClickListener with the view and the row position.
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
import com.nordelin.tjhx.bean.callback.ReceiverContractBean;

import java.util.List;
import java.util.Locale;

public class ReceivedContractsAdapter extends RecyclerView.Adapter<ReceivedContractsAdapter.ViewHolder> {
    private final List<ReceiverContractBean> mList;
    private LayoutInflater mLayoutInflater;
    private final OnItemClickListener mOnItemClickListener;

    /**
     * The listener must not be null, because the ViewHolder calls it without a null check.
     */
    public ReceivedContractsAdapter(List<ReceiverContractBean> list, @NonNull OnItemClickListener onItemClickListener) {
        mList = list;
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        View view = mLayoutInflater.inflate(R.layout.item_received_contracts, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rows are reused, so every view whose text or visibility varies is set on both branches
        // below. A view left out would keep the values of a recycled row.
        ReceiverContractBean receiverContractBean = mList.get(position);
        holder.tvCustomerName.setText(receiverContractBean.getCustomerName());
        holder.tvTitle.setText(receiverContractBean.getQuoteManagementName());
        holder.tvTime.setText(receiverContractBean.getSigningTime());
        boolean canPayment = false;
        // Only the exact string signed counts. The literal comes first, so a null state goes to
        // the else branch instead of throwing.
        if ("signed".equals(receiverContractBean.getState())) {
            // For a signed contract, tvState shows the signed total in place of a state text, for
            // example 5000元.
            holder.tvState.setText(String.format(Locale.CHINA, "%s元", receiverContractBean.getSigningTotalAmount()));
            holder.tvPayedMoney.setText(String.format(Locale.CHINA, "已付款：%s元", receiverContractBean.getTotalTradeFee()));
            holder.tvObligations.setText(String.format(Locale.CHINA, "待付款：%s元", receiverContractBean.getTotalUnTradeFee()));
            canPayment = true;
        } else {
            holder.tvState.setText(receiverContractBean.getStateDesc());
            holder.tvPayedMoney.setText(null);
            holder.tvObligations.setText(null);
        }
        // Example: a signed contract with canReject and canPay both false gives canPayment true.
        // The divider and payment history then show, while reject and pay stay gone. An unsigned
        // contract with both flags false hides the divider and all three actions.
        boolean isVisible = receiverContractBean.isCanReject() || canPayment || receiverContractBean.isCanPay();
        holder.vBoundary.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        holder.llReject.setVisibility(receiverContractBean.isCanReject() ? View.VISIBLE : View.GONE);
        holder.llPay.setVisibility(receiverContractBean.isCanPay() ? View.VISIBLE : View.GONE);
        holder.llPaymentHistory.setVisibility(canPayment ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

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
        @BindView(R.id.boundary)
        View vBoundary;
        @BindView(R.id.ll_reject)
        LinearLayout llReject;
        @BindView(R.id.ll_payment_history)
        LinearLayout llPaymentHistory;
        @BindView(R.id.ll_pay)
        LinearLayout llPay;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.item, R.id.ll_pay, R.id.ll_payment_history, R.id.ll_reject})
        public void onClick(View view) {
            // getLayoutPosition is the position as laid out now, which can differ from the adapter
            // position while updates are pending.
            mOnItemClickListener.onItemClick(view, getLayoutPosition());
        }
    }
}

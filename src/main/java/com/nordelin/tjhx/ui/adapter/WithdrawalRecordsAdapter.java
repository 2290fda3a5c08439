/*
 * Shows withdrawal records in a RecyclerView, one item_withdrawal_records row per
 * WithdrawalRecordBean: the trade number, ten income amounts taken from the record's
 * WithdrawalSummary, and the payment, amount, state and remark fields. Amounts go through %s, so
 * their text is whatever the getters' values print as, with 元 appended. The copy view is the only
 * tap source, and its taps go to an OnItemClickListener with the row's current adapter position.
 * One LayoutInflater is made on first use and reused for every later row.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.WithdrawalRecordBean;
import com.nordelin.tjhx.mvp.model.entity.WithdrawalSummary;

import java.util.List;
import java.util.Locale;

public class WithdrawalRecordsAdapter extends RecyclerView.Adapter<WithdrawalRecordsAdapter.ViewHolder> {

    /**
     * Records to show, held by reference; null counts as an empty list.
     */
    private List<WithdrawalRecordBean> mList;
    /**
     * Built from the first parent's context and kept for all later inflations.
     */
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public WithdrawalRecordsAdapter(List<WithdrawalRecordBean> list) {
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created lazily because the adapter gets no context until a parent is supplied.
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's root params are applied.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_withdrawal_records, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        WithdrawalRecordBean recordBean = mList.get(position);
        WithdrawalSummary summary = recordBean.getWithdrawalSummary();
        // Prints 提现订单号 followed by the partner trade number; a null number prints as "null".
        holder.tvTitle.setText(String.format(Locale.CHINA,"提现订单号 %s", recordBean.getPartnerTradeNo()));
        // Income rows are written when the record carries a summary and cleared when it has none. Each amount goes through
        // %s and gets 元 appended.
        if (summary != null) {
            holder.tvIncomeProject.setText(String.format(Locale.CHINA, "%s元", summary.getProjectRevenue()));
            holder.tvIncomeReceipt.setText(String.format(Locale.CHINA, "%s元", summary.getReceiptSaleRevenue()));
            holder.tvIncomeProjectPromotion.setText(String.format(Locale.CHINA, "%s元", summary.getProjectPromotionRevenue()));
            holder.tvIncomeFlowPromotion.setText(String.format(Locale.CHINA, "%s元", summary.getFlowPromotionRevenue()));
            holder.tvIncomeMiddleSale.setText(String.format(Locale.CHINA, "%s元", summary.getMiddleSaleRevenue()));
            holder.tvIncomeAdPromotion.setText(String.format(Locale.CHINA, "%s元", summary.getAdTotalRevenue()));
            holder.tvIncomeAdPromotionTask.setText(String.format(Locale.CHINA, "%s元", summary.getScanTgRevenue()));
            holder.tvIncomeGoodsSale.setText(String.format(Locale.CHINA, "%s元", summary.getBusinessmanTotalRevenue()));
            holder.tvIncomeMerchantPromotion.setText(String.format(Locale.CHINA, "%s元", summary.getBusinessmanSuperiorTotalRevenue()));
            holder.tvIncomeGoodsPromotion.setText(String.format(Locale.CHINA, "%s元", summary.getConsumerSuperiorTotalRevenue()));
        } else {
            // Clearing is needed because holders are recycled: without it, a record with no
            // summary would show the amounts of whatever record the holder showed before.
            holder.tvIncomeProject.setText("");
            holder.tvIncomeReceipt.setText("");
            holder.tvIncomeProjectPromotion.setText("");
            holder.tvIncomeFlowPromotion.setText("");
            holder.tvIncomeMiddleSale.setText("");
            holder.tvIncomeAdPromotion.setText("");
            holder.tvIncomeAdPromotionTask.setText("");
            holder.tvIncomeGoodsSale.setText("");
            holder.tvIncomeMerchantPromotion.setText("");
            holder.tvIncomeGoodsPromotion.setText("");
        }
        // These six fields are written for every record, so they need no clearing branch.
        holder.tvWithdrawalWay.setText(recordBean.getBizTypeDesc());
        holder.tvPayNum.setText(recordBean.getPaymentNo());
        // An amount of 12.5 prints as 12.5元; a null amount prints as null元.
        holder.tvWithdrawalAmount.setText(String.format(Locale.CHINA, "%s元", recordBean.getWithdrawalAmount()));
        holder.tvAuditState.setText(recordBean.getStateDesc());
        holder.tvNotes.setText(recordBean.getRemark());
        holder.tvActualAmount.setText(String.format(Locale.CHINA, "%s元", recordBean.getActualAmount()));
        // Only the copy view gets a handler; it reads the holder's adapter position when tapped,
        // which is NO_POSITION (-1) if the row has since been removed.
        if (mOnItemClickListener != null) {
            holder.tvCopy.setOnClickListener(view -> {
                mOnItemClickListener.onItemClick(view, holder.getAdapterPosition());
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size() ;
    }

    /**
     * Static, so it holds no reference to the adapter; it looks up all eighteen text views of the
     * row once, when the row is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvCopy;
        TextView tvIncomeProject;
        TextView tvIncomeReceipt;
        TextView tvIncomeProjectPromotion;
        TextView tvIncomeFlowPromotion;
        TextView tvIncomeMiddleSale;
        TextView tvIncomeAdPromotion;
        TextView tvIncomeAdPromotionTask;
        TextView tvIncomeGoodsSale;
        TextView tvIncomeMerchantPromotion;
        TextView tvIncomeGoodsPromotion;
        TextView tvWithdrawalWay;
        TextView tvPayNum;
        TextView tvWithdrawalAmount;
        TextView tvAuditState;
        TextView tvNotes;
        TextView tvActualAmount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvCopy = itemView.findViewById(R.id.tv_copy);
            tvIncomeProject = itemView.findViewById(R.id.tv_income_project);
            tvIncomeReceipt = itemView.findViewById(R.id.tv_income_receipt);
            tvIncomeProjectPromotion = itemView.findViewById(R.id.tv_income_project_promotion);
            tvIncomeFlowPromotion = itemView.findViewById(R.id.tv_income_flow_promotion);
            tvIncomeMiddleSale = itemView.findViewById(R.id.tv_income_middle_sale);
            tvIncomeAdPromotion = itemView.findViewById(R.id.tv_income_ad_promotion);
            tvIncomeAdPromotionTask = itemView.findViewById(R.id.tv_income_ad_promotion_task);
            tvIncomeGoodsSale = itemView.findViewById(R.id.tv_income_goods_sale);
            tvIncomeMerchantPromotion = itemView.findViewById(R.id.tv_income_merchant_promotion);
            tvIncomeGoodsPromotion = itemView.findViewById(R.id.tv_income_goods_promotion);
            tvWithdrawalWay = itemView.findViewById(R.id.tv_withdrawal_way);
            tvPayNum = itemView.findViewById(R.id.tv_pay_num);
            tvWithdrawalAmount = itemView.findViewById(R.id.tv_withdrawal_amount);
            tvAuditState = itemView.findViewById(R.id.tv_audit_state);
            tvNotes = itemView.findViewById(R.id.tv_notes);
            tvActualAmount = itemView.findViewById(R.id.tv_actual_amount);
        }
    }

    /**
     * view is the copy view that was tapped; position is the adapter position read at tap time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}

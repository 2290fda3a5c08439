/*
 * Shows a list of income records in a RecyclerView, using one of five row layouts chosen by a
 * single income type fixed for the whole adapter. onCreateViewHolder turns that type into a holder
 * class, and onBindViewHolder then picks the binding code by testing the holder's class, filling
 * views from the IncomeRecordBean at the row's position. Amounts are formatted as two-decimal yuan
 * strings. Clicks go to one optional OnItemClickListener: a null view means the row was tapped,
 * and a non-null view means the order-number copy control was tapped.
 */
package com.nordelin.tjhx.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.IncomeRecordBean;

import java.util.List;
import java.util.Locale;

public class IncomeRecordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is stored as-is, so later changes to it are read directly on the next
     * bind; a null list is allowed and shows no rows.
     */
    private List<IncomeRecordBean> mList;
    /**
     * Chooses the layout and binding for every row; 3, 4, 5 and 6 have their own layouts, and any
     * other value uses the generic row.
     */
    private int mIncomeType;
    /**
     * Read at bind time, so it stays null unless set; rows bound while it is null get no click
     * handlers.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Only affects rows bound after this call, since handlers are attached in onBindViewHolder.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public IncomeRecordsAdapter(List<IncomeRecordBean> list, int incomeType) {
        mList = list;
        mIncomeType = incomeType;
    }


    /**
     * getItemViewType is not overridden here, so viewType is always the default and is ignored;
     * the choice comes from mIncomeType alone.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item layout depends only on the income type of the whole list
        if (mIncomeType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_records_receipt, parent, false);
            return new ReceiptHolder(view);
        } else if (mIncomeType == 5) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_records_ad_promotion, parent, false);
            return new AdHolder(view);
        } else if (mIncomeType == 6) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_records_ad_promotion_task, parent, false);
            return new TaskHolder(view);
        } else if (mIncomeType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_records_middle_sale, parent, false);
            return new MiddleSaleHolder(view);
        }
        // Reached for types 0, 1 and 2 and for any unlisted value.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_records, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Dispatch follows the holder class created in onCreateViewHolder. Because the type never
        // changes, a recycled holder was always bound by the same branch, so fields set in one
        // case never carry over into rows bound by another case.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // There is no default branch, so a generic row with an unlisted type keeps the texts
            // from its layout.
            switch (mIncomeType) {
                case 0:
                case 1:
                    viewHolder.tvTitle.setText(mList.get(position).getGoodsName());
                    // Locale.CHINA fixes the decimal point and %.2f rounds to two places, for
                    // example 12.5 shows as "12.50元" and 3.456 as "3.46元".
                    viewHolder.tvItem1Value.setText(String.format(Locale.CHINA, "%.2f元", mList.get(position).getTradeFee()));
                    viewHolder.tvItem2Value.setText(mList.get(position).getReturnDesc());
                    viewHolder.tvTime.setText(mList.get(position).getTradeTime());
                    viewHolder.tvIncome.setText(String.format(Locale.CHINA, "+%.2f元", mList.get(position).getReturnAmount()));
                    break;
                case 2:
                    viewHolder.tvTitle.setText(mList.get(position).getBuyerName());
                    // Only this case replaces the first label; types 0 and 1 keep the label from
                    // the layout.
                    viewHolder.tvItem1Name.setText("充值金额");
                    viewHolder.tvItem1Value.setText(String.format(Locale.CHINA, "%.2f元", mList.get(position).getTradeFee()));
                    viewHolder.tvItem2Value.setText(mList.get(position).getReturnDesc());
                    viewHolder.tvTime.setText(mList.get(position).getTradeTime());
                    viewHolder.tvIncome.setText(String.format(Locale.CHINA, "+%.2f元", mList.get(position).getReturnAmount()));
                    break;
                case 3:
                    viewHolder.tvTitle.setVisibility(View.GONE);
                    viewHolder.tvItem1Name.setText("订单号");
                    viewHolder.tvItem1Value.setText(mList.get(position).getOutTradeNo());
                    viewHolder.tvItem2Name.setText("奖励分配系数");
                    viewHolder.tvItem2Value.setText(String.valueOf(mList.get(position).getReturnRatio()));
                    viewHolder.tvTime.setText(mList.get(position).getTradeTime());
                    viewHolder.tvIncome.setText(String.format(Locale.CHINA, "+%.2f元", mList.get(position).getReturnAmount()));
                    break;
            }
            // The position is captured when the row is bound, and the view argument is null so the
            // listener can tell a row tap from a copy tap.
            if (mOnItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClick(null, position));
            }
        } else if (holder instanceof ReceiptHolder) {
            ReceiptHolder viewHolder = (ReceiptHolder) holder;
            viewHolder.tvCustomer.setText(mList.get(position).getDemanderName());
            viewHolder.tvWorksName.setText(mList.get(position).getGoodsNames());
            viewHolder.tvOrderNum.setText(mList.get(position).getOutTradeNo());
            viewHolder.tvItem1Name.setText(mList.get(position).getShootVersionDetail());
            viewHolder.tvItem1Value.setText(String.format(Locale.CHINA, "%.2f元", mList.get(position).getShootVersionTotal()));
            viewHolder.tvItem2Name.setText(mList.get(position).getShootSynthetiseDetail());
            viewHolder.tvItem2Value.setText(String.format(Locale.CHINA, "%.2f元", mList.get(position).getShootSynthetiseTotal()));
            // TextUtils.isEmpty treats null and "" alike, so the discount row is hidden unless a
            // non-empty description exists; the text is still set, so it stays current for the
            // next time it is shown.
            viewHolder.llDiscountDesc.setVisibility(!TextUtils.isEmpty(mList.get(position).getDiscountRateDesc()) ? View.VISIBLE : View.GONE);
            viewHolder.tvDiscountDesc.setText(mList.get(position).getDiscountRateDesc());
            viewHolder.tvTime.setText(mList.get(position).getTradeTime());
            // The income shown here comes from the shoot total, not from the return amount used by
            // the other layouts.
            viewHolder.tvIncome.setText(String.format(Locale.CHINA, "+%.2f元", mList.get(position).getShootTotal()));
            if (mOnItemClickListener != null) {
                // Passing the copy view lets the listener treat this tap apart from the row tap
                // set just below.
                viewHolder.tvOrderNumCopy.setOnClickListener(view -> mOnItemClickListener.onItemClick(viewHolder.tvOrderNumCopy, position));
                viewHolder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClick(null, position));
            }
        } else if (holder instanceof AdHolder) {
            AdHolder viewHolder = (AdHolder) holder;
            viewHolder.tvTitle.setText(mList.get(position).getOwnerName());
            viewHolder.tvWorkName.setText(mList.get(position).getWorksName());
            viewHolder.tvPosition.setText(mList.get(position).getAdvertisingRegion());
            viewHolder.tvLaunchTime.setText(mList.get(position).getAdvertisingTime());
            viewHolder.tvDetail.setText(mList.get(position).getReturnDesc());
            viewHolder.tvTime.setText(mList.get(position).getTradeTime());
            // The income text is used as supplied in the description, with no local formatting or
            // "+" prefix.
            viewHolder.tvIncome.setText(mList.get(position).getReturnAmountDesc());
            if (mOnItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClick(null, position));
            }
        } else if (holder instanceof TaskHolder) {
            // No click handlers are attached to task rows, even when a listener is set.
            TaskHolder viewHolder = (TaskHolder) holder;
            viewHolder.tvTitle.setText(mList.get(position).getTaskName());
            viewHolder.tvTime.setText(mList.get(position).getTaskEndTime());
            viewHolder.tvIncome.setText(mList.get(position).getRecvTaskScanFee());
        } else if (holder instanceof MiddleSaleHolder) {
            MiddleSaleHolder viewHolder = (MiddleSaleHolder) holder;
            viewHolder.tvCustomer.setText(mList.get(position).getDemanderName());
            viewHolder.tvWorksName.setText(mList.get(position).getGoodsNames());
            viewHolder.tvOrderNum.setText(mList.get(position).getOutTradeNo());
            // String.valueOf prints the ratio without rounding or a unit, unlike the amount
            // fields.
            viewHolder.tvRate.setText(String.valueOf(mList.get(position).getReturnRatio()));
            viewHolder.tvTime.setText(mList.get(position).getTradeTime());
            viewHolder.tvIncome.setText(String.format(Locale.CHINA, "+%.2f元", mList.get(position).getReturnAmount()));
            if (mOnItemClickListener != null) {
                viewHolder.tvOrderNumCopy.setOnClickListener(view -> mOnItemClickListener.onItemClick(viewHolder.tvOrderNumCopy, position));
                viewHolder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClick(null, position));
            }
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no binding runs and mList.get is never reached.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Holds the generic row shared by types 0, 1, 2 and unlisted types; the two name and value
     * pairs are relabelled per type in onBindViewHolder. Lookups run once per holder so binding
     * only sets values.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvItem1Name;
        TextView tvItem1Value;
        TextView tvItem2Name;
        TextView tvItem2Value;
        TextView tvTime;
        TextView tvIncome;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvItem1Name = itemView.findViewById(R.id.tv_item1_name);
            tvItem1Value = itemView.findViewById(R.id.tv_item1_value);
            tvItem2Name = itemView.findViewById(R.id.tv_item2_name);
            tvItem2Value = itemView.findViewById(R.id.tv_item2_value);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvIncome = itemView.findViewById(R.id.tv_income);
        }
    }

    /**
     * Holder for type 4 receipt rows, with two name and value line items, an optional discount
     * block and an order number with a copy control.
     */
    static class ReceiptHolder extends RecyclerView.ViewHolder {
        TextView tvOrderNum;
        TextView tvOrderNumCopy;
        TextView tvItem1Name;
        TextView tvItem1Value;
        TextView tvItem2Name;
        TextView tvItem2Value;
        LinearLayout llDiscountDesc;
        TextView tvDiscountDesc;
        TextView tvTime;
        TextView tvIncome;
        TextView tvCustomer;
        TextView tvWorksName;

        public ReceiptHolder(@NonNull View itemView) {
            super(itemView);
            tvOrderNum = itemView.findViewById(R.id.tv_order_num);
            tvOrderNumCopy = itemView.findViewById(R.id.tv_order_num_copy);
            tvItem1Name = itemView.findViewById(R.id.tv_item1_name);
            tvItem1Value = itemView.findViewById(R.id.tv_item1_value);
            tvItem2Name = itemView.findViewById(R.id.tv_item2_name);
            tvItem2Value = itemView.findViewById(R.id.tv_item2_value);
            llDiscountDesc = itemView.findViewById(R.id.ll_discount_desc);
            tvDiscountDesc = itemView.findViewById(R.id.tv_discount_desc);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvIncome = itemView.findViewById(R.id.tv_income);
            tvCustomer = itemView.findViewById(R.id.tv_customer);
            tvWorksName = itemView.findViewById(R.id.tv_works_name);
        }
    }

    /**
     * Holder for type 5 rows, showing owner, work, region, launch time and a return description.
     */
    static class AdHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvWorkName;
        TextView tvPosition;
        TextView tvLaunchTime;
        TextView tvDetail;
        TextView tvTime;
        TextView tvIncome;

        public AdHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvWorkName = itemView.findViewById(R.id.tv_work_name);
            tvPosition = itemView.findViewById(R.id.tv_position);
            tvLaunchTime = itemView.findViewById(R.id.tv_launch_time);
            tvDetail = itemView.findViewById(R.id.tv_detail);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvIncome = itemView.findViewById(R.id.tv_income);
        }
    }

    /**
     * Holder for type 6 task rows: a title, an end time and an income text.
     */
    static class TaskHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvIncome;

        public TaskHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvIncome = itemView.findViewById(R.id.tv_income);
        }
    }

    /**
     * Holder for type 3 rows, like the receipt holder but with a single ratio field in place of
     * the line items and discount.
     */
    static class MiddleSaleHolder extends RecyclerView.ViewHolder {
        TextView tvOrderNum;
        TextView tvOrderNumCopy;
        TextView tvRate;
        TextView tvTime;
        TextView tvIncome;
        TextView tvCustomer;
        TextView tvWorksName;

        public MiddleSaleHolder(@NonNull View itemView) {
            super(itemView);
            tvOrderNum = itemView.findViewById(R.id.tv_order_num);
            tvOrderNumCopy = itemView.findViewById(R.id.tv_order_num_copy);
            tvRate = itemView.findViewById(R.id.tv_rate);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvIncome = itemView.findViewById(R.id.tv_income);
            tvCustomer = itemView.findViewById(R.id.tv_customer);
            tvWorksName = itemView.findViewById(R.id.tv_works_name);
        }
    }

    /**
     * Receives row taps with a null view and copy-control taps with that control's view, plus the
     * adapter position captured at bind time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}

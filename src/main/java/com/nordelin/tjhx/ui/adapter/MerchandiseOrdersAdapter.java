/*
 * Binds order beans to RecyclerView rows, one row per entry. onCreateViewHolder inflates the order
 * row and the holder caches its views. onBindViewHolder then fills in the time, state, title,
 * price and quantity, and shows only the pay, pickup, confirm-receipt and send buttons that the
 * bean allows. Row and button taps all go to one listener, which is attached at bind time only
 * while one is set.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.bean.callback.MerchandiseOrderBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;
import java.util.Locale;

public class MerchandiseOrdersAdapter extends RecyclerView.Adapter<MerchandiseOrdersAdapter.ViewHolder> {

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;
    private List<MerchandiseOrderBean> mList;

    public MerchandiseOrdersAdapter(List<MerchandiseOrderBean> list) {
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchandise_orders, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A missing cover URL clears the image, so a recycled row does not show the previous
        // order's picture.
        if (mList.get(position).getPicUrl() != null) {
            GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(), mList.get(position).getPicUrl(), holder.ivCover);
        } else {
            holder.ivCover.setImageDrawable(null);
        }
        holder.tvTime.setText(String.format(Locale.CHINA, "下单时间：%s", mList.get(position).getCommitTime()));
        holder.tvState.setText(mList.get(position).getOrderStateDesc());
        holder.tvTitle.setText(mList.get(position).getTitle());
        // %.2f needs a floating-point or BigDecimal value: 12.5 is shown as ￥12.50, and
        // Locale.CHINA keeps the decimal separator a dot.
        holder.tvPrice.setText(String.format(Locale.CHINA, "￥%.2f", mList.get(position).getDiscountedPrice()));
        // %d needs an integral quantity; for example, 3 is shown as 共3件商品.
        holder.tvCount.setText(String.format(Locale.CHINA, "共%d件商品", mList.get(position).getQuantity()));

        // Each button's visibility is set on every bind, so a recycled row never keeps the button
        // state of the order it showed before.
        holder.tvPay.setVisibility(mList.get(position).isCanPay() ? View.VISIBLE : View.GONE);
        holder.tvPickup.setVisibility(mList.get(position).isCanPick() ? View.VISIBLE : View.GONE);
        holder.tvConfirmReceipt.setVisibility(mList.get(position).isCanRecv() ? View.VISIBLE : View.GONE);
        holder.tvSend.setVisibility(mList.get(position).isCanSend() ? View.VISIBLE : View.GONE);

        // The reported position is the value passed to this bind. The receiver tells the five
        // possible taps apart by the view argument, and rows bound before a listener was set get
        // no handlers.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, position));
            holder.tvPay.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, position));
            holder.tvPickup.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, position));
            holder.tvConfirmReceipt.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, position));
            holder.tvSend.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, position));
        }
    }

    @Override
    public int getItemCount() {
        // With a null list the count is zero, so onBindViewHolder never indexes into it.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up the row's text, cover and action-button views once, when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTime;
        TextView tvState;
        ImageView ivCover;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvCount;

        TextView tvPay;
        TextView tvPickup;
        TextView tvConfirmReceipt;
        TextView tvSend;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTime = itemView.findViewById(R.id.tv_time);
            tvState = itemView.findViewById(R.id.tv_state);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvCount = itemView.findViewById(R.id.tv_count);

            tvPay = itemView.findViewById(R.id.tv_pay);
            tvPickup = itemView.findViewById(R.id.tv_pickup);
            tvConfirmReceipt = itemView.findViewById(R.id.tv_confirm_receipt);
            tvSend = itemView.findViewById(R.id.tv_send);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}

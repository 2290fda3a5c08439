/*
 * Shows quotations in a RecyclerView, one row per QuotationBean with its name, creation time and
 * total amount. onCreateViewHolder inflates the row layout, and the ViewHolder binds its views
 * through ButterKnife. onBindViewHolder fills those views from the list entry at the bound
 * position. Taps on any of the four action areas in a row reach the shared OnItemClickListener
 * with the tapped view and the row position, so the listener must tell the actions apart by view
 * id.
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
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.QuotationBean;

import java.util.List;
import java.util.Locale;

public class QuotationListAdapter extends RecyclerView.Adapter<QuotationListAdapter.ViewHolder> {

    /**
     * Kept by reference, not copied. Changes the caller makes to this list show only once the
     * adapter is notified.
     */
    private final List<QuotationBean> mList;
    private android.view.LayoutInflater mLayoutInflater;
    private final OnItemClickListener mOnItemClickListener;

    public QuotationListAdapter(List<QuotationBean> list, OnItemClickListener onItemClickListener) {
        mList = list;
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public QuotationListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created once, from the first parent's context, and reused for every
        // later row.
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        View view = mLayoutInflater.inflate(R.layout.item_quotation_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuotationListAdapter.ViewHolder holder, int position) {
        holder.tvTitle.setText(mList.get(position).getName());
        holder.tvTime.setText(mList.get(position).getCreateTime());
        // Example: a total amount of 1200 is shown as 1200元.
        holder.tvTotalPrice.setText(String.format(Locale.CHINA, "%s元", mList.get(position).getTotalAmount()));
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.ll_send, R.id.ll_make_contract, R.id.ll_edit, R.id.ll_delete})
        void onClick(View view) {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(view, getLayoutPosition());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}

/*
 * Shows RetainedParamBean entries in a RecyclerView, each row giving the entry's summary, value
 * and detail text. The ViewHolder finds its three TextViews once with findViewById.
 * onBindViewHolder copies the entry's three strings into them for the bound position.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.RetainedParamBean;

import java.util.List;

/**
 * 预留参数列表适配器
 */
public class RetainedParamsAdapter extends RecyclerView.Adapter<RetainedParamsAdapter.ViewHolder> {

    /**
     * Used as given. A null list gives an empty list through getItemCount.
     */
    private List<RetainedParamBean> mList;

    public RetainedParamsAdapter(List<RetainedParamBean> params) {
        this.mList = params;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A new inflater is fetched from the parent's context for each row created.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_retained_params, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each bind sets all three texts, so a recycled row never keeps an earlier entry's text.
        holder.tvSummary.setText(mList.get(position).getSummary());
        holder.tvValue.setText(mList.get(position).getValue());
        holder.tvDetail.setText(mList.get(position).getDetail());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSummary;
        TextView tvValue;
        TextView tvDetail;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSummary = itemView.findViewById(R.id.tv_summary);
            tvValue = itemView.findViewById(R.id.tv_value);//参数值
            tvDetail = itemView.findViewById(R.id.tv_detail);//参数描述
        }
    }
}

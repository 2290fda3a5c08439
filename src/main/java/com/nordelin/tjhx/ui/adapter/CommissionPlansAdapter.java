/*
 * Row setup for a list of any BaseCommissionPlanBean subtype. Each row shows the plan's name and
 * rate. A tap on its view area or delete area passes the tapped view and the row's layout position
 * to the base class's listener.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseAdapter;
import com.nordelin.tjhx.bean.callback.BaseCommissionPlanBean;

/**
 * 提成计划列表（我的计划、参与的计划共用）。查看、删除交给条目监听
 */
public class CommissionPlansAdapter<T extends BaseCommissionPlanBean> extends BaseAdapter<T, CommissionPlansAdapter<T>.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder getViewHolder(@NonNull View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getResId() {
        return R.layout.item_commission_plans;
    }

    class ViewHolder extends BaseAdapter.BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_rate)
        TextView tvRate;

        @OnClick({R.id.ll_view, R.id.ll_delete})
        void onClick(View view) {
            if (listener != null) listener.onItemClick(view, getLayoutPosition());
        }

        protected ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        protected void setData(int position) {
            T item = getItem(position);
            tvName.setText(item.getName());
            // A null rate clears the text instead of showing "null"; any other value is shown via
            // String.valueOf.
            tvRate.setText(item.getRate() == null ? null : String.valueOf(item.getRate()));
        }
    }
}

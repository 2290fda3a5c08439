/*
 * Shows chosen plan products as rows with a title, a cover image and a delete control, on top of
 * BaseAdapter. The overrides give BaseAdapter the holder and row layout id, and setData fills a
 * row from getItem. A tap on delete passes the row's layout position to the listener.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseAdapter;
import com.nordelin.tjhx.bean.callback.PlanProductBean;
import com.nordelin.tjhx.utils.GlideUtils;

public class CommissionPlanProductsAdapter extends BaseAdapter<PlanProductBean, CommissionPlanProductsAdapter.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder getViewHolder(@NonNull View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getResId() {
        return R.layout.item_commission_plan_products;
    }

    class ViewHolder extends BaseAdapter.BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_cover)
        ImageView ivCover;

        @OnClick(R.id.tv_product_delete)
        void onClick(View view) {
            // Only reports the tap with the current layout position; this adapter never removes
            // the item itself, so the listener must change the data and notify.
            if (listener != null) listener.onItemClick(view, getLayoutPosition());
        }

        protected ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        protected void setData(int position) {
            PlanProductBean item = getItem(position);
            tvTitle.setText(item.getTitle());
            // The application context is used rather than the row's, so the image request is not
            // bound to an activity.
            GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(), item.getCoverImg(), ivCover);
        }
    }
}

/*
 * Lists plan products as rows with a title and cover image, on top of BaseAdapter. The two
 * overrides give BaseAdapter the holder to build and the row layout id. setData fills each row
 * from getItem, and a tap on the share view reports the row's current layout position to the
 * listener.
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

public class CommissionPlanDetailProductsAdapter extends BaseAdapter<PlanProductBean, CommissionPlanDetailProductsAdapter.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder getViewHolder(@NonNull View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getResId() {
        return R.layout.item_commission_plan_detail_products;
    }

    class ViewHolder extends BaseAdapter.BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_cover)
        ImageView ivCover;

        @OnClick(R.id.tv_share)
        void onClick(View view) {
            // Does nothing when no listener is set; the position is read at tap time, so it stays
            // right after items shift.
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
            // bound to an activity's lifecycle.
            GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(), item.getCoverImg(), ivCover);

        }
    }
}

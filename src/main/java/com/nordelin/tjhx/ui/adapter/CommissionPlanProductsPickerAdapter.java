/*
 * Lets the user pick plan products from rows showing a cover, title, sale and market price text,
 * and a check mark. The picks live in a set on the adapter rather than in the rows, so setData
 * restores each row's mark after recycling, and a row tap toggles both the set and the mark. Each
 * toggle, and each non-empty addCheckedProducts call, reports the new pick count to the
 * ItemSelectListener. That listener should be set before preselecting, or the first count is
 * missed.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseAdapter;
import com.nordelin.tjhx.bean.callback.PlanProductBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CommissionPlanProductsPickerAdapter extends BaseAdapter<PlanProductBean, CommissionPlanProductsPickerAdapter.ViewHolder> {
    /**
     * HashSet relies on PlanProductBean's equals and hashCode, so products loaded again as new
     * objects match earlier picks only if those methods compare content.
     */
    private final Set<PlanProductBean> checkedProducts = new HashSet<>();
    private ItemSelectListener itemSelectListener;

    public void setItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    @NonNull
    @Override
    protected ViewHolder getViewHolder(@NonNull View view) {
        return new ViewHolder(view);
    }

    /**
     * Returns the live set; a caller's edits show only when rows next bind, since nothing is
     * notified.
     */
    public Set<PlanProductBean> getCheckedProducts() {
        return checkedProducts;
    }

    public void addCheckedProducts(List<PlanProductBean> list) {
        if (list != null && list.size() > 0) {
            checkedProducts.addAll(list);
            // Unlike the category adapter, preselecting here notifies the listener: adding 3
            // products to an empty set reports 3. Rows already on screen keep their old mark until
            // rebound.
            if (itemSelectListener != null) itemSelectListener.onItemSelectChanged(checkedProducts.size());
        }
    }

    @Override
    protected int getResId() {
        return R.layout.item_commission_plan_products_picker;
    }

    class ViewHolder extends BaseAdapter.BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.ctv_check)
        CheckedTextView ctvCheck;
        @BindView(R.id.tv_sale_price)
        TextView tvSalePrice;
        @BindView(R.id.tv_market_price)
        TextView tvMarketPrice;

        protected ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        protected void setData(int position) {
            final PlanProductBean item = getItem(position);

            GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(), item.getCoverImg(), ivCover);
            tvTitle.setText(item.getTitle());
            tvSalePrice.setText(item.getSale_price_value_desc());
            tvMarketPrice.setText(item.getMarket_price_value_desc());

            // Set on every bind because a reused view keeps the check state of the row it showed
            // before.
            ctvCheck.setChecked(checkedProducts.contains(item));
            // The tap captures the item rather than the position, and the set is keyed by product,
            // so the toggle acts on the product this view currently shows.
            itemView.setOnClickListener(v -> {
                if (checkedProducts.contains(item)) {
                    ctvCheck.setChecked(false);
                    checkedProducts.remove(item);
                } else {
                    ctvCheck.setChecked(true);
                    checkedProducts.add(item);
                }
                // Reports the count after the toggle; with 2 picked, tapping a third reports 3.
                if (itemSelectListener != null)
                    itemSelectListener.onItemSelectChanged(checkedProducts.size());
            });
        }
    }

    /**
     * Receives only the number of picked products; the products themselves come from
     * getCheckedProducts.
     */
    public interface ItemSelectListener {
        void onItemSelectChanged(int size);
    }
}

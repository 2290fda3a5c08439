/*
 * Shows three product lists interleaved in groups of three cells. Item position p belongs to row p
 * / 3, and p % 3 picks the column: 0 for tbList, 1 for jdList, 2 for pddList. The longest list
 * sets the row count, so a shorter list leaves cells typed TYPE_EMPTY, which get a separate blank
 * layout. Product holders pull their item back out of the lists using their row and view type.
 * Each click hands that item to the registered OnItemClickListener.
 */
package com.nordelin.tjhx.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseAdapterV2;
import com.nordelin.tjhx.bean.callback.PanoramaEarthGoodsBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;
import java.util.Locale;

public class PanoramaEarthGoodsAdapter extends RecyclerView.Adapter<BaseAdapterV2.BaseViewHolder> {

    /**
     * TYPE_EMPTY marks a cell whose list is null or has no item for that row; the other three
     * types name the list a cell reads from.
     */
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_TB = 1;
    private static final int TYPE_JD = 2;
    private static final int TYPE_PDD = 3;

    /**
     * Any of the three lists may be null or short; getItemViewType only returns a product type
     * when its list holds an item for that row, and that guards the get calls in
     * ProductHolder.setData.
     */
    private List<PanoramaEarthGoodsBean.ProductListBean> tbList;
    private List<PanoramaEarthGoodsBean.ProductListBean> jdList;
    private List<PanoramaEarthGoodsBean.ProductListBean> pddList;

    /**
     * Created from the first parent's context and reused for every later holder.
     */
    private LayoutInflater layoutInflater;

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(PanoramaEarthGoodsBean.ProductListBean productListBean);
    }

    public PanoramaEarthGoodsAdapter(List<PanoramaEarthGoodsBean.ProductListBean> tbList, List<PanoramaEarthGoodsBean.ProductListBean> jdList, List<PanoramaEarthGoodsBean.ProductListBean> pddList) {
        this.tbList = tbList;
        this.jdList = jdList;
        this.pddList = pddList;
    }

    /**
     * Returns the size of the longest list, or 0 when all three are null or empty; with sizes 5, 2
     * and 7 it gives 7 rows, hence 21 items.
     */
    private int getRowCount() {
        int count = 0;
        if (tbList != null && tbList.size() > 0) {
            count = tbList.size();
        }

        if (jdList != null && jdList.size() > count) {
            count = jdList.size();
        }

        if (pddList != null && pddList.size() > count) {
            count = pddList.size();
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = TYPE_EMPTY;
        // Example: position 7 gives column 7 % 3 = 1 (jdList) and row 7 / 3 = 2, so TYPE_JD if
        // jdList has at least 3 items, otherwise TYPE_EMPTY.
        switch (position % 3) {
            case 0:
                if (tbList != null && position / 3 < tbList.size()) {
                    viewType = TYPE_TB;
                }
                break;
            case 1:
                if (jdList != null && position / 3 < jdList.size()) {
                    viewType = TYPE_JD;
                }
                break;
            case 2:
                if (pddList != null && position / 3 < pddList.size()) {
                    viewType = TYPE_PDD;
                }
                break;
        }
        return viewType;
    }

    @NonNull
    @Override
    public BaseAdapterV2.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        // All three product types share one layout and holder class; they differ only in the shop
        // icon chosen during binding.
        if (viewType == TYPE_EMPTY) {
            return new EmptyHolder(layoutInflater.inflate(R.layout.item_good_staff_empty, parent, false));
        } else {
            return new ProductHolder(layoutInflater.inflate(R.layout.item_good_staff, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseAdapterV2.BaseViewHolder holder, int position) {
        // Each holder works out its own data from the position and its view type.
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        // The count is always a multiple of three, so the tail of each shorter list is padded with
        // empty cells.
        return getRowCount() * 3;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    class ProductHolder extends BaseAdapterV2.BaseViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.iv_shop_type)
        ImageView ivShopType;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_coupon)
        TextView tvCoupon;
        @BindView(R.id.tv_sold_out_count)
        TextView tvSoldOutCount;
        @BindView(R.id.tv_rebate)
        TextView tvRebate;

        protected ProductHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void setData(int position) {
            int row = position / 3;
            // The holder's own view type is the value getItemViewType(position) returned when it
            // was created, so it matches the list the row index refers to.
            int type = getItemViewType();
            PanoramaEarthGoodsBean.ProductListBean data = null;
            switch (type) {
                case TYPE_TB:
                    data = tbList.get(row);
                    ivShopType.setImageResource(R.mipmap.icon_tbdetail);
                    break;
                case TYPE_JD:
                    data = jdList.get(row);
                    ivShopType.setImageResource(R.mipmap.icon_jdself);
                    break;
                case TYPE_PDD:
                    data = pddList.get(row);
                    ivShopType.setImageResource(R.mipmap.icon_pdddetail);
                    break;
                case TYPE_EMPTY:
                    // With no product, data stays null and the block below is skipped.
                    ivShopType.setImageDrawable(null);
                    break;
            }
            if (data != null) {
                GlideUtils.loadImageViewLoding(SealsApplication.getInstance().getApplicationContext(), data.getPicUrl(), ivCover, R.mipmap.small_picture, R.mipmap.small_picture);
                tvTitle.setText(data.getTitle());
                // The coupon text is always set; it is then hidden when the coupon price is empty
                // or exactly "0", and INVISIBLE keeps its space in the layout.
                tvCoupon.setText(String.format(Locale.CHINA, "券¥%s", data.getCouponPrice()));
                if (TextUtils.isEmpty(data.getCouponPrice()) || "0".equals(data.getCouponPrice())) {
                    tvCoupon.setVisibility(View.INVISIBLE);
                } else {
                    tvCoupon.setVisibility(View.VISIBLE);
                }
                tvPrice.setText(String.format(Locale.CHINA, "¥%s", data.getDiscountPrice()));
                // The rebate view is hidden for every product in this adapter.
                tvRebate.setVisibility(View.INVISIBLE);
                tvSoldOutCount.setText(String.format(Locale.CHINA, "已售%s", data.getSoldCount()));
            }
            // The lambda needs an effectively final copy; the listener receives null for a cell
            // that had no product.
            PanoramaEarthGoodsBean.ProductListBean finalData = data;
            // The click handler is replaced on every bind, so a recycled holder reports the item
            // it shows now.
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(finalData);
                }
            });
        }
    }

    /**
     * Fills the blank cells; it has no views to bind.
     */
    private static class EmptyHolder extends BaseAdapterV2.BaseViewHolder {
        protected EmptyHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void setData(int position) {

        }
    }
}

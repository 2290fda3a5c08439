/*
 * Lays out Taobao, JD and Pinduoduo product lists as a three-column grid in a RecyclerView, one
 * list per column, so row r shows item r of each list. The item count is three times the longest
 * list. getItemViewType maps each position to its column and row, and picks a placeholder type
 * where that column's list is shorter. onCreateViewHolder chooses the placeholder or product
 * layout from that type, and ProductHolder.setData reads the same type back to pick the list to
 * draw from. Clicks on a product cell go to the listener given to setOnItemClickListener.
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
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.List;
import java.util.Locale;

/**
 * 商品列表，每行依次为淘宝、京东、拼多多商品
 */
public class GoodStaffAdapter extends RecyclerView.Adapter<BaseAdapterV2.BaseViewHolder> {

    /**
     * View types. TYPE_EMPTY marks a cell whose column has no product at that row, and that cell
     * gets the empty layout.
     */
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_TB = 1;
    private static final int TYPE_JD = 2;
    private static final int TYPE_PDD = 3;
    private LayoutInflater layoutInflater;
    /**
     * The three lists are held by reference, not copied. Any of them may be null and is then
     * treated as empty.
     */
    private List<AllProductsBean.ProductListBean> tbList;
    private List<AllProductsBean.ProductListBean> jdList;
    private List<AllProductsBean.ProductListBean> pddList;


    public GoodStaffAdapter(List<AllProductsBean.ProductListBean> tbList,
                            List<AllProductsBean.ProductListBean> jdList,
                            List<AllProductsBean.ProductListBean> pddList) {
        this.tbList = tbList;
        this.jdList = jdList;
        this.pddList = pddList;
    }

    /**
     * 获取行数
     */
    private int getRowCount() {
        // Returns the length of the longest non-null list, or 0 if all are null or empty. For
        // example, sizes 2, 1 and 3 give 3 rows.
        int rowCount = 0;
        if (tbList != null && tbList.size() > 0) {
            rowCount = tbList.size();
        }
        if (jdList != null && jdList.size() > rowCount) {
            rowCount = jdList.size();
        }
        if (pddList != null && pddList.size() > rowCount) {
            rowCount = pddList.size();
        }
        return rowCount;
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType = TYPE_EMPTY;

        // position % 3 picks the column (0 Taobao, 1 JD, 2 Pinduoduo) and position / 3 picks the
        // row. Example with list sizes 2, 1, 3: position 4 is column 1, row 1, and since the JD
        // list has one item it becomes TYPE_EMPTY; position 8 is column 2, row 2 and gets
        // TYPE_PDD.
        switch (position % 3) {
            case 0:
                // 每行3个商品，
                // 若某一列的商品不够，则需要填充元素进行占位
                if (tbList != null && position / 3 < tbList.size()) {
                    itemViewType = TYPE_TB;
                }
                break;
            case 1:
                if (jdList != null && position / 3 < jdList.size()) {
                    itemViewType = TYPE_JD;
                }
                break;

            case 2:
                if (pddList != null && position / 3 < pddList.size()) {
                    itemViewType = TYPE_PDD;
                }
                break;
        }


        return itemViewType;
    }

    @NonNull
    @Override
    public BaseAdapterV2.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created from the first parent's context and reused for every later
        // holder.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        if (viewType == TYPE_EMPTY) {
            return new EmptyHolder(layoutInflater.inflate(R.layout.item_good_staff_empty, parent, false));
        }
        return new ProductHolder(layoutInflater.inflate(R.layout.item_good_staff, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseAdapterV2.BaseViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        // The count is always a multiple of three, so every row is complete, with empty cells as
        // padding. It is 0 when all lists are null or empty.
        return getRowCount() * 3;
    }

    public interface OnItemClickListener {
        void onItemClick(AllProductsBean.ProductListBean productListBean);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Read when a cell is clicked, not when it is bound, so a listener set after binding still
     * takes effect. Null means clicks do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    private static class EmptyHolder extends BaseAdapterV2.BaseViewHolder {

        protected EmptyHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Placeholder cells show nothing and get no click listener.
         */
        @Override
        public void setData(int position) {

        }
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
            // The view type this holder was created with selects the list, and the row index
            // selects the item. getItemViewType has already checked that the index is within that
            // list's size.
            int dataPosition = position / 3;
            AllProductsBean.ProductListBean productListBean = null;
            switch (getItemViewType()) {
                case TYPE_TB:
                    productListBean = tbList.get(dataPosition);
                    break;
                case TYPE_JD:
                    productListBean = jdList.get(dataPosition);
                    break;
                case TYPE_PDD:
                    productListBean = pddList.get(dataPosition);
                    break;
                case TYPE_EMPTY:
                default:
                    break;
            }
            if (productListBean != null) {
                GlideUtils.loadImageViewLoding(SealsApplication.getInstance().getApplicationContext(),
                        productListBean.getPicUrl(), ivCover, R.mipmap.small_picture, R.mipmap.small_picture);
                tvTitle.setText(productListBean.getTitle());
                // The coupon text is set here for every source type. The JD branches below may
                // replace it with a threshold text.
                tvCoupon.setText(String.format(Locale.CHINA, "券¥%s", productListBean.getCouponPrice()));
                tvPrice.setText(String.format(Locale.CHINA, "¥%s", productListBean.getDiscountPrice()));
                // Only the exact string "0" hides the rebate. Any other value, including other
                // spellings of zero, is shown as 约返¥ followed by the text.
                if ("0".equals(productListBean.getShareMoney())) {
                    tvRebate.setVisibility(View.GONE);
                } else {
                    tvRebate.setText(String.format(Locale.CHINA, "约返¥%s", productListBean.getShareMoney()));
                    tvRebate.setVisibility(View.VISIBLE);
                }

                // The source type decides the platform badge and when the coupon shows. For
                // Taobao, Tmall and the fallback branch, the coupon is hidden only when the coupon
                // price is 0.
                if ("0".equals(productListBean.getSourceType())) {
                    // 淘宝
                    ivShopType.setImageResource(R.mipmap.icon_tbdetail);
                    if (productListBean.getCouponPrice() == 0) {
                        tvCoupon.setVisibility(View.GONE);
                    } else {
                        tvCoupon.setVisibility(View.VISIBLE);
                    }
                } else if ("1".equals(productListBean.getSourceType())) {
                    // 天猫
                    ivShopType.setImageResource(R.mipmap.icon_tmall);
                    if (productListBean.getCouponPrice() == 0) {
                        tvCoupon.setVisibility(View.GONE);
                    } else {
                        tvCoupon.setVisibility(View.VISIBLE);
                    }
                } else if ("2".equals(productListBean.getSourceType())) {
                    // 京东自营
                    ivShopType.setImageResource(R.mipmap.icon_jdself);
                    // For JD, a coupon quota other than "0" whose ToolUtils.str2int value exceeds
                    // that of the original price switches the coupon text to 满{quota}元减{coupon
                    // price}. Otherwise the zero-price rule applies.
                    if (!"0".equals(productListBean.getCouponQuota()) && ToolUtils.str2int(productListBean.getCouponQuota()) > ToolUtils.str2int(productListBean.getOriginalPrice())) {
                        tvCoupon.setText("满" + productListBean.getCouponQuota() + "元减" + productListBean.getCouponPrice());
                        tvCoupon.setVisibility(View.VISIBLE);
                    } else if (productListBean.getCouponPrice() == 0) {
                        tvCoupon.setVisibility(View.GONE);
                    } else {
                        tvCoupon.setVisibility(View.VISIBLE);
                    }
                } else if ("3".equals(productListBean.getSourceType())) {
                    // 京东pop
                    ivShopType.setImageResource(R.mipmap.icon_jd_small);
                    if (!"0".equals(productListBean.getCouponQuota()) && ToolUtils.str2int(productListBean.getCouponQuota()) > ToolUtils.str2int(productListBean.getOriginalPrice())) {
                        tvCoupon.setVisibility(View.VISIBLE);
                        tvCoupon.setText("满" + productListBean.getCouponQuota() + "元减" + productListBean.getCouponPrice());
                    } else if (productListBean.getCouponPrice() == 0) {
                        tvCoupon.setVisibility(View.GONE);
                    } else {
                        tvCoupon.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 拼多多
                    ivShopType.setImageResource(R.mipmap.icon_pdddetail);
                    if (productListBean.getCouponPrice() == 0) {
                        tvCoupon.setVisibility(View.GONE);
                    } else {
                        tvCoupon.setVisibility(View.VISIBLE);
                    }
                }

                // A count of 0 or less with non-empty sale tips shows the tips. A count above
                // 10000 is converted by ToolUtils.getConvertNumber and suffixed with 万. Anything
                // else shows the raw count, so 0 with no tips reads 已售0.
                if (productListBean.getSoldCount() <= 0 && !TextUtils.isEmpty(productListBean.getSaleTips())) {
                    tvSoldOutCount.setText(String.format(Locale.CHINA,"已售%s", productListBean.getSaleTips()));
                } else if (productListBean.getSoldCount() > 10000) {
                    tvSoldOutCount.setText(String.format(Locale.CHINA, "已售%s万",ToolUtils.getConvertNumber(productListBean.getSoldCount())));
                } else {
                    tvSoldOutCount.setText(String.format(Locale.CHINA,"已售%s", productListBean.getSoldCount()));
                }
            }
            AllProductsBean.ProductListBean finalProductListBean = productListBean;
            // The listener is replaced on every bind, so a recycled holder reports the item it
            // currently shows. The local copy is needed because productListBean is reassigned and
            // so cannot be captured by the lambda.
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(finalProductListBean);
                }
            });
        }

    }
}

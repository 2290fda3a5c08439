/*
 * Binds product rows into a grid item layout for an adapter-backed list view, reading each row's
 * fields from the current list of AllProductsBean.ProductListBean. getView reuses a recycled view
 * through its tagged ViewHolder, or inflates a new one. It then loads the picture with Glide
 * through a corner transform and fills in the prices, the sold count, the coupon badge, a source
 * icon before the title, the extra-rebate line and one of two side lines. The list is held by
 * reference, and Update swaps it for a new one before redrawing.
 */
package com.nordelin.tjhx.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.CornerTransform;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class AllProductGridViewAdapter extends BaseAdapter {
    private  LayoutInflater mInflater;
    private Context context;
    /**
     * The constructor replaces this empty default, and Update replaces it again. getCount, getItem
     * and getView all index into whichever list is current.
     */
    List<AllProductsBean.ProductListBean> list = new ArrayList<>();
    private CornerTransform trans;
    public AllProductGridViewAdapter(Context context, List<AllProductsBean.ProductListBean> list) {
        this.mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context=context;
        this.list=list;
        // Builds a corner transform with a 3dp radius converted to pixels, plus the corner flags.
        // getView builds a fresh one with the same settings on every bind.
        trans = new CornerTransform(context, ConvertUtils.dp2px(3));
        trans.setExceptCorner(false, false, true, true);
    }
    /**
     * Keeps the new list by reference rather than copying it, then asks the attached view to
     * re-query getCount and getView.
     */
    public void Update(List<AllProductsBean.ProductListBean> listNew){
        this.list=listNew;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
            return list.size();

    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // A null view means nothing can be recycled: inflate the item layout, look up every child
        // once, and tag the holder so later recycled calls can skip the lookups.
        if (view == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so the root's own layout params from the XML are not
            // applied here.
            view = mInflater.inflate(R.layout.item_allproductgv, null);

            holder.ivAllproductItem =  view.findViewById(R.id.iv_allproduct_item);
            holder.tvAllproductItem =  view.findViewById(R.id.tv_allproduct_item);
            holder.tvOriginalpriceItem =  view.findViewById(R.id.tv_originalprice_item);
            holder.tvSoldcountItem =  view.findViewById(R.id.tv_soldcount_item);
            holder.tvDiscountpriceItem =  view.findViewById(R.id.tv_discountprice_item);
            holder.tvCouponpriceItem =  view.findViewById(R.id.tv_couponprice_item);
            holder.tv_mark =  view.findViewById(R.id.tv_couponprice_item_mark);
            holder.tv_earn = view.findViewById(R.id.tv_allproduct_earn);
            holder.tv_getmark = view.findViewById(R.id.tv_allproduct_getmark);
            holder.blineLeft = view.findViewById(R.id.bline_left);
            holder.blineRight = view.findViewById(R.id.bline_right);
            holder.relativeLayout = view.findViewById(R.id.rl_allproductgv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        trans = new CornerTransform(context, ConvertUtils.dp2px(3));
        trans.setExceptCorner(false, false, true, true);
        // skipMemoryCache(true) bypasses Glide's in-memory cache, so each bind loads the bitmap
        // again. The same color resource shows while loading and on failure.
        Glide.with(context)
                .asBitmap()
                .load(list.get(position).getPicUrl())
                .skipMemoryCache(true)
                .placeholder(R.color.bg_type_view0)
                .error(R.color.bg_type_view0)
                .transform(trans)
                .into(holder.ivAllproductItem);
        holder.tvAllproductItem.setText(list.get(position).getTitle());
        holder.tvOriginalpriceItem.setText("¥"+ ToolUtils.DeleteZero(list.get(position).getOriginalPrice()));
        // ORs the strike-through flag into the existing paint flags so that other flags on the
        // paint are kept. On a recycled view the flag is already set, and setting it again changes
        // nothing.
        holder.tvOriginalpriceItem.getPaint().setFlags(holder.tvOriginalpriceItem.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // A sold count of zero or below shows the sale tips text after the sold label instead of a
        // number.
        if(list.get(position).getSoldCount()<=0){
            holder.tvSoldcountItem.setText("已售出"+list.get(position).getSaleTips());
        }else {
            // Counts strictly above 10000 go through ToolUtils.getConvertNumber with the 万 suffix
            // appended. For example, 25000 is converted, while 10000 itself prints as the raw
            // number 10000.
            holder.tvSoldcountItem.setText("已售出"+(list.get(position).getSoldCount()>10000?ToolUtils.getConvertNumber(list.get(position).getSoldCount())+"万":list.get(position).getSoldCount()));
        }
        holder.tvDiscountpriceItem.setText(ToolUtils.DeleteZero(list.get(position).getDiscountPrice()));
        holder.tvCouponpriceItem.setText(String.valueOf(list.get(position).getCouponPrice()));
        // Coupon price picks the badge style. At 0 the badge layout is hidden. Above 99 (for
        // example 150) the badge shows with text sizes 8 and 10. Anything from 1 to 99 (for
        // example 50) gets sizes 10 and 12. Each branch sets visibility explicitly so recycled
        // views don't keep an earlier row's state.
        if(list.get(position).getCouponPrice()==0){
            holder.relativeLayout.setVisibility(View.GONE);
        }else if(list.get(position).getCouponPrice()>99){
            holder.relativeLayout.setVisibility(View.VISIBLE);
            holder.tv_mark.setTextSize(8);
            holder.tvCouponpriceItem.setTextSize(10);
        }else {
            holder.relativeLayout.setVisibility(View.VISIBLE);
            holder.tv_mark.setTextSize(10);
            holder.tvCouponpriceItem.setTextSize(12);
        }
        // Replaces the plain title set above with one that starts with an icon chosen by source
        // type: "0" and "1" each map to their own icon, and any other value, including null, falls
        // to the third.
        if("0".equals(list.get(position).getSourceType())){
            holder.tvAllproductItem.setText(ToolUtils.getSpanStrStartPic(context,list.get(position).getTitle(),R.mipmap.icon_tbdetail, ToolUtils.convertColor("#333333")));
        }else if("1".equals(list.get(position).getSourceType())){
            holder.tvAllproductItem.setText(ToolUtils.getSpanStrStartPic(context,list.get(position).getTitle(),R.mipmap.icon_tmall, ToolUtils.convertColor("#333333")));
        }else {
            holder.tvAllproductItem.setText(ToolUtils.getSpanStrStartPic(context,list.get(position).getTitle(),R.mipmap.icon_pdddetail, ToolUtils.convertColor("#333333")));
        }
        // Only the exact string "0" hides the rebate line. A value such as "1.5" shows the rebate
        // label followed by ¥1.5.
        if("0".equals(list.get(position).getShareMoney())){
            holder.tv_earn.setVisibility(View.GONE);
        }else {
            holder.tv_earn.setVisibility(View.VISIBLE);
            holder.tv_earn.setText("额外再返"+"¥"+list.get(position).getShareMoney());
        }
        // Even positions (0, 2, 4…) show the left line and odd positions show the right. Exactly
        // one of the two is visible per row.
        if(position%2==0){
            holder.blineRight.setVisibility(View.GONE);
            holder.blineLeft.setVisibility(View.VISIBLE);
        }else {
            holder.blineRight.setVisibility(View.VISIBLE);
            holder.blineLeft.setVisibility(View.GONE);
        }
        return view;
    }

    static class ViewHolder {
        ImageView ivAllproductItem;
        TextView tvAllproductItem;
        TextView tvOriginalpriceItem;
        TextView tvSoldcountItem;
        TextView tvDiscountpriceItem;
        TextView tvCouponpriceItem;
        TextView tv_mark;
        TextView tv_earn;
        TextView tv_getmark;
        View blineLeft;
        View blineRight;
        RelativeLayout relativeLayout;

    }
}

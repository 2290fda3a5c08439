/*
 * Fills a ListView with product cards from a list of product records, reusing row views through a
 * holder kept in each view's tag. Each card shows image, title, prices, sold count, and a shop
 * icon and name chosen by source type. It also shows a coupon frame whose inner bar grows with the
 * share of coupons claimed, and optional earnings labels. Updata swaps in a new list and asks the
 * list view to redraw.
 */
package com.nordelin.tjhx.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.List;

public class TypeDetailListViewAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Package-private and replaced by Updata; getCount, getItem and getView all read it directly.
     */
    List<AllProductsBean.ProductListBean> list ;

    public TypeDetailListViewAdapter(Context context,List<AllProductsBean.ProductListBean> list) {
        // The inflater is fetched once here and reused for every new row.
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context=context;
        this.list=list;
    }

    //封装的更新方法
    public void Updata(List<AllProductsBean.ProductListBean> list){
        this.list=list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids do not stay with a product across data
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // A row is inflated and its views looked up only when there is no view to recycle;
        // otherwise the holder stored in the tag is reused, so every field below must be set again
        // on each call.
        if (convertView==null){
            holder=new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_typedetaillv,null);
            holder.ivPic=convertView.findViewById(R.id.iv_typedetail_pic_item);
            holder.tvTitle=convertView.findViewById(R.id.tv_typedetail_title_item);
            holder.tvCouponprice=convertView.findViewById(R.id.tv_typedetail_coupon);
            holder.tvDiscountprice=convertView.findViewById(R.id.tv_typedetail_discountprice_item);
            holder.tvOriginalprice= convertView.findViewById(R.id.tv_typedetail_originalprice_item);
            holder.tvSoldcount= convertView.findViewById(R.id.tv_typedetail_soldcount_item);
            holder.fl_coupon=convertView.findViewById(R.id.fl_typedetaillv);
            holder.tvEarn=convertView.findViewById(R.id.tv_allproduct_earn);
            holder.tvGetmark=convertView.findViewById(R.id.tv_allproduct_getmark);
            holder.tv_receiveCount=convertView.findViewById(R.id.tv_typedetail_receivecount);
            holder.iv_shop=convertView.findViewById(R.id.iv_shoptype);
            holder.resize_bg=convertView.findViewById(R.id.view_typedetail_bg);
            holder.tv_shopname=convertView.findViewById(R.id.tv_shopname);
            holder.iv_couponBg=convertView.findViewById(R.id.coupon_typedetail_bg);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder) convertView.getTag();
        }
        if (list!=null&&list.size()>0){
            GlideUtils.loadImageViewLoding(context,list.get(position).getPicUrl(),holder.ivPic,R.mipmap.small_picture,R.mipmap.small_picture);
            holder.tvTitle.setText(list.get(position).getTitle());
            holder.tvCouponprice.setText("券¥"+list.get(position).getCouponPrice());
            holder.tvDiscountprice.setText(list.get(position).getDiscountPrice());
            holder.tvOriginalprice.setText("¥"+list.get(position).getOriginalPrice());
                // A sold count of zero or less shows the sale tips text instead of a number.
                if (list.get(position).getSoldCount() <= 0) {
                    holder.tvSoldcount.setText("已售出" + list.get(position).getSaleTips());
                }else {
                    // Counts above 10000 go through ToolUtils.getConvertNumber and get the 万
                    // suffix; 10000 or less is shown as the raw number, so 9500 gives "已售出9500".
                    holder.tvSoldcount.setText("已售出" +(list.get(position).getSoldCount() > 10000 ? ToolUtils.getConvertNumber(list.get(position).getSoldCount())+ "万" : list.get(position).getSoldCount()));
                }
            // Source types "0" to "3" each pick a shop icon and coupon background; any other
            // value, null included, falls to the last branch.
            if ("0".equals(list.get(position).getSourceType())){
                holder.iv_shop.setImageResource(R.mipmap.icon_tbdetail);
                holder.iv_couponBg.setImageResource(R.mipmap.icon_coupon_oval);
            }else if ("1".equals(list.get(position).getSourceType())){
                holder.iv_shop.setImageResource(R.mipmap.icon_tmall);
                holder.iv_couponBg.setImageResource(R.mipmap.icon_coupon_oval);
            }else if ("2".equals(list.get(position).getSourceType())){
                holder.iv_shop.setImageResource(R.mipmap.icon_jdself);
                holder.iv_couponBg.setImageResource(R.mipmap.coupon_bg_tb);
            }else if ("3".equals(list.get(position).getSourceType())){
                holder.iv_shop.setImageResource(R.mipmap.icon_jd_small);
                holder.iv_couponBg.setImageResource(R.mipmap.coupon_bg_tb);
            }else {
                holder.iv_shop.setImageResource(R.mipmap.icon_pdddetail);
                holder.iv_couponBg.setImageResource(R.mipmap.icon_coupon_oval);
            }
            // A missing shop name hides the icon and clears the name.
            if (ToolUtils.isNull(list.get(position).getShopName())){
                holder.tv_shopname.setText("");
                holder.iv_shop.setVisibility(View.GONE);
            }else {
                holder.tv_shopname.setText(list.get(position).getShopName());
                holder.iv_shop.setVisibility(View.VISIBLE);
            }
            holder.tv_receiveCount.setText("已领"+list.get(position).getQuanReceive());

            // With no coupons the frame is narrowed to 50dp and the claimed count hidden;
            // otherwise it widens to 116dp, which is 50dp plus the 66dp the claim bar below can
            // fill.
            if (list.get(position).getCouponCount()==0){
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ConvertUtils.dp2px(50), ConvertUtils.dp2px(16));
                holder.fl_coupon.setLayoutParams(layoutParams);
                holder.tv_receiveCount.setVisibility(View.GONE);
            }else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ConvertUtils.dp2px(116), ConvertUtils.dp2px(16));
                holder.fl_coupon.setLayoutParams(layoutParams);
                holder.tv_receiveCount.setVisibility(View.VISIBLE);
            }
            if (list.get(position).getCouponCount()!=0){
                // Both sides are cast to float so a partial claim does not truncate to 0 as
                // integer division would.
                float alert=(float)list.get(position).getQuanReceive()/(float) list.get(position).getCouponCount();
                // Width is 50dp plus 66dp times the claimed ratio: 30 claimed of 120 gives 0.25,
                // so 50dp + 16.5dp; a full claim reaches the 116dp frame width. The check above
                // keeps the divisor nonzero.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ConvertUtils.dp2px(50)+ConvertUtils.dp2px(66*alert), FrameLayout.LayoutParams.MATCH_PARENT);
                holder.resize_bg.setLayoutParams(layoutParams);
            }
            // This adds strike-through to the paint's existing flags and keeps the others.
            holder.tvOriginalprice.getPaint().setFlags(holder.tvOriginalprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // A zero coupon price hides the whole coupon frame, whatever width was set above.
            if (list.get(position).getCouponPrice()==0){
                holder.fl_coupon.setVisibility(View.GONE);
            }else {
                holder.fl_coupon.setVisibility(View.VISIBLE);
            }
            // Only the exact string "0" hides the label; any other value, null included, shows it
            // with the amount appended.
            if ("0".equals(list.get(position).getShareMoney())){
                holder.tvEarn.setVisibility(View.GONE);
            }else {
                holder.tvEarn.setVisibility(View.VISIBLE);
                holder.tvEarn.setText("额外再返¥"+list.get(position).getShareMoney());
            }
            if ("0".equals(list.get(position).getStandardMoney())){
                holder.tvGetmark.setVisibility(View.GONE);
            }else {
                holder.tvGetmark.setVisibility(View.VISIBLE);
                holder.tvGetmark.setText("达标赚¥"+list.get(position).getStandardMoney());
            }

        }

        return convertView;
    }

    /**
     * Caches the looked-up views of one row so a recycled row skips findViewById.
     */
    static class ViewHolder {
        ImageView ivPic;
        TextView tvTitle;
        TextView tvCouponprice;
        TextView tvDiscountprice;
        TextView tvOriginalprice;
        TextView tvSoldcount;
        TextView tvEarn;
        TextView tvGetmark;
        FrameLayout fl_coupon;
        TextView tv_receiveCount;
        ImageView iv_shop;
        View resize_bg;
        TextView tv_shopname;
        ImageView iv_couponBg;
    }
}

/*
 * Binds product rows into a RecyclerView: picture, title, prices, sold count, coupon bar, rebate
 * texts and a platform icon chosen by source type. onBindViewHolder stores each row's position as
 * a String tag. The adapter is itself the click listener for every row and hands that tag to the
 * registered OnRecyclerViewItemClickListener. When type is "4", the first three rows also get rank
 * badges.
 */
package com.nordelin.tjhx.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.List;

public class SearchResultListViewAdapter extends RecyclerView.Adapter<SearchResultListViewAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<AllProductsBean.ProductListBean> list;

    /**
     * type is compared only against "4", which turns on the rank badges. Any other value,
     * including null, hides them.
     */
    public SearchResultListViewAdapter(Context context, List<AllProductsBean.ProductListBean> list,String type) {
        this.context = context;
        this.list = list;
        this.type=type;
    }

    /**
     * Keeps the passed list reference in place of the old one. notifyDataSetChanged then rebinds
     * every visible row.
     */
    public void Updata(List<AllProductsBean.ProductListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    //声明定义的接口
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private String type="";
    /**
     * Each inflated row looks up its views once here. onBindViewHolder rewrites them on every
     * reuse.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivPic,ivTop,iv_shop,iv_couponBg;
        TextView tvTitle, tvDiscountprice, tvOriginalprice, tvSoldcount,tv_receiveCount,tv_shopName,tv_coupon2;
        TextView tvEarn,tvGetmark,tvCouponprice;
        FrameLayout fl_coupon;
        View resize_bg;

        public ViewHolder(View view) {
            super(view);
            ivPic = (ImageView) view.findViewById(R.id.iv_typedetail_pic_item);
            ivTop = (ImageView) view.findViewById(R.id.iv_top_item);
            iv_shop = (ImageView)view.findViewById(R.id.iv_shoptype);
            tvTitle = (TextView) view.findViewById(R.id.tv_typedetail_title_item);
            tvCouponprice= (TextView) view.findViewById(R.id.tv_typedetail_coupon);
            tvDiscountprice = (TextView) view.findViewById(R.id.tv_typedetail_discountprice_item);
            tvOriginalprice = (TextView) view.findViewById(R.id.tv_typedetail_originalprice_item);
            tvSoldcount = (TextView) view.findViewById(R.id.tv_typedetail_soldcount_item);
            fl_coupon = (FrameLayout) view.findViewById(R.id.fl_typedetaillv);
            tv_receiveCount = (TextView) view.findViewById(R.id.tv_typedetail_receivecount);
            tvEarn = (TextView) view.findViewById(R.id.tv_allproduct_earn);
            tvGetmark = (TextView) view.findViewById(R.id.tv_allproduct_getmark);
            tv_shopName = (TextView) view.findViewById(R.id.tv_shopname);
            resize_bg=view.findViewById(R.id.view_typedetail_bg);
            iv_couponBg=(ImageView) view.findViewById(R.id.coupon_typedetail_bg);
            tv_coupon2=(TextView)view.findViewById(R.id.tv_coupon2);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent but does not attach (attachToRoot false). This lets the
        // RecyclerView give the row layout params from its parent and add the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_typedetaillv, parent, false);
        // Every row shares this adapter as its listener. The row is told apart in onClick only by
        // the tag that onBindViewHolder sets.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Set on every bind, so a recycled row carries its new position. onClick casts the tag
        // back to String, so it must stay a String.
        holder.itemView.setTag(position+"");
        // Rank badges: position 0 shows top1, 1 shows top2, 2 shows top3, and 3 or more hides the
        // badge. Every branch sets visibility explicitly because a recycled holder may still show
        // an earlier badge.
        if ("4".equals(type)){
            if (position>2){
                holder.ivTop.setVisibility(View.GONE);
            }else if(position==2){
                holder.ivTop.setVisibility(View.VISIBLE);
                holder.ivTop.setImageResource(R.mipmap.top3);
            }else if(position==1){
                holder.ivTop.setVisibility(View.VISIBLE);
                holder.ivTop.setImageResource(R.mipmap.top2);
            }else {
                holder.ivTop.setVisibility(View.VISIBLE);
                holder.ivTop.setImageResource(R.mipmap.top1);
            }
        }else{
            holder.ivTop.setVisibility(View.GONE);
        }
        GlideUtils.loadImageViewLoding(context, list.get(position).getPicUrl(), holder.ivPic, R.mipmap.small_picture, R.mipmap.small_picture);
        holder.tvTitle.setText(list.get(position).getTitle());
        holder.tvCouponprice.setText("券¥"+list.get(position).getCouponPrice());
        holder.tvDiscountprice.setText(String.valueOf(list.get(position).getDiscountPrice()));
        holder.tvOriginalprice.setText("¥" + list.get(position).getOriginalPrice());

        // A sold count of zero or less shows getSaleTips text instead of a number.
        if (list.get(position).getSoldCount() <= 0) {
            holder.tvSoldcount.setText("已售出" + list.get(position).getSaleTips());
        } else {
            // Only counts above 10000 go through ToolUtils.getConvertNumber with the 万 suffix. For
            // example, 8500 shows "已售出8500", and exactly 10000 also shows unconverted.
            holder.tvSoldcount.setText("已售出" + (list.get(position).getSoldCount() > 10000 ? ToolUtils.getConvertNumber(list.get(position).getSoldCount()) + "万" : list.get(position).getSoldCount()));
        }

        holder.tv_receiveCount.setText("已领" + list.get(position).getQuanReceive());
        // Guards the division below. The float casts keep the fraction, where int division would
        // give 0 until every coupon is taken.
        if (list.get(position).getCouponCount()!=0){
            float scale =(float) list.get(position).getQuanReceive()/(float)list.get(position).getCouponCount();
            // Width is 50dp plus 66dp times the claimed share, with height -1 (MATCH_PARENT).
            // Example: 30 claimed of 60 gives scale 0.5, so the width is 50 + 33 = 83dp.
            holder.resize_bg.setLayoutParams(new FrameLayout.LayoutParams(ConvertUtils.dp2px(50)+ ConvertUtils.dp2px(66*scale),-1));

        }

        // setFlags adds strike-through to the paint's existing flags. It runs on every bind, since
        // the same TextView is reused.
        holder.tvOriginalprice.getPaint().setFlags(holder.tvOriginalprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Only the exact string "0" hides the rebate text. Any other value is shown after the
        // prefix.
        if ("0".equals(list.get(position).getShareMoney())) {
            holder.tvEarn.setVisibility(View.GONE);
        } else {
            holder.tvEarn.setVisibility(View.VISIBLE);
            holder.tvEarn.setText("额外再返¥" + list.get(position).getShareMoney());
        }

        if ("0".equals(list.get(position).getStandardMoney())) {
            holder.tvGetmark.setVisibility(View.GONE);
        } else {
            holder.tvGetmark.setVisibility(View.VISIBLE);
            holder.tvGetmark.setText("达标可赚¥" + list.get(position).getStandardMoney());
        }

        // Source types "0" and "1", and any unmatched value, use the oval coupon background and
        // always hide tv_coupon2. Types "2" and "3" use coupon_bg_tb and can switch to the
        // threshold text.
        if ("0".equals(list.get(position).getSourceType())) {
            holder.iv_shop.setImageResource(R.mipmap.icon_tbdetail);
            holder.iv_couponBg.setImageResource(R.mipmap.icon_coupon_oval);
            int x = list.get(position).getCouponPrice();
            if (x==0){
                holder.fl_coupon.setVisibility(View.GONE);
            }else{
                holder.fl_coupon.setVisibility(View.VISIBLE);
            }
            holder.tv_coupon2.setVisibility(View.GONE);
        }else if("1".equals(list.get(position).getSourceType())){
            holder.iv_shop.setImageResource(R.mipmap.icon_tmall);
            holder.iv_couponBg.setImageResource(R.mipmap.icon_coupon_oval);
            int x = list.get(position).getCouponPrice();
            if (x==0){
                holder.fl_coupon.setVisibility(View.GONE);
            }else{
                holder.fl_coupon.setVisibility(View.VISIBLE);
            }
            holder.tv_coupon2.setVisibility(View.GONE);
        }else if("2".equals(list.get(position).getSourceType())){
            holder.iv_shop.setImageResource(R.mipmap.icon_jdself);
            holder.iv_couponBg.setImageResource(R.mipmap.coupon_bg_tb);
            // A quota of "0" means no threshold. The coupon frame is then shown only when
            // couponPrice is nonzero, as for the other source types.
            String s =list.get(position).getCouponQuota();
            int y = ToolUtils.str2int(list.get(position).getOriginalPrice());
            if ("0".equals(s)){
                int x = list.get(position).getCouponPrice();
                if (x==0){
                    holder.fl_coupon.setVisibility(View.GONE);
                }else{
                    holder.fl_coupon.setVisibility(View.VISIBLE);
                }
                holder.tv_coupon2.setVisibility(View.GONE);
            }else{
                int sum = ToolUtils.str2int(list.get(position).getCouponQuota());
                // When the threshold is above the original price, the "满…元减…" text replaces the
                // coupon frame. Example: quota "100", original price parsed to 80 and couponPrice
                // 20 show "满100元减20".
                if (sum>y){
                    holder.tv_coupon2.setVisibility(View.VISIBLE);
                    holder.fl_coupon.setVisibility(View.GONE);
                    holder.tv_coupon2.setText("满"+list.get(position).getCouponQuota()+"元减"+list.get(position).getCouponPrice());
                }else{
                    int x = list.get(position).getCouponPrice();
                    if (x==0){
                        holder.fl_coupon.setVisibility(View.GONE);
                    }else{
                        holder.fl_coupon.setVisibility(View.VISIBLE);
                    }
                    holder.tv_coupon2.setVisibility(View.GONE);
                }

            }

        }else if ("3".equals(list.get(position).getSourceType())){
            holder.iv_shop.setImageResource(R.mipmap.icon_jd_small);
            holder.iv_couponBg.setImageResource(R.mipmap.coupon_bg_tb);
            String s =list.get(position).getCouponQuota();
            int y = ToolUtils.str2int(list.get(position).getOriginalPrice());
            if ("0".equals(s)){
                int x = list.get(position).getCouponPrice();
                if (x==0){
                    holder.fl_coupon.setVisibility(View.GONE);
                }else{
                    holder.fl_coupon.setVisibility(View.VISIBLE);
                }
                holder.tv_coupon2.setVisibility(View.GONE);
            }else{
                int sum = ToolUtils.str2int(list.get(position).getCouponQuota());
                // Same threshold rule as source type "2"; only the icon differs.
                if (sum>y){
                    holder.tv_coupon2.setVisibility(View.VISIBLE);
                    holder.fl_coupon.setVisibility(View.GONE);
                    holder.tv_coupon2.setText("满"+list.get(position).getCouponQuota()+"元减"+list.get(position).getCouponPrice());
                }else{
                    int x = list.get(position).getCouponPrice();
                    if (x==0){
                        holder.fl_coupon.setVisibility(View.GONE);
                    }else{
                        holder.fl_coupon.setVisibility(View.VISIBLE);
                    }
                    holder.tv_coupon2.setVisibility(View.GONE);
                }

            }

        } else {
            holder.iv_shop.setImageResource(R.mipmap.icon_pdddetail);
            holder.iv_couponBg.setImageResource(R.mipmap.icon_coupon_oval);
            int x = list.get(position).getCouponPrice();
            if (x==0){
                holder.fl_coupon.setVisibility(View.GONE);
            }else{
                holder.fl_coupon.setVisibility(View.VISIBLE);
            }
            holder.tv_coupon2.setVisibility(View.GONE);
        }
        // A shop name that ToolUtils.isNull accepts hides the icon and clears tv_shopName.
        if (ToolUtils.isNull(list.get(position).getShopName())) {
            holder.tv_shopName.setText("");
            holder.iv_shop.setVisibility(View.GONE);
        } else {
            holder.tv_shopName.setText(list.get(position).getShopName());
            holder.iv_shop.setVisibility(View.VISIBLE);
        }

        // Runs after the source-type branches and sets the coupon frame size last. With no coupons
        // the frame is 50x16dp and the claimed count is hidden. Otherwise it is 116x16dp, which
        // equals 50 + 66, so a fully claimed resize_bg (scale 1.0) exactly fills it.
        if (list.get(position).getCouponCount() == 0) {
            holder.fl_coupon.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dp2px(50), ConvertUtils.dp2px(16)));
            holder.tv_receiveCount.setVisibility(View.GONE);
        } else {
            holder.fl_coupon.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dp2px(116), ConvertUtils.dp2px(16)));
            holder.tv_receiveCount.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        // list must not be null; there is no guard as in the other adapters.
        return list.size();
    }

    //define interface
    public interface OnRecyclerViewItemClickListener {
        /**
         * data is the row position as a decimal String, taken from the row's tag. Callers must
         * parse it back.
         */
        void onItemClick(View view, String data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * A click before a listener is registered is dropped.
     */
    @Override
    public void onClick(View view) {
        //注意这里使用getTag方法获取position    
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据源
            mOnItemClickListener.onItemClick(view, (String) view.getTag());
        }
    }
}

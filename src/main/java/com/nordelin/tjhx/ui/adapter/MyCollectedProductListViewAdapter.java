/*
 * Feeds a ListView of collected products, wrapping each row in a SliderView so a delete area can
 * be revealed beside the content. getView builds or recycles the row and keeps its child views in
 * a ViewHolder stored as the slider's tag. It then fills in the title, image, prices, sold count,
 * coupon badge and earnings labels from the item at that position. A tap on the delete area closes
 * the slider and passes the tapped view, tagged with the row position, to the DialogCallBack given
 * at construction.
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
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.SliderView;

import java.util.List;

public class MyCollectedProductListViewAdapter extends BaseAdapter{
    private Context context;
    List<AllProductsBean.ProductListBean> list;
    private DialogCallBack dialogCallBack;
    /**
     * Reassigned on every getView call, so it only refers to the holder of the row most recently
     * bound.
     */
    private ViewHolder holder;

    public MyCollectedProductListViewAdapter(Context context, List<AllProductsBean.ProductListBean> list, DialogCallBack dialogCallBack) {
        this.context = context;
        this.list = list;
        this.dialogCallBack=dialogCallBack;
    }

    /**
     * Swaps in a new list and redraws; getCount calls size() on it, so it must not be null.
     */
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater=LayoutInflater.from(context);
        // Recycled rows are the SliderViews this method returned, so the cast holds; a null
        // convertView casts to null and takes the creation branch.
        SliderView slideView=(SliderView) convertView;
        View view;
        if(convertView==null){
            view=inflater.inflate(R.layout.item_typedetaillv,null);
            slideView=new SliderView(context);
            slideView.setContentView(view);
            holder=new ViewHolder();
            holder.ivPic=(ImageView)slideView.findViewById(R.id.iv_typedetail_pic_item);
            holder.tvTitle=(TextView)slideView.findViewById(R.id.tv_typedetail_title_item);
            holder.tvCouponprice=(TextView)slideView.findViewById(R.id.tv_typedetail_coupon);
            holder.tvMark=(TextView)slideView.findViewById(R.id.tv_typedetail_coupon_mark);
            holder.relativeLayout=(RelativeLayout)slideView.findViewById(R.id.rl_typedetail_coupon);
            holder.tvDiscountprice=(TextView)slideView.findViewById(R.id.tv_typedetail_discountprice_item);
            holder.tvOriginalprice=(TextView)slideView.findViewById(R.id.tv_typedetail_originalprice_item);
            holder.tvSoldcount=(TextView)slideView.findViewById(R.id.tv_typedetail_soldcount_item);
            holder.tvEarn=(TextView) slideView.findViewById(R.id.tv_allproduct_earn);
            holder.tvGetmark=(TextView) slideView.findViewById(R.id.tv_allproduct_getmark);
            holder.deleteHolder=(ViewGroup)slideView.findViewById(R.id.holder);
            // Storing the holder as the slider's tag lets a recycled row skip the findViewById
            // lookups.
            slideView.setTag(holder);
        }else{
            holder=(ViewHolder)slideView.getTag();
        }
        GlideUtils.loadImageViewLoding(context, list.get(position).getPicUrl(), holder.ivPic,   R.mipmap.small_picture,R.mipmap.small_picture);
        holder.tvTitle.setText(list.get(position).getTitle());
        holder.tvCouponprice.setText(String.valueOf(list.get(position).getCouponPrice()));
        holder.tvOriginalprice.setText("¥"+ ToolUtils.DeleteZero(list.get(position).getOriginalPrice()));
        // A count of zero or less shows the sale tips text instead of a number. Counts above 10000
        // go through ToolUtils.getConvertNumber with a 万 suffix, while 10000 itself and below
        // print as they are, e.g. 8500 shows 已售出8500.
        if(list.get(position).getSoldCount()<=0){
            holder.tvSoldcount.setText("已售出"+list.get(position).getSaleTips());
        }else{
            holder.tvSoldcount.setText("已售出"+(list.get(position).getSoldCount()>10000?ToolUtils.getConvertNumber(list.get(position).getSoldCount())+"万":list.get(position).getSoldCount()));
        }
        holder.tvDiscountprice.setText(ToolUtils.DeleteZero(list.get(position).getDiscountPrice()));
        // A zero coupon price hides the whole coupon block. Above 99 (e.g. 100) both coupon texts
        // use size 11 and 1 to 99 use 14; sizes are set on every bind since a recycled row may
        // hold the other size.
        if(list.get(position).getCouponPrice()==0){
            holder.relativeLayout.setVisibility(View.GONE);
        }else{
            holder.relativeLayout.setVisibility(View.VISIBLE);
            if(list.get(position).getCouponPrice()>99){
                holder.tvMark.setTextSize(11);
                holder.tvCouponprice.setTextSize(11);
            }else{
                holder.tvMark.setTextSize(14);
                holder.tvCouponprice.setTextSize(14);
            }
        }
        // Only the exact string "0" hides the label; any other string is shown after the 赚¥
        // prefix.
        if("0".equals(list.get(position).getShareMoney())){
            holder.tvEarn.setVisibility(View.GONE);
        }else{
            holder.tvEarn.setVisibility(View.VISIBLE);
            holder.tvEarn.setText("赚¥"+list.get(position).getShareMoney());
        }
        if("0".equals(list.get(position).getStandardMoney())){
            holder.tvGetmark.setVisibility(View.GONE);
        }else{
            holder.tvGetmark.setVisibility(View.VISIBLE);
            holder.tvGetmark.setText("达标可赚¥"+list.get(position).getStandardMoney());
        }
        // OR-ing the strike-through flag into the existing paint flags keeps the other flags and
        // does no harm when repeated on a recycled row.
        holder.tvOriginalprice.getPaint().setFlags(holder.tvOriginalprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        SliderView finalSlideView = slideView;
        holder.deleteHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the slider first leaves the row in its normal state before the callback
                // acts on it.
                finalSlideView.reset();
                dialogCallBack.DialogClick(v);
            }
        });
        // The tag is reset on every bind because a recycled row moves to another position, so the
        // DialogCallBack can recover the tapped item from the view it receives.
        holder.deleteHolder.setTag(position);
        return slideView;
    }

    static class ViewHolder{
        ImageView ivPic;
        TextView tvTitle;
        TextView tvCouponprice;
        TextView tvOriginalprice;
        TextView tvSoldcount;
        TextView tvDiscountprice;
        TextView tvMark;
        TextView tvEarn;
        TextView tvGetmark;
        RelativeLayout relativeLayout;
        ViewGroup deleteHolder;
    }

    /**
     * Receives the delete area view itself, whose tag holds the row position as an Integer.
     */
    public interface DialogCallBack{
        public void DialogClick(View view);
    }
}

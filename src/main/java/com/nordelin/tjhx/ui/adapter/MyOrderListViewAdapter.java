/*
 * Feeds a ListView of order records, one row per MyOrderBean.BalanceDetailListBean, reusing rows
 * through a ViewHolder stored as each view's tag. Two settings from the caller shape the rows:
 * orderType decides at row creation whether the product picture stays visible, and type decides
 * whether the order status label is shown. Each bind fills in the order number, formatted time,
 * title, order amount and estimated earnings. It also switches the amount label between free-order
 * and commission wording by the item's own order type.
 */
package com.nordelin.tjhx.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.MyOrderBean;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyOrderListViewAdapter extends BaseAdapter {
    private Context context;
    List<MyOrderBean.BalanceDetailListBean> list;
    /**
     * Only "2" keeps the picture; the check runs when a row is inflated, so recycled rows keep
     * that choice.
     */
    private String orderType;
    /**
     * 0 shows the status label and any other value hides it; Updata can change it.
     */
    private int type = 0;
    /**
     * Shared across getView calls and overwritten on each.
     */
    private ViewHolder holder;

    public MyOrderListViewAdapter(Context context, List<MyOrderBean.BalanceDetailListBean> list, int type, String orderType) {
        this.context = context;
        this.list = list;
        this.type=type;
        this.orderType = orderType;
    }

    /**
     * Replaces the list and the status mode together; the list must not be null since getCount
     * calls size() on it.
     */
    public void Updata(List<MyOrderBean.BalanceDetailListBean> list,int type) {
        this.list=list;
        notifyDataSetChanged();
        this.type=type;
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
        View view;
        if(convertView==null){
            holder=new ViewHolder();
            view=inflater.inflate(R.layout.item_myorderlv,null);
            holder.tvIdItem=(TextView)view.findViewById(R.id.tv_myorder_id_item);
            holder.tvTimeItem=(TextView)view.findViewById(R.id.tv_myorder_time_item);
            holder.tvPicItem=(ImageView)view.findViewById(R.id.tv_myorder_pic_item);
            holder.tvTitleItem=(TextView)view.findViewById(R.id.tv_myorder_title_item);
            holder.tvOrdermItem=(TextView)view.findViewById(R.id.tv_myorder_orderm_item);
            holder.tvEarnItem=(TextView)view.findViewById(R.id.tv_myorder_earn_item);
            holder.tvState=(TextView)view.findViewById(R.id.tv_myorder_orderm_state);
            holder.tvType=(TextView)view.findViewById(R.id.tv_myorder_type_item);
            holder.tvFree=(TextView)view.findViewById(R.id.tv_myorder_free_item);
            holder.tvPercent=(TextView)view.findViewById(R.id.tv_myorder_percent);
            if(!"2".equals(orderType)){
                holder.tvPicItem.setVisibility(View.GONE);
            }
            view.setTag(holder);
        }else{
            view=convertView;
            holder=(ViewHolder)view.getTag();
        }
        // An empty URL skips loading and shows the placeholder instead.
        if(!list.get(position).getPicUrl().equals("")){
            GlideUtils.loadImageViewLoding(context, list.get(position).getPicUrl(), holder.tvPicItem,   R.mipmap.small_picture,R.mipmap.small_picture);
        }else{
            holder.tvPicItem.setImageResource(R.mipmap.small_picture);
        }
        holder.tvIdItem.setText("订单号："+list.get(position).getPlatformOrderId());
        // getTime() is read as milliseconds since the epoch and shown in the device's default time
        // zone; Locale.CHINA sets only the format's locale, not the zone.
        holder.tvTimeItem.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(list.get(position).getTime())));
        holder.tvTitleItem.setText(list.get(position).getTitle());
        holder.tvOrdermItem.setText("订单金额:¥"+list.get(position).getOrderPrice());
        holder.tvEarnItem.setText("¥"+list.get(position).getEstimateMoney());
        holder.tvPercent.setText(""+list.get(position).getCommissionPercentString());
        // The percentage text is set first, then hidden whenever ToolUtils.isZero judges it zero.
        if(ToolUtils.isZero(list.get(position).getCommissionPercentString())){
            holder.tvPercent.setVisibility(View.GONE);
        }else{
            holder.tvPercent.setVisibility(View.VISIBLE);
        }
        // Order type "2" switches the label to the free-order wording and shows tvFree; every
        // other value uses the commission wording.
        if("2".equals(list.get(position).getOrderType())){
            holder.tvType.setText("免单金额:");
            holder.tvFree.setVisibility(View.VISIBLE);
        }else{
            holder.tvType.setText("预估佣金:");
            holder.tvFree.setVisibility(View.GONE);
        }
        // Statuses 1, 2 and 3 each set their own text and colour; any other status leaves whatever
        // text and colour the recycled row last had.
        if(type==0){
            holder.tvState.setVisibility(View.VISIBLE);
            if(list.get(position).getOrderStatus()==1){//1:已付款 2:已结算 3:已失效
                holder.tvState.setText("已付款");
                holder.tvState.setTextColor(context.getResources().getColor(R.color.textbanner1));
            }else if(list.get(position).getOrderStatus()==2){
                holder.tvState.setText("已结算");
                holder.tvState.setTextColor(context.getResources().getColor(R.color.balance_green));
            }else if(list.get(position).getOrderStatus()==3){
                holder.tvState.setText("已失效");
                holder.tvState.setTextColor(context.getResources().getColor(R.color.tx_product_share));
            }
        }else{
            holder.tvState.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Holds the row's child views so a recycled row skips findViewById.
     */
    static class ViewHolder{
        TextView tvIdItem;
        TextView tvTimeItem;
        ImageView tvPicItem;
        TextView tvTitleItem;
        TextView tvOrdermItem;
        TextView tvEarnItem;
        TextView tvState;
        TextView tvType;
        TextView tvFree;
        TextView tvPercent;
    }
}

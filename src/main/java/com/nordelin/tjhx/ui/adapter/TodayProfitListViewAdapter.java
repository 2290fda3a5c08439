/*
 * Feeds a ListView with order rows: each row shows a type title, commission text, order number,
 * order creation time, a platform icon and label, and an optional message line. getView recycles
 * rows through a tagged ViewHolder, then sets the commission color and the ivTodaypro icon in two
 * passes: dataStatus chooses first, and a non-"0" isAttainLevel then overrides to gray with the
 * icon hidden. Updata swaps in a new list reference and refreshes the view.
 */
package com.nordelin.tjhx.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.OrderListBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TodayProfitListViewAdapter extends BaseAdapter {
    List<OrderListBean> list;
    private Context context;
    /**
     * Holder of the row being bound, reassigned on each getView call.
     */
    private ViewHolder holder;

    public TodayProfitListViewAdapter(Context context, List<OrderListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void Updata(List<OrderListBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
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
        LayoutInflater inflater = LayoutInflater.from(context);
        // Views are looked up only for a fresh row; recycled rows get their holder back from the
        // tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_todayprofitlv, null);
            holder.tvTitleItem = (TextView) convertView.findViewById(R.id.tv_todaypro_title_item);
            holder.tvMoneyItem = (TextView) convertView.findViewById(R.id.tv_todaypro_money_item);
            holder.tvTimeItem = (TextView) convertView.findViewById(R.id.tv_todaypro_time_item);
            holder.tvDescribeItem = (TextView) convertView.findViewById(R.id.tv_todaypro_describe_item);
            holder.ivTodaypro = (ImageView) convertView.findViewById(R.id.iv_todaypro_item);
            holder.ll_orderType = (LinearLayout) convertView.findViewById(R.id.ll_ordertype);
            holder.tv_orderType = (TextView) convertView.findViewById(R.id.tv_ordertype);
            holder.iv_orderType = (ImageView) convertView.findViewById(R.id.iv_ordertype);
            holder.tv_msg = (TextView) convertView.findViewById(R.id.tv_todaypro_title_item_msg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Prefixing "" turns the field into a string whatever its type; a null object becomes
        // "null" and falls to the else branch.
        if ("1".equals("" + list.get(position).getDataStatus())) {
            holder.tvMoneyItem.setTextColor(context.getResources().getColor(R.color.textbanner1));
            holder.ivTodaypro.setVisibility(View.GONE);
        } else {
            holder.tvMoneyItem.setTextColor(context.getResources().getColor(R.color.gray9));
            holder.ivTodaypro.setVisibility(View.VISIBLE);
        }
        // Runs after the dataStatus check and wins over it: for example, dataStatus 1 with
        // isAttainLevel "2" ends with gray text and the icon hidden.
        if (!"0".equals("" + list.get(position).getIsAttainLevel())) {
            holder.tvMoneyItem.setTextColor(context.getResources().getColor(R.color.gray9));
            holder.ivTodaypro.setVisibility(View.GONE);
        }
        // platformType is compared as a string; "2" and "1" each pick their own icon and label,
        // and every other value, null included, gets the third pair, because equals on the literal
        // never throws.
        if ("2".equals(list.get(position).getPlatformType())) {
            holder.iv_orderType.setImageResource(R.mipmap.icon_tb_small);
            holder.tv_orderType.setText("淘宝");
        } else if ("1".equals(list.get(position).getPlatformType())) {
            holder.iv_orderType.setImageResource(R.mipmap.icon_pdd_small);
            holder.tv_orderType.setText("拼多多");
        } else {
            holder.iv_orderType.setImageResource(R.mipmap.icon_jd_small);
            holder.tv_orderType.setText("京东");
        }
        holder.tvTitleItem.setText("" + list.get(position).getTypeString());
        holder.tvMoneyItem.setText("" + list.get(position).getCommissionString());
        holder.tvDescribeItem.setText("订单号:" + list.get(position).getPlatformOrderId());
        // Pattern gives year/month/day then hour:minute:second on a 24-hour clock, in the device's
        // default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // The creation time is boxed through new Long and unboxed into Date, which reads it as
        // milliseconds since the epoch.
        holder.tvTimeItem.setText(formatter.format(new Date(new Long(list.get(position).getOrderCreateTime()))));
        // Visibility is set in both branches so a recycled row never keeps the previous row's
        // message showing; the text shown is the raw isAttainLevel value.
        if (!ToolUtils.isZero(list.get(position).getIsAttainLevel())) {
            holder.tv_msg.setText(list.get(position).getIsAttainLevel());
            holder.tv_msg.setVisibility(View.VISIBLE);
        } else {
            holder.tv_msg.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tvTitleItem, tvMoneyItem, tvTimeItem, tvDescribeItem, tv_msg;
        ImageView ivTodaypro, iv_orderType;
        LinearLayout ll_orderType;
        TextView tv_orderType;
    }
}

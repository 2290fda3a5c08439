/*
 * Feeds balance-history entries into a ListView, one row per entry with title, signed amount, time
 * and description. Rows are recycled through a ViewHolder stored in each view's tag. Updata swaps
 * the whole list and asks the ListView to redraw.
 */
package com.nordelin.tjhx.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.BalanceDetailBean;

import java.util.List;

public class BalanceDetailListViewAdapter extends BaseAdapter {

    private Context context;
    List<BalanceDetailBean.BalanceDetailListBean> list;
    /**
     * Shared field, not a local: each getView call overwrites it, so it only refers to the row
     * currently being built.
     */
    private ViewHolder holder;


    public BalanceDetailListViewAdapter(Context context, List<BalanceDetailBean.BalanceDetailListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list reference rather than its contents, then notifies so visible rows rebind
     * from the new list.
     */
    public void Updata(List<BalanceDetailBean.BalanceDetailListBean> list){
        this.list = list;
       notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Assumes the list is non-null.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow position and change when Updata swaps the
        // list.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater mInflater = LayoutInflater.from(context);

        // Only a fresh row is inflated and tagged; a recycled view reuses the holder stored in its
        // tag.
        if (view == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_balancedetaillv, null);
            holder.tvTitleItem = (TextView) view.findViewById(R.id.tv_balancedetail_title_item);
            holder.tvMoneyItem = (TextView) view.findViewById(R.id.tv_balancedetail_money_item);
            holder.tvTimeItem = (TextView) view.findViewById(R.id.tv_balancedetail_time_item);
            holder.tvDescribeItem = (TextView) view.findViewById(R.id.tv_balancedetail_describe_item);


            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Colour depends on the first character of the amount's string form: "+12.50" takes
        // textbanner1, while "-3.00" or "5" takes balance_green.
        if (String.valueOf(list.get(i).getMoney()).substring(0,1).equals("+")){
            holder.tvMoneyItem.setTextColor(context.getResources().getColor(R.color.textbanner1));
        }else {
            holder.tvMoneyItem.setTextColor(context.getResources().getColor(R.color.balance_green));
        }
        holder.tvTitleItem.setText(list.get(i).getTitle());
        holder.tvMoneyItem.setText(String.valueOf(list.get(i).getMoney()));
        holder.tvTimeItem.setText(list.get(i).getTime());
        holder.tvDescribeItem.setText(list.get(i).getDescribe());

        return view;
    }

    static class ViewHolder {

        TextView tvTitleItem;
        TextView tvMoneyItem;
        TextView tvTimeItem;
        TextView tvDescribeItem;

    }
}

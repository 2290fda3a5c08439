/*
 * Shows the number of each online service entry in a list widget, reusing recycled row views.
 * Updata replaces the list reference and refreshes the widget; a null list shows no rows.
 */
package com.nordelin.tjhx.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.OnlineServiceBean;

import java.util.List;

/**
 * 在线客服号码列表，点击由页面复制号码
 */
public class OnlineListViewAdapter extends BaseAdapter {
    private Context context;
    private List<OnlineServiceBean.ListBean> list;

    public OnlineListViewAdapter(Context context, List<OnlineServiceBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void Updata(List<OnlineServiceBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, since the entries have no id of their own here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled view is offered. The number is set on every call, so
            // a reused row never keeps an old number.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_online_service, parent, false);
        }
        TextView tvNumber = (TextView) convertView.findViewById(R.id.tv_number);
        tvNumber.setText(list.get(position).getNumber());
        return convertView;
    }
}

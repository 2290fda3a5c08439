/*
 * Lists authorised Taobao accounts, showing only each account's nickname and reusing recycled row
 * views.
 */
package com.nordelin.tjhx.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.TaobaoAuthBean;

import java.util.List;

/**
 * 已授权的淘宝账号
 */
public class AuthListAdapter extends BaseAdapter {
    private Context context;
    private List<TaobaoAuthBean.PurchaseAuthListBean> list;

    public AuthListAdapter(Context context, List<TaobaoAuthBean.PurchaseAuthListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives an empty view instead of an exception. getItem and getView are only
        // asked for positions below this count, so they never touch a null list.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are list positions, so they change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_auth_list, parent, false);
        }
        TextView tvNickname = (TextView) convertView.findViewById(R.id.tv_nickname);
        tvNickname.setText(list.get(position).getTaobaoNickName());
        return convertView;
    }
}

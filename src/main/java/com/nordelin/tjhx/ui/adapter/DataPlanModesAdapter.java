/*
 * Lists rental mode labels for a data plan as plain strings, with at most one highlighted. The
 * chosen index is held here and starts at -1 for none. setSelectedPosition redraws every row, so
 * only the new choice stays highlighted.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nordelin.tjhx.R;

import java.util.List;

/**
 * 流量套餐：租赁方式，单选（-1 为未选）
 */
public class DataPlanModesAdapter extends BaseAdapter {

    private List<String> mList;
    private int mSelectedPosition = -1;

    public DataPlanModesAdapter(List<String> list) {
        mList = list;
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        mSelectedPosition = selectedPosition;
        // Without this full refresh, the previously chosen row would keep its selected look until
        // it was rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows no options.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_data_plan_option, parent, false);
        }
        TextView tvText = (TextView) convertView.findViewById(R.id.tv_text);
        tvText.setText(mList.get(position));
        tvText.setSelected(position == mSelectedPosition);
        return convertView;
    }
}

/*
 * Feeds an expandable list in which each AdCostRecordBean is a group showing its date, and the
 * entries of its getList() are child rows showing position name, time and fee. The list passed in
 * is used directly, so later changes to it appear after a data-set change notification. Group and
 * child views are inflated once and reused whenever the list supplies a recycled view.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.AdCostRecordBean;

import java.util.ArrayList;

/**
 * 广告消费记录：按日期分组，组下是当天的每条扣费
 */
public class AdCostRecordsAdapter extends BaseExpandableListAdapter {

    private ArrayList<AdCostRecordBean> mList;

    public AdCostRecordsAdapter(ArrayList<AdCostRecordBean> list) {
        mList = list;
    }

    @Override
    public int getGroupCount() {
        // A null list yields no groups.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose child list is null shows no children instead of failing.
        return mList.get(groupPosition).getList() == null ? 0 : mList.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups; for example, the first entry of every group has id 0.
        // hasStableIds returns false, so these ids are not relied on to stay stable.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_cost_records_group, parent, false);
        }
        TextView tvDate = (TextView) convertView.findViewById(R.id.tv_date);
        tvDate.setText(mList.get(groupPosition).getDate());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_cost_records_child, parent, false);
        }
        AdCostRecordBean.ListBean record = mList.get(groupPosition).getList().get(childPosition);
        ((TextView) convertView.findViewById(R.id.tv_position)).setText(record.getPositionName());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(record.getTime());
        ((TextView) convertView.findViewById(R.id.tv_fee)).setText(record.getFee());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable, so the list treats fee rows as display only.
        return false;
    }
}

/*
 * Shows delivery company names in a list widget and narrows them with a case-sensitive substring
 * match on the name. The full list mList is held by reference. A Filter computes a matching subset
 * and publishes it into mShowingList, along with the constraint that produced it. A null
 * mShowingList means no filter is active, and getShowingList() then falls back to the full list.
 * Count, items, row text and click positions all read through that method, so a clicked position
 * indexes the showing list, not mList.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.mvp.model.entity.wxstore.DeliveryInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流公司列表，可按名称过滤。点击位置对应 getShowingList()
 */
public class DeliveriesAdapter extends BaseAdapter implements Filterable {

    private List<DeliveryInfo> mList;
    /**
     * Null when no filter is active or the last constraint was null or empty; otherwise a fresh
     * subset of mList whose names contain mConstraint.
     */
    private List<DeliveryInfo> mShowingList;
    /**
     * Constraint from the most recent publishResults, kept so notifyDataSetChanged can reapply the
     * same filter to changed data.
     */
    private CharSequence mConstraint;
    private Filter mFilter;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public DeliveriesAdapter(List<DeliveryInfo> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public List<DeliveryInfo> getShowingList() {
        return mShowingList != null ? mShowingList : mList;
    }

    @Override
    public void notifyDataSetChanged() {
        // a new full list is filtered again with the last constraint
        if (mShowingList != null) mShowingList = match(mConstraint);
        super.notifyDataSetChanged();
    }

    /**
     * Returns null for a null or empty constraint, which callers treat as "show all". Otherwise it
     * builds a new list of entries whose name contains the constraint and skips entries with a
     * null name. Example: "Ex" keeps "Express A" but not "express B".
     */
    private List<DeliveryInfo> match(CharSequence constraint) {
        if (constraint == null || constraint.length() == 0) return null;
        List<DeliveryInfo> ret = new ArrayList<>();
        for (DeliveryInfo info : mList) {
            if (info.getDelivery_name() != null && info.getDelivery_name().contains(constraint)) ret.add(info);
        }
        return ret;
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    List<DeliveryInfo> list = match(constraint);
                    results.values = list;
                    // A null list means no filter, so the count reports the full list size
                    // instead.
                    results.count = list == null ? mList.size() : list.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Stores the constraint alongside its result so that a later
                    // notifyDataSetChanged refilters with it.
                    mConstraint = constraint;
                    mShowingList = (List<DeliveryInfo>) results.values;
                    // Calls the superclass directly, because this adapter's own
                    // notifyDataSetChanged would run match again over the result that was just
                    // published.
                    DeliveriesAdapter.super.notifyDataSetChanged();
                }
            };
        }
        return mFilter;
    }

    @Override
    public int getCount() {
        List<DeliveryInfo> list = getShowingList();
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return getShowingList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so the same entry gets a different id once filtering
        // shifts it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deliveries, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        tvName.setText(getShowingList().get(position).getDelivery_name());
        // Passes the position captured at bind time; the listener resolves the entry through
        // getShowingList().
        convertView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(position);
        });
        return convertView;
    }
}

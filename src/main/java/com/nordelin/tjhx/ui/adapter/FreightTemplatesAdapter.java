/*
 * Shows freight template names in an AdapterView list with a check mark on one selected row.
 * Tapping a row selects it through setSelectedPosition, which redraws the list only when the
 * selection changes. Callers read the choice back with getSelectedPosition and look it up in their
 * own list.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.FreightTemplateBean;

import java.util.List;

public class FreightTemplatesAdapter extends BaseAdapter {

    private List<FreightTemplateBean> mList;
    /**
     * -1 means no row is selected.
     */
    private int mSelectedPosition = -1;

    public FreightTemplatesAdapter(List<FreightTemplateBean> list) {
        mList = list;
    }

    /**
     * Tapping the row that is already selected causes no redraw.
     */
    public void setSelectedPosition(int position) {
        if (mSelectedPosition != position) {
            mSelectedPosition = position;
            notifyDataSetChanged();
        }
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every row, so callers must map the selected index to their own list.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row view is created only when none is recycled; the holder is kept in the view's
        // tag so later calls skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_freight_templates, viewGroup, false);
            holder = new ViewHolder();
            holder.tvText = convertView.findViewById(R.id.tv_text);
            holder.ivCheck = convertView.findViewById(R.id.iv_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvText.setText(mList.get(i).getName());
        holder.ivCheck.setSelected(i == mSelectedPosition);
        // The listener is set again on every call so that a recycled view selects its current
        // index, not the one it had before.
        convertView.setOnClickListener(view -> {
            setSelectedPosition(i);
        });
        return convertView;
    }


    class ViewHolder {
        TextView tvText;
        ImageView ivCheck;
    }

}

/*
 * Backs a ListView of addresses. Each inflated row keeps a holder in its view tag, so recycled
 * rows skip the view lookups. Tapping a row stores its position as selected, redraws the list so
 * only that row shows the check, then reports the position. A long press returns the listener's
 * boolean as the consumed flag. Handlers are attached only when a listener exists at the time a
 * row is drawn.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.mvp.model.entity.wxstore.AddressInfo;

import java.util.List;
import java.util.Locale;

public class AddressInfoAdapter extends BaseAdapter {

    private List<AddressInfo> mList;
    /**
     * -1 means no address is checked. Callers can preset a choice through setSelectedPosition.
     */
    private int                mSelectedPosition = -1;
    private OnItemClickListener mOnItemClickListener;

    public AddressInfoAdapter(List<AddressInfo> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    /**
     * Only stores the value and does not redraw. A caller outside the click path must call
     * notifyDataSetChanged for the check to move.
     */
    public void setSelectedPosition(int pos) {
        if (mSelectedPosition != pos) {
            mSelectedPosition = pos;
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
    public Object getItem(int position) {
        // Always returns null; rows read their data straight from mList by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and looks up views only for a new row. Recycled rows take the holder back from
        // the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_return_address, parent, false);
            holder = new ViewHolder();
            holder.tvConsignee = convertView.findViewById(R.id.tv_consignee);
            holder.tvAddress = convertView.findViewById(R.id.tv_address);
            holder.ivCheck = convertView.findViewById(R.id.iv_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Exactly one row, the one matching mSelectedPosition, shows the check.
        holder.ivCheck.setSelected(position == mSelectedPosition);
        // Shows the consignee name and phone number separated by a space.
        holder.tvConsignee.setText(String.format(Locale.CHINA, "%s %s", mList.get(position).getUser_name(),
                mList.get(position).getTel_number()));
        // Joins province, city, county and detail with no separator between them.
        holder.tvAddress.setText(String.format(Locale.CHINA, "%s%s%s%s", mList.get(position).getProvince_name(),
                mList.get(position).getCity_name(), mList.get(position).getCounty_name(),
                mList.get(position).getDetail_info()));

        if (mOnItemClickListener != null) {
            // The handler captures this call's position and is replaced on every getView, so a
            // recycled row reports the position it now shows.
            convertView.setOnClickListener(v -> {
                setSelectedPosition(position);
                notifyDataSetChanged();
                mOnItemClickListener.onItemClick(position);
            });
            // The listener's return value tells the ListView whether the long press was consumed.
            convertView.setOnLongClickListener(v -> mOnItemClickListener.onItemLongClick(position));
        }
        return convertView;
    }

    class ViewHolder {

        TextView  tvConsignee, tvAddress;
        ImageView ivCheck;
    }

    public interface OnItemClickListener {

        void onItemClick(int position);

        boolean onItemLongClick(int position);
    }
}

/*
 * Feeds recharge packages into a ListView-style container, reusing row views through a ViewHolder
 * kept in each view's tag, and highlights at most one row as selected. The caller picks the
 * selection with setSelectedPosition, which redraws every row; getView then paints the matching
 * row red on the checked background and all others grey on the bordered white background. Row taps
 * report only the position and leave selection to the listener.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.RechargePackageBean;

import java.util.List;

/**
 * 我的钱包列表adapter
 */

public class WalletRechargePackagesAdapter extends BaseAdapter {

    private List<RechargePackageBean> mList;
    /**
     * Index of the highlighted row; the starting value -1 matches no position, so nothing is
     * highlighted.
     */
    private int mSelectedPosition = -1;

    public WalletRechargePackagesAdapter(List<RechargePackageBean> list) {
        mList = list;
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
        // Redraws all rows, so the old highlight is cleared as well as the new one drawn.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable across list changes.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated and its views found once, then stored in the tag; a recycled row
        // takes its holder back from that tag.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wallet_recharge_packages, null);
            holder = new ViewHolder();
            holder.tvTitle = view.findViewById(R.id.tv_package_title);
            holder.tvPrice = view.findViewById(R.id.tv_package_price);
            holder.llBg = view.findViewById(R.id.ll_bg);
            view.setTag(holder);
        } else {
            holder = (ViewHolder)view.getTag();
        }
        holder.tvTitle.setText(mList.get(position).getProductName());
        holder.tvPrice.setText(String.valueOf(mList.get(position).getProductTotalFee()/100));
        // Both branches set colour and background, so a recycled row never keeps the highlight of
        // the position it showed before.
        if (position == mSelectedPosition) {
            holder.tvTitle.setTextColor(0xFFFD3A40);
            holder.tvPrice.setTextColor(0xFFFD3A40);
            holder.llBg.setBackground(viewGroup.getResources().getDrawable(R.mipmap.bg_recharge_checked_img));
        } else {
            holder.tvTitle.setTextColor(0xFF333333);
            holder.tvPrice.setTextColor(0xFF333333);
            holder.llBg.setBackground(viewGroup.getResources().getDrawable(R.drawable.rect_white_corner_7_border_grey));
        }

        if (mOnItemClickListener != null) {
            // The handler captures the position this row was built for and is replaced each time
            // the row is rebound.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(position);
                }
            });
        }
        return view;
    }

    class ViewHolder {
        LinearLayout llBg;
        TextView tvTitle;
        TextView tvPrice;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

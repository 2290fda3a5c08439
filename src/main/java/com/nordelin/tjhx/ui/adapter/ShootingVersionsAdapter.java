/*
 * Feeds an AdapterView with shooting versions; each row shows a background image loaded through
 * GlideUtils without cache, plus name, description and unit price. getView reuses convertView and
 * the ViewHolder stored in its tag, so it does not inflate or look up views again. The background
 * image and the see-case text report to the same listener with the tapped View and the row
 * position, so the listener tells the two actions apart by the view.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.ShootingVersionBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;

/**
 * 拍摄版本列表：点背景选择版本，点“查看案例”看案例
 */
public class ShootingVersionsAdapter extends BaseAdapter {

    private List<ShootingVersionBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public ShootingVersionsAdapter(List<ShootingVersionBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView and getItem are not asked for any position.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // First use of a row: inflate it, find its five child views once and keep them in the tag;
        // a recycled convertView gets them back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shooting_versions, parent, false);
            holder = new ViewHolder();
            holder.ivBackground = (ImageView) convertView.findViewById(R.id.iv_background);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvDesc = (TextView) convertView.findViewById(R.id.tv_desc);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tvSeeCase = (TextView) convertView.findViewById(R.id.tv_see_case);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShootingVersionBean bean = mList.get(position);
        GlideUtils.loadImageViewNoCache(parent.getContext(), bean.getVersionPicUrl(), holder.ivBackground);
        holder.tvName.setText(bean.getVersionName());
        holder.tvDesc.setText(bean.getVersionDesc());
        holder.tvPrice.setText(bean.getVersionUnitPrice());
        // Listeners are set again on every getView, so a recycled row reports its new position,
        // not the one it was built for.
        holder.ivBackground.setOnClickListener(v -> {
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, position);
        });
        holder.tvSeeCase.setOnClickListener(v -> {
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, position);
        });
        return convertView;
    }

    static class ViewHolder {
        ImageView ivBackground;
        TextView tvName, tvDesc, tvPrice, tvSeeCase;
    }
}

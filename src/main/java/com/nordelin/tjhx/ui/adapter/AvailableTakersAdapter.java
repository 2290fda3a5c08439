/*
 * Row layout and holder for a takers list built on BaseAdapterV2. Each row shows the taker's
 * avatar, name, contact and area. A tap on the row reports the view and its layout position to the
 * base class's listener. The base class decides when setData runs and supplies getItem and
 * listener.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseAdapterV2;
import com.nordelin.tjhx.bean.callback.TakerBean;
import com.nordelin.tjhx.utils.GlideUtils;

/**
 * 可指派的接单人，点击条目选中
 */
public class AvailableTakersAdapter extends BaseAdapterV2<TakerBean> {

    @Override
    protected int getResId(int viewType) {
        return R.layout.item_available_takers;
    }

    @NonNull
    @Override
    protected BaseViewHolder getViewHolder(@NonNull View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseAdapterV2.BaseViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_contact)
        TextView tvContact;
        @BindView(R.id.tv_area)
        TextView tvArea;

        @OnClick(R.id.item)
        void onClick(View view) {
            // The position is taken at click time, so it reflects the row's current place rather
            // than the place it was bound at.
            if (listener != null) listener.onItemClick(view, getLayoutPosition());
        }

        protected ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void setData(int position) {
            TakerBean item = getItem(position);
            // The application context is used for image loading, and the same icon_user resource
            // is passed for both drawable arguments.
            GlideUtils.loadImageViewASBitmapNoCache(SealsApplication.getInstance().getApplicationContext(), item.getAvatarUrl(), ivAvatar, R.mipmap.icon_user, R.mipmap.icon_user);
            tvName.setText(item.getTakerName());
            tvContact.setText(item.getTakerContact());
            tvArea.setText(item.getTakerArea());
        }
    }
}

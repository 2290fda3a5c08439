/*
 * Shows JMessage chat messages in the panorama earth chat room, all in one row layout. Only text
 * messages are bound: their text is shown, and a location icon appears when the message carries
 * lon, lat, alt and metaSceneId number extras. Tapping the icon passes those four values to the
 * listener. Holder creation and item lookup go through BaseAdapterV2, and views are injected
 * through @BindView.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Message;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseAdapterV2;

public class PanoramaEarthChatRoomAdapter extends BaseAdapterV2<Message> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected int getResId(int viewType) {
        // Every view type returns the same layout, so viewType does not change how a row looks.
        return R.layout.item_panorama_earth_chat_room;
    }

    @NonNull
    @Override
    protected BaseViewHolder getViewHolder(@NonNull View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_text)
        TextView tvText;
        @BindView(R.id.iv_location)
        ImageView ivLocation;

        protected ViewHolder(@NonNull View view) {
            super(view);
        }

        @Override
        public void setData(int position) {
            Message message = getItem(position);
            // Only text content is handled; any other content type takes the default branch and
            // sets nothing on the views.
            switch (message.getContentType()) {
                case text:
                    TextContent textContent = (TextContent) message.getContent();
                    String s = textContent.getText();
                    tvText.setText(s);
                    Number lon = textContent.getNumberExtra("lon");
                    Number lat = textContent.getNumberExtra("lat");
                    Number alt = textContent.getNumberExtra("alt");
                    Number metaSceneId = textContent.getNumberExtra("metaSceneId");
                    // All four extras are needed; if any one is missing, the icon is hidden and
                    // its click handler is removed, so a reused holder does not keep an earlier
                    // message's location.
                    if (lon != null && lat != null && alt != null && metaSceneId != null) {
                        ivLocation.setVisibility(View.VISIBLE);
                        // The handler is set only when a listener exists at bind time, so the icon
                        // can show but do nothing on tap.
                        if (onItemClickListener != null) {
                            ivLocation.setOnClickListener(v -> {
                                // The extras are Number objects; longitude, latitude and altitude
                                // are passed as doubles and the scene id as a long.
                                onItemClickListener.onLocationClick(lon.doubleValue(), lat.doubleValue(), alt.doubleValue(), metaSceneId.longValue());
                            });
                        }
                    } else {
                        ivLocation.setVisibility(View.GONE);
                        ivLocation.setOnClickListener(null);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public interface OnItemClickListener {
        void onLocationClick(double lon, double lat, double alt, long metaSceneId);
    }
}

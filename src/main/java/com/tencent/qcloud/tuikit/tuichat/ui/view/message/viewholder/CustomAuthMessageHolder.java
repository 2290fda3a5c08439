/*
 * Shows a chat message carrying a CustomAuthMessageBean as a title over a rounded cover image, and
 * opens the model detail screen through NordelinImUtil when its content frame is tapped. The views
 * come from custom_auth_message_layout, the layout getVariableLayout returns, and
 * layoutVariableViews fills them for each bound message.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomAuthMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.NordelinImUtil;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomAuthMessageHolder extends MessageContentHolder {
    public static final String TAG = CustomAuthMessageHolder.class.getSimpleName();

    private ImageView ivCover;
    private TextView tvTitle;

    public CustomAuthMessageHolder(View itemView) {
        super(itemView);
        ivCover = itemView.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.iv_cover);
        tvTitle = itemView.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.tv_title);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Any other message type leaves the title, image and click listener as they were.
        if (msg instanceof CustomAuthMessageBean) {
            CustomAuthMessageBean messageBean = (CustomAuthMessageBean) msg;

            tvTitle.setText(messageBean.getName());

            // Loads with a 4 dp corner radius, converted to pixels by ScreenUtil, and no
            // placeholder.
            GlideEngine.loadCornerImageWithoutPlaceHolder(ivCover, messageBean.getCover(), new RequestListener() {
                // Returning false from both callbacks lets Glide carry on with its default
                // handling, so the listener only logs failures.
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    TUIChatLog.e(TAG, "onLoadFailed e=" + e);
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }, ScreenUtil.dip2px(4));

            msgContentFrame.setClickable(true);
            // The model uid string is parsed to a long on each tap rather than at bind time, and
            // passed on as the modelUid extra.
            msgContentFrame.setOnClickListener(v -> NordelinImUtil.startModelDetailActivity(v.getContext(), Long.parseLong(messageBean.getModelUid())));
        }
    }

    @Override
    public int getVariableLayout() {
        return com.tencent.qcloud.tuikit.tuichat.R.layout.custom_auth_message_layout;
    }

}

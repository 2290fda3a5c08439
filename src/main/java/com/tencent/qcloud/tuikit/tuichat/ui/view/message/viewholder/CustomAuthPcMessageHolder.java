/*
 * Renders a CustomAuthPcMessageBean as one block of text with two tappable spans: the first opens
 * the bean's detail link through NordelinImUtil.startWebViewActivity, the second hands the
 * authorization to NordelinImUtil.cancelAuthPC. The text is built in order in a
 * SpannableStringBuilder: fixed prefix, link span, fixed middle text, then the cancel span.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomAuthPcMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.NordelinImUtil;

public class CustomAuthPcMessageHolder extends MessageContentHolder {
    private TextView tvText;

    public CustomAuthPcMessageHolder(View itemView) {
        super(itemView);
        tvText = itemView.findViewById(R.id.tv_text);
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, final int position) {
        if (msg instanceof CustomAuthPcMessageBean) {
            CustomAuthPcMessageBean authMessageBean = (CustomAuthPcMessageBean) msg;

            final SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("我已授权您查看我的点云房子，");

            SpannableString s = new SpannableString("点击这里");
            // Each span covers its whole SpannableString, from 0 to its length; appending copies
            // the span into the builder, which is why s can be reused for the second span.
            s.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    NordelinImUtil.startWebViewActivity(widget.getContext(), authMessageBean.getDetailLink());
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // super.updateDrawState applies the default link colour and underline; the
                    // colour is then replaced, dark grey for the user's own messages and blue for
                    // received ones, and the underline stays.
                    ds.setColor(Color.parseColor(msg.isSelf() ? "#333333" : "#5991E0"));
                }
            }, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(s);

            builder.append("查看，或登录点云宝官网-服务项目中查看。   ");

            s = new SpannableString("取消");
            s.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Passes the authorization id and whether the bean was sent by this user,
                    // which NordelinImUtil puts in the isSend extra.
                    NordelinImUtil.cancelAuthPC(widget.getContext(), authMessageBean.getAuthorizationId(), authMessageBean.isSelf());
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#ff0000"));
                }
            }, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(s);

            tvText.setText(builder);
            // Without LinkMovementMethod the TextView does not pass taps to a ClickableSpan, so
            // neither span would react.
            tvText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_auth_pc_message_layout;
    }


}

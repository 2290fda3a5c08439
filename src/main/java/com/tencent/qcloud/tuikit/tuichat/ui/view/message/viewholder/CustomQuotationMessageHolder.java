/*
 * Renders a CustomQuotationMessageBean as fixed text with one tappable span. A tap asks the IM SDK
 * for the friend info of the current chat's id, reads the Uid field of that friend's custom
 * profile, and opens the quotation screen through NordelinImUtil with that uid and the chat name.
 * For example, a Uid value holding the bytes of "1024" becomes the long 1024 in the uid extra.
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

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomQuotationMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.NordelinImUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomQuotationMessageHolder extends MessageContentHolder {
    private TextView tvText;

    public CustomQuotationMessageHolder(View itemView) {
        super(itemView);
        tvText = itemView.findViewById(R.id.tv_text);
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, final int position) {
        // The bean itself supplies no data here; only its type selects this rendering.
        if (msg instanceof CustomQuotationMessageBean) {
            final SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("您好，");

            SpannableString s = new SpannableString("点击这里");
            s.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The lookup runs on every tap, not at bind time, so the uid reflects the
                    // friend profile as the SDK returns it at that moment.
                    List<String> list = new ArrayList<>();
                    list.add(presenter.getChatInfo().getId());
                    V2TIMManager.getFriendshipManager().getFriendsInfo(list, new V2TIMValueCallback<List<V2TIMFriendInfoResult>>() {
                        @Override
                        public void onSuccess(List<V2TIMFriendInfoResult> friendInfoResults) {
                            // Only the first result is read, since the request list holds a single
                            // id; an empty list ends the tap with nothing done.
                            if (friendInfoResults.size() > 0) {
                                V2TIMFriendInfo friendInfo = friendInfoResults.get(0).getFriendInfo();
                                // Each step of this chain may be null, and any null reaches the
                                // uidBytes check below and returns.
                                V2TIMUserFullInfo userFullInfo = friendInfo == null ? null : friendInfo.getUserProfile();
                                Map<String, byte[]> customInfo = userFullInfo == null ? null : userFullInfo.getCustomInfo();
                                // Custom profile values are byte arrays, decoded with the platform
                                // default charset. A missing "Uid" key or a non-numeric value
                                // leaves the tap with no visible effect.
                                byte[] uidBytes = customInfo == null ? null : customInfo.get("Uid");
                                if (uidBytes == null) {
                                    return;
                                }
                                String uid = new String(uidBytes);
                                long uidValue;
                                try {
                                    uidValue = Long.parseLong(uid);
                                } catch (NumberFormatException e) {
                                    return;
                                }
                                NordelinImUtil.startQuotationActivity(widget.getContext(), uidValue, presenter.getChatInfo().getChatName());
                            }
                        }

                        // Errors from the lookup are ignored, so a failed request leaves the tap
                        // with no effect.
                        @Override
                        public void onError(int code, String desc) {

                        }
                    });
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Same colouring as the link in CustomAuthPcMessageHolder: dark grey on own
                    // messages, blue on received ones, drawn over the default underline.
                    ds.setColor(Color.parseColor(msg.isSelf() ? "#333333" : "#5991E0"));
                }
            }, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(s);

            builder.append("查看我们的报价单");

            tvText.setText(builder);
            tvText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Reuses custom_auth_pc_message_layout, which supplies the tv_text view the constructor looks
     * up.
     */
    @Override
    public int getVariableLayout() {
        return R.layout.custom_auth_pc_message_layout;
    }


}

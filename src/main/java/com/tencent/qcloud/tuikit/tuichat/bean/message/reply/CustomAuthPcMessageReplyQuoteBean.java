/*
 * Builds the quoted-text preview for replies to a PC authorization message, using the message's
 * extra label as the text and TextReplyQuoteView to show it.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomAuthPcMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TUIReplyQuoteView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TextReplyQuoteView;

public class CustomAuthPcMessageReplyQuoteBean extends TextReplyQuoteBean {

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean messageBean) {
        if (messageBean instanceof CustomAuthPcMessageBean) {
            // The extra is the localized label set by onProcessMessage, so the quote shows the
            // custom or unsupported label rather than any payload field.
            setText(((CustomAuthPcMessageBean) messageBean).getExtra());
        }
    }

    @Override
    public Class<? extends TUIReplyQuoteView> getReplyQuoteViewClass() {
        return TextReplyQuoteView.class;
    }
}

/*
 * Builds the quoted-text preview for replies to an authorization message. onProcessReplyQuoteBean
 * copies the message's name into the text, and TextReplyQuoteView draws the preview.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomAuthMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TUIReplyQuoteView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TextReplyQuoteView;

public class CustomAuthMessageReplyQuoteBean extends TextReplyQuoteBean {

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean messageBean) {
        // Other message types leave the text unset, and a message that never parsed gives "".
        if (messageBean instanceof CustomAuthMessageBean) {
            setText(((CustomAuthMessageBean) messageBean).getName());
        }
    }

    @Override
    public Class<? extends TUIReplyQuoteView> getReplyQuoteViewClass() {
        return TextReplyQuoteView.class;
    }
}

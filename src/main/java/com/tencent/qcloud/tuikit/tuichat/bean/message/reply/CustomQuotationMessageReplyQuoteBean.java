/*
 * Supplies the reply preview for quotation messages: the text is the label that
 * CustomQuotationMessageBean stored as its extra, and TextReplyQuoteView renders it.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomQuotationMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TUIReplyQuoteView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TextReplyQuoteView;

public class CustomQuotationMessageReplyQuoteBean extends TextReplyQuoteBean {
    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean messageBean) {
        // A bean of any other type is ignored, leaving whatever text was set before.
        if (messageBean instanceof CustomQuotationMessageBean) {
            setText(((CustomQuotationMessageBean) messageBean).getExtra());
        }
    }

    @Override
    public Class<? extends TUIReplyQuoteView> getReplyQuoteViewClass() {
        return TextReplyQuoteView.class;
    }
}

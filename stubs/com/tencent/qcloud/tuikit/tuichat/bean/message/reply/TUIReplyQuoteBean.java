// Stand-in for Tencent TUIChat: the quoted part of a reply, and the view that draws it.
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TUIReplyQuoteView;

public abstract class TUIReplyQuoteBean {

    public abstract void onProcessReplyQuoteBean(TUIMessageBean messageBean);

    public abstract Class<? extends TUIReplyQuoteView> getReplyQuoteViewClass();
}

// Stand-in for Tencent TUIChat: base of a chat message bean. Subclasses parse the IM message and set
// the preview text (extra).
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;

public abstract class TUIMessageBean {

    private String extra;

    public abstract String onGetDisplayString();

    public abstract void onProcessMessage(V2TIMMessage v2TIMMessage);

    public abstract Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass();

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /** No one is logged in to IM here, so no message is the user's own. */
    public boolean isSelf() {
        return false;
    }
}

// Stand-in for Tencent TUIChat: base of a chat message bean. Subclasses parse the IM message and set
// the preview text (extra).
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;

public abstract class TUIMessageBean {

    private V2TIMMessage v2TIMMessage;
    private String extra;

    public abstract String onGetDisplayString();

    public abstract void onProcessMessage(V2TIMMessage v2TIMMessage);

    public abstract Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass();

    /** Keeps the IM message the bean was made from. */
    public void setCommonAttribute(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /** Whether the logged-in user sent it. */
    public boolean isSelf() {
        return v2TIMMessage != null && v2TIMMessage.isSelf();
    }
}

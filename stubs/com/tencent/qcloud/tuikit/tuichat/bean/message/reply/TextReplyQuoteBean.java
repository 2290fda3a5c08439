// Stand-in for Tencent TUIChat: a reply quote shown as text.
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

public abstract class TextReplyQuoteBean extends TUIReplyQuoteBean {

    private String text;

    public void setText(String text) {
        this.text = text;
    }
}

// Stand-in for Tencent TUIChat: a reply quote drawn as text.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply;

import android.content.Context;

public class TextReplyQuoteView extends TUIReplyQuoteView {

    public TextReplyQuoteView(Context context) {
        super(context);
    }
}

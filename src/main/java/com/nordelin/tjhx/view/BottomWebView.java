package com.nordelin.tjhx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that can jump to the end of its page, where the agreement check box sits.
 */
public class BottomWebView extends WebView {

    public BottomWebView(Context context) {
        super(context);
    }

    public BottomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void scrollToBottom() {
        // getContentHeight is in CSS pixels; the scale turns it into view pixels.
        int bottom = (int) (getContentHeight() * getScale()) - getHeight();
        scrollTo(getScrollX(), Math.max(bottom, 0));
    }
}

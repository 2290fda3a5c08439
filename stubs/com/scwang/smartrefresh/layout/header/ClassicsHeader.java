// Stand-in for SmartRefreshLayout 1.1.x: the classic header, a line of text above the content that
// tells the pull state.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsHeader extends TextView {

    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新...";

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinHeight(Math.round(60 * getResources().getDisplayMetrics().density));
        setText(REFRESH_HEADER_PULLING);
    }

    public void setAccentColor(int color) {
        setTextColor(color);
    }
}

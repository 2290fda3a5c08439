/*
 * A GridView that measures to the full height of its rows instead of the height its parent offers.
 */
package com.nordelin.tjhx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * description :详情九宫格图片
 */

public class GoodsPicGridView extends GridView {
    public GoodsPicGridView(Context context) {
        super(context);
    }

    public GoodsPicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsPicGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GoodsPicGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A MeasureSpec keeps the mode in its top two bits, so shifting Integer.MAX_VALUE right by
        // 2 gives a size that still fits; AT_MOST with that size lets GridView report the height
        // of all its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}

/*
 * A RelativeLayout whose height is measured from its width spec, so its height is held to its
 * width.
 */
package com.nordelin.tjhx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * description ：等宽布局
 */

public class EqualRatioRelativeLayout extends RelativeLayout {


    public EqualRatioRelativeLayout(Context context) {
        super(context);
    }

    public EqualRatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EqualRatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EqualRatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming height spec is dropped; an AT_MOST 400px width spec also becomes an AT_MOST
        // 400px height spec for the RelativeLayout measure pass.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}

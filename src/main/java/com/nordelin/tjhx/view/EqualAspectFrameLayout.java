/*
 * Lays out children as a FrameLayout does, but in a box whose height is measured from the width.
 */
package com.nordelin.tjhx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * description ：等宽正方形布局
 */

public class EqualAspectFrameLayout extends FrameLayout {
    public EqualAspectFrameLayout(@NonNull Context context) {
        super(context);
    }

    public EqualAspectFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EqualAspectFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EqualAspectFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height spec too, so EXACTLY 300px wide gives a box
        // EXACTLY 300px tall, and the view's own height spec is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}

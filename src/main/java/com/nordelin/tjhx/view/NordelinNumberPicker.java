package com.nordelin.tjhx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * NumberPicker whose two selection lines take a given drawable and thickness. The framework's own
 * lines cannot be recoloured through public API, so from Android 10 they are set to zero height
 * and this view draws its lines around the middle row (the wheel shows three rows). Before
 * Android 10 the framework lines stay as they are.
 */
public class NordelinNumberPicker extends NumberPicker {
    private Drawable mDivider;
    private int mDividerWidth;

    public NordelinNumberPicker(Context context) {
        super(context);
        init();
    }

    public NordelinNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NordelinNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mDividerWidth = Math.max(1, Math.round(getResources().getDisplayMetrics().density));
    }

    public void setDividerColor(Drawable divider) {
        mDivider = divider;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setSelectionDividerHeight(0);
        }
        invalidate();
    }

    /**
     * Thickness of each line, in px.
     */
    public void setDividerWidth(int dividerWidth) {
        mDividerWidth = dividerWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDivider == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return;
        int rowHeight = getHeight() / 3;
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        mDivider.setBounds(left, rowHeight - mDividerWidth, right, rowHeight);
        mDivider.draw(canvas);
        mDivider.setBounds(left, rowHeight * 2, right, rowHeight * 2 + mDividerWidth);
        mDivider.draw(canvas);
    }
}

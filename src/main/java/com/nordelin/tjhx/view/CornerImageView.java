/*
 * The rounded clip path is rebuilt only when the size changes and is reused on every draw. onDraw
 * clips the canvas to it around the ImageView's own drawing, so only the image content gets round
 * corners. The background is drawn before onDraw, so it stays square.
 */
package com.nordelin.tjhx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose content is clipped to a rectangle with 4dp round corners (list covers).
 */
public class CornerImageView extends AppCompatImageView {
    /**
     * For example, at density 3 this gives a radius of 12px.
     */
    private static final float RADIUS_DP = 4f;
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public CornerImageView(Context context) {
        super(context);
        init();
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The dp radius is turned into pixels once, when the view is constructed.
        mRadius = RADIUS_DP * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path covers the whole view, padding included, so corners are rounded at the view's
        // edge, not the image's.
        mRect.set(0, 0, w, h);
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        // Clipping to a path happens without anti-aliasing, so the rounded edges may look jagged.
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        // Restoring to the saved count removes the clip before anything that is drawn later, such
        // as scrollbars.
        canvas.restoreToCount(save);
    }
}

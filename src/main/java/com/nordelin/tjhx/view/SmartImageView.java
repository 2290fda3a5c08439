/*
 * Image view that gives itself a height from the image's aspect ratio when its width is fixed and
 * its height is not. It clips its drawing to a rectangle whose top corners are rounded by 4dp and
 * whose bottom corners are square. The ratio comes from sizes given through setDrawableSize if
 * both are positive, else from the drawable's intrinsic size, else from 512×512. Height over width
 * is clamped to between 0.9 and 1.4.
 */
package com.nordelin.tjhx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.ConvertUtils;

public class SmartImageView extends AppCompatImageView {

    private int mDrawableWidth;
    private int mDrawableHeight;

    //自定义圆角
    private float[] rids = {ConvertUtils.dp2px(4),ConvertUtils.dp2px(4),ConvertUtils.dp2px(4),ConvertUtils.dp2px(4),
            0f,0f,0f,0f};
    private RectF mRectF = new RectF();
    private Path mCornerPath = new Path();

    // 最大宽高比
    private static final float MAX_ASPECT = 1.4f;
    // 最小宽高比
    private static final float MIN_ASPECT = 0.9f;

    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Overrides the drawable's intrinsic size only when both values are positive. It just stores
     * the values, so they take effect at the next measure pass.
     */
    public void setDrawableSize(int width, int height){
        mDrawableWidth = width;
        mDrawableHeight = height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int specHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Only an exact width paired with a non-exact height takes the custom path. Every other
        // case, and adjustViewBounds, fall back to the normal ImageView measuring.
        boolean matchWidth = specWidthMode == MeasureSpec.EXACTLY && specHeightMode != MeasureSpec.EXACTLY;

        if (!matchWidth || getAdjustViewBounds()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        Drawable drawable = getDrawable();
        float desiredAspect = 0.0f;


        // Get the padding of the border background.
        int hPadding = getPaddingLeft() + getPaddingRight();
        int vPadding = getPaddingTop() + getPaddingBottom();

        float actualWidth = 0;
        float actualHeight = 0;
        if(mDrawableWidth > 0 && mDrawableHeight > 0){
            actualWidth = mDrawableWidth;
            actualHeight = mDrawableHeight;
        }else {
            if(drawable != null){
                actualWidth = getDrawable().getIntrinsicWidth();
                actualHeight = getDrawable().getIntrinsicHeight();
            }
        }
        // Prevent divide by zero exceptions.
        actualWidth = actualWidth > 0 ? actualWidth : 512;
        actualHeight = actualHeight > 0 ? actualHeight : 512;

        int widthSize = Math.max((int) actualWidth + hPadding, getSuggestedMinimumWidth());
        widthSize = resolveSizeAndState(widthSize, widthMeasureSpec, 0);
        // Pad the specWidth by the padding of the drawable.
        int specWidth = widthSize - hPadding;

        // A 300×600 image gives 2.0, which is clamped to 1.4, so a 400-pixel specWidth yields 560.
        // A 600×300 image gives 0.5, which is raised to 0.9, yielding 360.
        desiredAspect = actualHeight / actualWidth;

        int targetHeight = (int) (specWidth * desiredAspect);

        if (desiredAspect > MAX_ASPECT) {
            targetHeight = (int) (specWidth * MAX_ASPECT);
        } else if (desiredAspect < MIN_ASPECT) {
            targetHeight = (int) (specWidth * MIN_ASPECT);
        }


        // Allow for padding.
        targetHeight += vPadding;

        setMeasuredDimension(widthSize, targetHeight);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt from the current size on every draw. reset stops corners from
        // earlier sizes from piling up.
        mRectF.set(0,0,getWidth(),getHeight());

        mCornerPath.reset();
        mCornerPath.addRoundRect(mRectF,rids,Path.Direction.CW);
        // Clipping before super.onDraw trims the image itself to the rounded shape.
        canvas.clipPath(mCornerPath);

        super.onDraw(canvas);
    }
}

/*
 * Shows an image whose height follows its width by a settable ratio and whose drawing is clipped
 * to rounded top corners. onMeasure sizes the view from the width spec alone, and onDraw rebuilds
 * the clip path from the current size on every frame before the image is drawn.
 */
package com.nordelin.tjhx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * desprition：设计师大咖/活动专区主推展览imageView控件
 */

public class MainProjectImageView extends AppCompatImageView {
    /**
     * Eight radii as x/y pairs for top-left, top-right, bottom-right and bottom-left, so only the
     * top two corners are rounded by 4dp.
     */
    private float rids[] = {ConvertUtils.dp2px(4), ConvertUtils.dp2px(4), ConvertUtils.dp2px(4), ConvertUtils.dp2px(4), 0, 0, 0, 0};
    private RectF mRectF;
    private Path mCornerPath;
    private float heightPercent = 1.0f;

    public MainProjectImageView(Context context) {
        super(context);
    }

    public MainProjectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainProjectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    {
        mRectF = new RectF();
        mCornerPath = new Path();
    }

    public void setHeightPercent(float heightPercent) {
        this.heightPercent = heightPercent;
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored; width 300 with ratio 0.75 gives 225, and ceil rounds any
        // fraction up.
        int height = (int) Math.ceil(width * heightPercent);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRectF.set(0, 0,getWidth(), getHeight());
        mCornerPath.reset();
        mCornerPath.addRoundRect(mRectF, rids, Path.Direction.CW);
        canvas.clipPath(mCornerPath);
        super.onDraw(canvas);
    }
}

package com.nordelin.tjhx.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A ImageView can pre set width and height before image loaded.
 */
public class PreSizeImageView extends AppCompatImageView {

    private int preSizeWidth;
    private int preSizeHeight;

    public PreSizeImageView(Context context) {
        super(context);
    }

    public PreSizeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreSizeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * When exactly one dimension is fixed and a pre size is set, the other
     * dimension follows the pre size ratio, padding included.
     * @param widthMeasureSpec horizontal space requirements as imposed by the parent.
     * @param heightMeasureSpec vertical space requirements as imposed by the parent.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        boolean matchWidth = widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY;
        boolean mathHeight = heightMode == MeasureSpec.EXACTLY && widthMode != MeasureSpec.EXACTLY;

        if (preSizeWidth == 0 || preSizeHeight == 0 || (!matchWidth && !mathHeight)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int pH = getPaddingLeft() + getPaddingRight();
        int pV = getPaddingTop() + getPaddingBottom();
        float imgRatio = (float) preSizeWidth / preSizeHeight;

        if (matchWidth) {
            int width = preSizeWidth + pH;
            width = Math.max(width, getSuggestedMinimumWidth());
            width = resolveSizeAndState(width, widthMeasureSpec, 0);
            int height = (int) ((width - pH) / imgRatio) + pV;
            setMeasuredDimension(width, height);
        } else {
            int height = preSizeHeight + pV;
            height = Math.max(height, getSuggestedMinimumHeight());
            height = resolveSizeAndState(height, heightMeasureSpec, 0);
            int width = (int) ((height - pV) * imgRatio) + pH;
            setMeasuredDimension(width, height);
        }
    }

    /**
     * Set imageView to fit with ImageView pre size(width, height).
     * @param width image view width.
     * @param height image view height.
     */
    public void setPreSize(int width, int height) {
        preSizeWidth = width;
        preSizeHeight = height;
    }
}

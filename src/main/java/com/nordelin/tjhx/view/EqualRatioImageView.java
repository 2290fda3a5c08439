/*
 * An image view measured with its width spec in place of the height spec, so its height is bounded
 * by its width.
 */
package com.nordelin.tjhx.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class EqualRatioImageView extends AppCompatImageView {

    public EqualRatioImageView(Context context) {
        super(context);
    }

    public EqualRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EqualRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With both specs EXACTLY 200px, the view measures 200 by 200.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}

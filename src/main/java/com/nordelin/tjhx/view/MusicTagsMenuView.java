/*
 * A ViewPager whose height is forced to two thirds of its content width plus its vertical padding.
 */
package com.nordelin.tjhx.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class MusicTagsMenuView extends ViewPager {
    public MusicTagsMenuView(@NonNull Context context) {
        this(context,null);
    }

    public MusicTagsMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width 330 with start/end padding 15 and top/bottom padding 10 gives 300 / 3 * 2 + 20 =
        // 220; EXACTLY makes the pager take that height whatever its parent asked.
        int height = (int) ((width - getPaddingStart() - getPaddingEnd()) / 3.0f * 2 + getPaddingTop() + getPaddingBottom());
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

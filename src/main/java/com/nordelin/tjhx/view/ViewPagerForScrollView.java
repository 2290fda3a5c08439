/*
 * A ViewPager whose height follows a single page. Pages register their root views by position, and
 * resetHeight chooses the position and asks for a new layout. onMeasure then measures that page
 * with no height limit and fixes the pager to the page's height. With no view registered for the
 * position, the pager measures as a plain ViewPager. The position starts at 0.
 */
package com.nordelin.tjhx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager inside a scroll view. Each page registers its root view under its position, and the
 * pager takes the height of the page given to resetHeight.
 */
public class ViewPagerForScrollView extends ViewPager {
    private final SparseArray<View> mPageViews = new SparseArray<>();
    private int mCurrentPosition;

    public ViewPagerForScrollView(Context context) {
        super(context);
    }

    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A later view for the same position replaces the earlier one.
     */
    public void setObjectForPosition(View view, int position) {
        mPageViews.put(position, view);
    }

    public void resetHeight(int position) {
        // The same position again requests no layout, so a page that grows after it is chosen is
        // remeasured only by a layout requested elsewhere.
        if (mCurrentPosition != position) {
            mCurrentPosition = position;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = mPageViews.get(mCurrentPosition);
        if (page != null) {
            // The UNSPECIFIED height lets the page report its full content height rather than what
            // the parent offers.
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

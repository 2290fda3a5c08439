/*
 * On each measure pass, when auto height is on and the pager has children, the pager finds the
 * current page among its children. It measures that page with no height limit and passes that
 * height plus padding to ViewPager as an exact spec. A page change while auto height is on, and
 * any change of the flag, each request a new layout so the height is worked out again. The
 * scrollable flag gates both interception and touch handling, so with it off the pager neither
 * starts nor follows a swipe.
 */
package com.nordelin.tjhx.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that can take the height of its current page (on by default) and can have swiping
 * turned off.
 */
public class AutoHeightViewPager extends ViewPager {
    /**
     * With this false, swipes are ignored, but setCurrentItem still changes the page from code.
     */
    private boolean mScrollable = true;
    private boolean mAutoHeightEnable = true;

    public AutoHeightViewPager(Context context) {
        super(context);
        init();
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The new page may be taller or shorter, so the pager is measured again.
                if (mAutoHeightEnable) requestLayout();
            }
        });
    }

    public void setScrollable(boolean scrollable) {
        mScrollable = scrollable;
    }

    public void setAutoHeightEnable(boolean autoHeightEnable) {
        if (mAutoHeightEnable != autoHeightEnable) {
            mAutoHeightEnable = autoHeightEnable;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mAutoHeightEnable && getChildCount() > 0) {
            // An UNSPECIFIED height lets a page report its natural height instead of the pager's.
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            View current = findCurrentPage();
            int height = 0;
            if (current != null) {
                // The width spec is the pager's own, including its padding.
                current.measure(widthMeasureSpec, unspecified);
                height = current.getMeasuredHeight();
            } else {
                // Before the first layout the current page is not known: the tallest page is used.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // Decor views are not pages, so they do not count toward the height.
                    if (((LayoutParams) child.getLayoutParams()).isDecor) continue;
                    child.measure(widthMeasureSpec, unspecified);
                    height = Math.max(height, child.getMeasuredHeight());
                }
            }
            // For example, a 300px page with 8px top and bottom padding gives an exact height of
            // 316px.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(),
                    MeasureSpec.EXACTLY);
        }
        // super then lays out the pages inside that exact height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * After a layout, pages sit one pager width (plus the page margin) apart, so the current page
     * is the child at the current item's offset.
     */
    private View findCurrentPage() {
        // Before the first layout the width is 0, so null is returned and the tallest page is
        // used.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) return null;
        // For example, a 1080px wide pager with no padding, a 20px page margin and current item 2
        // gives left = 2 × 1100 = 2200.
        int left = getPaddingLeft() + getCurrentItem() * (width + getPageMargin());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // When no page sits at that offset yet, null is returned and onMeasure falls back to
            // the tallest page.
            if (!((LayoutParams) child.getLayoutParams()).isDecor && child.getLeft() == left) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When false, touches are not taken from the pages, so they still reach the pages' own
        // views.
        return mScrollable && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the touch unconsumed, so the pager cannot be dragged.
        return mScrollable && super.onTouchEvent(ev);
    }
}

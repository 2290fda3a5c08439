/*
 * Follows one gesture per touch-down. onDown records the start point and the touched row, and
 * closes any other row left open. checkSliding turns the gesture into a slide on the first mostly
 * horizontal move past the slop. slide scrolls the row's content with the finger. On up or cancel
 * the row snaps and is remembered in mOpenSlider, which lasts across gestures. Both the intercept
 * path and the touch path call onDown and checkSliding, so a drag that starts on a child that
 * takes touches is still caught.
 */
package com.nordelin.tjhx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.nordelin.tjhx.R;

/**
 * ListView of SliderView rows: a horizontal drag on a row slides it open to show its delete holder
 * and, on release, SliderView.adjust snaps it open or shut. Touching another row first closes the
 * open one. Vertical drags scroll the list as usual.
 */
public class SilderListView extends ListView {
    /**
     * The system's touch slop in pixels, scaled for the screen density.
     */
    private final int mTouchSlop;
    private SliderView mTouchedSlider;
    private SliderView mOpenSlider;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    /**
     * The row's scrollX at touch-down, so a slide on a row that is already open goes on from its
     * open offset.
     */
    private int mStartScrollX;
    private boolean mSliding;
    /**
     * Direction of the latest move; it is handed to adjust on release.
     */
    private boolean mMovedLeft;

    public SilderListView(Context context) {
        this(context, null);
    }

    public SilderListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SilderListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A down can reach both onDown calls, here and in onTouchEvent; the second only sets the
        // same values again.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            onDown(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && checkSliding(ev)) {
            // Returning true takes the rest of the gesture from the child, and later moves arrive
            // in onTouchEvent.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (checkSliding(ev)) {
                    slide(ev.getX());
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSliding) {
                    mSliding = false;
                    mTouchedSlider.adjust(mMovedLeft);
                    // reset() does nothing on a row that snapped shut.
                    mOpenSlider = mTouchedSlider;
                    // The list must not treat the drag as an item click.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void onDown(MotionEvent ev) {
        mDownX = mLastX = ev.getX();
        mDownY = ev.getY();
        mSliding = false;
        mMovedLeft = false;
        mTouchedSlider = null;
        // pointToPosition gives an adapter position, while getChildAt needs an index among the
        // visible children: position 12 with the first visible at 10 is child 2.
        int position = pointToPosition((int) mDownX, (int) mDownY);
        if (position != INVALID_POSITION) {
            View row = getChildAt(position - getFirstVisiblePosition());
            if (row instanceof SliderView) {
                mTouchedSlider = (SliderView) row;
                mStartScrollX = row.getScrollX();
            }
        }
        // Every down outside the open row closes it, even one that becomes a scroll or a click.
        if (mOpenSlider != null && mOpenSlider != mTouchedSlider) {
            mOpenSlider.reset();
            mOpenSlider = null;
        }
    }

    /**
     * A drag becomes a slide once it passes the touch slop and is mostly horizontal.
     */
    private boolean checkSliding(MotionEvent ev) {
        if (mSliding) return true;
        if (mTouchedSlider == null) return false;
        float dx = Math.abs(ev.getX() - mDownX);
        float dy = Math.abs(ev.getY() - mDownY);
        // With a slop below 30, dx 30 and dy 10 starts a slide, but dx 30 and dy 20 does not.
        if (dx > mTouchSlop && dx > 2 * dy) {
            mSliding = true;
            // Stops parent views from intercepting the drag once it is a slide.
            requestDisallowInterceptTouchEvent(true);
        }
        return mSliding;
    }

    private void slide(float x) {
        // A move with no change in x keeps the earlier direction, so a pause does not flip the
        // snap choice.
        mMovedLeft = x < mLastX || (x == mLastX && mMovedLeft);
        mLastX = x;
        View holder = mTouchedSlider.findViewById(R.id.holder);
        int max = holder != null ? holder.getWidth() : 0;
        // Moving the finger left raises scrollX: with a start of 0, a down at 300 and a finger now
        // at 250, scrollX is 50. The clamp keeps it between closed (0) and the holder's width. A
        // row without a holder gets a max of 0 and never moves.
        int scrollX = (int) (mStartScrollX + mDownX - x);
        mTouchedSlider.scrollTo(Math.max(0, Math.min(scrollX, max)), 0);
    }
}

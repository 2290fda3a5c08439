/*
 * Hosts caller content in a horizontal row and lets a sideways drag scroll the row left by up to
 * mHolderWidth pixels. The content goes into the view_content container that comes from the
 * inflated slide_view_merge layout. A drag moves the scroll position directly, clamped to that
 * range, while mostly vertical movement is ignored. shrink closes the row at once. reset and
 * adjust animate the scroll: smoothScrollTo starts the Scroller, and computeScroll applies each
 * frame until the Scroller finishes.
 */
package com.nordelin.tjhx.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.nordelin.tjhx.R;

public class SliderView extends LinearLayout {
    private static final String TAG = "SlideView";
    private Scroller mScroller;
    /**
     * Holds 100 in dp until initView converts it to pixels, so any use before initView sees the
     * raw dp value.
     */
    private int mHolderWidth = 100;

    private LinearLayout mViewContent;

    private Context mContext;

    private float mLastX = 0;
    private float mLastY = 0;

    /**
     * A move counts as vertical when |dx| < 2·|dy|. For example, dx=5 and dy=3 gives 5 < 6, so the
     * step is ignored.
     */
    private static final int TAN = 2;

    public SliderView(Context context) {
        super(context);
        initView();
    }

    public SliderView(Context context, Resources res) {
        super(context);
        initView();
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.HORIZONTAL);
        mContext = getContext();
        mScroller = new Scroller(mContext);

        View.inflate(mContext, R.layout.slide_view_merge, this);

        mViewContent = (LinearLayout) findViewById(R.id.view_content);

        // At a display density of 2.0 this turns 100 into 200 pixels, and every later threshold
        // uses that pixel value.
        mHolderWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mHolderWidth, getResources().getDisplayMetrics()));
    }

    public void setContentView(View view){
        mViewContent.addView(view);
    }

    /**
     * Jumps straight to closed with no animation, unlike reset.
     */
    public void shrink(){
        if (getScrollX() == 0) {
            // shrinked
            return;
        }
        scrollTo(0, 0);
    }

    public void reset(){
        if (getScrollX() == 0) {
            // shrinked
            return;
        }
        smoothScrollTo(0,0);
    }

    /**
     * With mHolderWidth 200: scrollX 10 closes, scrollX 100 opens only if flag is true, and
     * scrollX 185 opens. The 20-pixel margins are in pixels, not dp.
     */
    public void adjust(boolean flag) {
        int scrollX = getScrollX();
        if (scrollX == 0) {
            return;
        }

        if (scrollX < 20) {
            smoothScrollTo(0, 0);
            return;
        } else if (scrollX < mHolderWidth - 20) {
            if (flag) {
                smoothScrollTo(mHolderWidth, 0);
                return;
            } else {
                smoothScrollTo(0, 0);
                return;
            }
        }
        smoothScrollTo(mHolderWidth, 0);
        return;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                float ex = event.getX();
                float ey = event.getY();

                float dx = ex - mLastX;
                float dy = ey - mLastY;

                mLastX = ex;
                mLastY = ey;

                if (Math.abs(dx) < TAN * Math.abs(dy)) {
                    // try to recognize vertical swipe.
                    break;
                }

                // try to recognize horizontal swipe.
                if (dx != 0) {
                    // Dragging left gives a negative dx and increases the scroll, so scrollX 50
                    // with dx -30 becomes 80. The two clamps keep the result in [0, mHolderWidth].
                    float x = getScrollX() - dx;
                    x = x < 0 ? 0 : x;
                    x = x > mHolderWidth ? mHolderWidth : x;
                    scrollTo((int) x, 0);
                }
                break;
            }

            default:
                break;
        }

        return super.onTouchEvent(event);
    }

    private void smoothScrollTo(int destX, int destY) {
        // 缓慢滚动到指定位置
        final int sx = getScrollX();
        final int dx = destX - sx;
        // The duration is 3 ms per pixel, so a 200-pixel move lasts 600 ms.
        mScroller.startScroll(sx, 0, dx, 0, Math.abs(dx) * 3);
        // The redraw triggers computeScroll, which actually moves the view. Without it the
        // Scroller would advance but nothing would scroll.
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Returns true while the animation runs. postInvalidate requests the next frame, and that
        // chain stops once the Scroller finishes.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }

}

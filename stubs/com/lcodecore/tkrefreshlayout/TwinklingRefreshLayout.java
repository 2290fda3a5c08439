// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout): holds
// its content child. Pulling up at the end of the content shows the bottom view and calls onLoadMore
// until finishLoadmore; pulling down at the top calls onRefresh.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {

    private final int touchSlop;
    private final int pullDistance;
    private RefreshListenerAdapter listener;
    private View bottomView;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean loading;
    /** +1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int drag;
    private float downY;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = Math.round(60 * getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    /**
     * This stub takes a plain View as the bottom view; TwinklingRefreshLayout's setBottomView
     * takes an IBottomView.
     */
    public void setBottomView(View view) {
        if (bottomView != null) {
            removeView(bottomView);
        }
        bottomView = view;
        bottomView.setVisibility(GONE);
        addView(bottomView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void finishLoadmore() {
        loading = false;
        if (bottomView != null) {
            bottomView.setVisibility(GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return detectDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A touch on no child comes here directly, so the drag is detected here too.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            detectDrag(ev);
            return true;
        }
        if (drag == 0 || (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL)) {
            return false;
        }
        float dy = ev.getY() - downY;
        int direction = drag;
        drag = 0;
        if (listener == null || action == MotionEvent.ACTION_CANCEL) {
            return true;
        }
        if (direction > 0 && dy >= pullDistance) {
            // No header is shown or kept here: onRefresh fires on release and nothing marks a
            // refresh as running, unlike TwinklingRefreshLayout, which keeps its header shown
            // until finishRefreshing is called.
            listener.onRefresh(this);
        } else if (direction < 0 && -dy >= pullDistance) {
            loading = true;
            if (bottomView != null) {
                bottomView.setVisibility(VISIBLE);
            }
            listener.onLoadMore(this);
        }
        return true;
    }

    /** Starts a pull down at the top or up at the end of the content; true while pulling. */
    private boolean detectDrag(MotionEvent ev) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content == null || content == bottomView || loading) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            drag = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && drag == 0) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
                drag = 1;
            } else if (dy < -touchSlop && enableLoadmore && !content.canScrollVertically(1)) {
                drag = -1;
            }
        }
        return drag != 0;
    }
}

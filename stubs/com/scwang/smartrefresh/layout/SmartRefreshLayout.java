// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): holds
// its content child full size, with a header above it and a footer below. Pulling down at the top of
// the content calls the OnRefreshListener; reaching the end of the content (scrolled there, or
// pulled up there) calls the OnLoadMoreListener.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;
    private static final int DRAG_NONE = 0, DRAG_DOWN = 1, DRAG_UP = 2;
    /** A drag moves the content by half the finger's way. */
    private static final float DRAG_DAMPING = 0.5f;

    private final int touchSlop;
    private final int defaultBarHeight;
    private ClassicsHeader header;
    private ClassicsFooter footer;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean loadMoreSetByCaller;
    private boolean enableAutoLoadMore = true;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean enableScrollContentWhenLoaded = true;
    private boolean disableContentWhenRefresh;
    private boolean disableContentWhenLoading;
    private boolean noMoreData;
    private float headerMaxDragRate = 2.5f;
    private float headerTriggerRate = 1f;

    private int state = IDLE;
    private int dragMode = DRAG_NONE;
    private float downY;
    private float offset;
    private boolean wasAtEnd;

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            onContentScrolled();
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultBarHeight = Math.round(60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only ClassicsHeader and ClassicsFooter children are taken as header and footer in
            // this stub; SmartRefreshLayout accepts any RefreshHeader or RefreshFooter.
            if (child instanceof ClassicsHeader) {
                header = (ClassicsHeader) child;
            } else if (child instanceof ClassicsFooter) {
                footer = (ClassicsFooter) child;
            } else if (content == null) {
                content = child;
            }
        }
        if (header == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
        if (footer == null) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
        // A RecyclerView reports its scrolls directly; other content through the view tree.
        View target = scrollTarget();
        if (target instanceof RecyclerView) {
            ((RecyclerView) target).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    onContentScrolled();
                }
            });
        }
    }

    public void setRefreshHeader(ClassicsHeader newHeader) {
        if (header != null) {
            removeView(header);
        }
        header = newHeader;
        addView(header, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRefreshFooter(ClassicsFooter newFooter) {
        if (footer != null) {
            removeView(footer);
        }
        footer = newFooter;
        addView(footer, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footer.setText(noMoreData ? ClassicsFooter.REFRESH_FOOTER_NOTHING : ClassicsFooter.REFRESH_FOOTER_PULLING);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** Setting a listener turns load-more on, unless the caller has set it with setEnableLoadMore. */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!loadMoreSetByCaller) {
            enableLoadMore = listener != null;
        }
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        loadMoreSetByCaller = true;
    }

    public void setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
    }

    public void setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
    }

    public void setEnableScrollContentWhenLoaded(boolean enabled) {
        enableScrollContentWhenLoaded = enabled;
    }

    public void setDisableContentWhenRefresh(boolean disable) {
        disableContentWhenRefresh = disable;
    }

    public void setDisableContentWhenLoading(boolean disable) {
        disableContentWhenLoading = disable;
    }

    /** How far the header may be pulled, in header heights. */
    public void setHeaderMaxDragRate(float rate) {
        headerMaxDragRate = rate;
    }

    /** How far the header must be pulled to refresh, in header heights. */
    public void setHeaderTriggerRate(float rate) {
        headerTriggerRate = rate;
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null && state != LOADING) {
            footer.setText(noMoreData ? ClassicsFooter.REFRESH_FOOTER_NOTHING : ClassicsFooter.REFRESH_FOOTER_PULLING);
        }
    }

    public boolean isLoading() {
        return state == LOADING;
    }

    @Override
    public RefreshState getState() {
        return state == REFRESHING ? RefreshState.Refreshing : state == LOADING ? RefreshState.Loading : RefreshState.None;
    }

    @Override
    public void finishRefresh() {
        finishRefresh(true);
    }

    @Override
    public void finishRefresh(boolean success) {
        // The success flag is ignored here, while SmartRefreshLayout's ClassicsHeader shows a
        // failure text when it is false.
        if (state == REFRESHING) {
            state = IDLE;
            header.setText(ClassicsHeader.REFRESH_HEADER_PULLING);
            moveTo(0);
        }
    }

    @Override
    public void finishLoadMore() {
        finishLoadMore(true);
    }

    @Override
    public void finishLoadMore(boolean success) {
        if (state != LOADING) {
            return;
        }
        state = IDLE;
        footer.setText(noMoreData ? ClassicsFooter.REFRESH_FOOTER_NOTHING : ClassicsFooter.REFRESH_FOOTER_PULLING);
        final int shown = Math.round(-offset);
        moveTo(0);
        final View target = scrollTarget();
        if (success && enableScrollContentWhenLoaded && shown > 0 && target != null) {
            // After the new items are laid out, scroll them in by the height the footer took.
            target.post(new Runnable() {
                @Override
                public void run() {
                    if (target instanceof AbsListView) {
                        ((AbsListView) target).scrollListBy(shown);
                    } else {
                        target.scrollBy(0, shown);
                    }
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if ((state == REFRESHING && disableContentWhenRefresh) || (state == LOADING && disableContentWhenLoading)) {
            return true;
        }
        View target = scrollTarget();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = DRAG_NONE;
                super.dispatchTouchEvent(ev);
                // Keep the gesture even if no child takes it, so a pull on short content works.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dragMode == DRAG_NONE && target != null) {
                    if (dy > touchSlop && canStartRefresh() && !target.canScrollVertically(-1)) {
                        dragMode = DRAG_DOWN;
                    } else if (dy < -touchSlop && canPullUp(target)) {
                        if (enableAutoLoadMore && canStartLoadMore()) {
                            startLoadMore();
                            return super.dispatchTouchEvent(ev);
                        }
                        dragMode = DRAG_UP;
                    }
                    if (dragMode != DRAG_NONE) {
                        downY += dy > 0 ? touchSlop : -touchSlop;
                        cancelChildren(ev);
                        return true;
                    }
                }
                if (dragMode == DRAG_DOWN) {
                    float max = barHeight(header) * headerMaxDragRate;
                    moveTo(Math.max(0, Math.min(max, (ev.getY() - downY) * DRAG_DAMPING)));
                    header.setText(offset >= triggerDistance() ? ClassicsHeader.REFRESH_HEADER_RELEASE : ClassicsHeader.REFRESH_HEADER_PULLING);
                    return true;
                }
                if (dragMode == DRAG_UP) {
                    // This stub caps the footer's pull with the header's max drag rate;
                    // SmartRefreshLayout has a separate footer max drag rate.
                    float max = barHeight(footer) * headerMaxDragRate;
                    moveTo(Math.min(0, Math.max(-max, (ev.getY() - downY) * DRAG_DAMPING)));
                    if (!noMoreData) {
                        footer.setText(-offset >= barHeight(footer) ? ClassicsFooter.REFRESH_FOOTER_RELEASE : ClassicsFooter.REFRESH_FOOTER_PULLING);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragMode == DRAG_DOWN) {
                    dragMode = DRAG_NONE;
                    if (offset >= triggerDistance()) {
                        startRefresh();
                    } else {
                        moveTo(0);
                    }
                    return true;
                }
                if (dragMode == DRAG_UP) {
                    dragMode = DRAG_NONE;
                    if (-offset >= barHeight(footer) && canStartLoadMore()) {
                        startLoadMore();
                    } else {
                        moveTo(0);
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Loads more the moment the content is scrolled to its end, not on every later scroll there. */
    private void onContentScrolled() {
        View target = scrollTarget();
        if (target == null) {
            return;
        }
        boolean atEnd = !target.canScrollVertically(1) && target.canScrollVertically(-1);
        if (atEnd && !wasAtEnd && enableAutoLoadMore && canStartLoadMore()) {
            startLoadMore();
        }
        wasAtEnd = atEnd;
    }

    private void cancelChildren(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private boolean canStartRefresh() {
        return enableRefresh && state == IDLE;
    }

    private boolean canStartLoadMore() {
        return enableLoadMore && !noMoreData && state == IDLE;
    }

    /** Pulling up is possible at the end of the content, on short content only when allowed. */
    private boolean canPullUp(View target) {
        if (!enableLoadMore || state != IDLE || target.canScrollVertically(1)) {
            return false;
        }
        return target.canScrollVertically(-1) || enableLoadMoreWhenContentNotFull;
    }

    private void startRefresh() {
        state = REFRESHING;
        header.setText(ClassicsHeader.REFRESH_HEADER_REFRESHING);
        moveTo(barHeight(header));
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        state = LOADING;
        footer.setText(ClassicsFooter.REFRESH_FOOTER_LOADING);
        moveTo(-barHeight(footer));
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private float triggerDistance() {
        return barHeight(header) * headerTriggerRate;
    }

    private int barHeight(View bar) {
        int h = bar == null ? 0 : bar.getMeasuredHeight();
        return h > 0 ? h : defaultBarHeight;
    }

    /** Moves content, header and footer by the offset (down when positive). */
    private void moveTo(float newOffset) {
        // This stub jumps to the new offset at once, unlike SmartRefreshLayout, which animates the
        // content, header and footer to it.
        offset = newOffset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    /** The view whose scrolling decides top and end: the content or its first scrolling descendant. */
    private View scrollTarget() {
        View found = findScrolling(content);
        return found != null ? found : content;
    }

    private static View findScrolling(View view) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return null;
        }
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrolling(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            if (child == content) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                contentHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
        }
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            content.layout(cl, ct, cl + content.getMeasuredWidth(), ct + content.getMeasuredHeight());
        }
        if (header != null) {
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        if (footer != null) {
            footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}

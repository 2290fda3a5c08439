/*
 * A RecyclerView that can show a separate empty view and can ask a listener to load more rows as
 * the user scrolls near the end. A scroll listener added in the constructor compares the first
 * visible position plus the visible child count against the item count and calls onAutoLoadMore,
 * whose result is stored in autoLoading. The caller clears that flag with finishAutoLoadMore and
 * can stop loading with setNoMoreData(true). setAdapter moves a data observer to the new adapter
 * so that full data-set changes refresh the empty view.
 */
package com.nordelin.tjhx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * description ：RecyclerView 自动加载更多、空布局
 */

public class EmptyRecyclerView extends RecyclerView {

    private AutoLoadDataListener mAutoLoadDataListener;

    /**
     * Returning true marks a load as running and blocks further calls until finishAutoLoadMore;
     * returning false lets the next scroll past the threshold call again.
     */
    public interface AutoLoadDataListener {
        //自动加载更多的时候，同时将返回值作为是否支持自动加载更多数据的标识符
        boolean onAutoLoadMore();
    }

    private View mEmptyView;
    private boolean autoLoading;
    private boolean noMoreData;

    public EmptyRecyclerView(Context context) {
        this(context, null);
    }

    public EmptyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        // The layout manager and adapter are read on the first scroll where they are non-null and
        // then kept, so one set later is not seen by this listener.
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            private RecyclerView.LayoutManager manager;
            private Adapter adapter;
            public final int visibleThreshold = 5;//在距离底部还有5个元素的时候加载更多
            private int firstVisibleItem, visibleItemCount, totalItemCount;
            private int previousTotal = 0;
            // One entry per span, allocated on the first staggered scroll and refilled in place
            // after that; only span 0 is used.
            private int[] staggeredPositions = null;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mAutoLoadDataListener == null || noMoreData) return;
                if (manager == null)
                    manager = getLayoutManager();
                if (adapter == null)
                    adapter = getAdapter();
                if (manager != null && adapter != null) {
                    //如果是线性布局
                    if (manager instanceof LinearLayoutManager) {
                        firstVisibleItem = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                    } else if (manager instanceof StaggeredGridLayoutManager) {
                        //瀑布流布局
                        if (staggeredPositions == null) {
                            staggeredPositions = ((StaggeredGridLayoutManager) manager).findFirstVisibleItemPositions(null);
                        } else {
                            ((StaggeredGridLayoutManager) manager).findFirstVisibleItemPositions(staggeredPositions);
                        }
                        firstVisibleItem = staggeredPositions[0];
                    } else {
                        // A manager that is neither of these types never triggers a load;
                        // GridLayoutManager extends LinearLayoutManager and takes the first
                        // branch.
                        return;
                    }
                    visibleItemCount = recyclerView.getChildCount();
                    totalItemCount = manager.getItemCount();

                    // Example: first visible 12, 8 children and threshold 5 give 25, so with 25
                    // items a load starts, while with 30 items it waits for further scrolling.
                    if (!autoLoading && firstVisibleItem + visibleItemCount + visibleThreshold >= totalItemCount) {
                        autoLoading = mAutoLoadDataListener.onAutoLoadMore();
                    }
                }
            }
        });

    }

    public boolean isAutoLoading() {
        return autoLoading;
    }

    /**
     * Call this once a load that onAutoLoadMore reported as started has finished, or no later
     * scroll will trigger another.
     */
    public void finishAutoLoadMore() {
        autoLoading = false;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    private void checkIfEmpty() {
        if (mEmptyView != null && getAdapter() != null) {
            // Only the empty view's visibility changes; the list itself stays visible.
            boolean emptyViewVisible = getAdapter().getItemCount() <= 0;
            mEmptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
        }
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        checkIfEmpty();
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The observer moves from the old adapter to the new one, so only the current adapter
        // drives the empty view; a null adapter leaves the empty view as it was.
        final Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
    }

    /**
     * Only onChanged is overridden, so notifyDataSetChanged refreshes the empty view but range
     * calls such as notifyItemInserted or notifyItemRemoved do not.
     */
    RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            checkIfEmpty();
        }
    };

    /**
     * 用来替代{@link RecyclerView#scrollToPosition(int)}, which will only scroll
     * the item into view, but unable to specific a position of the item.
     */
    public void scrollToPositionWithOffset(int position, int offset) {
        // Negative positions, positions at or past the item count, and managers of other types are
        // ignored without scrolling.
        if (position < 0)
            return;
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager != null && layoutManager.getItemCount() > position) {
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, offset);
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                ((StaggeredGridLayoutManager) layoutManager).scrollToPositionWithOffset(position, offset);
            }
        }
    }

    /**
     * Sets whether the ItemAnimator for 'change' animations should be enabled or not.
     * Note: Happens only if there is a SimpleItemAnimator used for {@link RecyclerView#setItemAnimator(ItemAnimator)}
     */
    public void setSupportsChangeAnimations(boolean supportsChangeAnimations) {
        ItemAnimator itemAnimator = getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(supportsChangeAnimations);
        }
    }

    public void setAutoLoadDataListener(AutoLoadDataListener autoLoadDataListener) {
        mAutoLoadDataListener = autoLoadDataListener;
    }
}

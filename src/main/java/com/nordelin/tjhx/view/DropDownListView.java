package com.nordelin.tjhx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * Chat list that loads older messages when it is scrolled to its top: a loading header sits above
 * the first message, and reaching it calls OnDropDownListener.onDropDown once until
 * onDropDownComplete. setOffset(0) (no older page left) hides the header and stops the calls.
 */
public class DropDownListView extends ListView implements AbsListView.OnScrollListener {
    private final LinearLayout mHeader;
    private final ProgressBar mProgressBar;
    private final int mHeaderPadding;
    private OnDropDownListener mOnDropDownListener;
    private boolean mIsLoading;
    private boolean mHasMore = true;
    private int mScrollState = SCROLL_STATE_IDLE;

    public DropDownListView(Context context) {
        this(context, null);
    }

    public DropDownListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public DropDownListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHeaderPadding = Math.round(8 * getResources().getDisplayMetrics().density);
        mHeader = new LinearLayout(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setPadding(0, mHeaderPadding, 0, mHeaderPadding);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mHeader.addView(mProgressBar);
        addHeaderView(mHeader, null, false);
        super.setOnScrollListener(this);
    }

    public void setOnDropDownListener(OnDropDownListener onDropDownListener) {
        mOnDropDownListener = onDropDownListener;
    }

    /**
     * Ends a load started by onDropDown; the header can trigger again.
     */
    public void onDropDownComplete() {
        mIsLoading = false;
    }

    /**
     * Size of the page just loaded; 0 means no older messages remain.
     */
    public void setOffset(int offset) {
        mHasMore = offset > 0;
        // A list keeps room for a GONE header, so the header is collapsed to zero height instead.
        mProgressBar.setVisibility(mHasMore ? View.VISIBLE : View.GONE);
        int padding = mHasMore ? mHeaderPadding : 0;
        mHeader.setPadding(0, padding, 0, padding);
    }

    public int getHeaderHeight() {
        return mHeader.getHeight();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        mScrollState = scrollState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only a user scroll starts a load, not the list's own setSelection calls.
        if (firstVisibleItem == 0 && mScrollState != SCROLL_STATE_IDLE && mHasMore && !mIsLoading
                && mOnDropDownListener != null && totalItemCount > getHeaderViewsCount()) {
            mIsLoading = true;
            mOnDropDownListener.onDropDown();
        }
    }

    public interface OnDropDownListener {
        void onDropDown();
    }
}

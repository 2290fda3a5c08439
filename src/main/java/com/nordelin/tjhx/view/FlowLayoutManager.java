package com.nordelin.tjhx.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays items out left to right and wraps to a new line when the next item does not fit (tags).
 * Each line is as high as its tallest item. Scrolls vertically when the lines are higher than the
 * view; in a wrap_content RecyclerView all lines are laid out and the view takes their height.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Item frames in content coordinates, by adapter position.
     */
    private final List<Rect> mItemFrames = new ArrayList<>();
    private int mContentHeight;
    private int mVerticalOffset;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            mItemFrames.clear();
            mContentHeight = 0;
            mVerticalOffset = 0;
            return;
        }
        if (state.isPreLayout()) return;
        detachAndScrapAttachedViews(recycler);
        computeFrames(recycler);
        mVerticalOffset = Math.max(0, Math.min(mVerticalOffset, mContentHeight - getHeight()));
        fill(recycler);
    }

    private void computeFrames(RecyclerView.Recycler recycler) {
        mItemFrames.clear();
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int width = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            if (x + width > right && x > left) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            mItemFrames.add(new Rect(x, y, x + width, y + height));
            x += width;
            lineHeight = Math.max(lineHeight, height);
            detachAndScrapView(view, recycler);
        }
        mContentHeight = y + lineHeight + getPaddingBottom();
    }

    /**
     * Lays out the items that show in the current window; in a view without an exact height that
     * is all of them.
     */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int top = mVerticalOffset;
        int bottom = getHeightMode() == View.MeasureSpec.EXACTLY ? mVerticalOffset + getHeight() : Integer.MAX_VALUE;
        for (int i = 0; i < mItemFrames.size() && i < getItemCount(); i++) {
            Rect frame = mItemFrames.get(i);
            if (frame.bottom < top || frame.top > bottom) continue;
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            layoutDecoratedWithMargins(view, frame.left, frame.top - mVerticalOffset,
                    frame.right, frame.bottom - mVerticalOffset);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dy == 0) return 0;
        int maxOffset = Math.max(0, mContentHeight - getHeight());
        int consumed = dy;
        if (mVerticalOffset + dy < 0) {
            consumed = -mVerticalOffset;
        } else if (mVerticalOffset + dy > maxOffset) {
            consumed = maxOffset - mVerticalOffset;
        }
        if (consumed == 0) return 0;
        mVerticalOffset += consumed;
        fill(recycler);
        return consumed;
    }
}

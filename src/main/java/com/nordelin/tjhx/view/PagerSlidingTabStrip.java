/*
 * Keeps a row of text tabs in step with a ViewPager. setViewPager builds one TextView per adapter
 * page and rebuilds them whenever the adapter reports a change. A PageListener on the pager
 * records the scroll position and offset, which drive both the strip's scroll and where onDraw
 * places the bottom line. Page selection restyles the tabs, and every page event is passed on to
 * an optional delegate listener. The style setters change shared fields and restyle the existing
 * tabs at once.
 */
package com.nordelin.tjhx.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of tabs, one per page of a ViewPager, titled by the adapter's page titles. The selected tab
 * takes the selected colour and size; a line drawable (if set) is drawn under it and follows the
 * swipe. Tapping a tab shows its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout mTabsContainer;
    private ViewPager mPager;
    /**
     * Receives every page event after the strip has handled it; it can be set before or after
     * setViewPager.
     */
    private ViewPager.OnPageChangeListener mDelegatePageListener;

    /**
     * Page the bottom line starts from while swiping; with mCurrentPositionOffset it places the
     * line between two tabs.
     */
    private int mCurrentPosition;
    private float mCurrentPositionOffset;
    /**
     * Tab drawn in the selected colour and size; changes only on onPageSelected or setViewPager,
     * not during a swipe.
     */
    private int mSelectedPosition;

    private int mTextColor = Color.GRAY;
    private int mTextColorSelected = Color.BLACK;
    private int mTextSize;
    private int mTextSizeSelected;
    private int mTabPadding;
    private Typeface mTypeface;
    private int mTypefaceStyle = Typeface.NORMAL;
    private Drawable mBottomLine;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill viewport stretches the container to the strip's width when the tabs are narrower;
        // willNotDraw is turned off so onDraw runs and can draw the bottom line.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        // 14sp converted to px, since tab sizes are applied in px.
        mTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        mTextSizeSelected = mTextSize;
        mTabPadding = (int) (12 * density);

        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mTabsContainer);
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        // The strip follows the pager only through this listener, which records positions and
        // forwards events to the delegate.
        pager.addOnPageChangeListener(new PageListener());
        if (pager.getAdapter() != null) {
            // Tabs are rebuilt when the adapter's pages change.
            pager.getAdapter().registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }
        // Both start at the pager's current page so the first build marks and underlines it.
        mCurrentPosition = mSelectedPosition = pager.getCurrentItem();
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mDelegatePageListener = listener;
    }

    private void notifyDataSetChanged() {
        // All tabs are recreated from the adapter, so a click listener or style set directly on a
        // tab is lost on the next change.
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mPager.getAdapter();
        if (adapter == null) return;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            final int position = i;
            // Each tab captures its own index, so a tap shows that page.
            tab.setOnClickListener(v -> mPager.setCurrentItem(position));
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            boolean selected = i == mSelectedPosition;
            // Padding, typeface, colour and size are reapplied to every tab, so one setter call
            // restyles the whole strip.
            tab.setPadding(mTabPadding, 0, mTabPadding, 0);
            tab.setTypeface(mTypeface, mTypefaceStyle);
            tab.setTextColor(selected ? mTextColorSelected : mTextColor);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? mTextSizeSelected : mTextSize);
        }
    }

    private void scrollToChild(int position, int offset) {
        // Guards against page events that arrive before the tabs for a new adapter count are
        // built.
        if (position >= mTabsContainer.getChildCount()) return;
        View tab = mTabsContainer.getChildAt(position);
        // Keeps the tab near the middle of the strip.
        int scrollX = tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2;
        scrollTo(scrollX, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBottomLine == null || mTabsContainer.getChildCount() == 0
                || mCurrentPosition >= mTabsContainer.getChildCount()) return;
        View current = mTabsContainer.getChildAt(mCurrentPosition);
        // Example: tab centres 50 and 150 at offset 0.25 place the line at 50 + 100 × 0.25 = 75.
        float center = (current.getLeft() + current.getRight()) / 2f;
        if (mCurrentPositionOffset > 0f && mCurrentPosition < mTabsContainer.getChildCount() - 1) {
            View next = mTabsContainer.getChildAt(mCurrentPosition + 1);
            float nextCenter = (next.getLeft() + next.getRight()) / 2f;
            center += (nextCenter - center) * mCurrentPositionOffset;
        }
        // A drawable with no intrinsic size takes the current tab's width and a 2dp height.
        int width = mBottomLine.getIntrinsicWidth() > 0 ? mBottomLine.getIntrinsicWidth() : current.getWidth();
        int height = mBottomLine.getIntrinsicHeight() > 0 ? mBottomLine.getIntrinsicHeight()
                : Math.round(2 * getResources().getDisplayMetrics().density);
        // The line is centred on the computed point and sits on the strip's bottom edge.
        int left = (int) (center - width / 2f);
        mBottomLine.setBounds(left, getHeight() - height, left + width, getHeight());
        mBottomLine.draw(canvas);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mCurrentPosition = position;
            mCurrentPositionOffset = positionOffset;
            if (position < mTabsContainer.getChildCount()) {
                // The scroll offset is the swipe fraction times the current tab's width, so the
                // strip slides smoothly towards the next tab.
                scrollToChild(position, (int) (positionOffset * mTabsContainer.getChildAt(position).getWidth()));
            }
            invalidate();
            if (mDelegatePageListener != null) {
                mDelegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Selection updates the style at once, before the swipe settles.
            mSelectedPosition = position;
            updateTabStyles();
            if (mDelegatePageListener != null) {
                mDelegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // When the pager settles, the line and scroll snap to the current page, clearing
                // any leftover fractional offset.
                mCurrentPosition = mPager.getCurrentItem();
                mCurrentPositionOffset = 0f;
                scrollToChild(mCurrentPosition, 0);
                invalidate();
            }
            if (mDelegatePageListener != null) {
                mDelegatePageListener.onPageScrollStateChanged(state);
            }
        }
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        updateTabStyles();
    }

    public void setTextColorSelected(int textColorSelected) {
        mTextColorSelected = textColorSelected;
        updateTabStyles();
    }

    /**
     * Size in px.
     */
    public void setTextSize(int textSizePx) {
        mTextSize = textSizePx;
        updateTabStyles();
    }

    /**
     * Size in px.
     */
    public void setTextSizeSelected(int textSizePx) {
        mTextSizeSelected = textSizePx;
        updateTabStyles();
    }

    /**
     * Left and right padding of each tab, in px.
     */
    public void setTabPaddingLeftRight(int paddingPx) {
        mTabPadding = paddingPx;
        updateTabStyles();
    }

    public void setTypeface(Typeface typeface, int style) {
        mTypeface = typeface;
        mTypefaceStyle = style;
        updateTabStyles();
    }

    public void setBottomLineResource(int resId) {
        // Draws only when the drawable is set; until then onDraw returns early.
        mBottomLine = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }
}

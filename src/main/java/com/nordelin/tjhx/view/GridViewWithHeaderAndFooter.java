/*
 * Shows full-width header rows above a grid by wrapping the caller's adapter. The wrapper puts
 * headers × columns cells before the caller's items: the first cell of each header row returns the
 * header's HeaderCell, which measures at the grid's inner width saved in onMeasure, and the other
 * cells are invisible placeholders matching its height. Every position lookup subtracts the header
 * cell count, both in the wrapper and in the click listener, so callers see their own positions.
 * Headers added after setAdapter trigger a data change so the grid rebuilds.
 */
package com.nordelin.tjhx.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView with header views above the items, each spanning the whole row. The adapter is wrapped:
 * a header takes a full row of cells (the first cell draws it at the grid's width, the others are
 * empty). Item clicks report the position in the caller's adapter; header rows are not clickable.
 */
public class GridViewWithHeaderAndFooter extends GridView {
    /**
     * One HeaderCell per added header, in order; the index is the header row.
     */
    private final List<HeaderCell> mHeaders = new ArrayList<>();
    /**
     * Null until setAdapter is given a non-null adapter.
     */
    private HeaderAdapter mHeaderAdapter;
    /**
     * Inner width from the last measure pass; headers take it.
     */
    private int mRowWidth;

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addHeaderView(View view) {
        HeaderCell cell = new HeaderCell(getContext());
        cell.addView(view);
        mHeaders.add(cell);
        // Without an adapter there is nothing to refresh; the header is picked up when setAdapter
        // wraps one.
        if (mHeaderAdapter != null) {
            mHeaderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A new wrapper is built on each call, holding the caller's adapter.
        mHeaderAdapter = adapter == null ? null : new HeaderAdapter(adapter);
        super.setAdapter(mHeaderAdapter);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        if (listener == null) {
            super.setOnItemClickListener(null);
            return;
        }
        super.setOnItemClickListener((parent, view, position, id) -> {
            // Example: 2 headers in 3 columns take 6 cells, so grid position 7 reports item 1;
            // positions 0 to 5 are header cells and are dropped.
            int itemPosition = position - getHeaderCellCount();
            if (itemPosition >= 0) {
                listener.onItemClick(parent, view, itemPosition, id);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Saved before the superclass measures, so HeaderCell measures in this pass already use
        // the new width.
        mRowWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int getColumns() {
        int columns = getNumColumns();
        // getNumColumns can be below 1 (for example, auto_fit before layout); 1 keeps the cell
        // arithmetic and the division in getView working.
        return columns > 0 ? columns : 1;
    }

    private int getHeaderCellCount() {
        // Each header fills a whole row of cells: 2 headers in 4 columns is 8 cells.
        return mHeaders.size() * getColumns();
    }

    /**
     * Hosts one header; measured at the grid's inner width, so it overflows its cell across the row.
     */
    private class HeaderCell extends FrameLayout {
        HeaderCell(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Before the first measure the width is 0 and the cell keeps the width the grid
            // offers.
            if (mRowWidth > 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(mRowWidth, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Fills the rest of a header row, as high as that row's header.
     */
    private static class PlaceholderCell extends View {
        private final View mHeader;

        PlaceholderCell(Context context, View header) {
            super(context);
            mHeader = header;
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Takes the header's height from its last measure, so the row's cells line up; this
            // assumes the header was measured first.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mHeader.getMeasuredHeight());
        }
    }

    private class HeaderAdapter extends BaseAdapter {
        private final ListAdapter mAdapter;
        private final DataSetObserver mObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        };
        /**
         * Counts observers of this wrapper so the wrapped adapter gets the inner observer only
         * once, on the first registration, and loses it with the last.
         */
        private int mObserverCount;

        HeaderAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            super.registerDataSetObserver(observer);
            if (mObserverCount++ == 0) {
                mAdapter.registerDataSetObserver(mObserver);
            }
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            super.unregisterDataSetObserver(observer);
            if (--mObserverCount == 0) {
                mAdapter.unregisterDataSetObserver(mObserver);
            }
        }

        @Override
        public int getCount() {
            // Example: 1 header, 3 columns and 5 items give 3 + 5 = 8.
            return getHeaderCellCount() + mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            int itemPosition = position - getHeaderCellCount();
            return itemPosition < 0 ? null : mAdapter.getItem(itemPosition);
        }

        @Override
        public long getItemId(int position) {
            int itemPosition = position - getHeaderCellCount();
            return itemPosition < 0 ? -1 : mAdapter.getItemId(itemPosition);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Any header makes some positions disabled, so the grid must ask isEnabled per
            // position.
            return mHeaders.isEmpty() && mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            int itemPosition = position - getHeaderCellCount();
            // Header cells (negative item positions) are disabled, which keeps them from being
            // clicked or selected.
            return itemPosition >= 0 && mAdapter.isEnabled(itemPosition);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            int itemPosition = position - getHeaderCellCount();
            // Header cells are never recycled.
            return itemPosition < 0 ? AdapterView.ITEM_VIEW_TYPE_IGNORE : mAdapter.getItemViewType(itemPosition);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int itemPosition = position - getHeaderCellCount();
            if (itemPosition >= 0) {
                return mAdapter.getView(itemPosition, convertView, parent);
            }
            // Example: with 3 columns, positions 3, 4 and 5 are header row 1; position 3 returns
            // the header itself, and 4 and 5 get new placeholders sized to it.
            HeaderCell header = mHeaders.get(position / getColumns());
            if (position % getColumns() == 0) {
                return header;
            }
            return new PlaceholderCell(parent.getContext(), header);
        }
    }
}

/*
 * Pages a list of BGM tags through a ViewPager, up to six per page in a three-column grid.
 * getCount rounds the list size up to whole pages. instantiateItem inflates a GridLayout for one
 * page, adds one cell per tag on that page, loads each tag's image and adds the grid to the
 * container; destroyItem later removes it. Each cell's click reports the tag's index in the full
 * list.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.bean.callback.BgmTagBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;

public class BgmTagsAdapter extends PagerAdapter {
    /**
     * Cells per page; with three columns this gives up to two rows.
     */
    private static final int PAGE_ELEMENTS = 6;

    private List<BgmTagBean> mList;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onTagsItemClick(int pos);
    }

    private OnItemClickListener mOnItemClickListener;

    public BgmTagsAdapter(List<BgmTagBean> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        if (mList == null) {
            return 0;
        } else {
            // Ceiling division: 13 tags give 13/6 = 2 plus 1 for the remainder, so 3 pages; 12
            // tags give exactly 2.
            return mList.size() % PAGE_ELEMENTS > 0 ? mList.size() / PAGE_ELEMENTS + 1 : mList.size() / PAGE_ELEMENTS;
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        GridLayout gridLayout = (GridLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.item_bgm_tags_container, container, false);
        // Only the last page can hold fewer than six cells.
        int pageElements = getPageElementsCount(position);
        for (int j = 0; j < pageElements; j++) {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_bgm_tags, gridLayout, false);
            ImageView ivImage = view.findViewById(R.id.iv_image);
            TextView tvName = view.findViewById(R.id.tv_name);
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            layoutParams.setGravity(Gravity.FILL);
            // j/3 and j%3 lay cells out row by row, so j = 4 goes to row 1, column 1; weight 1
            // with zero width and height makes the cells share the grid equally.
            layoutParams.rowSpec = GridLayout.spec(j / 3, 1f);
            layoutParams.columnSpec = GridLayout.spec(j % 3, 1f);
            layoutParams.width = 0;
            layoutParams.height = 0;
            gridLayout.addView(view, layoutParams);
            // Index into the full list: page 2, cell 1 is tag 13.
            int pos = position * PAGE_ELEMENTS + j;
            tvName.setText(mList.get(pos).getBgmTagName());
            GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(),
                    mList.get(pos).getUrl(), ivImage);
            if (mOnItemClickListener != null) {
                // pos is captured per cell, so a click reports the tag's list index, not the page;
                // the listener must already be set when the page is built.
                view.setOnClickListener(view1 -> mOnItemClickListener.onTagsItemClick(pos));
            }
        }

        container.addView(gridLayout);
        return gridLayout;
    }

    private int getPageElementsCount(int position) {
        // For 13 tags on page 2, 2*6+6 = 18 is at least 13, so 13 - 12 = 1 cell; pages 0 and 1
        // each get 6.
        return position * PAGE_ELEMENTS + PAGE_ELEMENTS >= mList.size() ? mList.size() - position * PAGE_ELEMENTS : PAGE_ELEMENTS;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the grid view itself, so identity comparison is
        // enough.
        return view == object;
    }
}

/*
 * Lays out categories on pages of a view pager, up to eight per page, as tiles with an image and a
 * name. The page count, each page's tile count and each tile's list index all come from the same
 * page size. On a page, the first four tiles go into the upper row container and any others into
 * the lower one. The click listener is read when a page is built, so it must be set before pages
 * are created to reach their tiles.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;

public class HomeCategoriesV2Adapter extends PagerAdapter {

    /**
     * Tiles per page; half of it is the split point between the two row containers.
     */
    private static final int PAGE_ELEMENTS = 8;

    private List<CategoryEntity> mList;
    private HomeCategoriesV2Adapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(HomeCategoriesV2Adapter.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public HomeCategoriesV2Adapter(List<CategoryEntity> list) {
        this.mList = list;
    }

    /**
     * Ceiling division of the list size by the page size, e.g. 19 items give 19 / 8 = 2 plus 1 for
     * the remainder of 3, so 3 pages; an empty or null list gives none.
     */
    @Override
    public int getCount() {
        if (mList == null) {
            return 0;
        } else {
            int count = mList.size() / PAGE_ELEMENTS;
            if (mList.size() % PAGE_ELEMENTS > 0) {
                count++;
            }
            return count;
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View inflate = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_home_categories_container, container, false);
        LinearLayout mLlSub1 = inflate.findViewById(R.id.ll_sub1);
        LinearLayout mLlSub2 = inflate.findViewById(R.id.ll_sub2);

        // On the last page this is the leftover count, so only that many tiles are built.
        int length = getPageElementsCount(position);
        for (int i = 0; i < length; ++i) {
            LinearLayout parent;
            if (i < PAGE_ELEMENTS / 2) {
                parent = mLlSub1;
            } else {
                parent = mLlSub2;
            }
            final View mI = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.item_home_categories, parent, false);
            ImageView ivBg = mI.findViewById(R.id.iv_bg);
            TextView tvTitle = mI.findViewById(R.id.tv_title);
            parent.addView(mI);
            // Maps the slot on this page to the list position, e.g. page 2, slot 1 gives 17; the
            // listener receives this list index.
            final int index = position * PAGE_ELEMENTS + i;
            tvTitle.setText(mList.get(index).getName());
            GlideUtils.loadImageViewNoCache(SealsApplication
                            .getInstance().getApplicationContext(),
                    mList.get(index).getPicUrl(), ivBg);
            // Pages built while no listener is set get no click handling, even if one is set
            // later.
            if (mOnItemClickListener != null) {
                mI.setOnClickListener(v -> mOnItemClickListener.onCategoriesItemClick(index));
            }
        }

        container.addView(inflate);
        return inflate;
    }

    /**
     * For 19 items and page 2: 2 * 8 + 8 = 24 reaches past 19, so it returns 19 - 16 = 3; earlier
     * pages get the full 8.
     */
    private int getPageElementsCount(int position) {
        return (position * PAGE_ELEMENTS + PAGE_ELEMENTS) >= mList.size() ?
                mList.size() - position * PAGE_ELEMENTS : PAGE_ELEMENTS;
    }

    /**
     * The page's root view is also its key object, which is why the view is compared by identity
     * below.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public interface OnItemClickListener {
        void onCategoriesItemClick(final int index);
    }

}

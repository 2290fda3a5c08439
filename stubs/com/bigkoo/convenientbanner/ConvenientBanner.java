// Stand-in for ConvenientBanner 2.1.x (com.bigkoo.convenientbanner.ConvenientBanner): a ViewPager of
// pages built by the caller's holders, with an optional dot indicator, turning while started.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.List;

/**
 * One page per item in a plain ViewPager, built from the creator's layout and holder. The
 * automatic turn advances every 5000 ms and wraps from the last page back to page 0. The dot row
 * is rebuilt whenever the pages or the dot drawables are set.
 */
public class ConvenientBanner<T> extends FrameLayout {

    private static final long TURNING_TIME = 5000;

    private final ViewPager pager;
    private final LinearLayout indicator;
    private CBViewHolderCreator creator;
    private List<T> data;
    private int[] indicatorIds;
    private OnItemClickListener itemClickListener;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // With fewer than two items the turn is not rescheduled, so it stops until
            // startTurning is called again.
            if (data != null && data.size() > 1) {
                // With 3 items and current page 2, (2 + 1) % 3 gives page 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % data.size());
                postDelayed(this, TURNING_TIME);
            }
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator creator, List<T> data) {
        this.creator = creator;
        this.data = data;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return ConvenientBanner.this.data.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                View page = LayoutInflater.from(getContext()).inflate(ConvenientBanner.this.creator.getLayoutId(), container, false);
                Holder<T> holder = ConvenientBanner.this.creator.createHolder(page);
                holder.updateUI(ConvenientBanner.this.data.get(position));
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(position);
                        }
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        buildIndicator();
        return this;
    }

    /** Dot drawables: [0] for other pages, [1] for the current page. */
    public ConvenientBanner<T> setPageIndicator(int[] ids) {
        indicatorIds = ids;
        buildIndicator();
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    public void startTurning() {
        // Removing a pending turn first keeps repeated calls from stacking several turns.
        removeCallbacks(turn);
        postDelayed(turn, TURNING_TIME);
    }

    public void stopTurning() {
        removeCallbacks(turn);
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        // The dots need both the data and the drawables, so setPages and setPageIndicator may be
        // called in either order.
        if (indicatorIds == null || data == null) {
            return;
        }
        int gap = Math.round(3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(gap, 0, gap, 0);
            indicator.addView(dot);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        if (indicatorIds == null) {
            return;
        }
        // indicatorIds needs at least two entries; the dot whose index equals the current page
        // gets [1].
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(indicatorIds[i == pager.getCurrentItem() ? 1 : 0]);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A detached banner stops turning, and turning does not resume on reattach unless
        // startTurning is called again.
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}

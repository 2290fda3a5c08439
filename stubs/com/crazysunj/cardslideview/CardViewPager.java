// Stand-in for CardSlideView (com.crazysunj.cardslideview.CardViewPager): a ViewPager of cards that
// shows the neighbouring cards at its sides, smaller.
package com.crazysunj.cardslideview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class CardViewPager extends ViewPager {

    private int mode;

    public CardViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToPadding(false);
    }

    /**
     * Side cards shrink by scaleRate and move toward the middle by the width they lose, at most
     * maxOffset px, so the gap between cards stays.
     */
    public void setCardTransformer(final float maxOffset, final float scaleRate) {
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // position is measured from the padded left edge; 0 = the current card.
                float pos = position - (float) getPaddingLeft() / Math.max(1, getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
                float d = Math.min(1f, Math.abs(pos));
                float scale = 1f - scaleRate * d;
                page.setScaleX(scale);
                page.setScaleY(scale);
                float shift = Math.min(maxOffset, page.getWidth() * scaleRate / 2f) * d;
                page.setTranslationX(pos > 0 ? -shift : shift);
            }
        });
    }

    /** The cards are plain views here, so the fragment manager is not needed. */
    public <T> void bind(FragmentManager fragmentManager, final CardHandler<T> handler, final List<T> data) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View card = handler.onBind(getContext(), data.get(position), position, mode);
                container.addView(card);
                return card;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        });
    }

    /** Space at the left and right, in dp, where the neighbouring cards show. */
    public void setCardPadding(float paddingDp) {
        int px = Math.round(paddingDp * getResources().getDisplayMetrics().density);
        setPadding(px, getPaddingTop(), px, getPaddingBottom());
    }

    /** Gap between cards, in dp. */
    public void setCardMargin(float marginDp) {
        setPageMargin(Math.round(marginDp * getResources().getDisplayMetrics().density));
    }

    /** Rebuilds the cards in the given mode. */
    public void notifyUI(int mode) {
        this.mode = mode;
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    public int getCurrentIndex() {
        return getCurrentItem();
    }
}

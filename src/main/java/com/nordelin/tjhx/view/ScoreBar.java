/*
 * Builds a row of five star images whose selected state shows a score. Tapping star i selects
 * stars 0 through i, stores i as the score and tells the listener; setCurrentScore does the same
 * selection from code without notifying. The score is a 0-based index and stays -1 until one is
 * chosen.
 */
package com.nordelin.tjhx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.utils.ToolUtils;

public class ScoreBar extends LinearLayout {

    private static final int STAR_COUNT = 5;

    /**
     * One label per star index, from 0 to 4.
     */
    public static final String[] SCORE_DESC = {"非常差", "差", "一般", "满意", "非常满意"};

    /**
     * -1 means no star has been chosen yet.
     */
    private int mCurrentScore = -1;

    private OnScoreChangedListener mOnScoreChangedListener;

    public ScoreBar(Context context) {
        this(context, null);
    }

    public ScoreBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Each star is 24 by 23 dp, with an 11 dp margin before every star except the first.
        int itemW = ToolUtils.dp2px(context, 24);
        int itemH = ToolUtils.dp2px(context, 23);
        int margin = ToolUtils.dp2px(context, 11);

        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView imageView = new ImageView(context);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemW, itemH);
            if (i != 0) {
                lp.setMarginStart(margin);
            }
            imageView.setLayoutParams(lp);
            imageView.setImageResource(R.drawable.selector_icon_star);
            addView(imageView);

            // Each star's listener captures its own index.
            final int index = i;
            imageView.setOnClickListener(v -> {
                // Taps are ignored while the bar is disabled.
                if (isEnabled()) {
                    mCurrentScore = index;
                    for (int j = 0; j < STAR_COUNT; j++) {
                        if (j <= index) {
                            getChildAt(j).setSelected(true);
                        } else {
                            getChildAt(j).setSelected(false);
                        }
                    }

                    if (mOnScoreChangedListener != null) {
                        mOnScoreChangedListener.onScoreChanged(index);
                    }
                }
            });
        }
    }

    public int getCurrentScore() {
        return mCurrentScore;
    }

    public void setCurrentScore(int currentScore) {
        mCurrentScore = currentScore;
        for (int i = 0; i < STAR_COUNT; i++) {
            // Any value below 0 clears every star, and any value of 4 or more selects all five.
            // The listener is not called.
            if (i <= currentScore) {
                getChildAt(i).setSelected(true);
            } else {
                getChildAt(i).setSelected(false);
            }
        }
    }

    public void setOnScoreChangedListener(OnScoreChangedListener onScoreChangedListener) {
        mOnScoreChangedListener = onScoreChangedListener;
    }

    public interface OnScoreChangedListener {
        void onScoreChanged(int score);
    }
}

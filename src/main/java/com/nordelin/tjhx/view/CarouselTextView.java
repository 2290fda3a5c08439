/*
 * A single runnable drives the rotation. updateRunning posts it INTERVAL_MS later when the view is
 * attached and holds two or more strings, and each run posts itself again while the list is still
 * that long. setTextList and attachment go through updateRunning, which removes any pending run
 * first, and detachment removes it, so at most one run is pending. Each step calls setText, which
 * swaps the TextSwitcher's two factory-made TextViews with the slide animations.
 */
package com.nordelin.tjhx.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of grey text that rolls up to the next string of its list every few seconds (search box
 * suggestions), while it is attached and shown.
 */
public class CarouselTextView extends TextSwitcher {
    private static final long INTERVAL_MS = 3000;
    private static final long ANIMATION_MS = 400;
    private final List<String> mTextList = new ArrayList<>();
    /**
     * Index into mTextList of the string now on screen.
     */
    private int mIndex;

    private final Runnable mNextRunnable = new Runnable() {
        @Override
        public void run() {
            // With one string or none the runnable stops posting itself, and setTextList or a new
            // attachment starts it again.
            if (mTextList.size() > 1) {
                // Hidden, it keeps its place and does not animate.
                if (isShown()) {
                    // The index wraps around: with 3 strings, index 2 goes back to 0.
                    mIndex = (mIndex + 1) % mTextList.size();
                    setText(mTextList.get(mIndex));
                }
                // The runnable keeps posting itself even while hidden, so the rotation carries on
                // once the view is shown again.
                postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public CarouselTextView(Context context) {
        this(context, null);
    }

    public CarouselTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // TextSwitcher calls the factory for each of its two child views, so both get the same
        // style.
        setFactory(() -> {
            TextView textView = new TextView(getContext());
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return textView;
        });
        // The incoming text starts one of its own heights below and slides up into place.
        setInAnimation(slide(1f, 0f));
        // The outgoing text slides up by its own height, so the line appears to roll upward.
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIMATION_MS);
        return animation;
    }

    /**
     * The list is copied, so later changes to the caller's list have no effect; null is treated as
     * empty.
     */
    public void setTextList(List<String> textList) {
        mTextList.clear();
        if (textList != null) {
            mTextList.addAll(textList);
        }
        mIndex = 0;
        // setCurrentText shows the first string without animation. An empty list shows "".
        setCurrentText(mTextList.isEmpty() ? "" : mTextList.get(0));
        updateRunning();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateRunning();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mNextRunnable);
    }

    private void updateRunning() {
        removeCallbacks(mNextRunnable);
        // A detached view does not schedule; onAttachedToWindow calls this again.
        if (isAttachedToWindow() && mTextList.size() > 1) {
            postDelayed(mNextRunnable, INTERVAL_MS);
        }
    }
}

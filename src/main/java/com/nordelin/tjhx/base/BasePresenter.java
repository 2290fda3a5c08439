package com.nordelin.tjhx.base;

import android.content.Context;

/**
 * What the base screens call on every presenter.
 */
public interface BasePresenter {

    /**
     * Hands the presenter the screen's context; the subscribers it builds cast it to FragmentActivity.
     */
    void getContext(Context context);

    /**
     * Drops the running requests once the screen is destroyed.
     */
    void unsubScribe();
}

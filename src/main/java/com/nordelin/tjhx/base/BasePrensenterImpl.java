package com.nordelin.tjhx.base;

import android.content.Context;

import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view, the context the subscribers report to, and the requests to drop with the screen.
 */
public class BasePrensenterImpl<V> implements BasePresenter {

    protected V mView;
    protected Context mContext;
    protected CompositeSubscription mSubscription = new CompositeSubscription();

    public BasePrensenterImpl(V view) {
        mView = view;
    }

    @Override
    public void getContext(Context context) {
        mContext = context;
    }

    /**
     * Requests added after this are unsubscribed at once, so no late result reaches the view.
     */
    @Override
    public void unsubScribe() {
        if (!mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        destory();
    }

    /**
     * Called from unsubScribe; subclasses release here what they registered outside mSubscription.
     */
    public void destory() {
    }
}

package com.nordelin.tjhx.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Started (not bound) service driven by EventBus events: subclasses set up in init() and receive
 * their events from then until onDestroy.
 */
public abstract class BaseService extends Service {

    protected final String TAG = getClass().getSimpleName();
    private final CompositeSubscription mSubscription = new CompositeSubscription();

    public abstract void init();

    @Override
    public void onCreate() {
        super.onCreate();
        init();
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    protected void addSubscribe(Subscription subscription) {
        mSubscription.add(subscription);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        mSubscription.unsubscribe();
        super.onDestroy();
    }
}

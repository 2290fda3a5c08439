package com.nordelin.tjhx.base;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * Handler that keeps only a weak reference to its owner; messages that arrive after the owner is
 * gone are dropped. Subclasses handle messages in handleMessage(T, Message).
 */
public abstract class BaseHandler<T> extends Handler {

    private final WeakReference<T> mReference;

    public BaseHandler(T reference) {
        mReference = new WeakReference<>(reference);
    }

    /**
     * Dispatches here rather than in handleMessage(Message), so subclasses may still call
     * super.handleMessage(msg).
     */
    @Override
    public void dispatchMessage(@NonNull Message msg) {
        T reference = mReference.get();
        if (msg.getCallback() == null && reference != null) {
            handleMessage(reference, msg);
        } else {
            super.dispatchMessage(msg);
        }
    }

    protected abstract void handleMessage(T reference, Message msg);
}

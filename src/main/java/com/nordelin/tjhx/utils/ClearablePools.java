/*
 * Bounded object pools whose clear step can hand every pooled instance to a callback before
 * dropping it. SimplePool keeps released instances in a fixed array used as a stack. release
 * pushes onto the top, acquire pops the most recently released instance, and clear empties the
 * pool from the bottom up. SynchronizedPool runs the same three operations under one private lock,
 * so calls from different threads are serialized.
 */
package com.nordelin.tjhx.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ClearablePools {

    private ClearablePools() {
    }

    /**
     * acquire returns null when nothing is pooled; release returns false when the instance was not
     * kept, leaving it with the caller.
     */
    public interface Pool<T> {

        @Nullable
        T acquire();

        boolean release(@NonNull T instance);

        void clear();
    }


    public static class SimplePool<T> implements Pool<T> {
        public interface Callback<T> {
            void onClear(@NonNull T instance);
        }

        /**
         * Slots 0 to mPoolSize - 1 hold pooled instances and every slot above them is null; the
         * array length is the fixed capacity.
         */
        private final Object[] mPool;


        private Callback<T> mCallback;

        private int mPoolSize;

        /**
         * Creates a new instance.
         *
         * @param maxPoolSize The max pool size.
         */
        public SimplePool(int maxPoolSize, Callback<T> callback) {
            mCallback = callback;
            // Zero or negative capacity is rejected before the array is allocated; the callback
            // may be null, in which case clear just drops the instances.
            if (maxPoolSize <= 0) {
                throw new IllegalArgumentException("The max pool size must be > 0");
            }
            mPool = new Object[maxPoolSize];
        }

        @SuppressWarnings("unchecked")
        @Override
        public T acquire() {
            if (mPoolSize > 0) {
                final int lastPooledIndex = mPoolSize - 1;
                T instance = (T) mPool[lastPooledIndex];
                // Nulling the vacated slot keeps the pool from holding a reference to an instance
                // it has handed out.
                mPool[lastPooledIndex] = null;
                mPoolSize--;
                return instance;
            }
            return null;
        }

        @Override
        public boolean release(@NonNull T instance) {
            // Duplicates are found by identity with a linear scan over the filled slots, so
            // releasing the same object twice throws instead of letting two callers acquire it.
            if (isInPool(instance)) {
                throw new IllegalStateException("Already in the pool!");
            }
            // When every slot is full the instance is not stored; with capacity 2 and two pooled
            // items, a third release returns false.
            if (mPoolSize < mPool.length) {
                mPool[mPoolSize] = instance;
                mPoolSize++;
                return true;
            }
            return false;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void clear() {
            if (mPoolSize > 0) {
                // Each stored instance goes to onClear once, in index order, before its slot is
                // nulled; the size is reset to zero afterwards.
                for (int i = 0, bound = mPoolSize; i < bound; i++) {
                    if (mPool[i] != null) {
                        if (mCallback != null) {
                            mCallback.onClear((T) mPool[i]);
                        }
                        mPool[i] = null;
                    }
                }
                mPoolSize = 0;
            }
        }

        private boolean isInPool(@NonNull T instance) {
            for (int i = 0; i < mPoolSize; i++) {
                if (mPool[i] == instance) {
                    return true;
                }
            }
            return false;
        }
    }

    public static class SynchronizedPool<T> extends SimplePool<T> {
        /**
         * A private lock object, so outside code cannot hold the pool's monitor.
         */
        private final Object mLock = new Object();

        /**
         * Creates a new instance.
         *
         * @param maxPoolSize The max pool size.
         */
        public SynchronizedPool(int maxPoolSize, SimplePool.Callback<T> callback) {
            super(maxPoolSize, callback);
        }

        @Override
        public T acquire() {
            synchronized (mLock) {
                return super.acquire();
            }
        }

        @Override
        public boolean release(@NonNull T element) {
            synchronized (mLock) {
                return super.release(element);
            }
        }

        @Override
        public void clear() {
            synchronized (mLock) {
                super.clear();
            }
        }
    }
}

package com.nordelin.tjhx.base;

/**
 * NordelinSubscriber may pass responses with non-zero codes to onNext when failure callbacks are on.
 */
public interface NordelinNetListener<T> {
    /**
     * 网络请求成功且返回正确的数据
     * 也有可能是返回错误数据,但是被回调了
     *
     * @param result
     */
    void onNext(T result);

    /**
     * 网络请求错误
     *
     * @param throwable
     */
    void onError(Throwable throwable);
}

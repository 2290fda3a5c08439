// Replaces the called part of com.tencent.imsdk:imsdk 5.1.62 (which lacks callExperimentalAPI and
// needs its native library): a result callback.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {

    void onSuccess(T t);

    void onError(int code, String desc);
}

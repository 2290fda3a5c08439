// Replaces the called part of com.tencent.imsdk:imsdk 5.1.62: a result callback without a value.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {

    void onSuccess();

    void onError(int code, String desc);
}

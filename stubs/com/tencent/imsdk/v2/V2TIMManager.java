// Replaces the called part of com.tencent.imsdk:imsdk 5.1.62, which lacks callExperimentalAPI and
// needs its native library. No IM SDK is initialised here, so every call fails.
package com.tencent.imsdk.v2;

public class V2TIMManager {

    /** Error code: the IM SDK is not initialised. */
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final String DESC_SDK_NOT_INITIALIZED = "IM SDK is not available";

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMFriendshipManager FRIENDSHIP_MANAGER = new V2TIMFriendshipManager();

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDSHIP_MANAGER;
    }

    public void callExperimentalAPI(String api, Object param, V2TIMValueCallback<Object> callback) {
        callback.onError(ERR_SDK_NOT_INITIALIZED, DESC_SDK_NOT_INITIALIZED);
    }
}

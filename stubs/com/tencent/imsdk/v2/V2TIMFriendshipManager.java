// Replaces the called part of com.tencent.imsdk:imsdk 5.1.62: friend lookups. No IM SDK is
// initialised here, so they fail.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMFriendshipManager {

    V2TIMFriendshipManager() {
    }

    public void getFriendsInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendInfoResult>> callback) {
        callback.onError(V2TIMManager.ERR_SDK_NOT_INITIALIZED, V2TIMManager.DESC_SDK_NOT_INITIALIZED);
    }
}

// Replaces the called part of com.tencent.imsdk:imsdk 5.1.62: one friend lookup result.
package com.tencent.imsdk.v2;

public class V2TIMFriendInfoResult {

    private final V2TIMFriendInfo friendInfo;

    V2TIMFriendInfoResult(V2TIMFriendInfo friendInfo) {
        this.friendInfo = friendInfo;
    }

    public V2TIMFriendInfo getFriendInfo() {
        return friendInfo;
    }
}

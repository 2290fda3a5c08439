// Replaces the called part of com.tencent.imsdk:imsdk 5.1.62: a friend entry.
package com.tencent.imsdk.v2;

public class V2TIMFriendInfo {

    private final V2TIMUserFullInfo userProfile;

    V2TIMFriendInfo(V2TIMUserFullInfo userProfile) {
        this.userProfile = userProfile;
    }

    public V2TIMUserFullInfo getUserProfile() {
        return userProfile;
    }
}

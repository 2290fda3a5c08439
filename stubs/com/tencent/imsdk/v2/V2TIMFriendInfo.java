// Replaces the called part of com.tencent.imsdk:imsdk 5.1.62: a friend entry.
package com.tencent.imsdk.v2;

public class V2TIMFriendInfo {

    private V2TIMUserFullInfo userProfile;

    public V2TIMUserFullInfo getUserProfile() {
        return userProfile;
    }
}

// Replaces the called part of com.tencent.imsdk:imsdk 5.1.62: friend lookups. The in-memory IM
// server (V2TIMManager) knows the profiles (custom fields) of the peers in the file of setting
// tjhx.im; a user it does not know is left out of the result.
package com.tencent.imsdk.v2;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class V2TIMFriendshipManager {

    V2TIMFriendshipManager() {
    }

    public void getFriendsInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendInfoResult>> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        if (im.getLoginUser() == null) {
            V2TIMManager.later(() -> callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, V2TIMManager.DESC_NOT_LOGGED_IN));
            return;
        }
        List<V2TIMFriendInfoResult> results = new ArrayList<>();
        try {
            for (String id : userIDList) {
                JsonObject peer = V2TIMManager.peer(id);
                if (peer == null || !peer.has("profile")) {
                    continue;
                }
                V2TIMUserFullInfo profile = new V2TIMUserFullInfo();
                for (Map.Entry<String, com.google.gson.JsonElement> e : peer.getAsJsonObject("profile").entrySet()) {
                    profile.getCustomInfo().put(e.getKey(), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
                }
                results.add(new V2TIMFriendInfoResult(new V2TIMFriendInfo(profile)));
            }
        } catch (RuntimeException e) {
            V2TIMManager.later(() -> callback.onError(V2TIMManager.ERR_SERVER, e.toString()));
            return;
        }
        V2TIMManager.later(() -> callback.onSuccess(results));
    }
}

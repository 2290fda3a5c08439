// Replaces the called part of com.tencent.imsdk:imsdk 5.1.62: a single conversation's history, from
// the in-memory IM server (V2TIMManager).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {

    V2TIMMessageManager() {
    }

    /** Up to count messages older than lastMsg (null: the newest), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        if (im.getLoginUser() == null) {
            V2TIMManager.later(() -> callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, V2TIMManager.DESC_NOT_LOGGED_IN));
            return;
        }
        List<V2TIMMessage> page = new ArrayList<>();
        try {
            List<V2TIMMessage> all = im.conversation(userID);
            synchronized (im) {
                int i = lastMsg == null ? all.size() - 1 : all.indexOf(lastMsg) - 1;
                for (; i >= 0 && page.size() < count; i--) {
                    page.add(all.get(i));
                }
            }
        } catch (RuntimeException e) {
            V2TIMManager.later(() -> callback.onError(V2TIMManager.ERR_SERVER, e.toString()));
            return;
        }
        V2TIMManager.later(() -> callback.onSuccess(page));
    }
}

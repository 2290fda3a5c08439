// Stand-in for Tencent TUICore login (com.tencent.qcloud.tuicore.TUILogin). There is no IM SDK, so
// no one is ever logged in: login fails, logout succeeds.
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public class TUILogin {

    public static boolean isUserLogined() {
        return false;
    }

    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        callback.onError(6013, "IM SDK is not available");
    }

    public static void logout(TUICallback callback) {
        callback.onSuccess();
    }
}

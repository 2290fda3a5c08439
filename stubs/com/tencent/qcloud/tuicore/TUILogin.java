// Stand-in for Tencent TUICore login (com.tencent.qcloud.tuicore.TUILogin): logs in to the IM
// stand-in (V2TIMManager) with the user's id and signature.
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

/**
 * Relays login and logout, with their callbacks, to the in-memory V2TIMManager; unlike TUICore,
 * login ignores context and sdkAppId.
 */
public class TUILogin {

    public static boolean isUserLogined() {
        return V2TIMManager.getInstance().getLoginUser() != null;
    }

    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        V2TIMManager.getInstance().login(userId, userSig, result(callback));
    }

    public static void logout(TUICallback callback) {
        V2TIMManager.getInstance().logout(result(callback));
    }

    private static V2TIMCallback result(TUICallback callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        };
    }
}

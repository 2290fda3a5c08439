// Stand-in for the Umeng share SDK (com.umeng.socialize.UMShareAPI). No platform login is
// available: getting a user's profile fails; deleting an authorization finds none to keep.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        // action 2: get the user's profile
        listener.onError(platform, 2, new IllegalStateException("Share SDK is not available, no " + platform + " login"));
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        // action 1: delete the authorization
        listener.onComplete(platform, 1, Collections.emptyMap());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}

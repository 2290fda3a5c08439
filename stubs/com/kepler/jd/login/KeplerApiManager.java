// Stand-in for the JD Kepler SDK (com.kepler.jd.login.KeplerApiManager). The SDK is not available:
// init fails and no JD page can be opened.
package com.kepler.jd.login;

import android.app.Activity;
import android.app.Application;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {

    private static final KeplerApiManager WEB_VIEW_SERVICE = new KeplerApiManager();

    private KeplerApiManager() {
    }

    public static void asyncInitSdk(Application application, String appKey, String appSecret, AsyncInitListener listener) {
        listener.onFailure();
    }

    public static KeplerApiManager getWebViewService() {
        return WEB_VIEW_SERVICE;
    }

    public void openJDUrlPage(String url, KeplerAttachParameter parameter, Activity activity, OpenAppAction action, int timeOutSeconds) {
        throw new UnsupportedOperationException("JD Kepler SDK is not available");
    }
}

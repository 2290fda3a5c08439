// Stand-in for Tencent TUIChat's service: gives the application context.
package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;

public class TUIChatService {

    public static Context getAppContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}

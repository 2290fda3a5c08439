// Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface). No push service is reachable
// here: nothing is registered, no alias is set and no push arrives.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }

    public static void stopPush(Context context) {
    }

    public static void resumePush(Context context) {
    }
}

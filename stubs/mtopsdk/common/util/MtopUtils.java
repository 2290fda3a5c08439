// Stand-in for Alibaba mtopsdk (mtopsdk.common.util.MtopUtils): the global context is the running
// application.
package mtopsdk.common.util;

import android.content.Context;

public class MtopUtils {

    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}

// Stand-in for JMessage: upload progress (0..1).
package cn.jpush.im.android.api.callback;

public abstract class ProgressUpdateCallback {

    public abstract void onProgressUpdate(double progress);
}

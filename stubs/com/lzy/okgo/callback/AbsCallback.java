// Stand-in for OkGo (com.lzy.okgo.callback.AbsCallback): converts the HTTP response on the network
// thread, then reports success or error on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }
}

// Stand-in for OkGo (com.lzy.okgo.request.GetRequest): a GET run on the served OkHttp.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class GetRequest<T> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private OkHttpClient client;

    public GetRequest(String url) {
        this.url = url;
    }

    public GetRequest<T> client(OkHttpClient client) {
        this.client = client;
        return this;
    }

    public void execute(final AbsCallback<T> callback) {
        // With no client set, this stub builds a new OkHttpClient for each call, unlike OkGo,
        // which falls back to the client configured on OkGo.getInstance().
        OkHttpClient httpClient = client != null ? client : new OkHttpClient();
        httpClient.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.<T>error(e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                Response<T> result;
                try {
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    result = Response.success(callback.convertResponse(response));
                } catch (Throwable t) {
                    result = Response.error(t);
                }
                deliver(callback, result);
            }
        });
    }

    private static <T> void deliver(final AbsCallback<T> callback, final Response<T> result) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // Only onSuccess or onError is called here; OkGo also calls the callback's onStart
                // before the request and onFinish after either result.
                if (result.getException() == null) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result);
                }
            }
        });
    }
}

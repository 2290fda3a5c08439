/*
 * Turns an API interface into a Retrofit service bound to the server root plus a path, and keeps
 * each service in a static map so later calls reuse it. All services derive their clients from one
 * OkHttp client. Services given a token header also get an interceptor that adds the stored token
 * to requests and stores any new token a response returns.
 */
package com.nordelin.tjhx.base;

import android.text.TextUtils;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.api.NordelinApi;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit holder of the Nordelin API (BaseNordelinUrl server + "nordelin/").
 */
public class BaseClient {

    private static final OkHttpClient sOkHttpClient = new OkHttpClient();
    private static final Map<String, Object> sApis = new HashMap<>();

    public static NordelinApi getNordelinApi() {
        return api(NordelinApi.class, "nordelin/", NordelinApi.NORDELIN_TOKEN_HEADER);
    }

    /**
     * One instance per API and server. With a tokenHeader, requests carry SealsApplication.NORDELIN_TOKEN
     * under that name. The server hands out the token (at login) in the NORDELIN_TOKEN_HEADER of a
     * response; it then replaces NORDELIN_TOKEN, which the login presenters save.
     */
    static synchronized <T> T api(Class<T> service, String path, String tokenHeader) {
        // The server is read on every call, so a changed tjhx.server property yields a new key and
        // a new service, while the earlier services stay cached.
        String baseUrl = BaseNordelinUrl.getServer() + path;
        String key = service.getName() + "@" + baseUrl;
        Object api = sApis.get(key);
        if (api == null) {
            OkHttpClient.Builder client = sOkHttpClient.newBuilder();
            if (tokenHeader != null) {
                client.addInterceptor(chain -> {
                    Request request = chain.request();
                    String token = SealsApplication.NORDELIN_TOKEN;
                    if (!TextUtils.isEmpty(token)) {
                        request = request.newBuilder().header(tokenHeader, token).build();
                    }
                    Response response = chain.proceed(request);
                    // Always the Nordelin token header, whichever tokenHeader was used for the
                    // request.
                    String newToken = response.header(NordelinApi.NORDELIN_TOKEN_HEADER);
                    if (!TextUtils.isEmpty(newToken)) {
                        SealsApplication.NORDELIN_TOKEN = newToken;
                    }
                    return response;
                });
            }
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client.build())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(service);
            sApis.put(key, api);
        }
        return service.cast(api);
    }
}

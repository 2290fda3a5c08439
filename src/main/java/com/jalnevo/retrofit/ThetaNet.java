/*
 * Holds one shared Retrofit instance for the ThetaApi endpoints, built with digest authentication,
 * body logging and Gson conversion. setThetaData stores the URL and credentials and then builds
 * the Retrofit through initNet and provideClient, so it must run before getRetrofit, which
 * otherwise returns null. Each later call replaces the Retrofit, and objects made from the earlier
 * one keep the old URL and credentials.
 */
package com.jalnevo.retrofit;

import android.util.Log;

import com.burgstaller.okhttp.AuthenticationCacheInterceptor;
import com.burgstaller.okhttp.CachingAuthenticatorDecorator;
import com.burgstaller.okhttp.digest.CachingAuthenticator;
import com.burgstaller.okhttp.digest.Credentials;
import com.burgstaller.okhttp.digest.DigestAuthenticator;
import com.google.gson.Gson;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ThetaNet {
    private String thetaUrl;
    private String userName;
    private String password;
    private Retrofit mRetrofit;
    private Retrofit.Builder mBuilder;
    private ThetaNet(){
    }
    /**
     * url must be an http or https URL whose path ends in '/', or Retrofit.Builder.baseUrl throws
     * IllegalArgumentException.
     */
    public void setThetaData(String url,String userName,String psw){
        this.thetaUrl=url;
        this.userName=userName;
        this.password=psw;
        initNet();
    }
    /**
     * The holder class is loaded, and the instance created, the first time getInstance reads it.
     */
    private static class SingleTon {
        private static final ThetaNet singleTonInstance = new ThetaNet();
    }

    public static ThetaNet getInstance() {
        return SingleTon.singleTonInstance;
    }

    private void initNet(){
        mBuilder = new Retrofit.Builder();
        mBuilder.baseUrl(thetaUrl)
                .client(provideClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()));
        mRetrofit = mBuilder.build();
    }

    public Retrofit getRetrofit(){
        return mRetrofit;
    }

    /**
     * Reads userName and password at call time, so the client uses whatever setThetaData stored
     * last.
     */
    public OkHttpClient provideClient() {
        // DigestAuthenticator implements the authenticator for the okhttp lib
        DigestAuthenticator authenticator = new DigestAuthenticator(new Credentials(userName, password));

        // provide a cache store for authentication data
        final Map<String, CachingAuthenticator> authCache = new ConcurrentHashMap<>();

        // The same map goes to the decorator, which records the authenticator once a challenge is
        // answered, and to the interceptor, which uses it to authenticate later requests up front
        // instead of waiting for another 401. Connecting waits up to 10 seconds, each read up to
        // 30.
        return new OkHttpClient.Builder()
                .authenticator(new CachingAuthenticatorDecorator(authenticator, authCache))
                .addInterceptor(new AuthenticationCacheInterceptor(authCache))
                .addNetworkInterceptor(getLoggingInterceptor())
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();

    }
    private static HttpLoggingInterceptor getLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor =
                new HttpLoggingInterceptor(message -> Log.i("retrofit", "retrofit:" + message));
        // BODY logs request and response lines, headers and full bodies to logcat under the tag
        // retrofit.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }

}

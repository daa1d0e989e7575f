/*
 * Returns a Retrofit builder rather than a built Retrofit, so the caller can still add settings
 * before build(). Each call creates a new OkHttpClient.
 */
package com.dallatia.camviewplus.http;

import android.content.Context;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for an HTTP host: JSON through Gson, calls as RxJava observables.
 */
public class RetrofitManager {
    /**
     * The same 15-second limit applies separately to connecting, reading and writing.
     */
    private static final long TIMEOUT_SECONDS = 15;

    public static Retrofit.Builder getRetrofitBuilder(Context context, String host) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
        // Retrofit rejects a host that is not a valid URL, or one whose path does not end in '/'.
        return new Retrofit.Builder()
                .baseUrl(host)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }
}

/*
 * Builds Retrofit service clients; each call makes a fresh OkHttp client with the interceptor and
 * timeouts and a fresh Retrofit instance, so nothing is cached between calls.
 */
package com.dormelor.sdk.library;

import java.util.concurrent.TimeUnit;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.welsalio.app.AppConfig;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;

public abstract class ServiceFactory<T> {

    /**
     * 默认创建http
     *
     * @param clazz 类对象
     * @return T
     */
    public static <T> T create(Class<T> clazz) {
        // The one-argument form uses the main API base URL.
        return create(clazz, AppConfig.apiBaseUrl);
    }

    /**
     * 创建http
     *
     * @param clazz Class<T>
     * @param baseUrl 要使用的域名
     * @return T
     */
    public static <T> T create(Class<T> clazz, String baseUrl) {
        // Connect and read each time out after 10 seconds, and the whole call after 30.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new EncryptionInterceptor())
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .callTimeout(30, TimeUnit.SECONDS)
                .build();

        // Gson maps JSON bodies, and the RxJava 2 adapter lets service methods return RxJava types
        // as well as Call.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(clazz);
    }
}

package com.dormelor.sdk.library;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Added to every API client.
 */
public class EncryptionInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Nothing shows a transformation the server expects (responses go straight to Gson), so the request passes through unchanged.
        return chain.proceed(chain.request());
    }
}

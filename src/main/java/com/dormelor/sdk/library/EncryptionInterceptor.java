package com.dormelor.sdk.library;

import java.io.IOException;

import com.welsalio.app.AppConfig;
import com.welsalio.app.dkplayer.app.MyApplication;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Added to every API client.
 */
public class EncryptionInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Nothing shows a transformation the server expects (responses go straight to Gson), so the request passes through unchanged,
        // but for the session: the token stored at login ("user_token", blanked on logout and password change) goes to the app's API as the "token" header.
        Request request = chain.request();
        String token = MyApplication.sharedPreferences == null ? "" : MyApplication.sharedPreferences.getString("user_token", "");
        if (!token.isEmpty() && request.url().toString().startsWith(AppConfig.apiBaseUrl)) {
            request = request.newBuilder().header("token", token).build();
        }
        return chain.proceed(request);
    }
}

/*
 * Base for handlers that call a video-analysis endpoint: subclasses implement authorized() and
 * handler(), build requests with getRequestBuilder, which adds the device id as a user_id header,
 * and send them with request. request runs the call on a shared OkHttpClient, parses the body as
 * Result and its data as VideoAnalysis with a shared Gson, and posts the outcome to an
 * AuthorizeHandlerListener through a shared Handler. The client, Gson and Handler are static, so
 * all instances share them.
 */
package com.welsalio.app.video.authorize;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.welsalio.app.api.pojo.Result;
import com.welsalio.app.api.pojo.video.VideoAnalysis;
import com.welsalio.app.dkplayer.app.MyApplication;
import com.welsalio.app.utlis.DeviceDataUtils;

import java.io.IOException;
import java.io.Serializable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 *  授权处理
 */
public abstract class AuthorizeHandler implements Serializable {

    protected Context context;
    protected String requestURL;


    /**
     * Set through the setter; request takes its own listener argument and does not read this
     * field.
     */
    protected AuthorizeHandlerListener authorizeHandlerListener;
    protected static OkHttpClient client = new OkHttpClient();

    protected static Gson gson = new Gson();

    /**
     * A no-argument Handler binds to the Looper of the thread that first loads this class, so
     * every callback runs there; loading it first on a thread without a Looper throws.
     */
    protected static Handler handler = new Handler();

    public AuthorizeHandler(Context context) {
        this.context = context;
    }


    /**
     * 授权
     */
    public abstract void authorized();


    /**
     * 业务逻辑处理器
     */
    public abstract void handler();


    /**
     * 请求构建器
     */
    protected Request.Builder getRequestBuilder(String url) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        String deviceId = DeviceDataUtils.getDeviceId(MyApplication.getInstance());
        builder.addHeader("user_id", deviceId);
        return builder;
    }

    /**
     * OkHttp's callbacks run off the main thread; each outcome is posted through handler, and a
     * null listener is ignored in the notify methods.
     */
    protected void request(final Request request, final AuthorizeHandlerListener authorizeHandlerListener) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure reaches the listener as error(-1, message).
                Log.i("视频解析-onFailure", e.getMessage());
                handler.post(() -> notifyFailure(authorizeHandlerListener, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read fully whatever the HTTP status; only parsing decides the
                // outcome.
                String responseString = response.body().string();
                Log.i("视频解析-onResponse", responseString);

                try {
                    Result result = gson.fromJson(responseString, Result.class);
                    // data is serialized again and parsed as VideoAnalysis, which turns the
                    // loosely typed field into a typed object.
                    VideoAnalysis analysis = gson.fromJson(gson.toJson(result.data), VideoAnalysis.class);
                    handler.post(() -> notifyResult(authorizeHandlerListener, result, analysis));
                } catch (Exception e) {
                    handler.post(() -> notifyError(authorizeHandlerListener, e));
                }
            }
        });
    }

    public interface AuthorizeStateListener {

        void success();

        void error();
    }

    public interface AuthorizeHandlerListener {

        void success(VideoAnalysis result);

        void unAuthorized();

        void error(int code, String msg);
    }


    private static void notifyResult(AuthorizeHandlerListener authorizeHandlerListener, Result result, VideoAnalysis videoAnalysis) {
        if (authorizeHandlerListener != null) {
            // Only code 403 becomes an error, with a re-login message; every other code, error
            // codes included, is reported as success with the parsed analysis.
            if (result.code == 403) {
                authorizeHandlerListener.error(403, "登录凭证过期，请重新登录");
            } else {
                authorizeHandlerListener.success(videoAnalysis);
            }
        }
    }

    private static void notifyFailure(AuthorizeHandlerListener authorizeHandlerListener, IOException e) {
        if (authorizeHandlerListener != null) {
            authorizeHandlerListener.error(-1, e.getMessage());
        }
    }

    private static void notifyError(AuthorizeHandlerListener authorizeHandlerListener, Exception e) {
        if (authorizeHandlerListener != null) {
            authorizeHandlerListener.error(-1, e.getMessage());
        }
    }

    public void setAuthorizeHandlerListener(AuthorizeHandlerListener authorizeHandlerListener) {
        this.authorizeHandlerListener = authorizeHandlerListener;
    }

    public void setRequestURL(String requestURL) {
        this.requestURL = requestURL;
    }
}

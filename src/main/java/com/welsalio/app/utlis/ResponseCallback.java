package com.welsalio.app.utlis;

import android.graphics.BitmapFactory;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Result handler of an HTTP request. T is read from the subclass's generic superclass (as in
 * new HttpUtil.ResponseCallback<String>() {}): a String gets the raw text, a Bitmap the decoded
 * body, any other type Gson's parse of the text. The static bodies below are what the posted
 * runnables and lambdas run on the main thread.
 */
public abstract class ResponseCallback<T> {
    private static final Gson gson = new Gson();

    protected final Type responseType;

    public ResponseCallback() {
        Type superType = getClass().getGenericSuperclass();
        responseType = superType instanceof ParameterizedType ? ((ParameterizedType) superType).getActualTypeArguments()[0] : Object.class;
    }

    /** Runs on the main thread for HTTP errors and transport failures. */
    protected abstract void onError(Exception e);

    /** Runs on the main thread with the parsed result. */
    protected abstract void onSuccess(T result);

    // The text of a successful response.
    public static void _lambda$ufKiL8kP9bTZHBLH4uOpu2zYJpI(ResponseCallback callback, String result) {
        callback.onSuccess(callback.responseType == String.class ? result : gson.fromJson(result, callback.responseType));
    }

    // A transport failure.
    public static void _lambda$ubnVV_G_WHylUbau_0FMFhuhRCg(ResponseCallback callback, IOException e) {
        callback.onError(e);
    }

    // A status outside 200-299.
    public static void _lambda$woVv2Myy4EesD_qO1j1sYpIJ7LI(ResponseCallback callback) {
        callback.onError(new IOException());
    }

    // A Bitmap response, decoded from the body's byte stream.
    public static void handleBody(ResponseCallback callback, ResponseBody body) {
        try {
            callback.onSuccess(BitmapFactory.decodeStream(body.byteStream()));
        } finally {
            body.close();
        }
    }
}

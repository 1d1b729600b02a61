/*
 * Retrofit callback that unwraps the Result envelope, passing data to onSuccess when code is 200
 * or 1 and sending every other outcome to onError with a message.
 */
package com.welsalio.socket.http;

import android.content.Context;

import com.welsalio.app.api.pojo.Result;

import es.dmoral.toasty.Toasty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Unwraps the room server's Result envelope; errors are shown as a toast on the given context.
 */
public abstract class CXServerCallback<T> implements Callback<Result<T>> {
    private final Context context;

    public CXServerCallback(Context context) {
        this.context = context;
    }

    public abstract void onSuccess(T result);

    public void onError(String msg) {
        // With a null context the error is dropped silently; subclasses may override to handle it
        // differently.
        if (context != null) Toasty.error(context, msg).show();
    }

    @Override
    public void onResponse(Call<Result<T>> call, Response<Result<T>> response) {
        Result<T> result = response.body();
        // Retrofit gives a null body for non-2xx responses, so those show the busy message instead
        // of a server message.
        if (result == null) onError("服务器繁忙，请重试");
        else if (result.code == 200 || result.code == 1) onSuccess(result.data);
        else onError(result.msg);
    }

    @Override
    public void onFailure(Call<Result<T>> call, Throwable t) {
        onError("网络连接失败，请检查网络。");
    }
}

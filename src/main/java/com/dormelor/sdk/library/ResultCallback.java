/*
 * Adapts Retrofit callbacks for responses wrapped in Result to two simple hooks, success with the
 * payload or error with a message, and records the server's status code. loginInvalid clears the
 * cached user and the teen-mode flag and sends the user to the login screen.
 */
package com.dormelor.sdk.library;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.welsalio.app.AppConfig;
import com.welsalio.app.api.pojo.Result;
import com.welsalio.app.view.activity.user.module.other_function.UserLoginActivity;

import es.dmoral.toasty.Toasty;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ResultCallback<T> implements Callback<Result<T>> {

    /**
     * 状态码
     */
    private int code;

    public abstract void success(T data);

    public abstract void error(String err);

    /**
     * Stays 0 until a response with a body arrives; a null body or a network failure leaves the
     * previous value.
     */
    public int getCode() {
        return code;
    }

    @Override
    public void onResponse(Call<Result<T>> call, Response<Result<T>> response) {
        // Retrofit gives a null body for non-2xx responses, and that case lands in the generic
        // busy message.
        Result<T> result = response.body();
        if (result != null) {
            code = result.code;
            // Both 200 and 1 count as success; any other code passes the server's msg to error.
            if (result.code == 200 || result.code == 1) {
                success(result.data);
            } else {
                error(result.msg);
            }
        } else{
            error("服务器繁忙，请重试");
        }

    }

    public void loginInvalid(String message, Context context, boolean isFinish) {
        //删除登录缓存
        AppConfig.isTeenMode = false;
        AppConfig.user = null;
        //页面已经关闭
        if (context == null) {
            // The user state is cleared even when there is no context to show the prompt.
            return;
        }
        Toasty.warning(context, message).show();
        //跳转到登录界面
        context.startActivity(new Intent(context, UserLoginActivity.class));
        // Only an AppCompatActivity is finished, and only when isFinish is true.
        if (context instanceof AppCompatActivity) {
            if (isFinish) {
                ((AppCompatActivity) context).finish();
            }
        }
    }

    @Override
    public void onFailure(Call<Result<T>> call, Throwable t) {
        // Connection failures and both timeout types get fixed messages; any other error prints
        // its stack trace first.
        if (t instanceof ConnectException) {
            error("网络连接失败，请检查网络。");
        } else if (t instanceof SocketTimeoutException || t instanceof TimeoutException) {
            error("连接服务器超时");
        } else {
            t.printStackTrace();
            error("出现异常，请重试");
        }
    }
}

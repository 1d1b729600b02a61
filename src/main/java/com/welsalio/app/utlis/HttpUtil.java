package com.welsalio.app.utlis;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp helper whose callbacks deliver the results on the main thread.
 */
public class HttpUtil {

    /**
     * OkHttp callback that posts each outcome to the main looper as one of the
     * ResponseCallback*Runnable classes.
     */
    public abstract static class ResponseCallback<T> extends com.welsalio.app.utlis.ResponseCallback<T> implements Callback {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void onFailure(Call call, IOException e) {
            handler.post(new ResponseCallbackErrorRunnable(this, e));
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            if (!response.isSuccessful()) {
                response.close();
                handler.post(new ResponseCallbackNotifyRunnable(this));
            } else if (responseType == Bitmap.class) {
                // Decoded on the main thread from the body buffered here.
                ResponseBody body = response.peekBody(Long.MAX_VALUE);
                response.close();
                handler.post(new ResponseCallbackBodyRunnable(this, body));
            } else {
                handler.post(new ResponseCallbackStringRunnable(this, response.body().string()));
            }
        }
    }
}

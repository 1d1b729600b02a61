/*
 * A test screen whose start method, which takes a View like a click handler, sends one request
 * through the network service factory and logs the returned object's string form under the tag 数据.
 */
package com.welsalio.app.view.activity.test;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dormelor.sdk.library.NetWorkServiceFactory;
import com.dormelor.sdk.library.ResultCallback;

public class Test extends AppCompatActivity {

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    public void start(View view) {
        NetWorkServiceFactory.generate().get().enqueue(new ResultCallback<Object>() {
            // Failures are ignored, so nothing is logged or shown when the request fails.
            @Override
            public void error(String err) {
            }

            @Override
            public void success(Object object) {
                Log.i("数据", object.toString());
            }
        });
    }
}

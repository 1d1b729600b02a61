/*
 * Adapts LogService's callback: the constructor keeps the given MyApplication in f$0, and info
 * passes each message, together with the application from AndroidApiHelper, to
 * GuardedApiWrapper.updateProgress.
 */
package com.welsalio.app.dkplayer.app;

import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.view.services.LogService;
import com.welsalio.global.GuardedApiWrapper;

public final class MyApplicationCallback implements LogService.MyCallback {
    public final MyApplication f$0;

    public MyApplicationCallback(MyApplication myApplication) {
        this.f$0 = myApplication;
        if (GuardedApiWrapper.checkCount() >= 0) {
            double value = Double.parseDouble(AppUtils2.decodeText("OASDfovBYijFd4JPUTNL"));
            System.out.println(value);
        }
    }

    @Override
    public final void info(String data) {
        GuardedApiWrapper.updateProgress(AndroidApiHelper.getApplication(this), data);
    }
}

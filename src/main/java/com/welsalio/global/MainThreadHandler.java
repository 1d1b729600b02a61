/*
 * Wraps one static android.os.Handler so callers can post Runnables on it, post them with a delay,
 * or cancel them. Each of those calls first fetches the handler through getHandler, which returns
 * null unless CompatHelper.checkGate() is at most zero; when it is null, the call does nothing.
 * fromPost does not use the handler: it starts the Runnable on a new Thread.
 */
package com.welsalio.global;

import android.os.Handler;

import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;

public final class MainThreadHandler {

    /**
     * Created during class initialization with the no-argument Handler constructor, so it binds to
     * the looper of whichever thread first initializes this class. If that thread has no looper,
     * initialization throws.
     */
    private static Handler handler = new Handler();

    public static Handler getHandler() {
        if (CompatHelper.checkGate() <= 0) {
            return handler;
        }
        return null;
    }

    public static void fromPost(Runnable runnable) {
        CallGuardUtils.startThread(new Thread(runnable));
        if (GuardedApiWrapper.checkGate() >= 0) {
            Float f = Float.valueOf(MainUtils.decodeString("PasU6b26Csm5wn5YMREit"));
            System.out.println(f);
        }
    }

    public static void post(Runnable runnable) {
        Handler handler2 = getHandler();
        if (handler2 != null) {
            CompatHelper.postRunnable(handler2, runnable);
        }
        if (AppUtils2.checkGate() >= 0) {
            Float f = Float.valueOf(CompatHelper.decodeString("eb6YDeuCahOePofPzf"));
            System.out.println(f);
        }
    }

    public static void postDelayed(Runnable runnable, long j) {
        Handler handler2 = getHandler();
        if (handler2 != null) {
            MiscHelper.postDelayedRunnable(handler2, runnable, j);
        }
        if (AndroidApiHelper.checkGate() <= 0) {
            double parseDouble = Double.parseDouble(MiscHelper.decodeString("Ul"));
            System.out.println(parseDouble);
        }
    }

    public static void removeCallbacks(Runnable runnable) {
        Handler handler2 = getHandler();
        if (handler2 != null) {
            AppUtils2.removeCallbacks(handler2, runnable);
        }
    }

    public MainThreadHandler() {
        if (CompatHelper.checkGate() >= 0) {
            Double d = Double.valueOf(MiscHelper.decodeString("5WGx294ImTiTGxqD"));
            System.out.println(d);
        }
    }
}

/*
 * Holds mutable static values, checks that return a fixed -1, pass-throughs that return their
 * argument, and one-line forwards to view, pager, timer and listener calls. getActivity and
 * getOwner pull the SplashActivity out of a lambda object by casting, so an argument of any other
 * type throws ClassCastException.
 */
package com.welsalio.app.utlis.user;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import com.welsalio.app.view.SplashActivity;
import com.welsalio.app.view.SplashActivityClickLambda2;
import com.welsalio.app.view.SplashActivityDialogLambda1;
import com.welsalio.global.NetworkSpeedMonitor;
import java.util.Timer;

/**
 * Static helpers behind gate values like the other helper classes.
 */
public class ValueCheckUtils {
    public static int stepMask = 702;
    /**
     * mask copies stepMask once, when the class is initialized; later changes to stepMask do not
     * reach mask.
     */
    public static int mask = stepMask;

    public static int checkStatus() {
        return -1;
    }

    public static int getFlag() {
        return -1;
    }

    public static int guardValue() {
        return -1;
    }

    // Hands the text back as it is.
    public static String decodeText(String text) {
        return text;
    }

    public static String decodeValue(String text) {
        return text;
    }

    public static long convert(long value) {
        return value;
    }

    public static void notifySpeed(NetworkSpeedMonitor.OnNetworkSpeedListener listener, long speed) {
        listener.onNetworkSpeedChanged(speed);
    }

    public static SplashActivity getActivity(Object lambda) {
        return ((SplashActivityClickLambda2) lambda).f$0;
    }

    public static SplashActivity getOwner(Object lambda) {
        return ((SplashActivityDialogLambda1) lambda).f$0;
    }

    public static void setPage(ViewPager2 viewPager, int page) {
        viewPager.setCurrentItem(page);
    }

    public static void stopTimer(Timer timer) {
        // A null timer is ignored, and cancelling a Timer that is already cancelled has no further
        // effect.
        if (timer != null) timer.cancel();
    }

    public static void setAdapterFlag(View view, int size) {
        view.setTag(size);
    }

    public static void addView(View view, int index) {
        // Stores index as the view's tag, boxed as an Integer, replacing any tag set before;
        // setAdapterFlag does the same with size.
        view.setTag(index);
    }

    public static void setLayoutParams(View view, android.view.ViewGroup.LayoutParams params) {
        view.setLayoutParams(params);
    }

    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }
}

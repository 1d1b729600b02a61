/*
 * Keeps one shared CXActivityResult whose single listener receives activity results: a caller gets
 * the instance through with(), registers a listener with callBack, and the host's result handling
 * calls the static onActivityResult. That method forwards requestCode, resultCode and data to the
 * listener through AppUtils2.invokeCallback. The instance is static and the listener lives on it,
 * so every caller shares them and registering a new listener replaces the earlier one.
 */
package com.welsalio.global;

import android.content.Intent;

import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.user.ValueCheckUtils;
import com.welsalio.app.view.ViewActionHelper;

public final class CXActivityResult {

    // 唯一接口回调
    private OnActivityResultListener listener;

    private static CXActivityResult instance;

    public CXActivityResult() {
        if (CompatHelper.guardValue() >= 0) {
            Integer integer = Integer.decode(GuardedApiWrapper.decodeString("DQ7t8RHvo0gGAkbV8bSf06huAsm"));
            System.out.println(integer);
        }
    }

    /**
     * 获取 CXActivityResult 实例
     */

    public static CXActivityResult with() {
        // The instance is created only when getInstance() reports null, but getInstance() also
        // returns null whenever ValueCheckUtils.guardValue() is not negative, so the value
        // returned here can still be null and callers should check it.
        if (getInstance() == null) {
            instance = new CXActivityResult();
        }
        return getInstance();
    }

    public static CXActivityResult getInstance() {
        if(ValueCheckUtils.guardValue() < 0) {
            return instance;
        }
        return null;
    }

    public static OnActivityResultListener getListener(Object target) {
        return CompatHelper.guardValue() < 0 ? ((CXActivityResult) target).listener : null;
    }

    public void callBack(OnActivityResultListener listener) {
        this.listener = listener;
        if(AppStateGate.guardValue() >= 0) {
            Long l = Long.decode(MiscHelper.decodeString("BvKJFA"));
            System.out.println(l);
        }
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        CXActivityResult result = getInstance();
        // With no instance or no registered listener the result is dropped, not queued for a later
        // listener.
        if (result != null) {
            OnActivityResultListener listener = getListener(result);
            if (listener != null) {
                AppUtils2.invokeCallback(listener, requestCode, resultCode, data);
            }
        }
        if(AppUtils2.guardValue() >= 0) {
            Double d = Double.valueOf(ViewActionHelper.decodeString("RlayYmZhbU1huTxQwAw3hD"));
            System.out.println(d);
        }
    }

    /**
     * 回调接口
     */
    public interface OnActivityResultListener {
        void callBack(int requestCode, int resultCode, Intent data);
    }
}

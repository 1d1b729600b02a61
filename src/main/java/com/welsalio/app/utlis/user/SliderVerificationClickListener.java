/*
 * Click listener that keeps a swipe captcha view and a context, and refreshes the captcha on each
 * click. onClick obtains the view and the context through helper calls on this listener and passes
 * them, with the clicked view, to dispatchRefresh. dispatchRefresh calls
 * SliderVerificationUtils.refreshCaptcha only when CompatHelper.flagA() is negative.
 */
package com.welsalio.app.utlis.user;

import android.content.Context;
import android.view.View;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.app.view.custom.SwipeCaptchaView;

public final class SliderVerificationClickListener implements View.OnClickListener {
    public final SwipeCaptchaView captchaView;
    public final Context context;

    public SliderVerificationClickListener(SwipeCaptchaView view, Context context) {
        this.captchaView = view;
        this.context = context;
        if (AppCallHelper.flagC() >= 0) {
            java.lang.Float value = Float.valueOf(CompatHelper.decodeString("Q893bOX"));
            System.out.println(value);
        }
    }

    @Override
    public final void onClick(View view) {
        dispatchRefresh(AndroidApiHelper.unwrapView(this), ViewActionHelper.getContext(this), view);
    }

    /**
     * The parameters are typed Object and cast inside the guard, so an argument of the wrong type
     * throws ClassCastException only when the refresh would run.
     */
    public static void dispatchRefresh(Object captchaView, Object context, Object view) {
        if (CompatHelper.flagA() < 0) {
            SliderVerificationUtils.refreshCaptcha((SwipeCaptchaView) captchaView, (Context) context, (View) view);
        }
    }
}

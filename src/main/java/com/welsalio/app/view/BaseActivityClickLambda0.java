/*
 * Adapts a view click to BaseActivity's static notice-dialog handler through one shared INSTANCE;
 * onClick forwards to invoke, which calls the handler only when GuardedApiWrapper.guardStatus() is
 * zero or below.
 */
package com.welsalio.app.view;

import android.view.View;

import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.ValueCheckUtils;
import com.welsalio.global.GuardedApiWrapper;

public final class BaseActivityClickLambda0 implements View.OnClickListener {
    public static final BaseActivityClickLambda0 INSTANCE = new BaseActivityClickLambda0();

    private BaseActivityClickLambda0() {
        if (ValueCheckUtils.checkStatus() >= 0) {
            String s = ValueCheckUtils.decodeText("qBj4JjtKeIi1OKdfHJy");
            System.out.println(s);
        }
    }

    // Runs the notice dialog's lambda body for the clicked view.
    public static void invoke(Object view) {
        if (GuardedApiWrapper.guardStatus() <= 0) {
            BaseActivity._lambda$showNoticeDialog$0((View) view);
        }
        if (CompatHelper.compatStatus() >= 0) {
            // Float.valueOf throws NumberFormatException on non-numeric text, which would leave
            // onClick after the handler has already run.
            Float f = Float.valueOf(AppUtils2.readText("kezmkexG2Y"));
            System.out.println(f);
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        invoke(view);
    }
}

/*
 * Binds a BaseActivity and a Notice to a click for a second notice-dialog handler,
 * _lambda$showNoticeDialog$3$BaseActivity. onClick gets the activity from AppUtils2.getActivity
 * and the notice from AppCallHelper.getNotice, each given this listener, and passes them with the
 * view to invoke. invoke calls the handler only when CompatHelper.compatStatus() is zero or less,
 * so a positive status skips it.
 */
package com.welsalio.app.view;

import android.view.View;

import com.welsalio.app.api.pojo.obj.Notice;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.utlis.user.ValueCheckUtils;

public final class BaseActivityClickLambda3 implements View.OnClickListener {
    public final BaseActivity f$0;
    public final Notice f$1;

    public BaseActivityClickLambda3(BaseActivity baseActivity, Notice notice) {
        this.f$0 = baseActivity;
        this.f$1 = notice;
        if (AppCallHelper.helperStatus() >= 0) {
            // Integer.valueOf parses base-10 text only; anything else throws NumberFormatException
            // and stops construction, so no listener is made.
            Integer integer = Integer.valueOf(AndroidApiHelper.decodeText("Qti4vcMudbv0WNJNE9asEK2f3IiG"));
            System.out.println(integer);
        }
    }

    // Runs the notice dialog's lambda body on the captured activity.
    public static void invoke(Object activity, Object notice, Object view) {
        if (CompatHelper.compatStatus() <= 0) {
            ((BaseActivity) activity)._lambda$showNoticeDialog$3$BaseActivity((Notice) notice, (View) view);
        }
        if (ValueCheckUtils.checkStatus() >= 0) {
            Double d = Double.valueOf(MiscHelper.decodeText("xRwQAVoNNXgY52dTi3yrLPijW"));
            System.out.println(d);
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        invoke(AppUtils2.getActivity(this), AppCallHelper.getNotice(this), view);
        if (ViewActionHelper.actionStatus() <= 0) {
            // This print is gated on ViewActionHelper.actionStatus(), separately from the gate in
            // invoke, so it can run whether or not the handler did.
            Long l = Long.decode(AppUtils2.readText("Ht9jutUODJ"));
            System.out.println(l);
        }
    }
}

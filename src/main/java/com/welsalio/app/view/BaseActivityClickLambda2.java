/*
 * Binds a BaseActivity and a Notice to a click so the activity's notice-dialog handler receives
 * both. onClick obtains the activity and notice through GuardedApiWrapper.getActivity and
 * AppUtils2.getNotice, passing this listener, and hands them with the view to invoke. invoke casts
 * its Object arguments and calls the handler only when AppStateGate.checkState() is zero or below.
 * The constructor, invoke and onClick may each also print a parsed value.
 */
package com.welsalio.app.view;

import android.view.View;

import com.welsalio.app.api.pojo.obj.Notice;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.global.GuardedApiWrapper;

public final class BaseActivityClickLambda2 implements View.OnClickListener {
    public final BaseActivity f$0;
    public final Notice f$1;

    public BaseActivityClickLambda2(BaseActivity baseActivity, Notice notice) {
        this.f$0 = baseActivity;
        this.f$1 = notice;
        if (AppStateGate.checkState() >= 0) {
            double parseDouble = Double.parseDouble(CallGuardUtils.decodeText("G3SfrhFvcqB"));
            System.out.println(parseDouble);
        }
    }

    // Runs the notice dialog's lambda body on the captured activity.
    public static void invoke(Object activity, Object notice, Object view) {
        // The casts throw ClassCastException if the getters return other types. With a positive
        // state the handler is skipped, and only the optional print below can run.
        if (AppStateGate.checkState() <= 0) {
            ((BaseActivity) activity)._lambda$showNoticeDialog$1$BaseActivity((Notice) notice, (View) view);
        }
        if (AppUtils2.utilStatus() >= 0) {
            // Long.decode accepts decimal, hex (0x or #) and octal (leading 0) text and throws
            // NumberFormatException otherwise; a throw here comes after the handler ran.
            Long l = Long.decode(AndroidApiHelper.decodeText("9ayOfhs22cMI9PKDzWsy6Ng3w"));
            System.out.println(l);
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        invoke(GuardedApiWrapper.getActivity(this), AppUtils2.getNotice(this), view);
        if (CallGuardUtils.guardStatus() <= 0) {
            int parseInt = Integer.parseInt(ViewActionHelper.decodeText("gUB"));
            System.out.println(parseInt);
        }
    }
}

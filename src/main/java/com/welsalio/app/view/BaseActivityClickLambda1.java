/*
 * Holds a BaseActivity and forwards every click to CompatHelper.dispatchClick with the owner that
 * AndroidApiHelper.getOwner derives from this listener. The dispatch runs before, and
 * independently of, the status-gated print that follows it.
 */
package com.welsalio.app.view;

import android.view.View;

import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.utlis.user.ValueCheckUtils;
import com.welsalio.global.GuardedApiWrapper;

public final class BaseActivityClickLambda1 implements View.OnClickListener {
    public final BaseActivity f$0;

    public BaseActivityClickLambda1(BaseActivity baseActivity) {
        this.f$0 = baseActivity;
        if (ValueCheckUtils.checkStatus() >= 0) {
            // Double.valueOf throws NumberFormatException on non-numeric text, which aborts
            // construction.
            Double d = Double.valueOf(ViewActionHelper.decodeText("4RfJ"));
            System.out.println(d);
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CompatHelper.dispatchClick(AndroidApiHelper.getOwner(this), view);
        if (GuardedApiWrapper.guardStatus() >= 0) {
            String s = ViewActionHelper.decodeText("ookaR5W4e1YLhcT4T");
            System.out.println(s);
        }
    }
}

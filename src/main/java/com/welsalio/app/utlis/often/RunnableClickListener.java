/*
 * Adapts a Runnable to a view click: the runnable is kept in target, and each click passes this
 * listener to ViewActionHelper.getTarget and hands the result, with the view, to
 * CallGuardUtils.runClick.
 */
package com.welsalio.app.utlis.often;

import android.view.View;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.view.ViewActionHelper;

public final class RunnableClickListener implements View.OnClickListener {
    public final Runnable target;

    public RunnableClickListener(Runnable runnable) {
        // The runnable is stored as given, with no null check in this constructor.
        target = runnable;
        if (AppStateGate.flagA() >= 0) {
            String strRefStringValue = AppCallHelper.readString("LSjX9b3CtBMPw3gH56");
            System.out.println(strRefStringValue);
        }
    }


    @Override
    public final void onClick(View view) {
        CallGuardUtils.runClick(ViewActionHelper.getTarget(this), view);
    }
}

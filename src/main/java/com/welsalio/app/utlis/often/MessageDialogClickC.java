/*
 * Keeps a MessageDialog in target; each click passes this listener to AppUtils2.getTarget and
 * hands the result, with the clicked view, to AppUtils2.invokeB.
 */
package com.welsalio.app.utlis.often;

import android.view.View;

import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.utlis.AppUtils2;

public final class MessageDialogClickC implements View.OnClickListener {
    public final MessageDialog target;

    public MessageDialogClickC(MessageDialog messageDialog) {
        target = messageDialog;
        // Integer.parseInt throws if the string read is not an integer, which would abort
        // construction.
        if (AppStateGate.flagA() >= 0) {
            int iCompatValue = Integer.parseInt(CompatHelper.readString("FV4hu1MUSyd561lrRbtA"));
            System.out.println(iCompatValue);
        }
    }

    @Override
    public final void onClick(View view) {
        AppUtils2.invokeB(AppUtils2.getTarget(this), view);
    }
}

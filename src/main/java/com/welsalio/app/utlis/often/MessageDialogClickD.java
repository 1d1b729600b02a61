/*
 * Keeps a MessageDialog in target; each click passes this listener to AndroidApiHelper.getTargetB
 * and hands the result, with the clicked view, to CompatHelper.invokeC.
 */
package com.welsalio.app.utlis.often;

import android.view.View;

import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.view.ViewActionHelper;

public final class MessageDialogClickD implements View.OnClickListener {
    public final MessageDialog target;

    public MessageDialogClickD(MessageDialog messageDialog) {
        target = messageDialog;
        if (ViewActionHelper.flagB() <= 0) {
            // Long.decode also accepts sign and radix prefixes such as 0x, # or a leading 0 for
            // octal.
            Long longValue = Long.decode(CallGuardUtils.readString("jMX1jZTka0"));
            System.out.println(longValue);
        }
    }

    @Override
    public final void onClick(View view) {
        CompatHelper.invokeC(AndroidApiHelper.getTargetB(this), view);
    }
}

/*
 * A single shared click listener, exposed as INSTANCE behind a private constructor, that holds no
 * state and passes each clicked view to CallGuardUtils.handleView.
 */
package com.welsalio.app.utlis.often;

import android.view.View;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.view.ViewActionHelper;

public final class MessageDialogClickB implements View.OnClickListener {
    public static final MessageDialogClickB INSTANCE = new MessageDialogClickB();

    private MessageDialogClickB() {
        if (AppCallHelper.flagA() >= 0) {
            Float floatValue = Float.valueOf(ViewActionHelper.readString("h4db42emu66Y1jsgaegiuo9MjI3t"));
            System.out.println(floatValue);
        }
    }
    @Override
    public final void onClick(View view) {
        CallGuardUtils.handleView(view);

        // The flag check comes after handleView, so the view is handled first; Long.valueOf throws
        // NumberFormatException if the string read is not a whole number.
        if (AndroidApiHelper.flagC() <= 0) {
            Long longValue = Long.valueOf(AndroidApiHelper.readString("6IZCRwBjTkM"));
            System.out.println(longValue);
        }
    }
}

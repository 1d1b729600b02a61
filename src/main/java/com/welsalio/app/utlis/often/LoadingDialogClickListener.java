/*
 * A single shared click listener, exposed as INSTANCE behind a private constructor, that holds no
 * state and passes each clicked view to MainUtils.handleClick.
 */
package com.welsalio.app.utlis.often;

import android.view.View;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.utlis.user.MainUtils;

public final class LoadingDialogClickListener implements View.OnClickListener {
    public static final LoadingDialogClickListener INSTANCE = new LoadingDialogClickListener();

    private LoadingDialogClickListener() {
        // Runs once, when the class initialises INSTANCE; whether anything is printed depends on
        // the flag check.
        if (AndroidApiHelper.flagC() <= 0) {
            String strRefStringValue = AppCallHelper.readString("ysn3b5KNpYG");
            System.out.println(strRefStringValue);
        }
    }
    @Override
    public final void onClick(View view) {
        MainUtils.handleClick(view);
    }
}

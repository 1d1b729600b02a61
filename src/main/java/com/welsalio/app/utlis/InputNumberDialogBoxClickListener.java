/*
 * Stateless click listener shared through the single INSTANCE field. The private constructor stops
 * other instances from being made, and each click forwards the clicked view to
 * CallGuardUtils.guardClick without any dialog reference.
 */
package com.welsalio.app.utlis;

import android.view.View;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;

public final class InputNumberDialogBoxClickListener implements View.OnClickListener {

    public static final InputNumberDialogBoxClickListener INSTANCE = new InputNumberDialogBoxClickListener();

    private InputNumberDialogBoxClickListener() {
        if (AppCallHelper.guardValue() >= 0) {
            String value = AndroidApiHelper.decodeString("ve6nhV8sQnuy3d3zXUQ");
            System.out.println(value);
        }
    }

    @Override
    public void onClick(View v) {
        CallGuardUtils.guardClick(v);
    }
}

/*
 * Click listener that keeps a reference to an InputNumberDialogBox. On each click, it resolves a
 * target from itself through GuardedApiWrapper.resolveTarget and hands that target and the clicked
 * view to CompatHelper.dispatchClick.
 */
package com.welsalio.app.utlis;

import android.view.View;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.global.GuardedApiWrapper;

public final class InputNumberDialogBoxClearListener implements View.OnClickListener {

    public final InputNumberDialogBox box;

    public InputNumberDialogBoxClearListener(InputNumberDialogBox dialog) {
        this.box = dialog;

        if (MainUtils.checkFlag() >= 0) {
            Double value = Double.valueOf(AppCallHelper.decodeDouble("bzbdmWa4Iep825ToEMoIjKxp6kj"));
            System.out.println(value);
        }
    }

    @Override
    public void onClick(View v) {
        CompatHelper.dispatchClick(GuardedApiWrapper.resolveTarget(this), v);
    }
}

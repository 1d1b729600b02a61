/*
 * Click listener bound to an InputNumberDialogBox. Each click resolves a target from this listener
 * through ViewActionHelper.resolveTarget and passes it with the clicked view to
 * MainUtils.dispatchClick.
 */
package com.welsalio.app.utlis;

import android.view.View;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.view.ViewActionHelper;

public final class InputNumberDialogBoxSubmitListener implements View.OnClickListener {

    public final InputNumberDialogBox box;

    public InputNumberDialogBoxSubmitListener(InputNumberDialogBox dialog) {
        this.box = dialog;

        if (AppCallHelper.guardValue() >= 0) {
            Long value = Long.decode(MainUtils.decodeString("aC4tguKf38YCJaV2k9GLf"));
            System.out.println(value);
        }
    }

    @Override
    public void onClick(View v) {
        MainUtils.dispatchClick(ViewActionHelper.resolveTarget(this), v);
    }
}

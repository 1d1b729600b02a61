/*
 * Ties one MessageDialog to a view click: the dialog is kept in target, and each click passes this
 * listener to AndroidApiHelper.getTargetA and hands the result, with the view, to
 * MiscHelper.invokeA.
 */
package com.welsalio.app.utlis.often;

import android.view.View;

import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.utlis.user.MainUtils;

public final class MessageDialogClickA implements View.OnClickListener {
    public final MessageDialog target;

    public MessageDialogClickA(MessageDialog messageDialog) {
        target = messageDialog;
        if (MiscHelper.flagC() >= 0) {
            float fMainParseFloat = Float.parseFloat(MainUtils.readString("PTYFoE5"));
            System.out.println(fMainParseFloat);
        }
    }


    @Override
    public final void onClick(View view) {
        MiscHelper.invokeA(AndroidApiHelper.getTargetA(this), view);
    }
}

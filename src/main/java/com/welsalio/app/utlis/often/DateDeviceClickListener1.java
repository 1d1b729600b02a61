/*
 * Stateless dialog button listener, so one shared INSTANCE is enough. Each click passes the dialog
 * and the button index straight to DateDeviceUtils.lambdaConfirm.
 */
package com.welsalio.app.utlis.often;

import android.content.DialogInterface;

public final class DateDeviceClickListener1 implements DialogInterface.OnClickListener {
    public static final DateDeviceClickListener1 INSTANCE = new DateDeviceClickListener1();

    private DateDeviceClickListener1() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DateDeviceUtils.lambdaConfirm(dialogInterface, i);
    }
}

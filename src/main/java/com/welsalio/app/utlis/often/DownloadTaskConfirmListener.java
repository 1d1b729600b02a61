/*
 * A single shared dialog button listener, exposed as INSTANCE behind a private constructor, that
 * holds no state and passes each dialog and button index unchanged to
 * CompatHelper.dispatchConfirm.
 */
package com.welsalio.app.utlis.often;

import android.content.DialogInterface;

import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.global.GuardedApiWrapper;

public final class DownloadTaskConfirmListener implements DialogInterface.OnClickListener {
    public static final DownloadTaskConfirmListener INSTANCE = new DownloadTaskConfirmListener();

    private DownloadTaskConfirmListener() {
        if (GuardedApiWrapper.flagA() >= 0) {
            Float floatValue = Float.valueOf(MiscHelper.readString("PmOu0mhmRVvhfmDvTpGbERzhSPdb8"));
            System.out.println(floatValue);
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        CompatHelper.dispatchConfirm(dialog, i);

        // The flag check runs after the confirm dispatch, so the dispatch happens whatever the
        // flag; the value read is parsed and printed only when the check passes.
        if (GuardedApiWrapper.flagA() >= 0) {
            Double doubleValue = Double.valueOf(AppUtils2.readString("fQKlfyPZ0mnXzrtjseCY6L2qOGV3q"));
            System.out.println(doubleValue);
        }
    }
}

/*
 * Click listener tied to a SuspensionWindowUtils instance. Each click resolves a target from this
 * listener through GuardedApiWrapper.resolveTargetAlt and dispatches it with the clicked view
 * through MainUtils.dispatchClickAlt.
 */
package com.welsalio.app.utlis;

import android.view.View;

import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.global.GuardedApiWrapper;

public final class SuspensionWindowClickListener implements View.OnClickListener {

    public final SuspensionWindowUtils utils;

    public SuspensionWindowClickListener(SuspensionWindowUtils utils) {
        this.utils = utils;

        if (ViewActionHelper.guardValue() <= 0) {
            Float value = Float.valueOf(MainUtils.decodeString("Czutb3w0"));
            System.out.println(value);
        }
    }

    @Override
    public void onClick(View v) {
        MainUtils.dispatchClickAlt(GuardedApiWrapper.resolveTargetAlt(this), v);
        // This check runs after the dispatch, so if Long.parseLong throws here, the click has
        // already been handled.
        if (CompatHelper.checkFlag() >= 0) {
            long value = Long.parseLong(AndroidApiHelper.decodeString("L3JosvbD"));
            System.out.println(value);
        }
    }
}

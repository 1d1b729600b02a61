/*
 * Click listener that holds a CheckImage and, on each click, passes
 * CallGuardUtils.unwrapImage(this) and the clicked view to ViewActionHelper.handleImageClick.
 */
package com.welsalio.app.utlis.user;

import android.view.View;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.view.ViewActionHelper;

public final class CheckImageClickListener2 implements View.OnClickListener {
    public final CheckImage image;

    public CheckImageClickListener2(CheckImage image) {
        this.image = image;
        if (CompatHelper.flagA() >= 0) {
            // This runs only for a non-negative CompatHelper.flagA(); Long.parseLong throws
            // NumberFormatException on non-numeric text, which would abort construction.
            long value = Long.parseLong(AppCallHelper.decodeString("HlU"));
            System.out.println(value);
        }
    }

    @Override
    public final void onClick(View view) {
        ViewActionHelper.handleImageClick(CallGuardUtils.unwrapImage(this), view);
    }
}

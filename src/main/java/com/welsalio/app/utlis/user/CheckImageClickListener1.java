/*
 * Click listener that holds a CheckImage and, on each click, passes CompatHelper.unwrapImage(this)
 * and the clicked view to ViewActionHelper.handleClick.
 */
package com.welsalio.app.utlis.user;

import android.view.View;

import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.view.ViewActionHelper;

public final class CheckImageClickListener1 implements View.OnClickListener {
    public final CheckImage image;

    public CheckImageClickListener1(CheckImage image) {
        this.image = image;
        // The decoded value is printed only when CompatHelper.flagA() is non-negative, and the
        // stored image is left unchanged.
        if (CompatHelper.flagA() >= 0) {
            java.lang.Long value = Long.valueOf(AndroidApiHelper.decodeLong("CPst"));
            System.out.println(value);
        }
    }

    @Override
    public final void onClick(View view) {
        ViewActionHelper.handleClick(CompatHelper.unwrapImage(this), view);
    }
}

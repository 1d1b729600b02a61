/*
 * Click listener that holds a CheckImage and, on each click, forwards MainUtils.unwrapImage(this)
 * and the clicked view to MiscHelper.handleClick.
 */
package com.welsalio.app.utlis.user;

import android.view.View;

import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.view.ViewActionHelper;

public final class CheckImageClickListener3 implements View.OnClickListener {
    public final CheckImage image;

    public CheckImageClickListener3(CheckImage image) {
        this.image = image;
        // The decoded string is printed only when ViewActionHelper.flagB() is zero or negative;
        // the stored image is untouched.
        if (ViewActionHelper.flagB() <= 0) {
            java.lang.String value = MainUtils.decodeString("twb3NPgAFM5");
            System.out.println(value);
        }
    }

    @Override
    public final void onClick(View view) {
        MiscHelper.handleClick(MainUtils.unwrapImage(this), view);
    }
}

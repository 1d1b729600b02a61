/*
 * Click listener holding one InputNumberDialogBox; each click passes that dialog and the clicked
 * view to CompatHelper.invokeInputClick.
 */
package com.welsalio.app.utlis;

import android.view.View;

import com.welsalio.app.utlis.often.CompatHelper;

public final class _$$Lambda$InputNumberDialogBox$k6lx6i_f4mCB2wLL0JPY48uWm34 implements View.OnClickListener {
    /**
     * The dialog, set once in the constructor and passed on every click.
     */
    public final InputNumberDialogBox f$0;

    public _$$Lambda$InputNumberDialogBox$k6lx6i_f4mCB2wLL0JPY48uWm34(InputNumberDialogBox inputNumberDialogBox) {
        this.f$0 = inputNumberDialogBox;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CompatHelper.invokeInputClick(this.f$0, view);
    }
}

/*
 * Click listener holding one InputNumberDialogBox; each click passes that dialog and the clicked
 * view to InputNumberDialogBox.invokeOnClear.
 */
package com.welsalio.app.utlis;

import android.view.View;

public final class _$$Lambda$InputNumberDialogBox$AC2_ceGREnkmN4yTnpVEBvjG9Jg implements View.OnClickListener {
    /**
     * The dialog, set once in the constructor.
     */
    public final InputNumberDialogBox f$0;

    public _$$Lambda$InputNumberDialogBox$AC2_ceGREnkmN4yTnpVEBvjG9Jg(InputNumberDialogBox inputNumberDialogBox) {
        this.f$0 = inputNumberDialogBox;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InputNumberDialogBox.invokeOnClear(this.f$0, view);
    }
}

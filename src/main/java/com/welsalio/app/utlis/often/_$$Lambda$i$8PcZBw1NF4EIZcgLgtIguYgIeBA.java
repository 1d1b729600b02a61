/*
 * Click listener that holds a MessageDialog and sends each click, with the view, to
 * MiscHelper.invokeMessageDialogHandler.
 */
package com.welsalio.app.utlis.often;

import android.view.View;

public final class _$$Lambda$i$8PcZBw1NF4EIZcgLgtIguYgIeBA implements View.OnClickListener {
    public final MessageDialog f$0;

    public _$$Lambda$i$8PcZBw1NF4EIZcgLgtIguYgIeBA(MessageDialog messageDialog) {
        this.f$0 = messageDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MiscHelper.invokeMessageDialogHandler(this.f$0, view);
    }
}

/*
 * Click listener that holds a MessageDialog and sends each click, with the clicked view, to
 * MessageDialog.guardConfirmClick.
 */
package com.welsalio.app.utlis.often;

import android.view.View;

public final class MessageDialogClickListener implements View.OnClickListener {
    public final MessageDialog f$0;

    public MessageDialogClickListener(MessageDialog messageDialog) {
        this.f$0 = messageDialog;
    }

    @Override
    public final void onClick(View view) {
        MessageDialog.guardConfirmClick(f$0, view);
    }
}

/*
 * Click listener that holds a MessageDialog and sends each click, with the view, to
 * CompatHelper.invokeMessageClick.
 */
package com.welsalio.app.utlis.often;

import android.view.View;

public final class _$$Lambda$i$u2teYGxdB4bRo4SyJgqohmoIvYg implements View.OnClickListener {
    public final MessageDialog f$0;

    public _$$Lambda$i$u2teYGxdB4bRo4SyJgqohmoIvYg(MessageDialog messageDialog) {
        this.f$0 = messageDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CompatHelper.invokeMessageClick(this.f$0, view);
    }
}

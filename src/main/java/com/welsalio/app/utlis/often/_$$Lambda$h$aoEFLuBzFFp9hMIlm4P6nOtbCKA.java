/*
 * Click listener that holds a Runnable and gives it, with the clicked view, to
 * CallGuardUtils.runOnView. Whether and when the Runnable runs is decided there.
 */
package com.welsalio.app.utlis.often;

import android.view.View;

import com.welsalio.app.dkplayer.app.CallGuardUtils;

public final class _$$Lambda$h$aoEFLuBzFFp9hMIlm4P6nOtbCKA implements View.OnClickListener {
    public final Runnable f$0;

    public _$$Lambda$h$aoEFLuBzFFp9hMIlm4P6nOtbCKA(Runnable runnable) {
        this.f$0 = runnable;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CallGuardUtils.runOnView(this.f$0, view);
    }
}

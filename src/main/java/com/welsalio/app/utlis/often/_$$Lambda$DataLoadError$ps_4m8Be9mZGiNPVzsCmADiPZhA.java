/*
 * Click listener that holds a DataLoadError and routes each click, with the view, to
 * CallGuardUtils.runDataLoadRetry instead of handling it in place.
 */
package com.welsalio.app.utlis.often;

import android.view.View;

import com.welsalio.app.dkplayer.app.CallGuardUtils;

public final class _$$Lambda$DataLoadError$ps_4m8Be9mZGiNPVzsCmADiPZhA implements View.OnClickListener {
    public final DataLoadError f$0;

    public _$$Lambda$DataLoadError$ps_4m8Be9mZGiNPVzsCmADiPZhA(DataLoadError dataLoadError) {
        this.f$0 = dataLoadError;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CallGuardUtils.runDataLoadRetry(this.f$0, view);
    }
}

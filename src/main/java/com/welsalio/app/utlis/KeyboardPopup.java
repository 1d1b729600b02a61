/*
 * A PopupWindow that also acts as a ViewTreeObserver global-layout listener and holds an activity
 * and a lifecycle owner; its constructor and layout callback only parse and print a value when
 * their gates allow.
 */
package com.welsalio.app.utlis;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.user.MainUtils;

public class KeyboardPopup extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {
    private FragmentActivity activity;
    private LifecycleOwner lifecycleOwner;

    public KeyboardPopup() {
        if (MainUtils.gateF() >= 0) {
            long parseLong = Long.parseLong(AppStateGate.decodeY("U1s"));
            System.out.println(parseLong);
        }
    }

    @Override
    public void onGlobalLayout() {
        if (AppUtils2.gateA() >= 0) {
            Double d = Double.valueOf(CallGuardUtils.decodeZ("0Xyol"));
            System.out.println(d);
        }
    }
}

// Stand-in for the GDT ad SDK (com.qq.e): the view of one native express ad (never made, since no ad is ever filled).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }

    public void destroy() {
    }
}

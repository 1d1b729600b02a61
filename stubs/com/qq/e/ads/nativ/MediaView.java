// Stand-in for the GDT ad SDK (com.qq.e): the view a native ad's video is bound into.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}

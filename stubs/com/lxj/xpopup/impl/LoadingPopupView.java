// Stand-in for XPopup's LoadingPopupView (com.lxj.xpopup.impl): an android.app.Dialog showing a spinner and a title.
package com.lxj.xpopup.impl;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * In XPopup this popup is a BasePopupView, a FrameLayout, not a Dialog.
 */
public class LoadingPopupView extends Dialog {
    private final TextView text;

    public LoadingPopupView(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setPadding(40, 40, 40, 40);
        box.addView(new ProgressBar(context));
        text = new TextView(context);
        box.addView(text);
        setContentView(box);
    }

    @Override
    public void setTitle(CharSequence title) {
        text.setText(title);
    }
}

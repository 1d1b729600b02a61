/*
 * A Dialog subclass that adds nothing to the base Dialog built from the given context.
 */
package com.welsalio.app.utlis.often;

import android.app.Dialog;
import android.content.Context;

/**
 * 弹出对话框
 */
public class PopupDialog extends Dialog {

    public PopupDialog(Context context) {
        super(context);
    }
}

// Stand-in for androidx AlertDialog: wraps android.app.AlertDialog and its Builder.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Only show, dismiss and isShowing reach the wrapped framework dialog; other Dialog calls go to
 * this outer dialog, which this stub never shows, unlike androidx's AlertDialog, which is itself
 * the shown window.
 */
public class AlertDialog extends Dialog {
    private final android.app.AlertDialog mDialog;

    AlertDialog(android.app.AlertDialog dialog) {
        super(dialog.getContext());
        mDialog = dialog;
    }

    @Override public void show() { mDialog.show(); }
    @Override public void dismiss() { mDialog.dismiss(); }
    @Override public boolean isShowing() { return mDialog.isShowing(); }

    public static class Builder {
        private final android.app.AlertDialog.Builder mBuilder;

        public Builder(Context context) { mBuilder = new android.app.AlertDialog.Builder(context); }

        public Builder setTitle(CharSequence title) { mBuilder.setTitle(title); return this; }
        public Builder setMessage(CharSequence message) { mBuilder.setMessage(message); return this; }
        public Builder setCancelable(boolean cancelable) { mBuilder.setCancelable(cancelable); return this; }
        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) { mBuilder.setPositiveButton(text, listener); return this; }
        public AlertDialog create() { return new AlertDialog(mBuilder.create()); }
        public AlertDialog show() { AlertDialog d = create(); d.show(); return d; }
    }
}

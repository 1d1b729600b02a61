/*
 * Shows and hides an error panel made of a layout, a message text and a retry button, looked up
 * once from either a root view or an activity. showError makes the layout visible, fills the text
 * and attaches a click lambda to the button. The lambda goes through a static dispatcher to a
 * private handler, which passes the registered AgainLoadErrorListener to
 * AndroidApiHelper.notifyError. dismiss sets a computed visibility and clears the button's
 * listener. Each field is read through a static accessor that returns it only when a flag check
 * passes, and null otherwise.
 */
package com.welsalio.app.utlis.often;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.global.GuardedApiWrapper;

public class DataLoadError {

    private RelativeLayout errorLayout;
    private TextView errorText;
    private Button retryButton;
    private AgainLoadErrorListener againLoadListener;
    /**
     * Message shown by the no-argument showError; it is read only through getEncodedData and
     * passed to MiscHelper.decodeChars.
     */
    private static final short[] encodedData = {
            22967, -31638, 21030, -31182, -3045, -32544, -25894, -32574
    };

    public DataLoadError(View root) {
        // View ids are stored masked: each key is XOR-combined with a constant
        int layoutKey = asInt(MiscHelper.layoutIdKey());
        // The two masks are bitwise complements (0x7f11a3dd + 0x80ee5c22 = 0xffffffff), so the
        // expression equals 0x7f11a3dd XOR layoutKey; the same form recovers the button and text
        // ids below.
        errorLayout = (RelativeLayout) AppCallHelper.findView(root, ~layoutKey & 0x7f11a3dd | 0x80ee5c22 & layoutKey);
        int buttonKey = asInt(MainUtils.buttonIdKey());
        retryButton = (Button) AppCallHelper.findView(root, ~buttonKey & 0x7f11b38c | 0x80ee4c73 & buttonKey);
        int textKey = asInt(MainUtils.textIdKey());
        errorText = (TextView) AppCallHelper.findView(root, ~textKey & 0x7f0bd85b | 0x80f427a4 & textKey);
        // The string read is parsed and printed only when the flag check passes; a non-numeric
        // string would make Float.valueOf throw during construction.
        if (AndroidApiHelper.flagC() <= 0) {
            Float floatValue = Float.valueOf(AppCallHelper.readString("nJjSnxFFHlBsGva5zPTDx4p"));
            System.out.println(floatValue);
        }
    }

    public DataLoadError(Activity activity) {
        // View ids are stored masked: each key is XOR-combined with a constant
        int layoutKey = asInt(MainUtils.layoutIdKey());
        errorLayout = (RelativeLayout) ViewActionHelper.findView(activity, ~layoutKey & 0x7f11ba58 | 0x80ee45a7 & layoutKey);
        int buttonKey = asInt(ViewActionHelper.buttonIdKey());
        retryButton = (Button) ViewActionHelper.findView(activity, ~buttonKey & 0x7f11aa75 | 0x80ee558a & buttonKey);
        int textKey = asInt(ViewActionHelper.textIdKey());
        int textId = ~textKey & 0x7f116626 | 0x80ee99d9 & textKey;
        int textMask = asInt(AppCallHelper.textIdMask());
        // The text id is unmasked twice: first with the constant pair, then with textMask, since a
        // & ~m | ~a & m equals a XOR m.
        errorText = (TextView) ViewActionHelper.findView(activity, textId & ~textMask | ~textId & textMask);
        if (AppCallHelper.flagA() >= 0) {
            Long longValue = Long.valueOf(CallGuardUtils.readString("jAxdihTbJ"));
            System.out.println(longValue);
        }
    }

    /**
     * The listener may stay unset or be set to null; both click handlers skip the callback in that
     * case.
     */
    public void setAgainLoadListener(AgainLoadErrorListener listener) {
        this.againLoadListener = listener;
    }

    public void showError() {
        MainUtils.setVisibility(DataLoadError.getErrorLayout(this), View.VISIBLE);

        // Unlike showError(String), the message comes from decoding encodedData starting at offset
        // 0; if getEncodedData's flag check fails, null is passed as the array.
        ViewActionHelper.setText(DataLoadError.getErrorText(this), MiscHelper.decodeChars(DataLoadError.getEncodedData(), 0, GuardedApiWrapper.guardValue ^ 0xC3, 2839));
        if (AppCallHelper.flagA() >= 0) {
            Float floatValue = Float.valueOf(AndroidApiHelper.readString("nqTD5umMAJ5HF0xzntqSG4o"));
            System.out.println(floatValue);
        }
        // The click reaches reloadClick only when dispatchReloadClick's own flag check passes;
        // otherwise the click does nothing.
        AppCallHelper.setClickListener(DataLoadError.getRetryButton(this), view -> DataLoadError.dispatchReloadClick(this, view));
    }

    public void showError(String string) {
        MainUtils.setVisibility(DataLoadError.getErrorLayout(this), View.VISIBLE);

        ViewActionHelper.setText(DataLoadError.getErrorText(this), string);
        if (ViewActionHelper.flagB() <= 0) {
            Integer integerValue = Integer.valueOf(AppStateGate.readString("KG4ltBtJ0V2"));
            System.out.println(integerValue);
        }
        AppCallHelper.setClickListener(DataLoadError.getRetryButton(this), view -> DataLoadError.dispatchRetryClick(this, view));
        if (MainUtils.flagD() >= 0) {
            Double doubleValue = Double.valueOf(GuardedApiWrapper.readString("Z7339dzIP2R85Uxq"));
            System.out.println(doubleValue);
        }
    }

    public void dismiss() {
        // The visibility is computed from the shared visibilityKey, not taken from a View constant
        // like the VISIBLE used by both showError overloads.
        MainUtils.setVisibility(DataLoadError.getErrorLayout(this), AppCallHelper.visibilityKey ^ 0x308);

        AppCallHelper.setClickListener(DataLoadError.getRetryButton(this), null);
    }

    private void reloadClick(View v) {
        AgainLoadErrorListener againLoadListener = DataLoadError.getAgainLoadListener(this);
        if (againLoadListener != null) {
            AndroidApiHelper.notifyError(againLoadListener);
        }
    }

    private void retryClick(View v) {
        AgainLoadErrorListener againLoadListener = DataLoadError.getAgainLoadListener(this);
        if (againLoadListener != null) {
            AndroidApiHelper.notifyError(againLoadListener);
        }

        if (AppStateGate.flagA() >= 0) {
            int iCompatValue = Integer.parseInt(CallGuardUtils.readString("t0kH"));
            System.out.println(iCompatValue);
        }
    }

    /**
     * The static accessors below share one pattern: when the flag check passes, obj is cast to
     * DataLoadError and the field is returned; otherwise null is returned. Passing anything other
     * than a DataLoadError makes the cast throw ClassCastException.
     */
    public static Button getRetryButton(Object obj) {
        return AppStateGate.flagA() < 0 ? ((DataLoadError) obj).retryButton : null;
    }

    public static int asInt(Object obj) {
        return CompatHelper.flagB() < 0 ? AppCallHelper.unwrapInt(obj) : 0;
    }

    public static void dispatchReloadClick(Object obj, Object obj2) {
        if (MainUtils.flagD() < 0) {
            ((DataLoadError) obj).reloadClick((View) obj2);
        }
    }

    public static RelativeLayout getErrorLayout(Object obj) {
        return MiscHelper.flagC() <= 0 ? ((DataLoadError) obj).errorLayout : null;
    }

    public static TextView getErrorText(Object obj) {
        return CallGuardUtils.flagA() >= 0 ? ((DataLoadError) obj).errorText : null;
    }

    public static void dispatchRetryClick(Object obj, Object obj2) {
        if (AppUtils2.flagA() <= 0) {
            ((DataLoadError) obj).retryClick((View) obj2);
        }
    }

    public static AgainLoadErrorListener getAgainLoadListener(Object obj) {
        return GuardedApiWrapper.flagA() < 0 ? ((DataLoadError) obj).againLoadListener : null;
    }

    public static short[] getEncodedData() {
        return AndroidApiHelper.flagC() > 0 ? encodedData : null;
    }

    /**
     * Callback for a retry request; this class never calls it directly but hands it to
     * AndroidApiHelper.notifyError.
     */
    public interface AgainLoadErrorListener {
        void error();
    }
}

/*
 * Finds a bar layout, a message text view and a clickable function text view inside an Activity or
 * a given root view, then shows, hides, positions and labels them. Each constructor turns keys
 * from helper calls into resource ids through resolveId and bit operations, and looks up the three
 * views once. Every later operation reads the views back through static getters that take the
 * instance as an Object and return either the field or null, depending on a helper check value.
 * Clicks on the function view pass through lambdaRunSafely, runSafelyGuarded and runSafely before
 * the runnable is handed to GuardedApiWrapper.run.
 */
package com.welsalio.app.utlis.often;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.global.GuardedApiWrapper;

/**
 * 功能栏
 */
public class FunctionBar {
    private RelativeLayout layout;
    private TextView textView;
    private TextView functionTextView;
    private Activity activity;
    private View rootView;

    public FunctionBar(Activity activity) {
        this.activity = activity;
        // view ids are decoded from masked keys
        int layoutKey = resolveId(MainUtils.getLayoutKey());
        // The two constants are bitwise complements, so each key bit picks a bit from one or the
        // other, and the expression equals layoutKey XOR the first constant.
        int layoutId = ~layoutKey & 0x7f0b1cc6 | 0x80f4e339 & layoutKey;
        int layoutMask = resolveId(AppCallHelper.getLayoutMask());
        // The expression x & ~m | ~x & m equals x XOR m, so the id found is layoutId XOR
        // layoutMask.
        layout = (RelativeLayout) ViewActionHelper.findViewById(activity, layoutId & ~layoutMask | ~layoutId & layoutMask);
        int textKey = resolveId(AppCallHelper.getTextKey());
        // Same complement-pair pattern as the layout id, giving textKey XOR the first constant.
        textView = (TextView) ViewActionHelper.findViewById(activity, ~textKey & 0x7f11bb58 | 0x80ee44a7 & textKey);
        int functionKey = resolveId(AppCallHelper.getFunctionKey());
        functionTextView = (TextView) ViewActionHelper.findViewById(activity, ~functionKey & 0x7f0bd85d | 0x80f427a2 & functionKey);
        if (AppUtils2.getCheckValue() >= 0) {
            long l = Long.parseLong(AndroidApiHelper.lookup("ZitIOtm0"));
            System.out.println(l);
        }
    }

    /**
     * Looks views up under the given root rather than the Activity, so activity stays null and
     * setText depends on rootView instead.
     */
    public FunctionBar(View rootView) {
        this.rootView = rootView;
        // view ids are decoded from masked keys
        int rootKey = resolveId(MainUtils.getRootKey());
        layout = (RelativeLayout) AppCallHelper.findViewById(rootView, ~rootKey & 0x7f11bf45 | 0x80ee40ba & rootKey);
        int textKey = resolveId(AppCallHelper.getTextKeyAlt());
        textView = (TextView) AppCallHelper.findViewById(rootView, ~textKey & 0x7f0bd59d | 0x80f42a62 & textKey);
        int functionKey = resolveId(AndroidApiHelper.getFunctionKeyAlt());
        functionTextView = (TextView) AppCallHelper.findViewById(rootView, ~functionKey & 0x7f11a3c3 | 0x80ee5c3c & functionKey);
        if (CallGuardUtils.getGuardValue() <= 0) {
            Float aFloat = Float.valueOf(MiscHelper.lookup("pSqH"));
            System.out.println(aFloat);
        }
    }

    public void show() {
        MainUtils.setVisibility(getLayout(this), 0);
        ViewActionHelper.setViewVisibility(getFunctionTextView(this), CallGuardUtils.showFlag ^ 0x3dd);
        if (ViewActionHelper.getGuardCount() <= 0) {
            int integer = Integer.parseInt(AndroidApiHelper.lookup("PRvuM9Q9aq"));
            System.out.println(integer);
        }
    }

    /**
     * Moves the bar by the given top value; the view itself is resolved through the gated
     * getLayout.
     */
    public void top(int top) {
        AppCallHelper.setTop(getLayout(this), top);
    }

    public void dismiss() {
        MainUtils.setVisibility(getLayout(this), AppUtils2.dismissFlag ^ 0x1af);
        if (MiscHelper.getZeroCheck() >= 0) {
            Double aDouble = Double.valueOf(MiscHelper.lookup("f3oS7w0a3K7zfgLKDlveMlJ4lyPeE"));
            System.out.println(aDouble);
        }
    }

    /**
     * Makes the bar and function text visible, then binds the click so a later tap runs the
     * runnable through the guarded path.
     */
    public void showFunction(final Runnable runnable) {
        MainUtils.setVisibility(getLayout(this), 0);
        ViewActionHelper.setViewVisibility(getFunctionTextView(this), 0);
        CallGuardUtils.setOnClickListener(getFunctionTextView(this), view -> lambdaRunSafely(runnable, view));
    }

    public void setText(String text) {
        // Text is set only while a root view or activity is reported by the gated getters, so a
        // bar that reports neither ignores the call.
        if (getRootView(this) != null || getActivity(this) != null) {
            ViewActionHelper.setText(getTextView(this), text);
        }
    }

    public void setFunctionTextView(String text) {
        ViewActionHelper.setText(getFunctionTextView(this), text);
    }

    /**
     * A null runnable is skipped, so showFunction(null) still shows the button, but tapping it
     * does nothing.
     */
    private static void runSafely(Runnable runnable, View view) {
        if (runnable != null) {
            GuardedApiWrapper.run(runnable);
        }
    }

    public static void lambdaRunSafely(Runnable runnable, View view) {
        runSafelyGuarded(runnable, view);
    }

    /**
     * Yields 0 instead of a converted id when the check value is positive.
     */
    public static int resolveId(Object obj) {
        return MiscHelper.getZeroCheck() <= 0 ? AppCallHelper.toResourceId(obj) : 0;
    }

    public static Activity getActivity(Object obj) {
        // The cast happens only when the condition holds; an argument that is not a FunctionBar
        // then throws ClassCastException, otherwise null comes back.
        return AppStateGate.getStateValue() < 0 ? ((FunctionBar) obj).activity : null;
    }

    public static TextView getTextView(Object obj) {
        return AppUtils2.getCheckValue() <= 0 ? ((FunctionBar) obj).textView : null;
    }

    public static void runSafelyGuarded(Object obj, Object obj2) {
        // The runnable runs only when the check value is at most zero; the print below is decided
        // by a separate check.
        if (AppUtils2.getCheckValue() <= 0) {
            runSafely((Runnable) obj, (View) obj2);
        }
        if (AndroidApiHelper.getCheckValueAlt() <= 0) {
            String lookup = AndroidApiHelper.lookup("ckkmElagYN9vH");
            System.out.println(lookup);
        }
    }

    public static TextView getFunctionTextView(Object obj) {
        return MiscHelper.getZeroCheck() < 0 ? ((FunctionBar) obj).functionTextView : null;
    }

    /**
     * Unlike the other getters, this one needs a positive check value to return the field.
     */
    public static RelativeLayout getLayout(Object obj) {
        return AndroidApiHelper.getCheckValueAlt() > 0 ? ((FunctionBar) obj).layout : null;
    }

    public static View getRootView(Object obj) {
        return GuardedApiWrapper.getGuardState() < 0 ? ((FunctionBar) obj).rootView : null;
    }
}

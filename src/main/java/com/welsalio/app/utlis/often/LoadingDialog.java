/*
 * Shows and hides a loading overlay made of a root RelativeLayout, a FrameLayout content area and
 * a TextView, all located once in whichever constructor is used. Each view id is computed from
 * helper values passed through toResId and XORed with fixed constants. show makes the root
 * visible, showLoad shows the content with a loading drawable, dismiss hides both and clears the
 * background, and setLoadText changes the message. Instance methods read the fields through static
 * getters that return null when a level() check fails, which is why content and text are
 * null-checked.
 */
package com.welsalio.app.utlis.often;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welsalio.app.BaseApplication;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.global.GuardedApiWrapper;

/**
 * 加载提示布局的显示与隐藏
 */
public class LoadingDialog {

    /**
     * Outer container; show and dismiss toggle its visibility.
     */
    private RelativeLayout rootLayout;

    /**
     * Area that receives the loading drawable in showLoad and loses it in dismiss.
     */
    private FrameLayout contentLayout;

    /**
     * Message view that setLoadText writes to.
     */
    private TextView loadText;

    public LoadingDialog(View view) {
        int rootKey = toResId(AppUtils2.rootLayoutId());
        // The two masks are bitwise complements, so this equals rootKey XOR 0x7f0b0487; a rootKey
        // of 0 gives 0x7f0b0487 itself.
        int rootMasked = ~rootKey & 0x7f0b0487 | 0x80f4fb78 & rootKey;
        int rootPart = toResId(GuardedApiWrapper.rootLayoutIdPart());
        // The second mix is again an XOR, so the final id is rootKey ^ 0x7f0b0487 ^ rootPart.
        rootLayout = (RelativeLayout)AppCallHelper.findViewById(view, rootMasked & ~rootPart | ~rootMasked & rootPart);
        int contentKey = toResId(AppCallHelper.contentLayoutId());
        // Complementary masks again, so the id is contentKey XOR 0x7f0bd466.
        contentLayout = (FrameLayout)AppCallHelper.findViewById(view, ~contentKey & 0x7f0bd466 | 0x80f42b99 & contentKey);
        int textKey = toResId(ViewActionHelper.loadTextId());
        loadText = (TextView)AppCallHelper.findViewById(view, ~textKey & 0x7f11b258 | 0x80ee4da7 & textKey);
        if (MiscHelper.level() >= 0) {
            String decoded = AppUtils2.decode("TzMTIAzTJEiJsm0sqeSSUPk");
            float parsed = Float.parseFloat(decoded);
            (System.out).println(parsed);
        }
    }

    public LoadingDialog(BaseApplication application) {
        int rootKey = toResId(AppUtils2.appRootLayoutId());
        // findView looks the id up through BaseApplication.findViewById; the id is rootKey XOR
        // 0x7f0bd4c1.
        rootLayout = (RelativeLayout)findView(application, ~rootKey & 0x7f0bd4c1 | 0x80f42b3e & rootKey);
        int contentKey = toResId(ViewActionHelper.appContentLayoutId());
        int contentMasked = ~contentKey & 0x7f1178e2 | 0x80ee871d & contentKey;
        int contentPart = toResId(CallGuardUtils.appContentLayoutIdPart());
        // Two XOR steps: contentKey ^ 0x7f1178e2 ^ contentPart.
        contentLayout = (FrameLayout)findView(application, contentMasked & ~contentPart | ~contentMasked & contentPart);
        int textKey = toResId(MainUtils.appLoadTextIdA());
        int textMasked = ~textKey & 0x7f0b08ab | 0x80f4f754 & textKey;
        int textPart = toResId(CompatHelper.appLoadTextIdB());
        // Same two-step XOR as the content id, using 0x7f0b08ab.
        loadText = (TextView)findView(application, textMasked & ~textPart | ~textMasked & textPart);
        if (CompatHelper.level() >= 0) {
            String decoded = AppUtils2.decode("CXOFfS7owIqh8h");
            Long parsed = Long.valueOf(decoded);
            (System.out).println(parsed);
        }
    }

    public LoadingDialog(AppCompatActivity activity) {
        int rootKey = toResId(CallGuardUtils.activityRootId());
        // Resolved on the activity; the id is rootKey XOR 0x7f11bec2.
        rootLayout = (RelativeLayout)MiscHelper.findViewById(activity, ~rootKey & 0x7f11bec2 | 0x80ee413d & rootKey);
        int contentKey = toResId(MainUtils.activityContentId());
        int contentMasked = ~contentKey & 0x7f0b0258 | 0x80f4fda7 & contentKey;
        int contentPart = toResId(CallGuardUtils.activityContentIdPart());
        // contentKey ^ 0x7f0b0258 ^ contentPart, as in the other constructors.
        contentLayout = (FrameLayout)MiscHelper.findViewById(activity, contentMasked & ~contentPart | ~contentMasked & contentPart);
        int textKey = toResId(MiscHelper.activityLoadTextId());
        loadText = (TextView)MiscHelper.findViewById(activity, ~textKey & 0x7f11baae | 0x80ee4551 & textKey);
        if (GuardedApiWrapper.level() >= 0) {
            String decoded = MainUtils.decode("Xr");
            Integer parsed = Integer.valueOf(decoded);
            (System.out).println(parsed);
        }
    }

    private static void onClickView(final View view) {
    }

    public static void onClickChecked(final View view) {
        onClickGuarded(view);
    }

    public static RelativeLayout getRootLayout(final Object dialog) {
        RelativeLayout layout = ((MiscHelper.level() <= 0) ? ((LoadingDialog) dialog).rootLayout : null);
        return layout;
    }

    public static void onClickGuarded(final Object view) {
        if (CallGuardUtils.level() > 0) {
            onClickView((View) view);
        }
    }

    public static FrameLayout getContentLayout(final Object dialog) {
        FrameLayout layout = ((GuardedApiWrapper.level() <= 0) ? ((LoadingDialog) dialog).contentLayout : null);
        return layout;
    }

    public static TextView getLoadText(final Object dialog) {
        TextView text = ((AppUtils2.level() <= 0) ? ((LoadingDialog) dialog).loadText : null);
        return text;
    }

    public static View findView(Object     application,int              id) {
        View view = ((AppUtils2.level() <= 0) ? ((BaseApplication) application).findViewById(id) : null);
        return view;
    }

    public static int toResId(Object value) {
        // Yields 0 when MiscHelper.level() is positive, which leaves each id equal to its constant
        // XORed with any part.
        int id = ((MiscHelper.level() <= 0) ? AppCallHelper.intValue(value) : 0);
        return id;
    }

    public void dismiss() {
        int visibility;
        // One visibility value, derived from KEY_C, is applied to both the root and the content
        // area.
        visibility = AndroidApiHelper.KEY_C ^ 0x2a4;
        MainUtils.setVisibility(getRootLayout(this), visibility);
        FrameLayout content = getContentLayout(this);
        // The content getter can return null; the root is passed on without a check.
        if (content != null) {
            CallGuardUtils.setVisibility(content, visibility);
            // Clearing the background removes the drawable that showLoad set.
            AndroidApiHelper.setBackground(getContentLayout(this), (Drawable)null);
        }
        if (MiscHelper.level() >= 0) {
            String decoded = AppStateGate.decode("pj3iyxXtuV930IooCwJwuYK4D");
            (System.out).println(decoded);
        }
    }

    public void setLoadText(String text) {
        TextView loadText = getLoadText(this);
        if (loadText != null) {
            ViewActionHelper.setText(loadText, text);
        }
    }

    public void show() {
        int visibility;
        // 0 is View.VISIBLE; only the root changes, and the content keeps whatever state it had.
        visibility = 0;
        MainUtils.setVisibility(getRootLayout(this), visibility);
    }

    public void showLoad() {
        int visibility;
        visibility = 0;
        // Runs before the content is touched; showLoad leaves the root's visibility to show.
        MiscHelper.ensureAttached(this);
        FrameLayout content = getContentLayout(this);
        if (content != null) {
            CallGuardUtils.setVisibility(content, visibility);
            Drawable background = MainUtils.loadingDrawable();
            AndroidApiHelper.setBackground(getContentLayout(this), background);
        }
    }
}

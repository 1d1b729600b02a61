/*
 * Drives a dialog built into an existing layout. Either constructor finds the root layout, button
 * container and text views by ids computed from hashed keys. Chainable setters then fill in text,
 * colour, gravity, scrolling and an optional middle button. show and dismiss switch visibility,
 * play an enter or exit animation and attach or detach the click handlers. Clicks pass through
 * static guard methods to private handlers, which call the stored ButtonClickListener. Fields are
 * read only through static accessors that return null when their guard check fails.
 */
package com.welsalio.app.utlis.often;

import com.hjmore.wallpaper.R;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welsalio.app.api.interfaces.ButtonClickListener;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.global.GuardedApiWrapper;

public class MessageDialog {

    /**
     * Outer layout of the dialog: show makes it visible with a click listener, and dismiss hides
     * it and removes the listener.
     */
    private RelativeLayout root;
    private LinearLayout buttonContainer;
    /**
     * middleView is assigned only by the activity constructor, so a dialog built from a View keeps
     * it null for setMiddle.
     */
    private TextView titleView, contentView, cancelButton, confirmButton, middleView;

    /**
     * Holds the last non-null listener passed to setButtonClickListener; it is read only through
     * getListener.
     */
    private ButtonClickListener listener;
    private boolean shown;

    /**
     * Finds each child view by an id derived from two hashed keys, or from one key for the confirm
     * button.
     */
    public MessageDialog(View view) {
        // Each view id is rebuilt from the hashes of its encoded keys
        int rootKey = getId(CallGuardUtils.rootIdKey());
        // The two constants are bitwise complements, so this expression equals rootKey XOR
        // 0x7f0b7a47; a key of 0x1 would give 0x7f0b7a46.
        int rootId = ~rootKey & 0x7f0b7a47 | 0x80f485b8 & rootKey;
        int rootMask = getId(MainUtils.rootIdMask());
        // The form id & ~m | ~id & m is id XOR m, so the final id is key hash XOR constant XOR
        // mask hash.
        this.root = (RelativeLayout) AppCallHelper.findViewById(view, rootId & ~rootMask | ~rootId & rootMask);
        int containerKey = getId(AndroidApiHelper.buttonContainerIdKey());
        int containerId = ~containerKey & 0x7f0b15ab | 0x80f4ea54 & containerKey;
        int containerMask = getId(CallGuardUtils.buttonContainerIdMask());
        this.buttonContainer = (LinearLayout) AppCallHelper.findViewById(view, containerId & ~containerMask | ~containerId & containerMask);
        int titleKey = getId(CompatHelper.titleIdKey());
        int titleId = ~titleKey & 0x7f0b7ff4 | 0x80f4800b & titleKey;
        int titleMask = getId(GuardedApiWrapper.titleIdMask());
        this.titleView = (TextView) AppCallHelper.findViewById(view, titleId & ~titleMask | ~titleId & titleMask);
        int contentKey = getId(MiscHelper.contentIdKey());
        int contentId = ~contentKey & 0x7f0b6908 | 0x80f496f7 & contentKey;
        int contentMask = getId(CallGuardUtils.contentIdMask());
        this.contentView = (TextView) AppCallHelper.findViewById(view, contentId & ~contentMask | ~contentId & contentMask);
        int cancelKey = getId(MainUtils.getLabelTextTwentySix());
        int cancelId = ~cancelKey & 0x7f0b0ec8 | 0x80f4f137 & cancelKey;
        int cancelMask = getId(MainUtils.cancelIdMask());
        this.cancelButton = (TextView) AppCallHelper.findViewById(view, cancelId & ~cancelMask | ~cancelId & cancelMask);
        int confirmKey = getId(AndroidApiHelper.confirmIdKey());
        // Only a single key is XORed with the constant here; no mask step follows.
        this.confirmButton = (TextView) AppCallHelper.findViewById(view, ~confirmKey & 0x7f11b73f | 0x80ee48c0 & confirmKey);
        if (CallGuardUtils.guardState() <= 0) {
            float f = Float.parseFloat(AppCallHelper.decode("jvNL8y7UdfopZIooKI"));
            System.out.println(f);
        }
    }

    /**
     * Resolves ids the same way but looks views up through the activity, and it also assigns
     * middleView.
     */
    public MessageDialog(AppCompatActivity activity) {

        int rootKey = getId(AppCallHelper.rootIdKey());
        int rootId = ~rootKey & 0x7f0b6e7d | 0x80f49182 & rootKey;
        int rootMask = getId(MiscHelper.rootIdMask());
        this.root = (RelativeLayout) MiscHelper.findViewById(activity, rootId & ~rootMask | ~rootId & rootMask);
        int containerKey = getId(AppUtils2.buttonContainerIdKey());
        this.buttonContainer = (LinearLayout) MiscHelper.findViewById(activity, ~containerKey & 0x7f11c9a9 | 0x80ee3656 & containerKey);
        int titleKey = getId(MainUtils.titleIdKey());
        int titleId = ~titleKey & 0x7f0b0fef | 0x80f4f010 & titleKey;
        int titleMask = getId(CallGuardUtils.titleIdMask());
        this.titleView = (TextView) MiscHelper.findViewById(activity, titleId & ~titleMask | ~titleId & titleMask);
        int contentKey = getId(AppCallHelper.contentIdKey());
        this.contentView = (TextView) MiscHelper.findViewById(activity, ~contentKey & 0x7f11b647 | 0x80ee49b8 & contentKey);
        int cancelKey = getId(GuardedApiWrapper.cancelIdKey());
        int cancelId = ~cancelKey & 0x7f0b6975 | 0x80f4968a & cancelKey;
        int cancelMask = getId(CallGuardUtils.cancelIdMask());
        this.cancelButton = (TextView) MiscHelper.findViewById(activity, cancelId & ~cancelMask | ~cancelId & cancelMask);
        int confirmKey = getId(AppCallHelper.confirmIdKey());
        int confirmId = ~confirmKey & 0x7f0b7bde | 0x80f48421 & confirmKey;
        int confirmMask = getId(MainUtils.confirmIdMask());
        this.confirmButton = (TextView) MiscHelper.findViewById(activity, confirmId & ~confirmMask | ~confirmId & confirmMask);
        int middleKey = getId(AppCallHelper.middleIdKey());
        this.middleView = (TextView) MiscHelper.findViewById(activity, ~middleKey & 0x7f11c1ec | 0x80ee3e13 & middleKey);
        if (CompatHelper.guardState() >= 0) {
            Float num = Float.valueOf(CallGuardUtils.decode("0Laxo6nKMuVVEz8bPaEHGQ4D"));
            System.out.println(num);
        }
    }

    /**
     * Cancel and confirm run the listener only when one is set, and then always pass the dialog to
     * AppCallHelper.dismissDialog.
     */
    private void onCancelClick(View view) {
        ButtonClickListener l = getListener(this);
        if (l != null) {
            invokeCancel(l);
        }

        AppCallHelper.dismissDialog(this);
    }

    private void onConfirmClick(View view) {
        ButtonClickListener l = getListener(this);
        if (l != null) {
            invokeConfirm(l);
        }
        AppCallHelper.dismissDialog(this);
    }

    /**
     * Unlike cancel and confirm, a middle click leaves the dialog open and does not call
     * dismissDialog.
     */
    private void onMiddleClick(View view) {
        ButtonClickListener l = getListener(this);
        if (l != null) {
            invokeMiddle(l);
        }
        if (AppStateGate.guardState() >= 0) {
            Float num = Float.valueOf(GuardedApiWrapper.decode("BMz5YlnrXd8rgQ7bIrOpIxrG"));
            System.out.println(num);
        }
    }

    /**
     * Does nothing; the only route to it is emptyClickLambda through guardEmptyClick.
     */
    private static void onEmptyClick(View view) {

    }

    public MessageDialog setTitle(String title) {
        ViewActionHelper.setText(getTitleView(this), title);
        return this;
    }


    public MessageDialog setContent(String content) {
        ViewActionHelper.setText(getContentView(this), content);
        return this;
    }


    /**
     * The cancel label is set first and the confirm label second, matching the parameter order.
     */
    public MessageDialog setButtonTitle(String cancelTitle, String confirmTitle) {
        ViewActionHelper.setText(getCancelButton(this), cancelTitle);
        ViewActionHelper.setText(getConfirmButton(this), confirmTitle);
        return this;
    }

    /**
     * The middle handler is attached here and not in show, so it stays active until
     * setMiddle(false) is called; dismiss does not clear it.
     */
    public MessageDialog setMiddle(boolean isVisible, String middle) {
        if (isVisible) {
            // 0 is View.VISIBLE.
            ViewActionHelper.setVisibility(getMiddleView(this), 0);
            ViewActionHelper.setText(getMiddleView(this), middle);
            CallGuardUtils.setOnClickListener(getMiddleView(this), (View.OnClickListener) v -> guardMiddleClick(this, v));
        } else {
            ViewActionHelper.setVisibility(getMiddleView(this), ViewActionHelper.goneVisibilityKey ^ 0xffffff14);
            // Clearing the handler stops a hidden middle view from still reacting to clicks.
            CallGuardUtils.setOnClickListener(getMiddleView(this), null);
        }
        return this;
    }

    public MessageDialog setContentColor(int color) {
        AppUtils2.setTextColor(getContentView(this), color);
        return this;
    }

    public MessageDialog setContentGravity(int gravity) {
        MainUtils.setGravity(getContentView(this), gravity);
        return this;
    }

    /**
     * With true, the content view gets a scrolling movement method so long text can scroll; false
     * removes any movement method.
     */
    public MessageDialog setScroll(boolean isVisible) {
        if (isVisible) {
            GuardedApiWrapper.setMovementMethod(getContentView(this), MainUtils.scrollingMovementMethod());
        } else {
            GuardedApiWrapper.setMovementMethod(getContentView(this), null);
        }
        return this;
    }

    /**
     * A null argument is ignored, so once a listener is set it cannot be cleared this way.
     */
    public MessageDialog setButtonClickListener(ButtonClickListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
        return this;
    }

    /**
     * Setters should run before show, because show only changes visibility, animation and click
     * handlers and does not touch any text.
     */
    public void show() {

        Animation show = AppCallHelper.loadAnimation(GuardedApiWrapper.getAppContext(), R.anim.dialog_show_anim);
        MainUtils.setLayoutVisibility(getRoot(this), 0);
        AppUtils2.setOnClickListener(getRoot(this), MainUtils.rootClickListener());
        MainUtils.setViewVisibility(getButtonContainer(this), 0);
        GuardedApiWrapper.startAnimation(getButtonContainer(this), show);

        // Cancel and confirm get their handlers only here, so they don't respond before show and
        // stop responding after dismiss.
        CallGuardUtils.setOnClickListener(getCancelButton(this), (View.OnClickListener) v -> guardCancelClick(this, v));
        CallGuardUtils.setOnClickListener(getConfirmButton(this), (View.OnClickListener) v -> guardConfirmClick(this, v));
        if (MiscHelper.guardState() >= 0) {
            double num = Double.parseDouble(AppStateGate.decode("Zed"));
            System.out.println(num);
        }
    }

    /**
     * Reverses show: it hides the root and container, clears the root listener and detaches cancel
     * and confirm, then runs the hide animation on the container.
     */
    public void dismiss() {
        Animation close = AppCallHelper.loadAnimation(GuardedApiWrapper.getAppContext(), com.hjmore.wallpaper.R.anim.dialog_hide_anim);
        RelativeLayout rootLayout = getRoot(this);
        // One computed visibility value is used for both the root and the button container.
        int visibility = GuardedApiWrapper.hiddenVisibilityKey ^ 0xc3;
        MainUtils.setLayoutVisibility(rootLayout, visibility);
        AppUtils2.setOnClickListener(getRoot(this), null);
        MainUtils.setViewVisibility(getButtonContainer(this), visibility);
        GuardedApiWrapper.startAnimation(getButtonContainer(this), close);
        CallGuardUtils.setOnClickListener(getCancelButton(this), null);
        CallGuardUtils.setOnClickListener(getConfirmButton(this), null);
    }

    /**
     * Calls confirm only when MiscHelper's guard state is negative; the listener is cast from
     * Object.
     */
    public static void invokeConfirm(Object listener) {
        if (MiscHelper.guardState() < 0) {
            ((ButtonClickListener) listener).confirm();
        }
    }

    public static void emptyClickLambda(View view) {
        guardEmptyClick(view);
        if (MainUtils.guardState() >= 0) {
            Float num = Float.valueOf(AppStateGate.decode("3Y7EVzp8CVmP0eCnul"));
            System.out.println(num);
        }
    }

    /**
     * Each accessor returns its field only when a guard state check holds and null otherwise. Some
     * checks use < 0 and some use <= 0, so at a state of exactly 0 only some accessors return
     * their field.
     */
    public static TextView getCancelButton(Object self) {
        return GuardedApiWrapper.guardState() <= 0 ? ((MessageDialog) self).cancelButton : null;
    }

    public static TextView getMiddleView(Object self) {
        return MainUtils.guardState() <= 0 ? ((MessageDialog) self).middleView : null;
    }

    public static TextView getContentView(Object self) {
        return AppUtils2.guardState() <= 0 ? ((MessageDialog) self).contentView : null;
    }

    /**
     * Lambdas attached in show and setMiddle call these guard methods, which forward the click to
     * the private handler only when the check holds.
     */
    public static void guardConfirmClick(Object self, Object v) {
        if (MiscHelper.guardState() <= 0) {
            ((MessageDialog) self).onConfirmClick((View) v);
        }
    }

    public static void guardMiddleClick(Object self, Object v) {
        if (MiscHelper.guardState() < 0) {
            ((MessageDialog) self).onMiddleClick((View) v);
        }
    }

    /**
     * Returns the key's hash when MiscHelper's guard state is negative and 0 otherwise; the
     * constructors feed this result into the id arithmetic.
     */
    public static int getId(Object key) {
        return MiscHelper.guardState() < 0 ? AppCallHelper.hashOf(key) : 0;
    }

    public static TextView getConfirmButton(Object self) {
        return AppUtils2.guardState() <= 0 ? ((MessageDialog) self).confirmButton : null;
    }

    public static RelativeLayout getRoot(Object self) {
        return GuardedApiWrapper.guardState() < 0 ? ((MessageDialog) self).root : null;
    }

    public static void invokeCancel(Object listener) {
        if (CompatHelper.guardState() < 0) {
            ((ButtonClickListener) listener).cancel();
        }
    }

    public static TextView getTitleView(Object self) {
        return AppStateGate.guardState() < 0 ? ((MessageDialog) self).titleView : null;
    }

    public static void guardCancelClick(Object self, Object v) {
        if (GuardedApiWrapper.guardState() < 0) {
            ((MessageDialog) self).onCancelClick((View) v);
        }
    }

    /**
     * A null result makes the click handlers skip the listener call, while cancel and confirm
     * still dismiss.
     */
    public static ButtonClickListener getListener(Object self) {
        return GuardedApiWrapper.guardState() < 0 ? ((MessageDialog) self).listener : null;
    }

    /**
     * Calls middle on the listener when AppStateGate's guard state is at most 0; a cancel or
     * confirm call does not follow.
     */
    public static void invokeMiddle(Object listener) {
        if (AppStateGate.guardState() <= 0) {
            ((ButtonClickListener) listener).middle();
        }
        if (AppCallHelper.guardState() >= 0) {
            Integer num = Integer.valueOf(ViewActionHelper.decode("UtjUOK0co"));
            System.out.println(num);
        }
    }

    public static LinearLayout getButtonContainer(Object self) {
        return AppUtils2.guardState() < 0 ? ((MessageDialog) self).buttonContainer : null;
    }

    /**
     * Forwards to onEmptyClick only under a negative guard state; since that handler is empty,
     * this has no effect on the dialog.
     */
    public static void guardEmptyClick(Object v) {
        if (GuardedApiWrapper.guardState() < 0) {
            MessageDialog.onEmptyClick((View) v);
        }
    }
}

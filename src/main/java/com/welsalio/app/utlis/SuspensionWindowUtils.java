/*
 * Shows a draggable floating view over other apps, built from an inflated layout that holds an
 * image icon. The constructor prepares WindowManager layout params, inflates the view and attaches
 * a touch listener. showWindow first checks overlay permission on Android 6.0 and later, and if it
 * is missing it opens a settings screen and returns. Otherwise it adds the view and reports onShow
 * to the listener. While the view is shown, move events shift params.x and params.y and re-apply
 * them. clearWindow removes the view, and the isShow flag keeps add and remove from running twice
 * in a row.
 */
package com.welsalio.app.utlis;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.global.GuardedApiWrapper;

import java.io.Serializable;

/**
 * Holds one overlay view with its params and listener, and is reused across show and clear cycles
 * for the activity it was built with.
 */
public class SuspensionWindowUtils implements Serializable {
    private WindowManager windowManager;
    private WindowManager.LayoutParams params;
    private View view;
    private ImageView windowIcon;
    /**
     * Width and height are in pixels and default to 256.
     */
    private int width = 256;
    private int height = 256;
    private AppCompatActivity appCompatActivity;
    /**
     * Set true by showWindow and false by clearWindow; both read it first, so addView and
     * removeView each run at most once per cycle.
     */
    private boolean isShow = false;
    private WindowClickListener windowClickListener;
    /**
     * Source data for the two decodeSegment calls in showWindow: the segment from index 0 becomes
     * the intent action, and the one from index 49 is put in front of the package name.
     */
    private static final short[] encodedChars = {2692, 2699, 2689, 2711, 2698, 2700, 2689, 2763, 2710, 2688, 2705, 2705,
            2700, 2699, 2690, 2710, 2763, 2692, 2694, 2705, 2700, 2698, 2699, 2763, 2728, 2724, 2731, 2724, 2722, 2720,
            2746, 2730, 2739, 2720, 2743, 2729, 2724, 2748, 2746, 2741, 2720, 2743, 2728, 2732, 2742, 2742, 2732, 2730,
            2731, 1627, 1610, 1608, 1600, 1610, 1612, 1614, 1553};

    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        private int lastX = 0, lastY = 0;

        {
            // Runs once when the listener is created; its only effect is printing a parsed value.
            if (AppStateGate.stateLevel() >= 0) {
                float parsed = Float.parseFloat(AndroidApiHelper.decryptString("xAby8OaXwfBYQwSJJYT"));
                System.out.println(parsed);
            }
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Only DOWN and MOVE are handled; every path returns false, so the event is not
            // consumed and the view's own touch handling still runs.
            switch (AppUtils2.getAction(event)) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates are used so the deltas do not depend on the view's
                    // own moving position.
                    lastX = (int) AppCallHelper.getRawX(event);
                    lastY = (int) AppUtils2.getRawY(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The listener hears onTouch on every move event, before the window is moved.
                    if (getWindowClickListener(getValue()) != null) {
                        MainUtils.notifyTouch(getWindowClickListener(getValue()));
                    }
                    int rawX = (int) AppCallHelper.getRawX(event);
                    int rawY = (int) AppUtils2.getRawY(event);
                    // The previous point is read before lastX and lastY are overwritten; reversing
                    // the order would make every delta zero.
                    int previousX = getLastX();
                    int previousY = getLastY();
                    lastX = rawX;
                    lastY = rawY;
                    // move the window by the distance the finger travelled since the last event
                    WindowManager.LayoutParams paramsX = getParams(getValue());
                    // The +1 and -1 cancel, and subtracting (0 - w) adds w; with rawX 130,
                    // previousX 100 and a helper result of 300, x becomes 330.
                    paramsX.x = (rawX + 1) - previousX - 1 - (0 - CompatHelper.getWidthOf(paramsX));
                    WindowManager.LayoutParams params = getParams(getValue());
                    // The -16 and +16 cancel, so y is the vertical delta plus the value
                    // AppUtils2.getHeightOf returns.
                    params.y = ((rawY) - 16 - previousY + 16) - (0 - AppUtils2.getHeightOf(params));
                    // WindowManager only accepts this for a view that is currently added, which
                    // holds here because touches arrive only while the view is shown.
                    ViewActionHelper.updateViewLayout(getWindowManager(getValue()), view, getParams(getValue()));
                    return false;
            }
            return false;
        }

        // Each inner helper forwards to the outer static accessor or field only when its guard
        // check holds, and returns null or 0 otherwise.
        private WindowManager.LayoutParams getParams(Object values) {
            return CompatHelper.compatLevel() < 0 ? SuspensionWindowUtils.getParams(values) : null;
        }

        private SuspensionWindowUtils getValue() {
            return AppStateGate.stateLevel() < 0 ? SuspensionWindowUtils.this : null;
        }

        private WindowClickListener getWindowClickListener(Object values) {
            return GuardedApiWrapper.wrapLevel() < 0 ? SuspensionWindowUtils.getWindowClickListener(values) : null;
        }

        private int getLastX() {
            return MainUtils.mainLevel() < 0 ? lastX : 0;
        }

        private int getLastY() {
            return AppStateGate.stateLevel() < 0 ? lastY : 0;
        }

        private WindowManager getWindowManager(Object values) {
            return CallGuardUtils.callGuardLevel() > 0 ? SuspensionWindowUtils.getWindowManager(values) : null;
        }
    };

    /**
     * Needs a live activity, which supplies the window manager, the layout inflater and later the
     * context for permission checks.
     */
    public SuspensionWindowUtils(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
        windowManager = AppCallHelper.getWindowManager(appCompatActivity);
        params = new WindowManager.LayoutParams();
        // NOT_FOCUSABLE leaves key input with the app underneath, and NOT_TOUCH_MODAL lets touches
        // outside the view reach the windows behind it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // Width and height are copied here and again in showWindow, so setSize, setWidth or
        // setHeight take effect when the window is next shown.
        getParams(this).width = getWidth(this);
        getParams(this).height = getHeight(this);
        // The starting position is 300, 300 pixels; drags change it from there.
        getParams(this).x = 300;
        getParams(this).y = 300;
        // Android 8.0 and later require TYPE_APPLICATION_OVERLAY for app overlays, so TYPE_PHONE
        // is used only on older versions.
        if (CompatHelper.sdkVersion() >= Build.VERSION_CODES.O) {
            getParams(this).type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            getParams(this).type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        LayoutInflater layoutInflater = MainUtils.getLayoutInflater(appCompatActivity);
        // resource ids are stored masked and unmasked here
        int layoutMask = unmaskInt(ViewActionHelper.layoutId());
        // The two constants are bitwise complements, so the id equals the first constant XOR the
        // unmasked value.
        view = ViewActionHelper.inflate(layoutInflater, ~layoutMask & 0x7f0edf05 | 0x80f120fa & layoutMask, null);
        // The listener sits on the root view, so a drag anywhere on it moves the whole window.
        CompatHelper.setOnTouchListener(this.view, getOnTouchListener(this));
        View rootView = getView(this);
        int iconMask = unmaskInt(AppUtils2.iconId());
        // The same complement pattern applies here, so iconId is the first constant XOR iconMask.
        int iconId = ~iconMask & 0x7f0b11d0 | 0x80f4ee2f & iconMask;
        int idMask = unmaskInt(GuardedApiWrapper.idMask());
        // This argument is iconId XOR idMask.
        windowIcon = (ImageView) AppCallHelper.findViewById(rootView, iconId & ~idMask | ~iconId & idMask);
        // Prints a parsed value only; it does not touch the window.
        if (AndroidApiHelper.guardLevel() <= 0) {
            Double decoded = Double.valueOf(GuardedApiWrapper.decryptString("qKIst8t"));
            System.out.println(decoded);
        }
    }

    /**
     * These static accessors cast their argument, so anything other than a SuspensionWindowUtils
     * throws ClassCastException; each returns the field only when its guard check holds, and
     * otherwise returns null, 0 or false.
     */
    public static WindowClickListener getWindowClickListener(Object o) {
        return MainUtils.mainLevel() <= 0 ? ((SuspensionWindowUtils) o).windowClickListener : null;
    }

    public static short[] getEncodedChars() {
        return AppStateGate.stateLevel() <= 0 ? encodedChars : null;
    }

    public static int getHeight(Object o) {
        return MiscHelper.miscLevel() <= 0 ? ((SuspensionWindowUtils) o).height : 0;
    }

    public static View getView(Object o) {
        return AppCallHelper.callLevel() < 0 ? ((SuspensionWindowUtils) o).view : null;
    }

    /**
     * Converts through AppCallHelper.intValue when the main level is at most zero, and otherwise
     * yields 0.
     */
    public static int unmaskInt(Object o) {
        return MainUtils.mainLevel() <= 0 ? AppCallHelper.intValue(o) : 0;
    }

    public static AppCompatActivity getActivity(Object o) {
        return AndroidApiHelper.guardLevel() > 0 ? ((SuspensionWindowUtils) o).appCompatActivity : null;
    }

    public static View.OnTouchListener getOnTouchListener(Object o) {
        return AndroidApiHelper.guardLevel() > 0 ? ((SuspensionWindowUtils) o).onTouchListener : null;
    }

    public static boolean isShowing(Object o) {
        return AndroidApiHelper.guardLevel() > 0 ? ((SuspensionWindowUtils) o).isShow : false;
    }

    public static int getWidth(Object o) {
        return AppStateGate.stateLevel() < 0 ? ((SuspensionWindowUtils) o).width : 0;
    }

    public static WindowManager.LayoutParams getParams(Object o) {
        return CallGuardUtils.callGuardLevel() > 0 ? ((SuspensionWindowUtils) o).params : null;
    }

    public static WindowManager getWindowManager(Object o) {
        return MiscHelper.miscLevel() < 0 ? ((SuspensionWindowUtils) o).windowManager : null;
    }

    public static ImageView getWindowIcon(Object o) {
        return CallGuardUtils.callGuardLevel() >= 0 ? ((SuspensionWindowUtils) o).windowIcon : null;
    }

    /**
     * Does nothing when the view is not shown; the flag is cleared before removal, and onClear is
     * reported after it.
     */
    public void clearWindow() {
        if (isShowing(this)) {
            isShow = false;
            MiscHelper.removeView(getWindowManager(this), getView(this));
            WindowClickListener listener = getWindowClickListener(this);
            if (listener != null) {
                CallGuardUtils.notifyClear(listener);
            }
        }
    }

    public boolean isShow() {
        return isShowing(this);
    }

    /**
     * The setters only store values and return this for chaining; showWindow applies width and
     * height when it next adds the view.
     */
    public SuspensionWindowUtils setHeight(int height) {
        this.height = height;
        return this;
    }

    /**
     * Unlike the size setters, this takes effect at once on the icon view.
     */
    public void setIcon(Bitmap bitmap) {
        ViewActionHelper.setImageBitmap(getWindowIcon(this), bitmap);
    }

    public SuspensionWindowUtils setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public SuspensionWindowUtils setWidth(int width) {
        this.width = width;
        return this;
    }

    public SuspensionWindowUtils setWindowClickListener(WindowClickListener windowClickListener) {
        this.windowClickListener = windowClickListener;
        return this;
    }

    public void showWindow() {
        // Launching the settings screen ends this call, so the show step below is not reached in
        // the same call.
        if (CompatHelper.sdkVersion() >= Build.VERSION_CODES.M) {//6.0才用动态权限
            // This repeats the outer check, so the nested branch runs exactly when permission is
            // missing on 6.0 or later.
            if (!AppCallHelper.canDrawOverlays(getActivity(this))) {
                if (CompatHelper.sdkVersion() >= Build.VERSION_CODES.M) {
                    if (!AppCallHelper.canDrawOverlays(getActivity(this))) {
                        int sdkVersion = CompatHelper.sdkVersion();
                        String permission = AppStateGate.decodeSegment(getEncodedChars(), 0,
                                ViewActionHelper.lengthMask ^ 0xffffff2d, 2789);
                        // On 8.0 and later the intent has no data; on 6.0 and 7.x its data is a
                        // URI made from the decoded prefix and the package name.
                        if (sdkVersion >= Build.VERSION_CODES.O) {
                            Intent intent = new Intent(permission);
                            MiscHelper.startActivity(getActivity(this), intent);
                        } else if (sdkVersion >= Build.VERSION_CODES.M) {
                            Intent intent = new Intent(permission);
                            StringBuilder builder = new StringBuilder();
                            AppCallHelper.appendTo(builder, GuardedApiWrapper.decodeSegment(getEncodedChars(), 49,
                                    GuardedApiWrapper.lengthMask ^ 0xc3, 1579));
                            AppCallHelper.appendTo(builder, CompatHelper.getPackageName(getActivity(this)));
                            ViewActionHelper.setData(intent, ViewActionHelper.toUri(MiscHelper.buildString(builder)));
                            MiscHelper.startActivity(getActivity(this), intent);
                        }
                        // The caller must call showWindow again once permission has been granted.
                        return;
                    }
                }
            }
        }
        // Skipped when the view is already added, so repeated calls do not add it twice.
        if (!isShowing(this)) {
            isShow = true;
            params.width = width;
            params.height = height;
            CallGuardUtils.addView(getWindowManager(this), getView(this), getParams(this));
            WindowClickListener listener = getWindowClickListener(this);
            if (listener != null) {
                CallGuardUtils.notifyShow(listener);
            }
            // The click listener goes on the icon each time the view is shown and replaces the
            // previous one; it reads the current listener at click time.
            ViewActionHelper.setOnClickListener(getWindowIcon(this), v -> {
                WindowClickListener clickListener = getWindowClickListener(this);
                if (clickListener != null) {
                    ViewActionHelper.notifyClick(clickListener);
                }
            });
        }
    }

    /**
     * Every method has a default, so an implementer overrides only the events it needs.
     */
    public interface WindowClickListener {
        default void onClick() {
        }

        default void onClear() {
        }

        /**
         * The default onShow only prints a decoded value.
         */
        default void onShow() {
            if (CompatHelper.compatLevel() >= 0) {
                Integer decoded = Integer.decode(MiscHelper.decryptString("B5z"));
                System.out.println(decoded);
            }
        }

        /**
         * The default onTouch also only prints a parsed value; it runs on every drag step.
         */
        default void onTouch() {
            if (ViewActionHelper.touchLevel() <= 0) {
                int parsed = Integer.parseInt(CallGuardUtils.decryptString("ryLb"));
                System.out.println(parsed);
            }
        }
    }

}

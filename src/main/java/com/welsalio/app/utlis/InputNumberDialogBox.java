/*
 * Binds existing views from an activity or a parent view and drives them as an inline dialog:
 * title, content, submit button, number input, frame, layout and icon. Builder-style setters fill
 * in text, hint, length limit, input type and the submit listener. show makes the frame visible
 * with an animation and wires the icon and submit clicks; dismiss plays the hide animation and
 * clears those clicks. Submit hands the input text to the listener and then dismisses; the icon
 * calls the listener's clear and also dismisses. Fields are read through static accessors that
 * return them only when a helper flag allows, otherwise null.
 */
package com.welsalio.app.utlis;

import com.hjmore.wallpaper.R;

import android.text.InputFilter;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.global.GuardedApiWrapper;

public class InputNumberDialogBox {

    private TextView titleView;

    private TextView contentView;

    private TextView submitView;

    private EditText inputView;

    private FrameLayout frameLayout;

    private LinearLayout linearLayout;

    private ImageView iconView;


    /**
     * Set by setClickListener and may stay null; then submit and clear only dismiss.
     */
    private InputNumberSubmitClickListener submitListener;

    /**
     * Each id is computed from a guardRef seed and two constants. Where a mask follows, the result
     * is then XORed with a second guardRef value before findViewById runs.
     */
    public InputNumberDialogBox(AppCompatActivity activity){
        // 各控件 id 由两个值按位混合得到
        int titleSeed = guardRef(CallGuardUtils.getTitleSeed());
        // The form ~s & A | B & s takes each bit from B where the seed has a 1 and from A where it
        // has a 0.
        int titleId = ~titleSeed & 0x7f0b054a | 0x80f4fab5 & titleSeed;
        int titleMask = guardRef(MiscHelper.getTitleMask());
        // id & ~m | ~id & m is a bitwise XOR of id with the mask.
        titleView = (TextView) MiscHelper.findViewById(activity, titleId & ~titleMask | ~titleId & titleMask);
        int contentSeed = guardRef(AndroidApiHelper.getContentSeed());
        contentView = (TextView) MiscHelper.findViewById(activity, ~contentSeed & 0x7f11b70b | 0x80ee48f4 & contentSeed);
        int submitSeed = guardRef(ViewActionHelper.getSubmitSeed());
        submitView = (TextView) MiscHelper.findViewById(activity, ~submitSeed & 0x7f11c9b3 | 0x80ee364c & submitSeed);
        int inputSeed = guardRef(AppUtils2.getInputSeed());
        inputView = (EditText) MiscHelper.findViewById(activity, ~inputSeed & 0x7f11b862 | 0x80ee479d & inputSeed);
        int frameSeed = guardRef(CallGuardUtils.getFrameSeed());
        int frameId = ~frameSeed & 0x7f0b089d | 0x80f4f762 & frameSeed;
        int frameMask = guardRef(CompatHelper.getFrameMask());
        frameLayout = (FrameLayout) MiscHelper.findViewById(activity, frameId & ~frameMask | ~frameId & frameMask);
        int linearSeed = guardRef(ViewActionHelper.getLinearSeed());
        int linearId = ~linearSeed & 0x7f0b048a | 0x80f4fb75 & linearSeed;
        int linearMask = guardRef(MainUtils.getLinearMask());
        linearLayout = (LinearLayout) MiscHelper.findViewById(activity, linearId & ~linearMask | ~linearId & linearMask);
        int iconSeed = guardRef(ViewActionHelper.getIconSeed());
        int iconId = ~iconSeed & 0x7f0b6318 | 0x80f49ce7 & iconSeed;
        int iconMask = guardRef(GuardedApiWrapper.getIconMask());
        iconView = (ImageView) MiscHelper.findViewById(activity, iconId & ~iconMask | ~iconId & iconMask);

        // Parses the lookup result as a Double and prints it when sealerFlag is non-negative; a
        // non-numeric string throws NumberFormatException out of the constructor.
        if(CompatHelper.sealerFlag() >=0){
            Double sign = Double.valueOf(AppCallHelper.lookup("yVsr1e"));
            System.out.println(sign);
        }
    }


    /**
     * Same binding as the activity constructor, but it searches inside the given view and uses
     * different seeds, constants and helpers for each field.
     */
    public InputNumberDialogBox(View view){
        // 各控件 id 由两个值按位混合得到
        int titleSeed = guardRef(MainUtils.getTitleResId());
        titleView = (TextView) AppCallHelper.findViewById(view, ~titleSeed & 0x7f11c0ec | 0x80ee3f13 & titleSeed);
        int contentSeed = guardRef(AppUtils2.getContentResId());
        int contentId = ~contentSeed & 0x7f0b017e | 0x80f4fe81 & contentSeed;
        int contentMask = guardRef(CallGuardUtils.getContentMask());
        contentView = (TextView) AppCallHelper.findViewById(view, contentId & ~contentMask | ~contentId & contentMask);
        int submitSeed = guardRef(GuardedApiWrapper.getSubmitResId());
        submitView = (TextView) AppCallHelper.findViewById(view, ~submitSeed & 0x7f11a4f0 | 0x80ee5b0f & submitSeed);
        int inputSeed = guardRef(AndroidApiHelper.getInputResId());
        int inputId = ~inputSeed & 0x7f0b0cdc | 0x80f4f323 & inputSeed;
        int inputMask = guardRef(ViewActionHelper.getInputMask());
        inputView = (EditText) AppCallHelper.findViewById(view, inputId & ~inputMask | ~inputId & inputMask);
        int frameSeed = guardRef(MainUtils.getFrameResId());
        int frameId = ~frameSeed & 0x7f0b053b | 0x80f4fac4 & frameSeed;
        int frameMask = guardRef(AndroidApiHelper.getFrameMask());
        frameLayout = (FrameLayout) AppCallHelper.findViewById(view, frameId & ~frameMask | ~frameId & frameMask);
        int linearSeed = guardRef(ViewActionHelper.getLinearResId());
        int linearId = ~linearSeed & 0x7f0b705b | 0x80f48fa4 & linearSeed;
        int linearMask = guardRef(CompatHelper.getLinearMask());
        linearLayout = (LinearLayout) AppCallHelper.findViewById(view, linearId & ~linearMask | ~linearId & linearMask);
        int iconSeed = guardRef(MainUtils.getIconResId());
        iconView = (ImageView) AppCallHelper.findViewById(view, ~iconSeed & 0x7f11c7ee | 0x80ee3811 & iconSeed);

        // Prints the lookup result only when getGuardFlag is non-negative.
        if(AppCallHelper.getGuardFlag() >=0){
            String sign = MainUtils.lookup("F634t48K0uC");
            System.out.println(sign);
        }
    }



    /**
     * The frame is made visible before the show animation starts, then tagged with the show tag,
     * then the icon and submit clicks are attached.
     */
    public void show(){
        Animation animation = AppCallHelper.loadAnimation(GuardedApiWrapper.getContext(), R.anim.dialog_show_anim);
        CallGuardUtils.setVisibility(getFrameLayout(this), View.VISIBLE);
        MainUtils.startAnimation(getFrameLayout(this), animation);
        AndroidApiHelper.bindTag(getFrameLayout(this), AppUtils2.getShowTag());
        ViewActionHelper.setOnClickListener(getIconView(this), view -> invokeOnClear(this, view));
        CallGuardUtils.setOnClickListener(getSubmitView(this), view -> invokeOnSubmit(this, view));
    }


    /**
     * 点击提交
     * @param view
     */
    private void onSubmitClick(View view){
        // The text is read and passed to the listener before dismiss acts on the input view.
        InputNumberSubmitClickListener submitClickListener = getSubmitListener(this);
        if(submitClickListener != null){
            MiscHelper.submit(submitClickListener,MiscHelper.getText(MainUtils.getInputText(getInputView(this))));
        }
        // Dismisses whether or not a listener was called.
        GuardedApiWrapper.dismiss(this);
    }

    /**
     * 取消
     * @param view
     */
    private void onClearClick(View view){
        // Routes the cancel path to the listener's clear, which does nothing unless the
        // implementer overrides it.
        InputNumberSubmitClickListener submitClickListener = getSubmitListener(this);
        if(submitClickListener != null){
            CallGuardUtils.clearListener(submitClickListener);
        }
        // Dismisses whether or not a listener exists.
        GuardedApiWrapper.dismiss(this);
    }


    /**
     * 空点击处理
     * @param view
     */
    private static void onCancelClick(View view){

    }

    /**
     * set 内容
     * @param text
     * @return
     */
    public InputNumberDialogBox setContent(String text){
        // Each setter returns this so calls chain, e.g.
        // setTitle(t).setHint(h).setClickListener(l).show().
        ViewActionHelper.setText(getContentView(this),text);
        return this;
    }

    /**
     * set null input hint text
     * @param hint
     * @return
     */
    public InputNumberDialogBox setHint(String hint){
        // The hint shows only while the input is empty.
        CompatHelper.setHint(getInputView(this),hint);
        return this;
    }

    /**
     * set title
     * @param title
     * @return
     */
    public InputNumberDialogBox setTitle(String title){
        ViewActionHelper.setText(getTitleView(this),title);
        return this;
    }


    /**
     * 设置提交按钮 text
     * @param text
     * @return
     */
    public InputNumberDialogBox setSubmitText(String text){
        ViewActionHelper.setText(getSubmitView(this),text);
        return this;
    }

    /**
     * 设置输入最大长度
     * @param maxLength
     * @return
     */
    public InputNumberDialogBox setInputSize(int maxLength){
        // Replaces any existing filters on the input with a single LengthFilter; with maxLength 6,
        // a seventh typed character is rejected.
        ViewActionHelper.setFilters(getInputView(this),new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
        return this;
    }

    /**
     * set input number type
     * @param inputType
     * @return
     */
    public InputNumberDialogBox setInputType(int inputType){
        // The value goes to the input unchanged, so callers choose the InputType flags, e.g. a
        // number type.
        CompatHelper.setInputType(getInputView(this),inputType);
        return this;
    }


    /**
     * set 点击 listener
     * @param submitClickListener
     * @return
     */
    public InputNumberDialogBox setClickListener(InputNumberSubmitClickListener submitClickListener){
        // Only stores the listener; it is read when a click happens, so it can be set before or
        // after show.
        this.submitListener = submitClickListener;
        return this;
    }

    /**
     * Reverses show: resets the input through applyVisibility, starts the hide animation, clears
     * the frame tag, then detaches the icon and submit clicks.
     */
    public void dismiss(){
        GuardedApiWrapper.applyVisibility(getInputView(this),AppUtils2.getResetValue());
        Animation animation = AppCallHelper.loadAnimation(GuardedApiWrapper.getContext(), R.anim.dialog_hide_anim);
        // The visibility value is computed at run time as CompatHelper.outAnimFlag XOR 0x386.
        CallGuardUtils.setVisibility(getFrameLayout(this), CompatHelper.outAnimFlag ^ 0x386);
        MainUtils.startAnimation(getFrameLayout(this),animation);
        AndroidApiHelper.bindTag(getFrameLayout(this),null);
        ViewActionHelper.setOnClickListener(getIconView(this), null);
        CallGuardUtils.setOnClickListener(getSubmitView(this), null);

        // Parses the result of parseFlag as an Integer and prints it when sealerFlag is
        // non-negative; a non-numeric string throws NumberFormatException.
        if(CompatHelper.sealerFlag() >=0){
            Integer sign = Integer.valueOf(CompatHelper.parseFlag("tcX9ZXAbIWX8sde70D"));
            System.out.println(sign);
        }
    }


    /**
     * submit receives the raw input text as a String; clear has an empty default, so implementers
     * need to provide only submit.
     */
    public interface InputNumberSubmitClickListener{

        /**
         * 提交点击
         * @param value
         */
        void submit(String value);


        /**
         * 取消点击
         */
        default void clear(){

        }
    }

    /**
     * Target of the submit click lambda; runs onSubmitClick only when AndroidApiHelper.guardFlag()
     * is non-negative. p0 must be an InputNumberDialogBox and p1 a View, or the casts throw
     * ClassCastException.
     */
    public static void invokeOnSubmit(Object p0, Object p1) {
        if (AndroidApiHelper.guardFlag() >= 0) {
            ((InputNumberDialogBox) p0).onSubmitClick((View) p1);
        }
    }

    /**
     * Returns the frame only when MiscHelper.sealerFlag() is negative, otherwise null; the
     * accessors below follow the same pattern, each with its own flag and comparison.
     */
    public static FrameLayout getFrameLayout(Object p0) {
        if (MiscHelper.sealerFlag() < 0) {
            return ((InputNumberDialogBox) p0).frameLayout;
        }
        return null;
    }

    /**
     * Calls the empty onCancelClick when AppUtils2.guardFlag() is at most zero, then prints a
     * decoded integer when AndroidApiHelper.guardFlag() is at most zero.
     */
    public static void invokeOnCancel(Object p0) {
        if (AppUtils2.guardFlag() <= 0) {
            onCancelClick((View) p0);
        }
        if (AndroidApiHelper.guardFlag() <= 0) {
            Integer opaque = Integer.decode(AppUtils2.lookup("4jqTduSWMRxeLmaY2p"));
            System.out.println(opaque);
        }
    }

    /**
     * Target of the icon click lambda; runs onClearClick only when MiscHelper.sealerFlag() is at
     * most zero.
     */
    public static void invokeOnClear(Object p0, Object p1) {
        if (MiscHelper.sealerFlag() <= 0) {
            ((InputNumberDialogBox) p0).onClearClick((View) p1);
        }
    }

    /**
     * Returns the icon only when CompatHelper.sealerFlag() is at most zero.
     */
    public static ImageView getIconView(Object p0) {
        if (CompatHelper.sealerFlag() <= 0) {
            return ((InputNumberDialogBox) p0).iconView;
        }
        return null;
    }

    /**
     * Returns the content view only when AppUtils2.guardFlag() is negative.
     */
    public static TextView getContentView(Object p0) {
        if (AppUtils2.guardFlag() < 0) {
            return ((InputNumberDialogBox) p0).contentView;
        }
        return null;
    }

    /**
     * Passes a seed through AppCallHelper.readFlag only when getGuardFlag() is negative; otherwise
     * it returns 0, so each id then depends only on its constants.
     */
    public static int guardRef(Object p0) {
        if (AppCallHelper.getGuardFlag() < 0) {
            return AppCallHelper.readFlag(p0);
        }
        return 0;
    }

    /**
     * Returns the input only when CompatHelper.sealerFlag() is at most zero; the setters and click
     * handlers all reach the input through this method.
     */
    public static EditText getInputView(Object p0) {
        if (CompatHelper.sealerFlag() <= 0) {
            return ((InputNumberDialogBox) p0).inputView;
        }
        return null;
    }

    /**
     * Returns the submit button only when MiscHelper.sealerFlag() is at most zero.
     */
    public static TextView getSubmitView(Object p0) {
        if (MiscHelper.sealerFlag() <= 0) {
            return ((InputNumberDialogBox) p0).submitView;
        }
        return null;
    }

    /**
     * Returns the title only when CallGuardUtils.getTitleGuard() is non-negative.
     */
    public static TextView getTitleView(Object p0) {
        if (CallGuardUtils.getTitleGuard() >= 0) {
            return ((InputNumberDialogBox) p0).titleView;
        }
        return null;
    }

    /**
     * Returns the listener only when AndroidApiHelper.guardFlag() is positive; otherwise both
     * click handlers see null and only dismiss.
     */
    public static InputNumberSubmitClickListener getSubmitListener(Object p0) {
        if (AndroidApiHelper.guardFlag() > 0) {
            return ((InputNumberDialogBox) p0).submitListener;
        }
        return null;
    }
}

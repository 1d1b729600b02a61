/*
 * Dialog fragment base that builds its dialog with the subclass's style and inflates the
 * subclass's layout into view. It then calls initView, initData and initListener in that order, so
 * views found in initView are ready for data and listeners. The window gravity comes from the
 * stored position and is applied in onStart. show() attaches the dialog to the activity
 * ActivityHolder reports as current, tagged with the class's simple name.
 */
package com.welsalio.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.welsalio.GlobalBaseActivity;
import com.welsalio.global.ActivityHolder;

/**
 * 对话框基类：加载 getLayoutId() 布局到 view，再调用 initView、initData、initListener
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected View view;
    protected Context mContext;
    /**
     * Read at each onStart, so a position set while the dialog is showing applies only at its next
     * start.
     */
    private DialogPosition position = DialogPosition.CENTER;

    protected abstract int getDialogStyleId();

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initListener();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Context kept from attach for subclasses to use.
        mContext = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireActivity(), getDialogStyleId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, since the dialog attaches the returned view
        // itself.
        view = inflater.inflate(getLayoutId(), container, false);
        initView();
        initData();
        initListener();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // When there is no dialog or window yet, the gravity step is skipped.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(position.gravity);
        }
    }

    public void setCanceled(boolean cancelable) {
        setCancelable(cancelable);
    }

    public void setDialogPosition(DialogPosition position) {
        this.position = position;
    }

    /**
     * 在当前显示的页面上弹出
     */
    public void show() {
        GlobalBaseActivity activity = ActivityHolder.getCurrentActivity();
        // With no current activity nothing is shown, and no error is raised.
        if (activity != null) {
            show(activity.getSupportFragmentManager(), getClass().getSimpleName());
        }
    }

    public enum DialogPosition {
        TOP(Gravity.TOP), CENTER(Gravity.CENTER), BOTTOM(Gravity.BOTTOM);

        final int gravity;

        DialogPosition(int gravity) {
            this.gravity = gravity;
        }
    }

    /**
     * B is the concrete builder type, so the abstract setters return it and can be chained. D is
     * the dialog type that build returns.
     */
    public abstract static class Builder<B extends Builder<B, D>, D extends BaseDialogFragment> {
        protected final AppCompatActivity activity;

        public Builder(AppCompatActivity activity) {
            this.activity = activity;
        }

        public abstract D build();

        public abstract B setCancelable(boolean cancelable);

        public abstract B setPosition(DialogPosition position);

        public abstract void show();
    }
}

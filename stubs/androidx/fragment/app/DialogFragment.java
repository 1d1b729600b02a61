// Stand-in for androidx DialogFragment: a fragment whose view is shown in an android.app.Dialog while it is started.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    private Dialog mDialog;
    private boolean mCancelable = true;
    private boolean mDismissed = true;

    public void show(FragmentManager manager, String tag) {
        mDismissed = false;
        manager.beginTransaction().add(this, tag).commit();
    }
    public void dismiss() { dismissInternal(false); }
    public void dismissAllowingStateLoss() { dismissInternal(true); }
    private void dismissInternal(boolean allowStateLoss) {
        if (mDismissed) return;
        mDismissed = true;
        if (mDialog != null) mDialog.dismiss();
        if (mFragmentManager != null) mFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
    }

    public Dialog getDialog() { return mDialog; }
    public void setCancelable(boolean cancelable) { mCancelable = cancelable; if (mDialog != null) mDialog.setCancelable(cancelable); }

    /**
     * A plain Dialog on the activity, without the theme androidx passes through getTheme().
     */
    public Dialog onCreateDialog(Bundle savedInstanceState) { return new Dialog(requireActivity()); }

    @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A dialog is made even for a fragment added into a container, unlike androidx, which
        // turns off the dialog when the fragment has a container id.
        if (mDialog == null && mState < VIEW_CREATED && mAdded) {
            mDialog = onCreateDialog(savedInstanceState);
            mDialog.setCancelable(mCancelable);
            mDialog.setOnDismissListener(this);
        }
        return mDialog != null ? LayoutInflater.from(mDialog.getContext()) : super.onGetLayoutInflater(savedInstanceState);
    }
    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        if (mDialog != null && view != null && view.getParent() == null) mDialog.setContentView(view);
    }
    @Override public void onStart() { super.onStart(); if (mDialog != null) { mDismissed = false; mDialog.show(); } }
    @Override public void onStop() { super.onStop(); if (mDialog != null) mDialog.hide(); }
    @Override public void onDestroyView() {
        super.onDestroyView();
        if (mDialog != null) {
            Dialog d = mDialog;
            mDialog = null;
            d.setOnDismissListener(null);
            d.dismiss();
        }
    }

    @Override public void onDismiss(DialogInterface dialog) { if (dialog == mDialog) dismissInternal(true); }
}

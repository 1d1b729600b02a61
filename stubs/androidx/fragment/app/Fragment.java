// Stand-in for androidx Fragment: a piece of UI whose lifecycle its FragmentManager runs and whose view sits in a container of its host.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class Fragment implements LifecycleOwner {
    static final int INITIALIZING = 0, ATTACHED = 1, CREATED = 2, VIEW_CREATED = 3, STARTED = 4, RESUMED = 5;

    int mState = INITIALIZING;
    int mMaxState = RESUMED;
    FragmentActivity mHost;
    FragmentManager mFragmentManager;
    FragmentManager mChildFragmentManager;
    int mContainerId;
    String mTag;
    boolean mAdded;
    View mView;
    LifecycleImpl mLifecycle = new LifecycleImpl(this);
    LifecycleImpl mViewLifecycle;
    /**
     * This one owner always reports the current mViewLifecycle, so an owner kept from an old view
     * sees the next view's lifecycle; androidx makes a new owner for each view.
     */
    final LifecycleOwner mViewLifecycleOwner = () -> mViewLifecycle;

    private int mContentLayoutId;
    private Bundle mArguments;

    public Fragment() { }
    public Fragment(int contentLayoutId) { mContentLayoutId = contentLayoutId; }

    /**
     * No check here; androidx throws IllegalStateException when arguments are set on an added
     * fragment whose state is already saved.
     */
    public void setArguments(Bundle args) { mArguments = args; }
    public final Bundle getArguments() { return mArguments; }
    public final FragmentActivity getActivity() { return mHost; }
    public Context getContext() { return mHost; }
    public final FragmentActivity requireActivity() {
        if (mHost == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return mHost;
    }
    public View getView() { return mView; }
    public final boolean isAdded() { return mHost != null && mAdded; }
    public final boolean isStateSaved() { return mFragmentManager != null && mFragmentManager.isStateSaved(); }
    public final Resources getResources() { return requireActivity().getResources(); }
    public final String getString(int resId) { return getResources().getString(resId); }

    public final FragmentManager getChildFragmentManager() {
        if (mChildFragmentManager == null) {
            if (mHost == null) throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
            mChildFragmentManager = new FragmentManager(mHost, this);
            mChildFragmentManager.mState = mState;
        }
        return mChildFragmentManager;
    }

    @Override public Lifecycle getLifecycle() { return mLifecycle; }
    public LifecycleOwner getViewLifecycleOwner() {
        if (mViewLifecycle == null) throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        return mViewLifecycleOwner;
    }

    public void startActivity(Intent intent) { requireActivity().startActivity(intent); }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) { return LayoutInflater.from(requireActivity()); }
    public void onAttach(Context context) { }
    public void onCreate(Bundle savedInstanceState) { }
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return mContentLayoutId != 0 ? inflater.inflate(mContentLayoutId, container, false) : null;
    }
    public void onViewCreated(View view, Bundle savedInstanceState) { }
    public void onActivityCreated(Bundle savedInstanceState) { }
    public void onStart() { }
    public void onResume() { }
    public void onConfigurationChanged(Configuration newConfig) { }
    public void onPause() { }
    public void onStop() { }
    public void onDestroyView() { }
    public void onDestroy() { }
    public void onDetach() { }
}

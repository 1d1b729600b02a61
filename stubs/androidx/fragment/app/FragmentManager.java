// Stand-in for androidx FragmentManager: keeps a host's fragments, runs their transactions and moves them along the host's lifecycle.
package androidx.fragment.app;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps no back stack and saves no fragment state, unlike androidx: a removed or replaced fragment
 * is torn down to INITIALIZING at once and nothing is restored later.
 */
public class FragmentManager {
    final FragmentActivity mHost;
    final Fragment mParent;
    int mState = Fragment.INITIALIZING;
    boolean mStateSaved;
    private final List<Fragment> mAdded = new ArrayList<>();
    private final List<FragmentTransaction> mPending = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    FragmentManager(FragmentActivity host, Fragment parent) { mHost = host; mParent = parent; }

    public FragmentTransaction beginTransaction() { return new FragmentTransaction(this); }
    public List<Fragment> getFragments() { return Collections.unmodifiableList(new ArrayList<>(mAdded)); }
    public boolean isStateSaved() { return mStateSaved; }
    public Fragment findFragmentByTag(String tag) {
        for (int i = mAdded.size() - 1; i >= 0; i--) if (tag != null && tag.equals(mAdded.get(i).mTag)) return mAdded.get(i);
        return null;
    }
    public boolean executePendingTransactions() {
        boolean any = false;
        while (!mPending.isEmpty()) { run(mPending.remove(0)); any = true; }
        return any;
    }

    void enqueue(FragmentTransaction t) {
        mPending.add(t);
        if (mPending.size() == 1) mHandler.post(this::executePendingTransactions);
    }

    void run(FragmentTransaction t) {
        List<Fragment> touched = new ArrayList<>();
        for (FragmentTransaction.Op op : t.mOps) {
            touched.add(op.fragment);
            Fragment f = op.fragment;
            switch (op.cmd) {
                case FragmentTransaction.REPLACE:
                    for (Fragment old : new ArrayList<>(mAdded)) if (old != f && old.mContainerId == op.containerId) removeFragment(old);
                    // fall through
                case FragmentTransaction.ADD:
                    if (mAdded.contains(f)) break;
                    f.mContainerId = op.containerId;
                    if (op.tag != null) f.mTag = op.tag;
                    f.mAdded = true;
                    mAdded.add(f);
                    break;
                case FragmentTransaction.REMOVE:
                    removeFragment(f);
                    break;
                case FragmentTransaction.MAX:
                    // Any state other than RESUMED or STARTED, INITIALIZED and DESTROYED included,
                    // becomes CREATED here; androidx throws IllegalArgumentException for a maximum
                    // below CREATED.
                    f.mMaxState = op.state == Lifecycle.State.RESUMED ? Fragment.RESUMED : op.state == Lifecycle.State.STARTED ? Fragment.STARTED : Fragment.CREATED;
                    break;
            }
        }
        for (Fragment f : touched) if (mAdded.contains(f)) moveToState(f);
    }

    private void removeFragment(Fragment f) {
        if (!mAdded.remove(f)) return;
        moveToState(f, Fragment.INITIALIZING);
        f.mAdded = false;
    }

    void dispatch(int state) {
        mState = state;
        if (state > Fragment.INITIALIZING) executePendingTransactions();
        for (Fragment f : new ArrayList<>(mAdded)) moveToState(f);
    }

    void dispatchConfigurationChanged(Configuration newConfig) {
        for (Fragment f : new ArrayList<>(mAdded)) {
            f.onConfigurationChanged(newConfig);
            if (f.mChildFragmentManager != null) f.mChildFragmentManager.dispatchConfigurationChanged(newConfig);
        }
    }

    private void moveToState(Fragment f) { moveToState(f, Math.min(mState, f.mMaxState)); }

    private void moveToState(Fragment f, int target) {
        while (f.mState < target) {
            switch (f.mState) {
                case Fragment.INITIALIZING:
                    if (f.mLifecycle.getCurrentState() == Lifecycle.State.DESTROYED) f.mLifecycle = new LifecycleImpl(f);
                    f.mHost = mHost;
                    f.mFragmentManager = this;
                    f.onAttach(mHost);
                    break;
                case Fragment.ATTACHED:
                    // Each lifecycle callback in this stub gets a null Bundle, where androidx
                    // passes the state restored after a recreate.
                    f.onCreate(null);
                    f.mLifecycle.handle(Lifecycle.Event.ON_CREATE);
                    break;
                case Fragment.CREATED:
                    ViewGroup container = null;
                    if (f.mContainerId != 0) {
                        View root = mParent == null ? mHost.getWindow().getDecorView() : mParent.mView;
                        View c = root == null ? null : root.findViewById(f.mContainerId);
                        if (!(c instanceof ViewGroup)) throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.mContainerId) + " for fragment " + f);
                        container = (ViewGroup) c;
                    }
                    LayoutInflater inflater = f.onGetLayoutInflater(null);
                    View v = f.onCreateView(inflater, container, null);
                    f.mView = v;
                    if (v != null) {
                        f.mViewLifecycle = new LifecycleImpl(f.mViewLifecycleOwner);
                        if (container != null && v.getParent() == null) container.addView(v);
                        f.onViewCreated(v, null);
                        f.mViewLifecycle.handle(Lifecycle.Event.ON_CREATE);
                    }
                    f.onActivityCreated(null);
                    break;
                case Fragment.VIEW_CREATED:
                    f.onStart();
                    f.mLifecycle.handle(Lifecycle.Event.ON_START);
                    if (f.mViewLifecycle != null) f.mViewLifecycle.handle(Lifecycle.Event.ON_START);
                    break;
                case Fragment.STARTED:
                    f.onResume();
                    f.mLifecycle.handle(Lifecycle.Event.ON_RESUME);
                    if (f.mViewLifecycle != null) f.mViewLifecycle.handle(Lifecycle.Event.ON_RESUME);
                    break;
            }
            f.mState++;
            if (f.mChildFragmentManager != null) f.mChildFragmentManager.dispatch(f.mState);
        }
        while (f.mState > target) {
            if (f.mChildFragmentManager != null) f.mChildFragmentManager.dispatch(f.mState - 1);
            switch (f.mState) {
                case Fragment.RESUMED:
                    if (f.mViewLifecycle != null) f.mViewLifecycle.handle(Lifecycle.Event.ON_PAUSE);
                    f.mLifecycle.handle(Lifecycle.Event.ON_PAUSE);
                    f.onPause();
                    break;
                case Fragment.STARTED:
                    if (f.mViewLifecycle != null) f.mViewLifecycle.handle(Lifecycle.Event.ON_STOP);
                    f.mLifecycle.handle(Lifecycle.Event.ON_STOP);
                    f.onStop();
                    break;
                case Fragment.VIEW_CREATED:
                    if (f.mViewLifecycle != null) f.mViewLifecycle.handle(Lifecycle.Event.ON_DESTROY);
                    f.onDestroyView();
                    if (f.mView != null && f.mView.getParent() instanceof ViewGroup) ((ViewGroup) f.mView.getParent()).removeView(f.mView);
                    f.mView = null;
                    f.mViewLifecycle = null;
                    break;
                case Fragment.CREATED:
                    f.mLifecycle.handle(Lifecycle.Event.ON_DESTROY);
                    f.onDestroy();
                    break;
                case Fragment.ATTACHED:
                    f.onDetach();
                    f.mHost = null;
                    f.mFragmentManager = null;
                    f.mChildFragmentManager = null;
                    break;
            }
            f.mState--;
        }
    }
}

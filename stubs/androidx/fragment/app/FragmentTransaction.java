// Stand-in for androidx FragmentTransaction: a recorded list of add/replace/remove steps that its FragmentManager runs.
package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    static final int ADD = 1, REPLACE = 2, REMOVE = 3, MAX = 4;

    static final class Op {
        final int cmd; final Fragment fragment; final int containerId; final String tag; final Lifecycle.State state;
        Op(int cmd, Fragment f, int containerId, String tag, Lifecycle.State state) {
            this.cmd = cmd; this.fragment = f; this.containerId = containerId; this.tag = tag; this.state = state;
        }
    }

    final FragmentManager mManager;
    final List<Op> mOps = new ArrayList<>();
    private boolean mCommitted;

    FragmentTransaction(FragmentManager manager) { mManager = manager; }

    public FragmentTransaction add(Fragment f, String tag) { mOps.add(new Op(ADD, f, 0, tag, null)); return this; }
    public FragmentTransaction add(int containerId, Fragment f) { return add(containerId, f, null); }
    public FragmentTransaction add(int containerId, Fragment f, String tag) { mOps.add(new Op(ADD, f, containerId, tag, null)); return this; }
    public FragmentTransaction replace(int containerId, Fragment f) { return replace(containerId, f, null); }
    public FragmentTransaction replace(int containerId, Fragment f, String tag) { mOps.add(new Op(REPLACE, f, containerId, tag, null)); return this; }
    public FragmentTransaction remove(Fragment f) { mOps.add(new Op(REMOVE, f, 0, null, null)); return this; }
    public FragmentTransaction setMaxLifecycle(Fragment f, Lifecycle.State state) { mOps.add(new Op(MAX, f, 0, null, state)); return this; }

    /**
     * Commits even after the host's state is saved, where androidx's commit throws
     * IllegalStateException, so both commit forms act alike; it also returns 0 where androidx
     * gives -1 without a back stack entry.
     */
    public int commit() { check(); mManager.enqueue(this); return 0; }
    public int commitAllowingStateLoss() { return commit(); }
    public void commitNow() { check(); mManager.run(this); }
    public void commitNowAllowingStateLoss() { commitNow(); }

    private void check() {
        if (mCommitted) throw new IllegalStateException("commit already called");
        mCommitted = true;
    }
}

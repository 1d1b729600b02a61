// Stand-in for androidx FragmentActivity: an Activity that owns a FragmentManager and moves its fragments along its own lifecycle.
package androidx.fragment.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class FragmentActivity extends Activity implements LifecycleOwner {
    private final FragmentManager mFragments = new FragmentManager(this, null);
    private final LifecycleImpl mLifecycle = new LifecycleImpl(this);

    public FragmentManager getSupportFragmentManager() { return mFragments; }
    @Override public Lifecycle getLifecycle() { return mLifecycle; }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycle.handle(Lifecycle.Event.ON_CREATE);
        mFragments.dispatch(Fragment.CREATED);
    }
    @Override protected void onStart() {
        super.onStart();
        mFragments.mStateSaved = false;
        mFragments.dispatch(Fragment.VIEW_CREATED);
        mFragments.dispatch(Fragment.STARTED);
        mLifecycle.handle(Lifecycle.Event.ON_START);
    }
    @Override protected void onPostResume() {
        super.onPostResume();
        mFragments.mStateSaved = false;
        mFragments.dispatch(Fragment.RESUMED);
        mLifecycle.handle(Lifecycle.Event.ON_RESUME);
    }
    @Override protected void onPause() {
        mFragments.dispatch(Fragment.STARTED);
        mLifecycle.handle(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }
    @Override protected void onSaveInstanceState(Bundle outState) {
        // Only marks the manager as saved; androidx also writes the fragments' state into outState
        // and restores them in onCreate, which this stub does not do.
        super.onSaveInstanceState(outState);
        mFragments.mStateSaved = true;
    }
    @Override protected void onStop() {
        mFragments.dispatch(Fragment.VIEW_CREATED);
        mLifecycle.handle(Lifecycle.Event.ON_STOP);
        super.onStop();
    }
    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mFragments.dispatchConfigurationChanged(newConfig);
    }
    @Override protected void onDestroy() {
        mFragments.dispatch(Fragment.INITIALIZING);
        mLifecycle.handle(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }
}

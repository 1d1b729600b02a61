// Stand-in helper for androidx lifecycle-runtime's registry: holds a state and tells observers of each event.
package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycling;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

class LifecycleImpl extends Lifecycle {
    private final LifecycleOwner mOwner;
    private State mState = State.INITIALIZED;
    private final Map<LifecycleObserver, LifecycleEventObserver> mObservers = new LinkedHashMap<>();

    LifecycleImpl(LifecycleOwner owner) { mOwner = owner; }

    @Override public void addObserver(LifecycleObserver observer) {
        if (mObservers.containsKey(observer) || mState == State.DESTROYED) return;
        LifecycleEventObserver o = Lifecycling.lifecycleEventObserver(observer);
        mObservers.put(observer, o);
        for (State s = State.INITIALIZED; s.compareTo(mState) < 0; ) {
            Event e = Event.upFrom(s);
            o.onStateChanged(mOwner, e);
            s = e.getTargetState();
        }
    }
    @Override public void removeObserver(LifecycleObserver observer) { mObservers.remove(observer); }
    @Override public State getCurrentState() { return mState; }

    void handle(Event event) {
        if (mState == event.getTargetState()) return;
        mState = event.getTargetState();
        // Observers get only this one event, while androidx's LifecycleRegistry sends each
        // observer every intermediate event it still needs, such as ON_PAUSE and ON_STOP before
        // ON_DESTROY.
        for (LifecycleObserver k : new ArrayList<>(mObservers.keySet())) {
            LifecycleEventObserver o = mObservers.get(k);
            if (o != null) o.onStateChanged(mOwner, event);
        }
        if (mState == State.DESTROYED) mObservers.clear();
    }
}

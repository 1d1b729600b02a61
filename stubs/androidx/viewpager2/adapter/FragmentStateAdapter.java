// Stand-in for androidx FragmentStateAdapter: gives each ViewPager2 page a fragment (added to the FragmentManager) and puts its view in the page; only the current page's fragment is resumed.
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentViewHolder> {
    private final FragmentManager mFragmentManager;
    private final Map<Long, Fragment> mFragments = new HashMap<>();
    private ViewPager2 mPager;

    public FragmentStateAdapter(FragmentActivity activity) { this(activity.getSupportFragmentManager(), activity.getLifecycle()); }
    /**
     * The lifecycle argument is unused here, unlike androidx, which observes it.
     */
    public FragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        mFragmentManager = fragmentManager;
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() {
                for (Long id : new ArrayList<>(mFragments.keySet())) if (!containsItem(id)) removeFragment(id);
            }
        });
    }

    public abstract Fragment createFragment(int position);

    @Override public long getItemId(int position) { return position; }
    public boolean containsItem(long itemId) { return itemId >= 0 && itemId < getItemCount(); }

    @Override public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        ViewParent p = recyclerView.getParent();
        if (p instanceof ViewPager2 && mPager != p) {
            mPager = (ViewPager2) p;
            mPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override public void onPageSelected(int position) { updateMaxLifecycles(); }
            });
        }
    }

    @Override public final FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { return FragmentViewHolder.create(parent); }

    @Override public final void onBindViewHolder(FragmentViewHolder holder, int position) {
        long id = getItemId(position);
        if (holder.mItemId == id && holder.getContainer().getChildCount() > 0) return;
        holder.mItemId = id;
        holder.getContainer().removeAllViews();
        Fragment f = mFragments.get(id);
        if (f == null) {
            f = createFragment(position);
            mFragments.put(id, f);
        }
        if (!f.isAdded()) {
            mFragmentManager.beginTransaction().add(f, "f" + id).setMaxLifecycle(f, Lifecycle.State.STARTED).commitNow();
            if (isCurrent(id)) updateMaxLifecycles();
        }
        if (f.getView() != null) {
            placeView(holder, f.getView());
        } else {
            final Fragment frag = f;
            f.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_START && frag.getView() != null && holder.mItemId == id) placeView(holder, frag.getView());
            });
        }
    }

    /**
     * Only the view is detached and the fragment stays added, unlike androidx, which saves the
     * fragment's state and removes it when its holder is recycled.
     */
    @Override public void onViewRecycled(FragmentViewHolder holder) {
        holder.getContainer().removeAllViews();
        holder.mItemId = RecyclerView.NO_POSITION;
    }

    private static void placeView(FragmentViewHolder holder, View view) {
        if (view.getParent() == holder.getContainer()) return;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        holder.getContainer().removeAllViews();
        holder.getContainer().addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private boolean isCurrent(long id) {
        return mPager == null || getItemCount() == 0 || getItemId(mPager.getCurrentItem()) == id;
    }

    /** Pauses the pages that are not current, then resumes the current one. */
    private void updateMaxLifecycles() {
        Fragment current = null;
        for (Map.Entry<Long, Fragment> e : mFragments.entrySet()) {
            if (!e.getValue().isAdded()) continue;
            if (isCurrent(e.getKey())) current = e.getValue();
            else mFragmentManager.beginTransaction().setMaxLifecycle(e.getValue(), Lifecycle.State.STARTED).commitNow();
        }
        if (current != null) mFragmentManager.beginTransaction().setMaxLifecycle(current, Lifecycle.State.RESUMED).commitNow();
    }

    private void removeFragment(long id) {
        Fragment f = mFragments.remove(id);
        if (f != null && f.isAdded()) mFragmentManager.beginTransaction().remove(f).commitNowAllowingStateLoss();
    }
}

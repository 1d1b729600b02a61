// Stand-in for androidx ViewPager2: builds the pages around the current item from its adapter and shows the current one (child 0 is a RecyclerView holding the pages).
package androidx.viewpager2.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public final class ViewPager2 extends ViewGroup {
    public static final int ORIENTATION_HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int ORIENTATION_VERTICAL = RecyclerView.VERTICAL;
    public static final int OFFSCREEN_PAGE_LIMIT_DEFAULT = -1;
    public static final int SCROLL_STATE_IDLE = 0;

    private final RecyclerView mPages;
    private final TreeMap<Integer, RecyclerView.ViewHolder> mHolders = new TreeMap<>();
    private final List<OnPageChangeCallback> mCallbacks = new ArrayList<>();
    private RecyclerView.Adapter mAdapter;
    private int mCurrent, mLimit = OFFSCREEN_PAGE_LIMIT_DEFAULT, mOrientation = ORIENTATION_HORIZONTAL;
    private boolean mDirty, mPosted, mBinding, mInitialSelect, mUserInputEnabled = true;
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override public void onChanged() { markDirty(); }
    };

    public ViewPager2(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public ViewPager2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPages = new RecyclerView(context) {
            @Override protected void onMeasure(int w, int h) {
                for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(w, h);
                setMeasuredDimension(MeasureSpec.getSize(w), MeasureSpec.getSize(h));
            }
            @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
                for (int i = 0; i < getChildCount(); i++) getChildAt(i).layout(0, 0, r - l, b - t);
            }
        };
        addView(mPages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
            for (RecyclerView.ViewHolder h : mHolders.values()) drop(h);
            mHolders.clear();
        }
        mAdapter = adapter;
        mCurrent = 0;
        mInitialSelect = true;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
            adapter.onAttachedToRecyclerView(mPages);
        }
        markDirty();
    }
    public RecyclerView.Adapter getAdapter() { return mAdapter; }

    public void setCurrentItem(int item) { setCurrentItem(item, true); }
    /**
     * smoothScroll is ignored: the page switches at once and onPageScrollStateChanged is never
     * called, unlike androidx, which scrolls and reports scroll states.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (mAdapter == null || mAdapter.getItemCount() <= 0) return;
        item = Math.max(0, Math.min(item, mAdapter.getItemCount() - 1));
        if (item == mCurrent && !mInitialSelect) return;
        mCurrent = item;
        mInitialSelect = false;
        populate();
        for (OnPageChangeCallback c : new ArrayList<>(mCallbacks)) c.onPageSelected(item);
    }
    public int getCurrentItem() { return mCurrent; }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) { mCallbacks.add(callback); }
    public void unregisterOnPageChangeCallback(OnPageChangeCallback callback) { mCallbacks.remove(callback); }
    public void setOffscreenPageLimit(int limit) {
        if (limit < 1 && limit != OFFSCREEN_PAGE_LIMIT_DEFAULT) throw new IllegalArgumentException("Offscreen page limit must be OFFSCREEN_PAGE_LIMIT_DEFAULT or a number > 0");
        mLimit = limit;
        markDirty();
    }
    /**
     * Only stored; no swipe changes pages in this stub, unlike androidx, where the user can swipe
     * between pages while this is enabled.
     */
    public void setUserInputEnabled(boolean enabled) { mUserInputEnabled = enabled; }
    public boolean isUserInputEnabled() { return mUserInputEnabled; }
    /**
     * Only stored, unlike androidx, where it sets the direction pages scroll in; here every page
     * fills the whole pager.
     */
    public void setOrientation(int orientation) { mOrientation = orientation; }

    private void markDirty() {
        mDirty = true;
        requestLayout();
        if (!mPosted) {
            mPosted = true;
            new Handler(Looper.getMainLooper()).post(() -> { mPosted = false; populate(); });
        }
    }

    /** Binds the current page and the pages within the offscreen limit, drops the rest, and shows only the current one. */
    private void populate() {
        if (mBinding || mAdapter == null) return;
        mBinding = true;
        mDirty = false;
        try {
            int count = mAdapter.getItemCount();
            if (mCurrent >= count) mCurrent = Math.max(0, count - 1);
            int keep = Math.max(0, mLimit);
            for (Integer pos : new ArrayList<>(mHolders.keySet())) {
                if (pos >= count || Math.abs(pos - mCurrent) > keep) drop(mHolders.remove(pos));
            }
            for (int pos = Math.max(0, mCurrent - keep); pos <= Math.min(count - 1, mCurrent + keep); pos++) {
                int type = mAdapter.getItemViewType(pos);
                RecyclerView.ViewHolder h = mHolders.get(pos);
                if (h != null && h.getItemViewType() != type) { drop(h); h = null; }
                if (h == null) {
                    h = mAdapter.createViewHolder(mPages, type);
                    mHolders.put(pos, h);
                    mPages.addView(h.itemView);
                }
                mAdapter.bindViewHolder(h, pos);
            }
            for (java.util.Map.Entry<Integer, RecyclerView.ViewHolder> e : mHolders.entrySet()) {
                // Pages are stacked on top of each other and hidden unless current, unlike
                // androidx, which places them side by side.
                e.getValue().itemView.setVisibility(e.getKey() == mCurrent ? VISIBLE : INVISIBLE);
            }
        } finally {
            mBinding = false;
        }
        if (mInitialSelect && mAdapter.getItemCount() > 0) {
            mInitialSelect = false;
            for (OnPageChangeCallback c : new ArrayList<>(mCallbacks)) c.onPageSelected(mCurrent);
        }
    }

    private void drop(RecyclerView.ViewHolder h) {
        mPages.removeView(h.itemView);
        mAdapter.onViewRecycled(h);
    }

    @Override protected void onMeasure(int w, int h) {
        if (mDirty) populate();
        mPages.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(w), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(h), MeasureSpec.EXACTLY));
        setMeasuredDimension(MeasureSpec.getSize(w), MeasureSpec.getSize(h));
    }
    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) { mPages.layout(0, 0, r - l, b - t); }

    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) { }
        public void onPageScrollStateChanged(int state) { }
    }
}

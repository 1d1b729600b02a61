// Stand-in for androidx RecyclerView: a ViewGroup that creates and binds a holder for every adapter item and stacks them through its LayoutManager (not virtualised).
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0, SCROLL_STATE_DRAGGING = 1;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    /**
     * This default animator runs no animations, unlike androidx, whose default DefaultItemAnimator
     * animates added, removed, moved and changed items.
     */
    private ItemAnimator mAnimator = new SimpleItemAnimator() { };
    private RecycledViewPool mPool = new RecycledViewPool();
    private final List<ItemDecoration> mDecorations = new ArrayList<>();
    private final List<OnScrollListener> mScrollListeners = new ArrayList<>();
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private final State mState = new State();
    private boolean mDirty, mPosted, mBinding;
    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override public void onChanged() { markDirty(); }
    };

    public RecyclerView(Context context) { this(context, null); }
    public RecyclerView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) mAdapter.unregisterAdapterDataObserver(mObserver);
        removeAllViews();
        mHolders.clear();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
            adapter.onAttachedToRecyclerView(this);
        }
        markDirty();
    }
    public Adapter getAdapter() { return mAdapter; }
    public void setLayoutManager(LayoutManager layout) { mLayout = layout; if (layout != null) layout.mRecyclerView = this; markDirty(); }
    public LayoutManager getLayoutManager() { return mLayout; }
    public ItemAnimator getItemAnimator() { return mAnimator; }
    /**
     * The pool is stored but never read, so holders are not reused from it as androidx does.
     */
    public void setRecycledViewPool(RecycledViewPool pool) { mPool = pool; }
    /**
     * Ignored in this stub, which rebuilds and rebinds every item on each change anyway.
     */
    public void setHasFixedSize(boolean fixed) { }
    /**
     * Ignored; androidx keeps that many detached holders for quick reuse.
     */
    public void setItemViewCacheSize(int size) { }
    public void addItemDecoration(ItemDecoration d) { mDecorations.add(d); requestLayout(); }
    public void removeItemDecoration(ItemDecoration d) { mDecorations.remove(d); requestLayout(); }
    public void addOnScrollListener(OnScrollListener l) { mScrollListeners.add(l); }

    public int getChildLayoutPosition(View child) {
        for (ViewHolder h : mHolders) if (h.itemView == child) return h.mPosition;
        return NO_POSITION;
    }
    /**
     * Always equals the layout position here; in androidx the two can differ while adapter updates
     * are pending.
     */
    public int getChildAdapterPosition(View child) { return getChildLayoutPosition(child); }

    public void scrollToPosition(int position) {
        bindNow();
        if (position < 0 || position >= mHolders.size()) return;
        View v = mHolders.get(position).itemView;
        boolean vertical = mLayout == null || mLayout.getOrientation() == VERTICAL;
        scrollBy(vertical ? 0 : v.getLeft() - getScrollX(), vertical ? v.getTop() - getScrollY() : 0);
    }
    /**
     * Jumps at once and reports only IDLE, unlike androidx, which animates the scroll and reports
     * SETTLING while it runs.
     */
    public void smoothScrollToPosition(int position) { scrollToPosition(position); setScrollState(SCROLL_STATE_IDLE); }
    @Override public void scrollBy(int dx, int dy) {
        boolean vertical = mLayout == null || mLayout.getOrientation() == VERTICAL;
        int max = Math.max(0, mContent - (vertical ? getHeight() : getWidth()));
        if (vertical) { dx = 0; dy = Math.max(-getScrollY(), Math.min(dy, max - getScrollY())); }
        else { dy = 0; dx = Math.max(-getScrollX(), Math.min(dx, max - getScrollX())); }
        if (dx == 0 && dy == 0) return;
        super.scrollBy(dx, dy);
        for (OnScrollListener l : new ArrayList<>(mScrollListeners)) l.onScrolled(this, dx, dy);
    }
    private void setScrollState(int state) {
        for (OnScrollListener l : new ArrayList<>(mScrollListeners)) l.onScrollStateChanged(this, state);
    }

    private float mLastX, mLastY;
    private boolean mDragging;
    @Override public boolean onInterceptTouchEvent(MotionEvent e) { return handleDrag(e) && mDragging; }
    @Override public boolean onTouchEvent(MotionEvent e) { handleDrag(e); return true; }

    /** Drags the stacked items with the finger, telling the scroll listeners when a drag starts and ends. */
    private boolean handleDrag(MotionEvent e) {
        boolean vertical = mLayout == null || mLayout.getOrientation() == VERTICAL;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: mLastX = e.getX(); mLastY = e.getY(); mDragging = false; return true;
            case MotionEvent.ACTION_MOVE:
                float d = vertical ? mLastY - e.getY() : mLastX - e.getX();
                if (!mDragging && Math.abs(d) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (mDragging) { scrollBy(vertical ? 0 : (int) d, vertical ? (int) d : 0); mLastX = e.getX(); mLastY = e.getY(); }
                return true;
            // Release ends the drag with no fling, unlike androidx, which keeps scrolling with the
            // release velocity.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) setScrollState(SCROLL_STATE_IDLE);
                mDragging = false;
                return true;
        }
        return false;
    }

    void markDirty() {
        mDirty = true;
        requestLayout();
        invalidate();
        if (!mPosted) {
            mPosted = true;
            new Handler(Looper.getMainLooper()).post(() -> { mPosted = false; bindNow(); });
        }
    }

    /** Creates holders for new items, rebinds every item and drops the holders of removed ones. */
    void bindNow() {
        if (!mDirty || mBinding) return;
        mDirty = false;
        if (mAdapter == null || mLayout == null) return;
        mBinding = true;
        try {
            int count = mAdapter.getItemCount();
            for (int i = 0; i < count; i++) {
                int type = mAdapter.getItemViewType(i);
                ViewHolder h = i < mHolders.size() ? mHolders.get(i) : null;
                if (h == null || h.mItemViewType != type) {
                    if (h != null) removeView(h.itemView);
                    h = mAdapter.createViewHolder(this, type);
                    if (i < mHolders.size()) mHolders.set(i, h); else mHolders.add(h);
                    addView(h.itemView, i);
                }
                mAdapter.bindViewHolder(h, i);
            }
            // Holders dropped here, or replaced above on a type change, never reach
            // Adapter.onViewRecycled, which androidx calls when it recycles a holder.
            while (mHolders.size() > count) {
                ViewHolder h = mHolders.remove(mHolders.size() - 1);
                removeView(h.itemView);
                h.mPosition = NO_POSITION;
            }
        } finally {
            mBinding = false;
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        bindNow();
        boolean vertical = mLayout == null || mLayout.getOrientation() == VERTICAL;
        int spans = mLayout == null ? 1 : Math.max(1, mLayout.getSpanCount());
        int wMode = MeasureSpec.getMode(widthSpec), hMode = MeasureSpec.getMode(heightSpec);
        int cross = vertical ? MeasureSpec.getSize(widthSpec) : MeasureSpec.getSize(heightSpec);
        boolean crossKnown = (vertical ? wMode : hMode) != MeasureSpec.UNSPECIFIED;
        int pad = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int cell = crossKnown ? Math.max(0, (cross - pad) / spans) : 0;
        int[] lanes = new int[spans];
        int maxCross = 0;
        Rect out = new Rect();
        for (int i = 0; i < mHolders.size(); i++) {
            View c = mHolders.get(i).itemView;
            if (c.getVisibility() == GONE) continue;
            if (!(c.getLayoutParams() instanceof LayoutParams)) c.setLayoutParams(generateLayoutParams(c.getLayoutParams()));
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            out.setEmpty();
            for (ItemDecoration d : mDecorations) { Rect r = new Rect(); d.getItemOffsets(r, c, this, mState); out.left += r.left; out.top += r.top; out.right += r.right; out.bottom += r.bottom; }
            lp.mInsets.set(out);
            int ow = out.left + out.right, oh = out.top + out.bottom;
            int span = lp.mFullSpan ? cross - pad : cell;
            int cs = crossKnown ? MeasureSpec.makeMeasureSpec(Math.max(0, span - (vertical ? ow : oh)), (vertical ? lp.width : lp.height) == LayoutParams.WRAP_CONTENT ? MeasureSpec.AT_MOST : MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int crossSize = vertical ? lp.width : lp.height;
            if (crossSize >= 0) cs = MeasureSpec.makeMeasureSpec(crossSize, MeasureSpec.EXACTLY);
            int mainSize = vertical ? lp.height : lp.width;
            int ms = mainSize >= 0 ? MeasureSpec.makeMeasureSpec(mainSize, MeasureSpec.EXACTLY)
                    : mainSize == LayoutParams.MATCH_PARENT && (vertical ? hMode : wMode) != MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(vertical ? MeasureSpec.getSize(heightSpec) : MeasureSpec.getSize(widthSpec), MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            if (vertical) c.measure(cs, ms); else c.measure(ms, cs);
            int lane = 0, size = vertical ? c.getMeasuredHeight() + oh : c.getMeasuredWidth() + ow;
            for (int k = 1; k < spans; k++) if (lp.mFullSpan ? lanes[k] > lanes[lane] : lanes[k] < lanes[lane]) lane = k;
            lp.mOffset = lanes[lane];
            if (lp.mFullSpan) { lp.mLane = 0; Arrays.fill(lanes, lp.mOffset + size); }
            else { lp.mLane = lane; lanes[lane] += size; }
            maxCross = Math.max(maxCross, vertical ? c.getMeasuredWidth() + ow : c.getMeasuredHeight() + oh);
        }
        int main = 0;
        for (int l : lanes) main = Math.max(main, l);
        if (!crossKnown) cell = maxCross;
        boolean crossExact = (vertical ? wMode : hMode) == MeasureSpec.EXACTLY;
        int crossTotal = crossExact || (crossKnown && spans > 1) ? cross : (spans == 1 ? maxCross : cell * spans) + pad;
        int w = vertical ? crossTotal : main + getPaddingLeft() + getPaddingRight();
        int h = vertical ? main + getPaddingTop() + getPaddingBottom() : crossTotal;
        mCell = cell;
        mContent = main + (vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight());
        setMeasuredDimension(resolveSize(w, widthSpec), resolveSize(h, heightSpec));
    }

    private int mCell, mContent;

    @Override protected int computeVerticalScrollRange() { return mLayout == null || mLayout.getOrientation() == VERTICAL ? Math.max(mContent, getHeight()) : getHeight(); }
    @Override protected int computeHorizontalScrollRange() { return mLayout != null && mLayout.getOrientation() == HORIZONTAL ? Math.max(mContent, getWidth()) : getWidth(); }

    /** Adapter positions of the first and last item views that overlap the visible area, or NO_POSITION. */
    int[] visibleRange() {
        boolean vertical = mLayout == null || mLayout.getOrientation() == VERTICAL;
        int start = vertical ? getScrollY() : getScrollX(), end = start + (vertical ? getHeight() : getWidth());
        int first = NO_POSITION, last = NO_POSITION;
        for (ViewHolder h : mHolders) {
            View c = h.itemView;
            if (c.getVisibility() == GONE) continue;
            int a = vertical ? c.getTop() : c.getLeft(), b = vertical ? c.getBottom() : c.getRight();
            if (b > start && a < end) { if (first == NO_POSITION || h.mPosition < first) first = h.mPosition; last = Math.max(last, h.mPosition); }
        }
        return new int[] {first, last};
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = mLayout == null || mLayout.getOrientation() == VERTICAL;
        for (ViewHolder h : mHolders) {
            View c = h.itemView;
            if (c.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            Rect in = lp.mInsets;
            int x = vertical ? getPaddingLeft() + lp.mLane * mCell + in.left : getPaddingLeft() + lp.mOffset + in.left;
            int y = vertical ? getPaddingTop() + lp.mOffset + in.top : getPaddingTop() + lp.mLane * mCell + in.top;
            c.layout(x, y, x + c.getMeasuredWidth(), y + c.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration d : mDecorations) d.onDraw(c, this, mState);
    }

    @Override protected boolean checkLayoutParams(ViewGroup.LayoutParams p) { return p instanceof LayoutParams; }
    @Override protected ViewGroup.LayoutParams generateDefaultLayoutParams() { return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT); }
    @Override public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) { return new LayoutParams(getContext(), attrs); }
    @Override protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        final Rect mInsets = new Rect();
        int mLane, mOffset;
        boolean mFullSpan;
        public LayoutParams(Context c, AttributeSet attrs) { super(c, attrs); }
        public LayoutParams(int width, int height) { super(width, height); }
        public LayoutParams(MarginLayoutParams source) { super(source); }
        public LayoutParams(ViewGroup.LayoutParams source) { super(source); }
    }

    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;
        int getOrientation() { return VERTICAL; }
        int getSpanCount() { return 1; }
        public boolean supportsPredictiveItemAnimations() { return false; }
    }

    public static class State { }

    public abstract static class AdapterDataObserver {
        public void onChanged() { }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> mObservers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
        public abstract void onBindViewHolder(VH holder, int position);
        public void onBindViewHolder(VH holder, int position, List<Object> payloads) { onBindViewHolder(holder, position); }
        public abstract int getItemCount();
        public int getItemViewType(int position) { return 0; }
        public long getItemId(int position) { return NO_POSITION; }
        /**
         * Ignored here, unlike androidx, which records the flag and throws if observers are
         * already registered.
         */
        public void setHasStableIds(boolean hasStableIds) { }
        public void onAttachedToRecyclerView(RecyclerView recyclerView) { }
        public void onViewRecycled(VH holder) { }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH h = onCreateViewHolder(parent, viewType);
            h.mItemViewType = viewType;
            return h;
        }
        public final void bindViewHolder(VH holder, int position) {
            holder.mPosition = position;
            onBindViewHolder(holder, position, new ArrayList<>());
        }

        public void registerAdapterDataObserver(AdapterDataObserver o) { if (!mObservers.contains(o)) mObservers.add(o); }
        public void unregisterAdapterDataObserver(AdapterDataObserver o) { mObservers.remove(o); }
        public final void notifyDataSetChanged() { for (AdapterDataObserver o : new ArrayList<>(mObservers)) o.onChanged(); }
        /**
         * Each item-level notification becomes a full change here, so every item is rebound;
         * androidx passes the range on, rebinding and animating only those items.
         */
        public final void notifyItemChanged(int position) { notifyDataSetChanged(); }
        public final void notifyItemRangeChanged(int start, int count) { notifyDataSetChanged(); }
        public final void notifyItemInserted(int position) { notifyDataSetChanged(); }
        public final void notifyItemRangeInserted(int start, int count) { notifyDataSetChanged(); }
        public final void notifyItemMoved(int from, int to) { notifyDataSetChanged(); }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }
        /**
         * Both return the last bound position; androidx can return NO_POSITION for a holder whose
         * item has pending updates or was removed.
         */
        public final int getAdapterPosition() { return mPosition; }
        public final int getPosition() { return mPosition; }
        public final int getItemViewType() { return mItemViewType; }
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) { }
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) { }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) { }
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) { }
    }

    /**
     * These setters ignore their durations, since no item animations run here.
     */
    public abstract static class ItemAnimator {
        public void setAddDuration(long d) { }
        public void setChangeDuration(long d) { }
        public void setMoveDuration(long d) { }
        public void setRemoveDuration(long d) { }
    }

    public static class RecycledViewPool {
        /**
         * Ignored; no holders are pooled in this stub.
         */
        public void setMaxRecycledViews(int viewType, int max) { }
    }
}

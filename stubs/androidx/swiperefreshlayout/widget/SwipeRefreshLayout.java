// Stand-in for androidx SwipeRefreshLayout: holds one child; pulling it down from its top (or a caller) starts a refresh and tells the listener.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeRefreshLayout extends ViewGroup {
    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private float mDownY = -1;
    private final int mTrigger;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrigger = ViewConfiguration.get(context).getScaledTouchSlop() * 8;
    }

    public void setOnRefreshListener(OnRefreshListener listener) { mListener = listener; }
    /**
     * Only records the flag; no progress circle appears, unlike androidx, which shows or hides its
     * spinner.
     */
    public void setRefreshing(boolean refreshing) { mRefreshing = refreshing; }
    /**
     * Ignored, since this stub draws no spinner.
     */
    public void setColorSchemeColors(int... colors) { }
    public void setProgressBackgroundColorSchemeColor(int color) { }

    private View target() { return getChildCount() > 0 ? getChildAt(0) : null; }

    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        View t = target();
        if (!isEnabled() || mRefreshing || t == null || t.canScrollVertically(-1)) { mDownY = -1; return false; }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) mDownY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && mDownY >= 0 && ev.getY() - mDownY > getTouchSlop();
    }
    @Override public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && mDownY >= 0 && ev.getY() - mDownY > mTrigger && isEnabled() && !mRefreshing) {
            mRefreshing = true;
            if (mListener != null) mListener.onRefresh();
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) mDownY = -1;
        return mDownY >= 0;
    }
    private int getTouchSlop() { return ViewConfiguration.get(getContext()).getScaledTouchSlop(); }

    @Override protected void onMeasure(int w, int h) {
        View t = target();
        if (t != null) t.measure(MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(w) - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(h) - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY));
        setMeasuredDimension(MeasureSpec.getSize(w), MeasureSpec.getSize(h));
    }
    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View c = target();
        if (c != null) c.layout(getPaddingLeft(), getPaddingTop(), r - l - getPaddingRight(), b - t - getPaddingBottom());
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}

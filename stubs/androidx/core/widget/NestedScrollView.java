// Stand-in for androidx NestedScrollView: a vertical ScrollView that reports scroll changes to its listener.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Extends ScrollView rather than FrameLayout, as androidx's NestedScrollView does.
 */
public class NestedScrollView extends ScrollView {
    private OnScrollChangeListener mListener;

    public NestedScrollView(Context context) { super(context); }
    public NestedScrollView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) { mListener = listener; }

    @Override protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) mListener.onScrollChange(this, l, t, oldl, oldt);
    }

    public interface OnScrollChangeListener {
        void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}

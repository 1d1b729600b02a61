// Stand-in for SwipeRecyclerView (com.yanzhenjie.recyclerview): a RecyclerView whose rows can be long-pressed and dragged over other rows, reported to an OnItemMoveListener.
package com.yanzhenjie.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The dispatcher feeds every touch to a long-press detector, and a long press on a row starts a
 * drag. Each move over another row calls onItemMove, with no lifted row drawn. onItemDismiss is
 * never called, unlike the library, which calls it when a row is swiped away.
 */
public class SwipeRecyclerView extends RecyclerView {
    private boolean longPressDragEnabled;
    private OnItemMoveListener moveListener;
    private final Map<View, ViewHolder> holders = new WeakHashMap<>();
    private ViewHolder dragging;
    private final GestureDetector detector;

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                if (longPressDragEnabled && moveListener != null) dragging = holderAt(e);
            }
        });
    }

    public void setLongPressDragEnabled(boolean enabled) {
        longPressDragEnabled = enabled;
    }

    public void setOnItemMoveListener(OnItemMoveListener listener) {
        moveListener = listener;
    }

    private ViewHolder holderAt(MotionEvent e) {
        float x = e.getX() + getScrollX(), y = e.getY() + getScrollY();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View c = getChildAt(i);
            if (x >= c.getLeft() && x < c.getRight() && y >= c.getTop() && y < c.getBottom()) return holders.get(c);
        }
        return null;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new Wrap(adapter));
    }

    /** Passes everything to the app's adapter, remembering which holder owns each row view. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private class Wrap extends Adapter<ViewHolder> {
        private final Adapter inner;

        Wrap(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder holder = inner.createViewHolder(parent, viewType);
            holders.put(holder.itemView, holder);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            inner.bindViewHolder(holder, position);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        detector.onTouchEvent(e);
        // During a drag every event is consumed here, so the list neither scrolls nor passes
        // touches to rows until the finger lifts or the gesture is cancelled.
        if (dragging == null) return super.dispatchTouchEvent(e);
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            ViewHolder target = holderAt(e);
            // Rows are rebound by position after a move, so the dragged row now lives in the target's holder.
            if (target != null && target != dragging && moveListener.onItemMove(dragging, target)) dragging = target;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = null;
        }
        return true;
    }
}

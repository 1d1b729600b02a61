/*
 * Pull-to-refresh layout that gives up a gesture once it turns sideways, so children that scroll
 * horizontally keep it. Each ACTION_DOWN records the start point and clears the horizontal flag.
 * Move events then decide whether the drag is horizontal. Every other action also clears the flag.
 */
package com.welsalio.app.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 只响应纵向下拉的刷新布局，横向滑动交给子视图（如轮播图）
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * Distance in pixels a finger must travel sideways before a drag can count as horizontal; it
     * is the device's scaled touch slop.
     */
    private final int touchSlop;
    private float startX, startY;
    private boolean horizontalDrag;

    public VerticalSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is marked horizontal, none of its later moves are intercepted,
                // even if the finger then turns vertical.
                if (horizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                // A drag is horizontal only if it is both past the slop sideways and longer
                // sideways than vertically. For example, with a slop of 16, dx 20 and dy 10 mark
                // it horizontal, but dx 20 and dy 25 do not.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - startY)) {
                    horizontalDrag = true;
                    return false;
                }
                break;
            default:
                horizontalDrag = false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}

/*
 * Lets its first child scroll sideways inside a parent that also scrolls sideways. On a press it
 * stops the parent from taking the gesture; once the finger has moved past the touch slop, it
 * hands the gesture back unless the move is mainly horizontal and the child can still scroll that
 * way.
 */
package com.welsalio.app.utlis.view_pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 包住可横向滚动的子视图，放在横向 ViewPager2 中时，子视图还能滚动就不让外层翻页
 */
public class NestedScrollableHost extends FrameLayout {
    private final int touchSlop;
    private float startX, startY;

    public NestedScrollableHost(Context context) {
        this(context, null);
    }

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child != null && getParent() != null) {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                startX = e.getX();
                startY = e.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
            } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                float dx = e.getX() - startX, dy = e.getY() - startY;
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    boolean horizontal = Math.abs(dx) > Math.abs(dy);
                    // A positive dx means the finger moves right, which scrolls content toward its
                    // start, so direction -1 is checked: with dx 30 and dy 5 and the child at its
                    // left edge, the parent gets the gesture back and can page.
                    getParent().requestDisallowInterceptTouchEvent(horizontal && child.canScrollHorizontally(dx > 0 ? -1 : 1));
                }
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}

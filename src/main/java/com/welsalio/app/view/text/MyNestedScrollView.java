/*
 * NestedScrollView with a switch: while disabled, it neither intercepts nor handles touches, so
 * touches go to its children and fingers cannot scroll it.
 */
package com.welsalio.app.view.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * 可禁止滚动的 NestedScrollView
 */
public class MyNestedScrollView extends NestedScrollView {
    private boolean scrollingEnabled = true;

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollingEnabled(boolean enabled) {
        scrollingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so while disabled the parent class never sees the event,
        // including the ACTION_DOWN of a gesture.
        return scrollingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollingEnabled && super.onTouchEvent(ev);
    }
}

/*
 * On every global layout of the decor view, compares the window's visible height with a stored
 * baseline. A large drop is reported as the keyboard showing, and a large rise as it hiding. The
 * first layout only records the baseline.
 */
package com.welsalio.app.view.custom;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出/收起监听：比较窗口可见区域高度的变化
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    // 小于该高度的变化不视为键盘
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private final View root;
    private final OnSoftKeyBoardChangeListener listener;
    private int visibleHeight;

    private KeyboardChangeListener(View root, OnSoftKeyBoardChangeListener listener) {
        this.root = root;
        this.listener = listener;
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardChangeListener(root, listener));
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        root.getWindowVisibleDisplayFrame(rect);
        int height = rect.height();
        if (visibleHeight == 0) {
            visibleHeight = height;
            return;
        }
        // Example: baseline 1800, keyboard up makes the height 1000. 800 exceeds 200, so
        // keyBoardShow(800) runs and 1000 becomes the baseline.
        if (visibleHeight - height > MIN_KEYBOARD_HEIGHT) {
            listener.keyBoardShow(visibleHeight - height);
        } else if (height - visibleHeight > MIN_KEYBOARD_HEIGHT) {
            listener.keyBoardHide(height - visibleHeight);
        } else {
            // Small changes leave the baseline as it was, so several small shifts in one direction
            // can add up past 200 and fire later.
            return;
        }
        visibleHeight = height;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}

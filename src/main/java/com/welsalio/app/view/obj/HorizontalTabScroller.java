/*
 * Scrolls a horizontal tab strip by the least distance that fully shows the selected tab. The
 * current scroll position is tracked in scrollOffset instead of being read from the view.
 */
package com.welsalio.app.view.obj;

import android.widget.HorizontalScrollView;
import android.widget.TextView;

public class HorizontalTabScroller {
    private HorizontalScrollView scrollView;
    // 当前已滚动的距离
    private int scrollOffset = 0;
    private int viewWidth = 0;

    public HorizontalTabScroller(HorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void slide(TextView selectView) {
        // 向右滑动
        viewWidth = scrollView.getWidth();
        // Width 300, offset 0 and a tab's right edge at 450 scroll right by 150, leaving the
        // offset at 150.
        if (scrollOffset + viewWidth < selectView.getRight()) {
            scrollView.smoothScrollBy(selectView.getRight() - (scrollOffset + viewWidth), 0);
            scrollOffset += (selectView.getRight() - (scrollOffset + viewWidth));
        }
        // A tab starting at 100 with the offset at 150 scrolls left by 50, down to 100.
        if (scrollOffset > selectView.getLeft()) {
            // 向左滑动
            scrollView.smoothScrollBy(selectView.getLeft() - scrollOffset, 0);
            scrollOffset += (selectView.getLeft() - scrollOffset);
        }

    }
}

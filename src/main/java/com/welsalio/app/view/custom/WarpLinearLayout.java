/*
 * Flow layout that places visible children left to right and starts a new row when the next child
 * would pass the available width. Children and rows are separated by a fixed gap. onMeasure
 * measures the children, then runs the row pass without placing them to get width and height.
 * onLayout runs the same pass again and places them, so measuring and layout share one wrapping
 * rule.
 */
package com.welsalio.app.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行布局：子视图从左到右排列，放不下时换到下一行
 */
public class WarpLinearLayout extends ViewGroup {
    // 子视图之间的横向、纵向间距
    private final int space;
    /**
     * Right edge of the widest row from the last arrange pass; onMeasure reads it right after
     * calling arrange, so the call order matters.
     */
    private int usedWidth;

    public WarpLinearLayout(Context context) {
        this(context, null);
    }

    public WarpLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The gap is 8 dp converted to pixels by the screen density.
        space = (int) (8 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // With no width limit, every child stays on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = arrange(maxWidth, false);
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        arrange(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /**
     * 按行排列子视图，layout 为 true 时放置它们；返回内容高度
     */
    private int arrange(int maxWidth, boolean layout) {
        int x = 0, y = 0, rowHeight = 0;
        usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // The x > 0 check means a child wider than maxWidth still goes at the start of a row
            // instead of wrapping before anything is placed. For example, with maxWidth 300, space
            // 24 and two children 150 wide and 50 high, the second would start at x 174 and end at
            // 324, so it wraps to y 74.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + space;
                rowHeight = 0;
            }
            if (layout) {
                int left = getPaddingLeft() + x, top = getPaddingTop() + y;
                child.layout(left, top, left + w, top + h);
            }
            usedWidth = Math.max(usedWidth, x + w);
            x += w + space;
            rowHeight = Math.max(rowHeight, h);
        }
        // The gap below the last row is not counted; with no visible children the height is 0.
        return y + rowHeight;
    }
}

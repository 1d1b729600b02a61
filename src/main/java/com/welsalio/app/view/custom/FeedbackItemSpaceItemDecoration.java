/*
 * Spaces a two-column grid, taking the column from the parity of the adapter position. With space
 * 20, even items get right 10 and odd items left 10, so 20 separates the columns and 10 + 10
 * separate the rows.
 */
package com.welsalio.app.view.custom;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 反馈选项（两列）的间距
 */
public class FeedbackItemSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public FeedbackItemSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = parent.getChildAdapterPosition(view) % 2;
        outRect.left = column == 0 ? 0 : space / 2;
        outRect.right = column == 0 ? space / 2 : 0;
        outRect.top = space / 2;
        outRect.bottom = space / 2;
    }
}

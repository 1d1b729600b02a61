/*
 * Gives items of a two-column RecyclerView grid their offsets, splitting a gap of space pixels
 * between columns and leaving space below each item.
 */
package com.welsalio.app.decoration.recyclerView_decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 两列网格的间距：列间 space，行间 space
 */
public class SpaceItem2Decoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItem2Decoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With space 10, column 0 gets left 0 and right 5, and column 1 gets left 5 and right 0,
        // so the middle gap is 10.
        int column = parent.getChildAdapterPosition(view) % 2;
        outRect.left = column * space / 2;
        outRect.right = space - (column + 1) * space / 2;
        outRect.bottom = space;
    }
}

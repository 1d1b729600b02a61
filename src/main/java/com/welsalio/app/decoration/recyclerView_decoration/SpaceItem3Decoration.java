/*
 * Gives items of a three-column RecyclerView grid their offsets, splitting a gap of space pixels
 * between columns and leaving space below each item.
 */
package com.welsalio.app.decoration.recyclerView_decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 三列网格的间距：列间 space，行间 space
 */
public class SpaceItem3Decoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItem3Decoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With space 9, the columns get left/right of 0/6, 3/3 and 6/0, so each gap is 9 and every
        // item loses 6.
        int column = parent.getChildAdapterPosition(view) % 3;
        outRect.left = column * space / 3;
        outRect.right = space - (column + 1) * space / 3;
        outRect.bottom = space;
    }
}

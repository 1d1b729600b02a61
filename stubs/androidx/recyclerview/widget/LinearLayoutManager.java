// Stand-in for androidx LinearLayoutManager: stacks a RecyclerView's items in one vertical or horizontal line.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
    private int mOrientation;

    public LinearLayoutManager(Context context) { this(context, VERTICAL, false); }
    /**
     * reverseLayout is ignored here; androidx lays items out from the end when it is true.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) { mOrientation = orientation; }

    public void setOrientation(int orientation) { mOrientation = orientation; }
    @Override public int getOrientation() { return mOrientation; }
    public int findFirstVisibleItemPosition() { return mRecyclerView == null ? RecyclerView.NO_POSITION : mRecyclerView.visibleRange()[0]; }
    public int findLastVisibleItemPosition() { return mRecyclerView == null ? RecyclerView.NO_POSITION : mRecyclerView.visibleRange()[1]; }
}

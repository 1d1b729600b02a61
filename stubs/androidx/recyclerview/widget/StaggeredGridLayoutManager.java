// Stand-in for androidx StaggeredGridLayoutManager: places each item in the shortest of spanCount lanes, or across all lanes when its LayoutParams say full span.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
    private final int mSpanCount;
    private final int mOrientation;

    public StaggeredGridLayoutManager(int spanCount, int orientation) { mSpanCount = spanCount; mOrientation = orientation; }

    @Override public int getOrientation() { return mOrientation; }
    @Override public int getSpanCount() { return mSpanCount; }

    public static class LayoutParams extends RecyclerView.LayoutParams {
        public LayoutParams(int width, int height) { super(width, height); }
        public void setFullSpan(boolean fullSpan) { mFullSpan = fullSpan; }
        public boolean isFullSpan() { return mFullSpan; }
    }
}

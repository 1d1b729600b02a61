// Stand-in for androidx FragmentViewHolder: a page holder whose item view is the frame a page's fragment view goes into.
package androidx.viewpager2.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FragmentViewHolder extends RecyclerView.ViewHolder {
    long mItemId = RecyclerView.NO_POSITION;

    private FragmentViewHolder(FrameLayout container) { super(container); }

    static FragmentViewHolder create(ViewGroup parent) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setId(android.view.View.generateViewId());
        return new FragmentViewHolder(container);
    }

    public FrameLayout getContainer() { return (FrameLayout) itemView; }
}

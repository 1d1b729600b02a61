// Stand-in for androidx SimpleItemAnimator: holds the change-animation switch (items appear without animation here).
package androidx.recyclerview.widget;

public abstract class SimpleItemAnimator extends RecyclerView.ItemAnimator {
    public void setSupportsChangeAnimations(boolean supports) { }
}

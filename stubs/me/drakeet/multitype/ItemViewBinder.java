// Stand-in for multitype's ItemViewBinder (me.drakeet.multitype): creates and binds the rows of one item type.
package me.drakeet.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewBinder<T, VH extends RecyclerView.ViewHolder> {
    protected abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

    protected abstract void onBindViewHolder(VH holder, T item);

    protected final int getPosition(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }
}

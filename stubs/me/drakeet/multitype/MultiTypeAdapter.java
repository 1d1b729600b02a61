// Stand-in for multitype's MultiTypeAdapter (me.drakeet.multitype): a RecyclerView adapter whose rows are made and bound by the ItemViewBinder registered for each item's class.
package me.drakeet.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<ItemViewBinder> binders = new ArrayList<>();
    private List<?> items = Collections.emptyList();

    public <T> void register(Class<? extends T> clazz, ItemViewBinder<T, ?> binder) {
        classes.add(clazz);
        binders.add(binder);
    }

    public void setItems(List<?> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return classes.indexOf(items.get(position).getClass());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return binders.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        binders.get(holder.getItemViewType()).onBindViewHolder(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

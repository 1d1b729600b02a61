// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter: a RecyclerView adapter over a data list that inflates one layout per row and binds it in convert.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private final int layoutResId;
    /**
     * Nothing in this stub fills data, so it stays empty and no rows show, unlike the library,
     * which offers setList and addData.
     */
    private final List<T> data = new ArrayList<>();
    private BaseLoadMoreModule loadMoreModule;

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
        if (this instanceof LoadMoreModule) loadMoreModule = ((LoadMoreModule) this).addLoadMoreModule(this);
    }

    protected abstract void convert(VH holder, T item);

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return (VH) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}

/*
 * Base for banner pages in a RecyclerView: a subclass gives one layout id and fills each page in
 * onBindView, while the base inflates the pages, stretches each to the banner's full size and
 * forwards the clicks that subclasses report through onItemClick to a single listener.
 */
package com.welsalio.global.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.app.adapter.BannerViewHolder;

import java.util.List;

/**
 * 轮播图适配器基类：每页加载 getLayoutId() 布局，由 onBindView 绑定数据
 */
public abstract class BaseBannerItemAdapter<T> extends RecyclerView.Adapter<BannerViewHolder> {
    private final Context context;
    private final List<T> data;
    private OnItemClickListener<T> listener;

    public BaseBannerItemAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public Context getContext() {
        return context;
    }

    public abstract int getLayoutId();

    public abstract void onBindView(BannerViewHolder holder, T data, int position);

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Subclasses call this from their own click handlers; with no listener set the click is
     * dropped.
     */
    protected void onItemClick(T data, int position) {
        if (listener != null) {
            listener.onClick(data, position);
        }
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attach false lets the RecyclerView add the view itself; its layout
        // params are then replaced on the next line.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        // 每一页铺满轮播区域
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        // Only reached for positions below getItemCount, which is 0 when data is null, so a null
        // list never gets here.
        onBindView(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface OnItemClickListener<T> {
        void onClick(T data, int position);
    }
}

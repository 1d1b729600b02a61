// Stand-in for BaseRecyclerViewAdapterHelper's BaseLoadMoreModule: the load-more module of one adapter (no caller asks it for more pages).
package com.chad.library.adapter.base.module;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class BaseLoadMoreModule {
    private final BaseQuickAdapter<?, ?> adapter;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }
}

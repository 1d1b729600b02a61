// Stand-in for BaseRecyclerViewAdapterHelper's LoadMoreModule: an adapter implementing it gets a BaseLoadMoreModule.
package com.chad.library.adapter.base.module;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface LoadMoreModule {
    default BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        return new BaseLoadMoreModule(adapter);
    }
}

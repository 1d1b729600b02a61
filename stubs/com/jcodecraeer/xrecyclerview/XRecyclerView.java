// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview): a RecyclerView that puts header views before and a load-more footer after its adapter's rows, and asks for more when scrolled to the end.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {
    private static final int HEADER_TYPE = -1000, FOOTER_TYPE = -2000;
    private final List<View> headers = new ArrayList<>();
    private LoadingMoreFooter footer;
    private LoadingListener listener;
    private boolean loadingMoreEnabled = true, loadingData, noMore;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // As in the library, row 0 is the (pull) refresh header, so the adapter's rows start at 1.
        headers.add(new View(context));
        footer = new LoadingMoreFooter(context);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int state) {
                if (state == SCROLL_STATE_IDLE && listener != null && loadingMoreEnabled && !loadingData && !noMore
                        && getAdapter() != null && getAdapter().getItemCount() > headers.size() + 1 && !canScrollVertically(1)) {
                    loadingData = true;
                    footer.setState(LoadingMoreFooter.STATE_LOADING);
                    listener.onLoadMore();
                }
            }
        });
    }

    public void addHeaderView(View view) {
        headers.add(view);
    }

    public LoadingMoreFooter getDefaultFootView() {
        return footer;
    }

    public void setFootViewText(String loading, String noMore) {
        footer.setLoadingHint(loading);
        footer.setNoMoreHint(noMore);
    }

    public void setLoadingMoreProgressStyle(int style) {
        footer.setProgressStyle(style);
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    /** There is no pull gesture here, so onRefresh is never asked for. */
    public void setPullRefreshEnabled(boolean enabled) {
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) footer.setState(LoadingMoreFooter.STATE_COMPLETE);
    }

    public void loadMoreComplete() {
        loadingData = false;
        footer.setState(noMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    public void refreshComplete() {
        setNoMore(false);
    }

    public void setNoMore(boolean noMore) {
        loadingData = false;
        this.noMore = noMore;
        footer.setState(noMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new WrapAdapter(adapter));
    }

    /** Headers, then the wrapped adapter's rows, then the footer. */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return headers.size() + inner.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) return HEADER_TYPE - position;
            int p = position - headers.size();
            return p < inner.getItemCount() ? inner.getItemViewType(p) : FOOTER_TYPE;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == FOOTER_TYPE) return holderFor(footer);
            if (viewType <= HEADER_TYPE && viewType > FOOTER_TYPE) return holderFor(headers.get(HEADER_TYPE - viewType));
            return inner.createViewHolder(parent, viewType);
        }

        /** A header or the footer goes into a fresh box that spans every column, moving it out of the box of an older holder. */
        private ViewHolder holderFor(View view) {
            FrameLayout box = new FrameLayout(getContext());
            StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.setFullSpan(true);
            box.setLayoutParams(lp);
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            box.addView(view);
            return new ViewHolder(box) { };
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            int p = position - headers.size();
            // The holder keeps its position in this list, as in the library (rows start after the headers).
            if (p >= 0 && p < inner.getItemCount()) inner.onBindViewHolder(holder, p, new ArrayList<>());
        }
    }
}

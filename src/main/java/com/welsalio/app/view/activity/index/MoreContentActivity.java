/*
 * Shows a single-column list of VideoData for a category chosen by the launching Intent, loading
 * it one page at a time. onInitView reads the "typeId" and "title" extras, wires the views in init
 * and fetches the first page. Later pages come from the list's load-more callback, and a full
 * reload comes from the swipe-to-refresh gesture. Both paths go through request, which picks an
 * endpoint by title and passes results to updateAdapter. videoData, page and refreshStartIndex
 * must stay in step: page is the next page to ask for, and refreshStartIndex is the list size
 * before the next append.
 */
package com.welsalio.app.view.activity.index;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dormelor.sdk.library.ResultCallback;
import com.dormelor.sdk.library.NetWorkServiceFactory;
import com.hjmore.wallpaper.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.utlis.often.ToastUtils;
import com.welsalio.app.view.ad.adapter.index.more.MoreContentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多页面内容
 */
public class MoreContentActivity extends GlobalBaseActivity {

    private NetWorkService api;
    private XRecyclerView moreContent;
    private int typeId;
    private String title;
    /**
     * Position where the next batch is inserted; it equals videoData.size() after each successful
     * append and goes back to 0 on refresh.
     */
    private int refreshStartIndex=0;
    private int page=1;
    private SwipeRefreshLayout sr;
    private MoreContentAdapter moreContentAdapter;
    private List<VideoData> videoData=new ArrayList<>();
    private boolean isLoadData = true;
    @Override
    public int getLayoutId() {
        return R.layout.more_activity;
    }

    @Override
    public void onInitView() {
        api= NetWorkServiceFactory.generate();
        // A missing extra gives typeId 0 and a null title; a null title never equals the literal
        // checked in request, so the general endpoint is used.
        typeId=getIntent().getIntExtra("typeId",0);
        title=getIntent().getStringExtra("title");
        init();
        request();
    }
    private void init(){
        sr = findViewById(R.id.sr);
        sr.setColorSchemeColors(AppConfig.DEFAULT_THEME_COLOR);
        sr.setProgressBackgroundColorSchemeColor(Color.WHITE);
        sr.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
               // Order matters here: page and insert index are reset and the list is emptied and
               // redrawn before the new request, so the first page is inserted at position 0 and
               // load-more is enabled again.
               MoreContentActivity.this.page = 1;
               MoreContentActivity.this.refreshStartIndex = 0;
               moreContent.setNoMore(false);
               MoreContentActivity.this.videoData.clear();
               moreContentAdapter.setData(videoData);
               moreContentAdapter.notifyDataSetChanged();
               MoreContentActivity.this.request();
            }
        });
        moreContent  = findViewById(R.id.more_content);
        ImageView exit = findViewById(R.id.exit);
        exit.setOnClickListener(view->finish());
        moreContent.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        moreContentAdapter = new MoreContentAdapter(this);
        moreContentAdapter.setData(videoData);

        moreContent.setFootViewText("数据加载中...", "已经到底线了！");

        moreContent.getDefaultFootView().setProgressStyle(12);

        // Zero durations and no change animations make appended pages appear at once; the cast
        // assumes the list keeps the default SimpleItemAnimator and would throw ClassCastException
        // otherwise.
        RecyclerView.ItemAnimator itemAnimator = moreContent.getItemAnimator();
        itemAnimator.setAddDuration(0);
        itemAnimator.setChangeDuration(0);
        itemAnimator.setMoveDuration(0);
        itemAnimator.setRemoveDuration(0);
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        moreContent.setAdapter(moreContentAdapter);
        moreContent.setHasFixedSize(true);
        moreContent.setDrawingCacheEnabled(true);
        moreContent.setItemViewCacheSize(10);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 100);
        moreContent.setRecycledViewPool(recycledViewPool);
        moreContent.setBottom(10);
        // The list's own pull-to-refresh is off, so refreshes come only from the surrounding
        // SwipeRefreshLayout and the onRefresh below stays empty.
        moreContent.setPullRefreshEnabled(false);
        moreContent.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                request();
            }
        });
    }

    /**
     * 数据请求
     */
    private void request() {
        // With the title equal to the fixed literal, the endpoint taking only typeId and page is
        // called; any other title, null included, goes to the endpoint that also takes the title.
        if("推荐".equals(title))
        {
            api.getVideoData(typeId, page++).enqueue(new ResultCallback<List<VideoData>>() {
                @Override
                public void error(String msg) {
                    // Stepping page back makes the next load-more retry the page that failed,
                    // since page++ had already moved it on; loadMoreComplete resets the footer and
                    // setRefreshing(false) stops the swipe spinner.
                    MoreContentActivity.this.page--;
                    moreContent.loadMoreComplete();
                    ToastUtils.showShort(MoreContentActivity.this, "当前网络不佳");
                    sr.setRefreshing(false);
                }

                @Override
                public void success(List<VideoData> result) {
                    if (result == null) {
                        error("加载失败");
                        return;
                    }
                    updateAdapter(result);
                }
            });
            return;
        }

        api.getIndexMoreData(typeId, page++,title).enqueue(new ResultCallback<List<VideoData>>() {
            @Override
            public void error(String msg) {
                moreContent.loadMoreComplete();
                page--;
                ToastUtils.showShort(MoreContentActivity.this, "当前网络不佳");
                sr.setRefreshing(false);
            }

            @Override
            public void success(List<VideoData> result) {
                if (result == null) {
                    error("加载失败");
                    return;
                }
                updateAdapter(result);
            }
        });
    }

    /**
     * 更新数据
     * @param result    数据
     */
    private void updateAdapter(List<VideoData> result) {
        sr.setRefreshing(false);
        if(result==null)
        {
            page=1;
            moreContent.setNoMore(true);
            return;
        }
        // An empty page marks the end: the footer switches to its end text and load-more stops
        // until a refresh calls setNoMore(false).
        if (result.size() <= 0) {
            moreContent.setNoMore(true);
            return;
        }
        for (VideoData data:result)
        {
            videoData.add(data);
        }
        moreContentAdapter.setData(videoData);
        // Only the new rows are announced: with 20 items held and 15 received, rows 20 to 34 are
        // inserted and refreshStartIndex becomes 35.
        moreContentAdapter.notifyItemRangeInserted(refreshStartIndex, result.size());
        refreshStartIndex = videoData.size();
        moreContent.loadMoreComplete();
    }
}

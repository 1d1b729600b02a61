/*
 * A home-page tab that loads one category's content in two stages and shows it as a three-column
 * staggered grid under a header with a banner. On first resume, when a category was passed in, it
 * shows a loading dialog and calls loadData. loadData clears the list and fetches the index data
 * for the banner. On success it calls request for page 1 of the video list. Each load-more event
 * calls request for the next page. A swipe refresh runs loadData again, and any resume after a
 * failed index load retries it.
 */
package com.welsalio.app.view.fragment.index.item;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dormelor.sdk.library.NetWorkServiceFactory;
import com.dormelor.sdk.library.ResultCallback;
import com.hjmore.wallpaper.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.ad.AdManager;
import com.welsalio.app.AppConfig;
import com.welsalio.app.adapter.IndexBannerAdapter;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.api.pojo.index_data.IndexData;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.utlis.often.DataLoadError;
import com.welsalio.app.utlis.often.VideoInfo;
import com.welsalio.app.utlis.often.LoadingDialog;
import com.welsalio.app.view.activity.index.MoreContentActivity;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.app.view.ad.adapter.index.video.VarietyContentAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-综艺
 */
public class IndexVarietyContentFragment extends GlobalBaseFragment {

    private XRecyclerView varietyContent;
    private LoadingDialog load;
    private DataLoadError loadError;
    private NetWorkService api;
    private View head;
    private VarietyContentAdapter adapter;
    private Banner banner;
    /**
     * The category whose type_id drives every request; when null, loadData and request return
     * before any network call and the list stays empty.
     */
    private IndexClassificationObj data;
    private List<VideoData> videoData = new ArrayList<>();
    private Animation animation;
    private boolean isLoad = false;
    /**
     * Number of the last page requested; request increments it before sending, so the first call
     * after a reset asks for page 1, and a failed call rolls it back.
     */
    private int page = 0;
    private boolean isLoadError = false;
    /**
     * Stays false until the first batch after a reset arrives, so that batch gets a full refresh
     * and later batches get range inserts.
     */
    public boolean isRefresh = false;
    /**
     * Adapter position where the next batch will be inserted; it equals the list size after each
     * successful batch.
     */
    private int start = 0;
    private SwipeRefreshLayout sv;

    /**
     * With no category, onResume never calls first, so this tab stays empty.
     */
    public IndexVarietyContentFragment() {
    }

    public IndexVarietyContentFragment(IndexClassificationObj data) {
        this.data = data;
    }

    private void first() {
        load.show();
        loadData();
    }

    //初始化顶部图片轮播区
    private void initRotation(List<VideoData> data) {
        // An empty or null list leaves the banner as it was and skips adapter setup.
        if (data == null || data.size() <= 0) return;
        this.banner = head.findViewById(R.id.banner);
        List<VideoData> videoDataList = new ArrayList<>();

        // With a native ad enabled, a null slot is placed second; for example, [A, B, C] becomes
        // [A, null, B, C], which the banner adapter receives.
        if (AdManager.isNativeEnable()) {
            videoDataList.add(data.get(0));
            videoDataList.add(null);
            for (int i = 1; i < data.size(); i++) {
                videoDataList.add(data.get(i));
            }
            data = videoDataList;
        }
        IndexBannerAdapter adapter = new IndexBannerAdapter(getActivity(), data);
        this.banner.setAdapter(adapter).addBannerLifecycleObserver(getViewLifecycleOwner()).setIndicator(new CircleIndicator(getActivity()));
        // Clicks store the item's vod_id in VideoInfo before opening the player, which reads it
        // from there.
        adapter.setOnItemClickListener((data1, position) -> {
            VideoInfo.setId(data1.vod_id);
            startActivity(new Intent(getContext(), PlayVideoActivity.class));
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.variety_fragment_layout;
    }

    public void init() {
        this.sv = root.findViewById(R.id.sv);
        this.sv.setColorSchemeColors(AppConfig.DEFAULT_THEME_COLOR);
        this.sv.setProgressBackgroundColorSchemeColor(Color.WHITE);
        this.sv.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                varietyContent.setNoMore(false);
                loadData();
            }
        });
        this.varietyContent = root.findViewById(R.id.variety_content);
        // Asks the parent not to intercept touch events at this point, so the grid's scroll
        // gestures are not taken by enclosing views.
        this.varietyContent.getParent().requestDisallowInterceptTouchEvent(true);
        this.varietyContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            View firstChild;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // firstChild keeps its earlier value when the list has no children, so the check
                // below falls back to the last seen child.
                if (recyclerView != null && recyclerView.getChildCount() > 0)
                    firstChild = recyclerView.getChildAt(0);
                int position = firstChild == null ? 0 : recyclerView.getChildLayoutPosition(firstChild);
                // Swipe refresh is enabled only when the first laid-out child is at position 0
                // with its top at or below the list's top edge; otherwise a pull would refresh
                // mid-scroll.
                sv.setEnabled(position == 0 && (firstChild == null || firstChild.getTop() >= 0));
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // head must already be inflated, so onInitView inflates it before calling init.
        this.varietyContent.addHeaderView(this.head);
        this.varietyContent.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        this.adapter = new VarietyContentAdapter(getContext());
        this.varietyContent.setAdapter(this.adapter);
        // Pull-to-refresh lives in the surrounding SwipeRefreshLayout, which is why the list's own
        // refresh callback below is left empty.
        this.varietyContent.setPullRefreshEnabled(false);
        // Zero durations and no change animations stop appended batches from flickering or
        // shifting while they are inserted.
        RecyclerView.ItemAnimator animator = this.varietyContent.getItemAnimator();
        animator.setAddDuration(0);
        animator.setChangeDuration(0);
        animator.setMoveDuration(0);
        animator.setRemoveDuration(0);
        ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        this.varietyContent.setFootViewText("数据加载中...", "已经到底线了！");
        this.varietyContent.getDefaultFootView().setProgressStyle(12);

        //头部推荐点击
        head.findViewById(R.id.recommend_more).setOnClickListener(view -> {
            // The "more" button opens the full listing for this category, and does nothing without
            // a type_id.
            if (data == null || data.type_id == null) return;
            Intent intent = new Intent(getContext(), MoreContentActivity.class);
            intent.putExtra("typeId", IndexVarietyContentFragment.this.data.type_id);
            intent.putExtra("title", "推荐");
            startActivity(intent);
        });

        this.varietyContent.setLoadingListener(new XRecyclerView.LoadingListener() {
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
     * 数据重置
     */
    private void loadData() {
        //清除数据与重置各项值
        videoData.clear();
        // Resetting page and start here means the next request fetches page 1 and inserts it from
        // position 0.
        page = 0;
        start = 0;
        adapter.setData(videoData);
        adapter.notifyDataSetChanged();
        isRefresh = false;
        // Without a category the list is still cleared, but nothing is fetched.
        if (data == null || data.type_id == null) return;
        api.getIndexData(data.type_id).enqueue(new ResultCallback<IndexData>() {
            @Override
            public void error(String msg) {
                load.dismiss();
                loadError.showError(msg);
                sv.setRefreshing(false);
                isLoadError = true;
            }

            @Override
            public void success(IndexData data) {
                sv.setRefreshing(false);
                // A null body is treated as a failure, and the banner area is hidden so no stale
                // banner shows above the error.
                if (data == null) {
                    load.dismiss();
                    isLoadError = true;
                    loadError.showError("服务器异常，请稍后重试");
                    head.findViewById(R.id.rotation_layout).setVisibility(View.GONE);
                    return;
                }
                varietyContent.startAnimation(animation);
                adapter.notifyDataSetChanged();
                varietyContent.setVisibility(View.VISIBLE);
                // Banner and header background are shown only when there are recommended items;
                // otherwise they keep their prior visibility.
                if (data.tj.size() > 0) {
                    head.findViewById(R.id.rotation_layout).setVisibility(View.VISIBLE);
                    head.findViewById(R.id.variety_head_background).setVisibility(View.VISIBLE);
                    initRotation(data.tj);
                }
                load.dismiss();
                loadError.dismiss();
                isLoadError = false;
                // The grid's first page is fetched only after the index call succeeds, so a failed
                // index load leaves the grid empty until a retry.
                request();
            }
        });
    }

    private void request() {
        if (data == null || data.type_id == null) return;
        api.getVideoData(data.type_id, ++page).enqueue(new ResultCallback<List<VideoData>>() {
            @Override
            public void error(String msg) {
                // Undoes the increment, so the next load-more asks for the same page again.
                page--;
                varietyContent.loadMoreComplete();
            }

            @Override
            public void success(List<VideoData> d) {
                // A null response, d, is handled as a failure; error() also rolls the page back.
                if (d == null) {
                    error("加载失败");
                    return;
                }
                // An empty page marks the end of the list; page is not rolled back here.
                if (d.size() == 0) {
                    varietyContent.setNoMore(true);
                    return;
                }
                videoData.addAll(d);
                adapter.setData(videoData);
                // Example: page 1 returns 20 items and triggers a full refresh, then start becomes
                // 20; page 2 returns 20 more and notifies an insert of 20 items at position 20,
                // then start becomes 40.
                if (!isRefresh) {
                    adapter.notifyDataSetChanged();
                    isRefresh = true;
                } else {
                    adapter.notifyItemRangeInserted(start, d.size());
                }
                start = videoData.size();
                varietyContent.loadMoreComplete();
            }
        });
    }

    @Override
    public void onInitView() {
        // These must exist before init and onResume, because loadData and request use load,
        // loadError, api and head.
        this.load = new LoadingDialog(this.root);
        this.loadError = new DataLoadError(this.root);
        this.api = NetWorkServiceFactory.generate();
        this.head = LayoutInflater.from(this.getContext()).inflate(R.layout.variety_head_layout, null, false);
        this.animation = AnimationUtils.loadAnimation(this.getContext(), R.anim.classification_load);
        this.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isLoad is set even without a category, so first runs at most once per instance.
        if (!isLoad) {
            if (data != null) {
                first();
            }
            isLoad = true;
        }
        // After a successful first load isLoadError is false, so this retry runs only on resumes
        // that follow a failed index load.
        if (isLoadError) {
            loadData();
        }
    }
}

/*
 * Shows one category tab of a home screen: a header holding a banner carousel, a subcategory list
 * and, for type_id 0, a strip of recently watched videos, placed above a paging two-column
 * recommendation grid. onInitView wires the views and calls init, which configures the lists and
 * adapters only when data and its type_id are set. onResume triggers the first load once and
 * retries while the last index load failed. loadData resets paging and fetches the category's
 * index data, filling the subcategories and banner. Recommendation pages come from request, which
 * shares the page counter and recommendListData with loadData.
 */
package com.welsalio.app.view.fragment.index.item;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dormelor.sdk.library.NetWorkServiceFactory;
import com.dormelor.sdk.library.ResultCallback;
import com.dormelor.sdk.library.VideoNavigator;
import com.dormelor.sdk.library.ot;
import com.hjmore.wallpaper.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.ad.AdManager;
import com.welsalio.app.AppConfig;
import com.welsalio.app.adapter.IndexBannerAdapter;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.api.pojo.index_data.IndexData;
import com.welsalio.app.api.pojo.index_data.IndexSubData;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.utlis.often.DataLoadError;
import com.welsalio.app.utlis.often.LoadingDialog;
import com.welsalio.app.utlis.often.VideoInfo;
import com.welsalio.app.utlis.user.HistoryDao;
import com.welsalio.app.utlis.view_pager.RotationChartController;
import com.welsalio.app.view.activity.history.TextHistoryRecordActivity;
import com.welsalio.app.view.activity.index.MoreContentActivity;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.app.view.ad.adapter.index.history.HistoryPlayVideoAdapter;
import com.welsalio.app.view.ad.adapter.index.video.RecommendAdapter;
import com.welsalio.app.view.ad.adapter.index.video.SubcategoryContentAdapter;
import com.welsalio.app.view.custom.VerticalSwipeRefreshLayout;
import com.welsalio.app.view.fragment.index.IndexFragment;
import com.welsalio.app.view.obj.history.HistoryVideo;
import com.welsalio.app.view.sql.HistorySqlLiteOpenHelper;
import com.welsalio.global.colorful.ThemeBuilder;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class IndexContentFragment extends GlobalBaseFragment {
  private RotationChartController rotationViewPager;
  private XRecyclerView recommendContent;
  private SubcategoryContentAdapter subcategoryContentAdapter;
  private DataLoadError loadError;
  private RecyclerView subcategoryContent;
  private RecyclerView displayHistoryLayout;
  private HistoryPlayVideoAdapter historyPlayVideoAdapter;
  private VerticalSwipeRefreshLayout swipeRefresh;

  private Banner banner;
  private IndexClassificationObj data;
  private Animation animation;
  private IndexFragment parentFragment;


  private View head;

  /**
   * Leaves data null, so init, loadData and request all return early and the tab shows only its
   * bare layout.
   */
  public IndexContentFragment() {
  }

  /**
   * parentFragment is used only when type_id is 0, to show the last-watch layout on the first
   * resume.
   */
  public IndexContentFragment(IndexClassificationObj index, IndexFragment parentFragment) {
    this.data = index;
    this.parentFragment = parentFragment;
  }

  private LinearLayout layout;
  private NetWorkService api;
  private SQLiteDatabase database;
  private LoadingDialog load;
  private LinearLayout historyLayout;
  /**
   * Set on the first onResume and never reset, so the initial load runs once per fragment instance
   * even if the view is recreated.
   */
  private boolean isLoad = false;
  private LinearLayout indexContentLayout;
  /**
   * Number of the last recommendation page requested; request pre-increments it, so the first call
   * after a reset asks for page 1.
   */
  private int page = 0;
  private RecommendAdapter recommendAdapter;
  private List<VideoData> recommendListData = new ArrayList<>();

  @Override
  public int getLayoutId() {
    return R.layout.one_content_layout;
  }

  /**
   * True after any failed or empty index response and false after a good one; onResume calls
   * loadData again while it is true.
   */
  private boolean isLoadError = false;
  private List<IndexSubData> subDataList = new ArrayList<>();

  @Override
  public void onInitView() {
    HistorySqlLiteOpenHelper historySqlLiteOpenHelper = new HistorySqlLiteOpenHelper(getContext());
    // Closed in onDestroyView; the history query in showHistoryRecord opens its own database
    // through HistoryDao instead of using this one.
    database = historySqlLiteOpenHelper.getReadableDatabase();
    api = NetWorkServiceFactory.generate();
    layout = (LinearLayout) root.findViewById(downloader.R.id.layout);

    // Inflated without a parent because init adds it as a header view of the recommendation grid,
    // so the banner, subcategories and history scroll together with the grid.
    head = LayoutInflater.from(getContext()).inflate(R.layout.index_head, null, false);

    banner = head.findViewById(R.id.banner);
    indexContentLayout = head.findViewById(R.id.index_content_layout);
    animation = AnimationUtils.loadAnimation(getContext(), R.anim.classification_load);

    recommendContent = (XRecyclerView) root.findViewById(R.id.recommend_content);
    subcategoryContent = head.findViewById(R.id.subcategory_content);
    recommendContent.setNestedScrollingEnabled(false);
    subcategoryContent.setNestedScrollingEnabled(false);

    head.findViewById(R.id.get_history_all).setOnClickListener(v -> startActivity(new Intent(getContext() , TextHistoryRecordActivity.class)));


    load = new LoadingDialog(root);

    loadError = new DataLoadError(root);
    // Retry after an error; loadData already resets page to 0, so the later assignment only
    // repeats that.
    loadError.setAgainLoadListener(() -> {

      load.showLoad();
      loadData();
      page = 0;
    });
    historyLayout = head.findViewById(R.id.history_layout);

    displayHistoryLayout = head.findViewById(R.id.display_history_layout);
    displayHistoryLayout.setNestedScrollingEnabled(false);
    displayHistoryLayout.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
    historyPlayVideoAdapter = new HistoryPlayVideoAdapter(getContext());
    displayHistoryLayout.setAdapter(historyPlayVideoAdapter);


    swipeRefresh = root.findViewById(R.id.swipe);
    swipeRefresh.setColorSchemeColors(AppConfig.DEFAULT_THEME_COLOR);
    swipeRefresh.setProgressBackgroundColorSchemeColor(Color.WHITE);

    swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Clears the end-of-list state so load-more can fire again after an earlier empty page had
        // stopped it.
        recommendContent.setNoMore(false);

        // The history strip is refreshed only on the type 0 tab, before the index data is
        // reloaded.
        if (data != null && data.type_id != null && data.type_id == 0) {
          showHistoryRecord();
        }
        loadData();

      }
    });
    init();

  }
  @Override
  protected void onRegisterThemeView(ThemeBuilder builder) {
    super.onRegisterThemeView(builder);
    builder.addTextViewColor(R.id.history_title, R.attr.default_text_color);
    builder.addTextViewColor(R.id.recommend_title, R.attr.default_text_color);
    builder.addTextViewColor(R.id.recommend_more, R.attr.default_text_color);
    builder.addListView(displayHistoryLayout);
    builder.addListViewChildViewTextColor(R.id.video_name, R.attr.index_history_item_text_color);
    builder.addListViewChildViewTextColor(R.id.video_status, R.attr.index_history_item_text_color);

    builder.addListView(subcategoryContent);
    builder.addListViewChildViewTextColor(R.id.classification_title, R.attr.index_classification_item_text_color);
    builder.addListViewChildViewTextColor(R.id.see_more, R.attr.index_classification_item_sub_text_color);


  }

  private void first() {
    load.show();
    loadData();
  }

  private void init() {
    // Without a type_id no adapters are created, and loadData then stops at its recommendAdapter
    // null check before any network call.
    if (data == null || data.type_id == null) return;
    subcategoryContent.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

    recommendContent.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    recommendContent.setPullRefreshEnabled(false);
    recommendContent.addHeaderView(head);

    // Lets the swipe-to-refresh gesture start only when the grid is at its top: the first child
    // must sit at layout position 0 with a top edge at or below 0. If the first visible child is
    // at position 3, or at position 0 with top -40, swipe is disabled. firstChild keeps the last
    // seen child for moments when the list has none.
    recommendContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
      View firstChild;

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (recyclerView != null && recyclerView.getChildCount() > 0) {
          firstChild = recyclerView.getChildAt(0);
        }
        View child = firstChild;
        int childLayoutPosition = child == null ? 0 : recyclerView.getChildLayoutPosition(child);


        swipeRefresh.setEnabled(childLayoutPosition == 0 && (firstChild == null || firstChild.getTop() >= 0));
      }


      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
      }
    });
    // The last argument tells the adapter whether this is the type 0 tab.
    subcategoryContentAdapter = new SubcategoryContentAdapter(getContext(), subDataList, data.type_id, data.type_id == 0);
    subcategoryContent.setAdapter(subcategoryContentAdapter);

    recommendAdapter = new RecommendAdapter(getContext());
    recommendContent.setAdapter(recommendAdapter);

    // The adapter receives the same list instance that loadData clears and request appends to.
    recommendAdapter.setData(recommendListData);

    recommendContent.setFootViewText("数据加载中...", "已经到底线了！");

    RecyclerView.ItemAnimator itemAnimator = recommendContent.getItemAnimator();

    // Zero durations and no change animations make full refreshes and appended pages appear at
    // once instead of fading in.
    itemAnimator.setAddDuration(0);
    itemAnimator.setChangeDuration(0);
    itemAnimator.setMoveDuration(0);
    itemAnimator.setRemoveDuration(0);
    ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);


    recommendContent.getDefaultFootView().setProgressStyle(12);
    recommendContent.setHasFixedSize(true);
    subcategoryContent.setHasFixedSize(true);
    subcategoryContent.setItemViewCacheSize(8);


    TextView recommendMore = head.findViewById(R.id.recommend_more);

    recommendMore.setOnClickListener(v -> {

      if (data != null && data.type_id != null) {
        Intent intent = new Intent(getContext(), MoreContentActivity.class);
        intent.putExtra("title", "推荐");
        intent.putExtra("typeId", data.type_id);
        startActivity(intent);
      }
    });

    // The grid's own pull-to-refresh is disabled, so onRefresh stays empty; refreshing goes
    // through the surrounding swipe layout, and load-more fetches the next page.
    recommendContent.setLoadingListener(new XRecyclerView.LoadingListener() {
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
   * Never reset, so only the first page ever loaded uses a full refresh; later pages use ranged
   * inserts, which stay consistent because loadData itself clears the list and calls
   * notifyDataSetChanged.
   */
  public boolean isRefresh = false;

  private void loadData() {
    // Clearing and resetting the page happen before the guards, so the recommendation list is
    // emptied even when no request follows.
    recommendListData.clear();
    page = 0;
    if (recommendAdapter == null) return;

    recommendAdapter.setData(recommendListData);
    recommendAdapter.notifyDataSetChanged();
    if (data == null || data.type_id == null) return;

    api.getIndexData(data.type_id).enqueue(new ResultCallback<IndexData>() {
      @Override
      public void error(String msg) {

        // On failure the subcategory adapter gets null, the header content is hidden and the error
        // view replaces it until a retry succeeds.
        subcategoryContentAdapter.setData(null);
        subcategoryContentAdapter.notifyDataSetChanged();
        indexContentLayout.setVisibility(View.GONE);
        loadError.showError(msg);
        swipeRefresh.setRefreshing(false);
        load.dismiss();
        isLoadError = true;

      }

      @Override
      public void success(IndexData data) {
        // Inside these callbacks data is the response, not the fragment field; a null body is
        // handled like an error.
        if (data == null) {
          load.dismiss();
          isLoadError = true;
          loadError.showError("服务器异常，请稍后重试");
          swipeRefresh.setRefreshing(false);
          indexContentLayout.setVisibility(View.GONE);
          return;
        }
        // The field is replaced by the response list rather than filled, so the adapter is handed
        // the new instance.
        subDataList = data.sub_data;

        subcategoryContentAdapter.setData(subDataList);
        subcategoryContentAdapter.notifyDataSetChanged();
        recommendContent.startAnimation(animation);
        // The banner and its header area are shown only when the response has at least one
        // carousel item.
        if (data.tj.size() > 0) {
          banner.setVisibility(View.VISIBLE);
          head.findViewById(R.id.index_head).setVisibility(View.VISIBLE);
          initRotation(data.tj);
        } else {
          banner.setVisibility(View.GONE);
          head.findViewById(R.id.index_head).setVisibility(View.GONE);
        }

        // The first recommendation page is requested here only when there are no subcategories;
        // otherwise the grid stays empty until load-more fires.
        if (!(data.sub_data != null && data.sub_data.size() > 0)) {
          request();
        }
        load.dismiss();
        loadError.dismiss();
        swipeRefresh.setRefreshing(false);
        indexContentLayout.setVisibility(View.VISIBLE);
        isLoadError = false;
      }
    });
  }

  private boolean isFirst = false;

  private void request() {
    if (data == null || data.type_id == null) return;
    // After loadData page is 0, so this asks for page 1, then 2 on the next load-more, and so on.
    api.getVideoData(data.type_id, ++page).enqueue(new ResultCallback<List<VideoData>>() {
      @Override
      public void error(String msg) {
        //请求出错页数-1
        page--;
        recommendContent.loadMoreComplete();


      }

      @Override
      public void success(List<VideoData> data) {


        // A null list goes through error(), which also steps the page counter back.
        if (data == null) {
          error("加载失败");
          return;
        }
        // An empty page marks the end of the list without stepping the page counter back; a swipe
        // refresh clears this state.
        if (data.size() == 0) {
          recommendContent.setNoMore(true);
          return;
        }
        recommendListData.addAll(data);

        if (recommendAdapter == null) return;

        recommendAdapter.setData(recommendListData);
        // Only the first page ever loaded uses a full refresh; later pages notify the newly
        // appended range, where the previous page ended.
        if (!isRefresh) {
          recommendAdapter.notifyDataSetChanged();
          isRefresh = true;
        } else {
          // With 20 items already shown and a page of 10 added, the list holds 30 and items 20 to
          // 29 are reported as inserted.
          recommendAdapter.notifyItemRangeInserted(recommendListData.size() - data.size(), data.size());
        }
        recommendContent.loadMoreComplete();
        if (!isFirst && IndexContentFragment.this.data.type_id == 0) {
          isFirst = true;
        }

      }
    });
  }

  private void showHistoryRecord() {
    int index = 0;
    SQLiteDatabase database1 = HistoryDao.getInstance(getContext()).getHistorySqlLiteOpenHelper().getReadableDatabase();

    // Keeps history rows whose video_name is not the literal text "null" and whose status equals
    // ot.K, newest first by time.
    Cursor cursor1 = database1.query("history", null, "video_name!=? and status = ? ", new String[]{"null", String.valueOf(ot.K)}, null, null, "time desc");

    int count = cursor1.getCount();
    if (count > 0) {
      // The array holds at most three entries; with five matching rows it gets length 3, indices
      // 0, 1 and 2 are filled, and the loop breaks once index 2 is written.
      HistoryVideo[] historyVideos = new HistoryVideo[count >= 3 ? 3 : count];

      historyLayout.setVisibility(View.VISIBLE);
      while (cursor1.moveToNext()) {

        @SuppressLint("Range")
        int typeId = cursor1.getInt(cursor1.getColumnIndex("type_id"));

        @SuppressLint("Range")
        int typePid = cursor1.getInt(cursor1.getColumnIndex("type_pid"));

        @SuppressLint("Range")
        int videoId = cursor1.getInt(cursor1.getColumnIndex("video_id"));

        @SuppressLint("Range")
        String videoName = cursor1.getString(cursor1.getColumnIndex("video_name"));

        @SuppressLint("Range") String collection =
                cursor1.getString(cursor1.getColumnIndex("collection"));

        @SuppressLint("Range") long progress =
                cursor1.getLong(cursor1.getColumnIndex("progress"));


        @SuppressLint("Range") String videoPic =
                cursor1.getString(cursor1.getColumnIndex("video_pic"));

        @SuppressLint("Range") String videoImage =
                cursor1.getString(cursor1.getColumnIndex("video_image"));

        @SuppressLint("Range") long time =
                cursor1.getLong(cursor1.getColumnIndex("time"));


        historyVideos[index] = new HistoryVideo(typeId, typePid, videoId, videoName, collection, progress, videoPic, videoImage, time);
        if (index == 2) {
          break;
        }
        index++;
      }

      historyPlayVideoAdapter.setData(historyVideos);
      historyPlayVideoAdapter.notifyDataSetChanged();
      // Tapping a history item opens the play page with the stored video, type and parent type
      // ids.
      historyPlayVideoAdapter.setItemListener(new HistoryPlayVideoAdapter.HistoryPlayVideoItemListener() {
        @Override
        public void getVideo(HistoryVideo item) {
          VideoNavigator.startPlayPage(getContext(), item.videoId, item.typeId, item.typePid);
        }
      });


    } else {
      historyLayout.setVisibility(View.GONE);
    }
    // The cursor is closed on both branches; the database it came from stays open.
    cursor1.close();


  }

  /**
   * Closes only the database opened in onInitView.
   */
  @Override
  public void onDestroyView() {
    if (database != null) {
      database.close();
      database = null;
    }
    super.onDestroyView();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (!isLoad) {
      isLoad = true;
      // first shows the loading dialog before the initial loadData.
      if (data != null) first();

      // A missing category maps to -1 so it never matches the type 0 check.
      int type_id = data != null && data.type_id != null ? data.type_id : -1;
      if (type_id == 0 && null != parentFragment) {
        parentFragment.showLastWatchLayout();
      }

    }
    // On the first resume isLoadError is still false, so this retry cannot duplicate the call made
    // by first.
    if (isLoadError) {
      loadData();
    }

    //首页展示观看历史
    if (data != null && data.type_id != null && data.type_id.equals(0)) {
      showHistoryRecord();
    }
  }

  /**
   * The parameter hides the field data; a null or empty list, or a detached fragment, only
   * dismisses the loading dialog.
   */
  private void initRotation(List<VideoData> data) {
    if (data == null || data.size() <= 0 || getContext() == null) {
      load.dismiss();
      return;
    }
    List<VideoData> videoData = new ArrayList<>();
    //表示开启广告
    if (AdManager.isNativeEnable() && AppConfig.backstageConfig.ad != null) {
      //如果开启就在轮播图第二个位置插入广告
      if (AppConfig.backstageConfig.ad.carousel_chart == 1) {
        // With native ads enabled and carousel_chart equal to 1, a copy gets a null entry at
        // position 1: a, b, c becomes a, null, b, c.
        videoData.add(data.get(0));
        videoData.add(null);
        for (int i = 1; i < data.size(); i++) {
          videoData.add(data.get(i));
        }

        data = videoData;

      }


    }
    IndexBannerAdapter adapter = new IndexBannerAdapter(getActivity(), data);
    // 设置适配器

    banner.setAdapter(adapter).addBannerLifecycleObserver(this.getViewLifecycleOwner()).setIndicator(new CircleIndicator(getActivity()));
    // The selected video id is passed through VideoInfo rather than intent extras before
    // PlayVideoActivity starts.
    adapter.setOnItemClickListener((adapterData, position) -> {

      VideoData item = adapterData;
      VideoInfo.setId(item.vod_id);
      Intent intent = new Intent(getContext(), PlayVideoActivity.class);
      startActivity(intent);
    });


    load.dismiss();
  }
}

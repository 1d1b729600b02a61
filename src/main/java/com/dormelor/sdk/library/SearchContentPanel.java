/*
 * Manages the search-results area: a horizontal label row over a ViewPager2 that holds one
 * SearchContentFragment per classification. request, which init calls, sets one fixed
 * classification, publishes it through IndexClassifications, builds the label adapter and links
 * labels and pages to follow each other. show(key) then makes the layout visible, rebuilds the
 * fragments for that keyword and installs a fresh pager adapter. It also clears the activity's
 * isSearch flag and relabels its button. isShowing records whether show or dismiss ran last.
 */
package com.dormelor.sdk.library;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.hjmore.wallpaper.R;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.utlis.IndexClassifications;
import com.welsalio.app.view.activity.search.SearchUiActivity;
import com.welsalio.app.view.ad.adapter.index.ViewPgaer2ContentAdapter;
import com.welsalio.app.view.fragment.search.SearchContentFragment;
import com.welsalio.global.adapter.VideoLabelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果列表面板
 */
public class SearchContentPanel {
    public static final int DEFAULT_ID = 0;
    public static final int DEFAULT_ORDER = 1;
    public boolean isShowing = false;
    private SearchUiActivity activity;
    private LinearLayout rootLayout;
    private LinearLayout contentLayout;
    private ViewPager2 contentPager;
    private RecyclerView labelList;
    private List<IndexClassificationObj> videoTypes;
    private VideoLabelAdapter labelAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPgaer2ContentAdapter pagerAdapter;
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    public SearchContentPanel(SearchUiActivity activity) {
        this.activity = activity;
        rootLayout = activity.findViewById(R.id.search_content_layout);
        contentPager = activity.findViewById(R.id.search_content_list_data);

        View view = contentPager.getChildAt(0);
        if (view instanceof RecyclerView)
            view.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    private void loadContent(String keyWord) {
        // videoTypes stays null until request runs, so calling show before init makes the
        // activity's loadError display an error message and leaves the pager unchanged.
        if (this.videoTypes == null) {
            this.activity.loadError.showError("服务器异常，请稍后重试");
            return;
        }
        // Clearing before refilling keeps exactly one fragment per classification each time show
        // is called with a new keyword.
        if (this.fragments.size() != 0)
            this.fragments.clear();
        for (int i = 0; i < this.videoTypes.size(); i++)
            fragments.add(new SearchContentFragment(videoTypes.get(i), keyWord));
        // Setting a new adapter makes ViewPager2 rebuild its pages, so every fragment carries the
        // current keyword.
        contentPager.setAdapter(
                new ViewPgaer2ContentAdapter(this.activity.getSupportFragmentManager(),
                this.activity.getLifecycle(), fragments));
    }

    public void dismiss() {
        isShowing = false;
        rootLayout.setVisibility(View.GONE);
    }

    public void init() {
        request();
    }

    public void request() {
        List<IndexClassificationObj> data = new ArrayList<>();
        data.add(new IndexClassificationObj(0, 1, "热搜榜", "热搜榜", 0));
        IndexClassifications.setVideoTypeList(data);
        // Starts with an empty fragment list, so the adapter set below shows no pages until show
        // calls loadContent.
        fragments = new ArrayList<>(data.size());
        videoTypes = data;

        labelList = this.activity.findViewById(R.id.content_label_list_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        labelList.setLayoutManager(linearLayoutManager);
        labelAdapter = new VideoLabelAdapter(this.activity, data);
        labelList.setAdapter(labelAdapter);

        // Keeps every classification page alive off-screen; with the single entry above the limit
        // is 1.
        contentPager.setOffscreenPageLimit(videoTypes.size());
        pagerAdapter = new ViewPgaer2ContentAdapter(
                activity.getSupportFragmentManager(), activity.getLifecycle(), fragments);
        contentPager.setAdapter(pagerAdapter);

        // Drops the callback from any earlier request call, so only one listener keeps the label
        // highlight in step with the current page.
        if (pageChangeCallback != null) contentPager.unregisterOnPageChangeCallback(pageChangeCallback);
        contentPager.registerOnPageChangeCallback(pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                labelAdapter.setIndex(position);
                labelAdapter.notifyDataSetChanged();
            }
        });

        labelAdapter.setOnLabelClickListener((obj, index) -> contentPager.setCurrentItem(index));
    }

    public void show(String key) {
        isShowing = true;
        rootLayout.setVisibility(View.VISIBLE);
        loadContent(key);
        // Clears the activity's isSearch flag and gives its button a cancel label while results
        // are shown.
        activity.isSearch = false;
        activity.button.setText("取消");
    }
}

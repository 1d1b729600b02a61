/*
 * Builds the hot-list area at the bottom of the search screen. A horizontal row of labels sits
 * above a ViewPager2 of SearchBottomFragment pages, one page per classification. init creates one
 * fixed classification, publishes it through IndexClassifications and links labels and pages both
 * ways: tapping a label changes the page, and selecting a page highlights its label. show and
 * dismiss only toggle the outer layout's visibility. The constructor sets no adapter, so init must
 * run before the pager shows anything.
 */
package com.dormelor.sdk.library;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.hjmore.wallpaper.R;
import com.welsalio.app.adapter.BasePageViewAdapter;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.utlis.IndexClassifications;
import com.welsalio.app.view.activity.search.SearchUiActivity;
import com.welsalio.app.view.fragment.search.SearchBottomFragment;
import com.welsalio.global.adapter.VideoLabelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页底部的热搜榜面板
 */
public class SearchBottomPanel {
    private SearchUiActivity activity;
    private LinearLayout bottomList;
    private ViewPager2 contentPager;
    private RecyclerView labelList;
    private VideoLabelAdapter labelAdapter;
    private List<IndexClassificationObj> videoTypes;
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    public SearchBottomPanel(SearchUiActivity activity) {
        this.activity = activity;
        contentPager = activity.findViewById(R.id.search_bottom_content);
        // ViewPager2's first child is its internal RecyclerView, and turning off overscroll there
        // removes the edge glow when swiping past the first or last page.
        View view = contentPager.getChildAt(0);
        if (view instanceof RecyclerView)
            view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        bottomList = activity.findViewById(R.id.bottom_list);
    }

    public void dismiss() {
        bottomList.setVisibility(View.GONE);
    }

    public void init() {
        videoTypes = new ArrayList<>();
        videoTypes.add(new IndexClassificationObj(0, 1, "热搜榜", "热搜榜", 0));
        IndexClassifications.setVideoTypeList(videoTypes);

        labelList = activity.findViewById(R.id.label_list_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        labelList.setLayoutManager(linearLayoutManager);
        labelAdapter = new VideoLabelAdapter(activity, videoTypes);
        labelList.setAdapter(labelAdapter);

        labelAdapter.setOnLabelClickListener((obj, index) -> contentPager.setCurrentItem(index));

        // Unregisters any callback from an earlier init, so repeated calls leave only one listener
        // updating the label adapter.
        if (pageChangeCallback != null) contentPager.unregisterOnPageChangeCallback(pageChangeCallback);
        contentPager.registerOnPageChangeCallback(pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                labelAdapter.setIndex(position);
                labelAdapter.notifyDataSetChanged();
            }
        });

        // Creates one page fragment per classification in the same order as the labels, so label
        // and page indexes line up.
        for (int i = 0; i < videoTypes.size(); i++)
            fragments.add(new SearchBottomFragment(videoTypes.get(i)));

        contentPager.setAdapter(
                new BasePageViewAdapter(activity.getSupportFragmentManager(),
                        activity.getLifecycle(), fragments));
    }

    public void show() {
        bottomList.setVisibility(View.VISIBLE);
    }
}

/*
 * Shows a short-video screen with a horizontal row of watch history above a three-column staggered
 * grid of videos that are fetched page by page. onCreateView inflates the layout once and reuses
 * it afterwards. initView wires the views and a scroll listener, and onResume starts the first
 * fetch and rebuilds the history row from the local store on every resume. requestData is the only
 * place a fetch starts; the isRequest flag blocks overlapping requests and, once an empty page
 * arrives, stops further loading. page, from and to track the next page number and the range of
 * items just appended to shortVideos, which the grid adapter displays.
 */
package com.welsalio.app.view.fragment.short_video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dormelor.sdk.library.ResultCallback;
import com.dormelor.sdk.library.ServiceFactory;
import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.app.decoration.recyclerView_decoration.SpaceItem3Decoration;
import com.welsalio.short_video.ShortSearchActivity;
import com.welsalio.short_video.ShortVideoActivity;
import com.welsalio.short_video.http.ShortVideoService;
import com.welsalio.short_video.http.entry.ShortVideo;
import com.welsalio.short_video.sql.entry.ShortVideoHistory;
import com.welsalio.short_video.sql.tool.ShortHistoryTool;

import downloader.R;

import java.util.ArrayList;
import java.util.List;

public class ShortVideoFragment extends Fragment {
    private View root;
    private LinearLayout loadTips;
    private NestedScrollView scrollView;
    private RecyclerView historyList;
    private RecyclerView videoList;
    private VideoAdapter videoAdapter;
    private ShortHistoryTool tool;
    private ShortVideoService api;
    /**
     * Next page to request. It starts at 1 and is incremented after each non-empty response, so
     * the first fetch asks for page 1 and later scrolls ask for 2, 3, and so on.
     */
    private int page = 1;
    /**
     * from and to bound the items added by the latest page: from is the list size before appending
     * and to is the size after, which together give the insert range passed to the adapter.
     */
    private int from;
    private int to;
    private List<ShortVideo> shortVideos;
    /**
     * Makes onResume fetch the first page only once per fragment instance; later resumes only
     * refresh the history row.
     */
    private boolean isLoad = false;
    /**
     * True while no request is running and more pages may exist. requestData clears it at the
     * start, and an empty page leaves it false, so the scroll listener stops starting requests.
     */
    private boolean isRequest = true;

    private void initView() {
        root.findViewById(R.id.search_button).setOnClickListener((view) -> {
            startActivity(new Intent(getContext(), ShortSearchActivity.class));
        });
        loadTips = root.findViewById(com.hjmore.wallpaper.R.id.load_tips);
        scrollView = root.findViewById(com.hjmore.wallpaper.R.id.sc);
        historyList = root.findViewById(com.hjmore.wallpaper.R.id.history_list);
        videoList = root.findViewById(com.hjmore.wallpaper.R.id.short_video_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        historyList.setLayoutManager(linearLayoutManager);
        videoList.setLayoutManager(new StaggeredGridLayoutManager(3,
                StaggeredGridLayoutManager.VERTICAL));
        videoList.addItemDecoration(new SpaceItem3Decoration(15));
        videoAdapter = new VideoAdapter(getContext());
        videoList.setAdapter(videoAdapter);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // totalHeight is the full content height and currentHeight the visible height, so
                // their difference is the largest scrollY possible.
                int totalHeight = scrollView.getChildAt(0).getHeight();
                int currentHeight = scrollView.getHeight();
                // Scroll events arrive many times; checking isRequest first keeps a new request
                // from starting while one is pending. Example: with 2000 px of content in an 800
                // px view, a request starts once scrollY reaches 1140, because 1140 + 60 >= 1200.
                if (isRequest) {
                    // load the next page when scrolled near the bottom
                    if (scrollY + 60 >= totalHeight - currentHeight) {
                        loadTips.setVisibility(View.VISIBLE);
                        requestData();
                    } else {
                        loadTips.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    private void requestData() {
        // Cleared before enqueueing, so scroll events during the network call cannot start a
        // duplicate request for the same page.
        isRequest = false;
        api.getShortList(page)
                .enqueue(new ResultCallback<List<ShortVideo>>() {
                    @Override
                    public void error(String message) {
                        // Re-enabled on error without changing page, so the next scroll near the
                        // bottom retries the same page.
                        isRequest = true;
                        loadTips.setVisibility(View.GONE);
                    }

                    @Override
                    public void success(List<ShortVideo> shortVideo) {
                        isRequest = true;
                        loadTips.setVisibility(View.GONE);
                        // A null or empty page is treated as the end of the list. isRequest stays
                        // false, so no more requests start, and the tips row stays visible with
                        // the end-of-data text.
                        if (shortVideo == null || shortVideo.size() == 0) {
                            isRequest = false;
                            ((TextView)root.findViewById(com.hjmore.wallpaper.R.id.load_tips_text)).setText("没有数据了！");
                            loadTips.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (shortVideo != null) {
                            // Later pages are appended, and notifyItemRangeInserted refreshes only
                            // the new rows. Example: with 30 items shown and from = 30, a page of
                            // 15 makes to = 45, inserts 15 items at position 30, then sets from to
                            // 45.
                            if (page > 1) {
                                page++;
                                for (int i = 0; i < shortVideo.size(); i++) {
                                    shortVideos.add(shortVideo.get(i));
                                }
                                videoAdapter.setData(shortVideos);
                                to = shortVideos.size();
                                videoAdapter.notifyItemRangeInserted(from, to - from);
                                from = to;
                            } else {
                                // The first page replaces any existing items and sets both from
                                // and to to the new size, so the next appended page starts its
                                // insert range at the end of this one.
                                page++;
                                shortVideos.clear();
                                from = 0;
                                to = 0;
                                for (int i = 0; i < shortVideo.size(); i++) {
                                    shortVideos.add(shortVideo.get(i));
                                }

                                videoAdapter.setData(shortVideos);
                                to = shortVideos.size();
                                from = to;
                                videoAdapter.notifyDataSetChanged();
                            }
                        }

                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept when the view is recreated, so initView and the service setup run
        // only on the first call; later calls return the same view with its listeners and adapters
        // in place.
        if (root == null) {
            root = inflater.inflate(com.hjmore.wallpaper.R.layout.short_video_fragment, container, false);
            tool = ShortHistoryTool.getInstance(getContext());
            shortVideos = new ArrayList<>();
            api = ServiceFactory.create(ShortVideoService.class);
            initView();
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoad) {
            requestData();
            isLoad = true;
        }
        // History is read again on every resume, so entries saved while a video was open appear on
        // return; the whole history section is hidden when the store returns no entries.
        List<ShortVideoHistory> result = tool.queryAll();
        if (result.size() > 0) {
            // A new adapter holding the current list is built on each resume instead of updating
            // the previous one.
            HistoryAdapter historyAdapter = new HistoryAdapter(getContext(), result);
            historyList.setAdapter(historyAdapter);
            root.findViewById(com.hjmore.wallpaper.R.id.history_layout).setVisibility(View.VISIBLE);
        } else {
            root.findViewById(com.hjmore.wallpaper.R.id.history_layout).setVisibility(View.GONE);
        }

    }

    /**
     * Grid adapter for fetched videos; tapping an item opens the player activity with the video's
     * id under the "id" extra.
     */
    private class VideoAdapter extends BaseAdapter<ShortVideo> {


        public VideoAdapter(Context context) {
            super(context);
        }

        private void openVideo(ShortVideo video, View view) {
            Intent intent = new Intent(getContext(), ShortVideoActivity.class);
            intent.putExtra("id", video.getVod_id());
            ShortVideoFragment.this.startActivity(intent);
        }

        @Override
        public void bindView(final Holder holder, final ShortVideo data, int index) {
            holder.setText(butterknife.R.id.title, data.getVod_name());
            holder.setText(com.hjmore.wallpaper.R.id.vod_remarks, data.getVod_remarks());
            holder.setNetImage(com.dormelor.sdk.R.id.video_image, data.getVod_pic());
            holder.getView(com.hjmore.wallpaper.R.id.item).setOnClickListener((view) -> {
                openVideo(data, view);
            });
        }

        @Override
        public int getLayoutId() {
            return com.hjmore.wallpaper.R.layout.short_video_list_item;
        }

        @Override
        public void setData(List<ShortVideo> datas) {
            super.setData(datas);
        }
    }

    /**
     * History row adapter. Opening an entry passes both its video id and the whole history record
     * to the player activity. The stored zero-based position is shown plus one, so a position of 0
     * displays as 1.
     */
    private class HistoryAdapter extends BaseAdapter<ShortVideoHistory> {

        public HistoryAdapter(Context context, List<ShortVideoHistory> list) {
            super(context, list);
        }

        private void openHistory(ShortVideoHistory history, View view) {
            Intent intent = new Intent(getContext(), ShortVideoActivity.class);
            intent.putExtra("id", history.video_id);
            intent.putExtra("history", history);
            ShortVideoFragment.this.startActivity(intent);
        }

        @Override
        public void bindView(final Holder holder, final ShortVideoHistory data, int index) {
            holder.setText(butterknife.R.id.title, data.video_name);
            holder.setNetImage(R.id.image, data.video_pic);
            holder.setText(com.hjmore.wallpaper.R.id.context, "观看到第 " + (data.position + 1) + " 集");
            holder.setText(com.hjmore.wallpaper.R.id.number, data.vod_remarks);
            holder.getView(com.hjmore.wallpaper.R.id.item).setOnClickListener((view) -> {
                openHistory(data, view);
            });
        }

        @Override
        public int getLayoutId() {
            return com.hjmore.wallpaper.R.layout.short_video_history_list_item;
        }


    }


}

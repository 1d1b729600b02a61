/*
 * Runs a watch-history search on every text change: onTextChanged queries HistoryDao with the
 * whole current text, replaces the adapter's data and redraws. A tapped result opens the play page
 * through VideoNavigator with the video's id, type id and parent type id.
 */
package com.welsalio.app.view.activity.history;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dormelor.sdk.library.VideoNavigator;
import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.utlis.user.HistoryDao;
import com.welsalio.app.view.ad.adapter.index.history.HistoryContentAdapter;

/**
 * Searches the watch history by video name while typing. A tap plays the video again.
 */
public class SearchHistoryRecordActivity extends GlobalBaseActivity {
    private HistoryContentAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.search_history_record_activity;
    }

    @Override
    public void onInitView() {
        findViewById(R.id.exit).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.video_list);
        // A one-column vertical staggered grid, so results lay out as a single vertical list.
        list.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The adapter starts with null data and gets rows only after the first keystroke.
        adapter = new HistoryContentAdapter(this, null);
        adapter.setVideoItemListener(video -> VideoNavigator.startPlayPage(this, video.videoId, video.typeId, video.typePid));
        list.setAdapter(adapter);
        ((EditText) findViewById(R.id.search_video)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Type 0 searches every type.
                adapter.setData(HistoryDao.getInstance(SearchHistoryRecordActivity.this).searchHistoryVideo(s.toString(), 0));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}

/*
 * Search screen for short videos: the button sends the typed keyword to the search service, the
 * results replace the list, and tapping a result opens ShortVideoActivity with that video's id.
 */
package com.welsalio.short_video;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelor.sdk.library.NetWorkServiceFactory;
import com.dormelor.sdk.library.ResultCallback;
import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.utlis.often.ToastUtils;

import java.util.List;

/**
 * 短视频搜索页面: searches by keyword and opens a result in ShortVideoActivity.
 */
public class ShortSearchActivity extends GlobalBaseActivity {
    private EditText searchVideo;
    private ResultAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.short_search_activity;
    }

    @Override
    public void onInitView() {
        searchVideo = findViewById(R.id.search_video);
        RecyclerView list = findViewById(R.id.search_content);
        list.setLayoutManager(new LinearLayoutManager(this));
        // One adapter lives for the whole screen; each search swaps its data rather than creating
        // a new adapter.
        adapter = new ResultAdapter(this);
        list.setAdapter(adapter);
        findViewById(R.id.search_button).setOnClickListener(v -> search());
    }

    /**
     * 搜索; an empty keyword is not sent.
     */
    private void search() {
        String keyword = searchVideo.getText().toString();
        // Only an exact empty string is rejected; a keyword made of spaces is still sent.
        if ("".equals(keyword)) {
            ToastUtils.showShort(this, "请输入搜索内容");
            return;
        }
        NetWorkServiceFactory.generate().getSearchData(keyword).enqueue(new ResultCallback<List<VideoData>>() {
            @Override
            public void success(List<VideoData> data) {
                // The whole list is replaced and redrawn, so results from an earlier search do not
                // remain.
                adapter.setData(data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String msg) {
                // The service's message is shown as it is, and the current results stay on screen.
                ToastUtils.showShort(ShortSearchActivity.this, msg);
            }
        });
    }

    /**
     * An inner class so its click handler can start an activity from this screen.
     */
    private class ResultAdapter extends BaseAdapter<VideoData> {
        ResultAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.short_video_list_item;
        }

        @Override
        public void bindView(Holder holder, VideoData data, int position) {
            holder.setText(R.id.title, data.vod_name);
            holder.setText(R.id.vod_remarks, data.vod_remarks);
            holder.setNetImage(R.id.video_image, data.vod_pic);
            holder.getView(R.id.item).setOnClickListener(v -> {
                Intent intent = new Intent(ShortSearchActivity.this, ShortVideoActivity.class);
                // Passed under the key "id" as an int, narrowed from the type of vod_id.
                intent.putExtra("id", (int) data.vod_id);
                startActivity(intent);
            });
        }
    }
}

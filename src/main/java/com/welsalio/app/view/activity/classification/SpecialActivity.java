/*
 * Displays the videos of one classification topic as a single-column vertical list. onCreate reads
 * the topic from the launching intent and attaches the loading, error and no-data overlays to the
 * root view. It then configures the list in init and loads the data in request. request fetches
 * the videos by topic_id and sets the overlays by outcome: an error message, the no-data bar for
 * an empty list, or the adapter filled with the data. The error overlay's retry calls request
 * again, so init must run before any request, because a successful request writes into the
 * adapter.
 */
package com.welsalio.app.view.activity.classification;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dormelor.sdk.library.NetWorkServiceFactory;
import com.dormelor.sdk.library.ResultCallback;
import com.hjmore.wallpaper.R;
import com.welsalio.app.BaseApplication;
import com.welsalio.app.api.pojo.classification.ClassificationSpecial;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.utlis.often.DataLoadError;
import com.welsalio.app.utlis.often.FunctionBar;
import com.welsalio.app.utlis.often.LoadingDialog;
import com.welsalio.app.view.ad.adapter.classification.special.SpecialVideoAdapter;

import java.util.List;

public class SpecialActivity extends BaseApplication {

    private RecyclerView videoContent;
    private DataLoadError loadError;
    private ClassificationSpecial special;
    private LoadingDialog loading;
    private FunctionBar notData;
    private SpecialVideoAdapter adapter;


    private void init() {
        // A staggered grid with one span behaves as a plain vertical list, one item per row.
        videoContent.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        videoContent.setHasFixedSize(true);
        videoContent.setItemViewCacheSize(10);

        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        // Up to 100 recycled holders of view type 0 are kept in a pool used only by this list.
        pool.setMaxRecycledViews(0, 100);

        videoContent.setRecycledViewPool(pool);

        adapter = new SpecialVideoAdapter(this);
        videoContent.setAdapter(adapter);
        videoContent.setNestedScrollingEnabled(false);
    }


    /**
     * Runs from onCreate and again from the error overlay's retry. Each call shows the loading
     * overlay, and both callback paths dismiss it.
     */
    final void request() {
        loading.show();
        NetWorkServiceFactory.generate().getTopicInfo(special.topic_id).enqueue(new ResultCallback<List<VideoData>>() {
            @Override
            public void error(String message) {
                loading.dismiss();
                loadError.showError(message);
            }

            @Override
            public void success(List<VideoData> data) {
                loading.dismiss();
                // Both overlays are cleared first, so a successful retry hides an earlier error or
                // empty state.
                loadError.dismiss();
                notData.dismiss();
                // A null list counts as a load failure and an empty list shows the no-data bar. In
                // both cases the adapter keeps whatever it showed before.
                if (data != null) {
                    if (data.size() == 0) {
                        notData.show();
                    } else {
                        adapter.setData(data);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    loadError.showError("没有拿到数据，请重试");
                }
            }
        });
    }

    private void finishActivity(View view) {
        finish();
    }

    /**
     * Shows the topic its caller put under "special" (SpecialFragment),
     * with the back button, the loading, error and no-data bars, then loads the topic's videos.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.special_activity);
        // special must be set before request runs, because request reads its topic_id.
        special = (ClassificationSpecial) getIntent().getSerializableExtra("special");
        View root = findViewById(R.id.special_root);
        findViewById(R.id.exit).setOnClickListener(this::finishActivity);
        videoContent = findViewById(R.id.special_content);
        loading = new LoadingDialog(root);
        loadError = new DataLoadError(root);
        loadError.setAgainLoadListener(this::request);
        notData = new FunctionBar(root);
        init();
        request();
    }

}

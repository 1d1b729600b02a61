/*
 * Shows the stored categories as a horizontal label row above a one-column list of the selected
 * category's videos. The categories are read from IndexClassifications when the view is built. The
 * first resume requests index 0, and each label tap requests its own index. Each request raises
 * requestSeq, and a reply is drawn only if no later request was sent, so fast taps cannot leave an
 * older category's videos on screen.
 */
package com.welsalio.app.view.fragment.classification.video;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dormelor.sdk.library.NetWorkServiceFactory;
import com.dormelor.sdk.library.ResultCallback;
import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.utlis.IndexClassifications;
import com.welsalio.app.utlis.often.ToastUtils;
import com.welsalio.app.view.ad.adapter.classification.special.SpecialVideoAdapter;
import com.welsalio.global.adapter.VideoLabelAdapter;

import java.util.List;

/**
 * Videos by category: a label row of the stored categories above the videos of the selected one.
 * The first category loads on the first resume, a label tap loads its own.
 */
public class ClassificationFragment extends GlobalBaseFragment {
    /**
     * Category list; the index given to request points into this list, and the same list is shown
     * by labelAdapter.
     */
    private List<IndexClassificationObj> types;
    private VideoLabelAdapter labelAdapter;
    private SpecialVideoAdapter adapter;
    /**
     * Makes the automatic first load happen once per fragment instance rather than on every
     * resume.
     */
    private boolean isLoad = false;
    /**
     * Number of the latest request sent; only that request's reply may fill the list.
     */
    private int requestSeq = 0;

    @Override
    public int getLayoutId() {
        return R.layout.classification_video_fragment;
    }

    @Override
    public void onInitView() {
        RecyclerView labelList = root.findViewById(R.id.label_list_view);
        labelList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        types = IndexClassifications.getList();
        labelAdapter = new VideoLabelAdapter(getContext(), types);
        labelList.setAdapter(labelAdapter);
        labelAdapter.setOnLabelClickListener((obj, index) -> request(index));

        RecyclerView list = root.findViewById(R.id.video_list);
        list.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new SpecialVideoAdapter(getContext());
        list.setAdapter(adapter);
    }

    private void request(int index) {
        // The label highlight moves at once, before the data arrives.
        labelAdapter.setIndex(index);
        labelAdapter.notifyDataSetChanged();
        final int seq = ++requestSeq;
        NetWorkServiceFactory.generate().getVideoData(types.get(index).type_id, 1).enqueue(new ResultCallback<List<VideoData>>() {
            @Override
            public void success(List<VideoData> data) {
                // For example, a tap on index 1 sends seq 1 and a tap on index 2 sends seq 2; if
                // reply 1 arrives afterwards, 1 differs from 2 and it is dropped.
                if (seq != requestSeq) {
                    return;
                }
                adapter.setData(data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String err) {
                // Errors are shown without the sequence check, so a superseded request's error
                // still appears.
                ToastUtils.showShort(getContext(), err);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the category list is empty, nothing is requested and isLoad stays false, so later
        // resumes check again.
        if (!isLoad && types.size() > 0) {
            isLoad = true;
            request(0);
        }
    }
}

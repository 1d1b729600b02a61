/*
 * One ranking page showing the videos of a type id kept in the fragment arguments, so the type
 * survives re-creation through the empty constructor. onInitView reads the type and sets up a
 * one-column list. The first onResume requests page 1 and replaces the adapter data when the
 * request succeeds. An error shows a toast.
 */
package com.welsalio.app.view.fragment.ranking;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dormelor.sdk.library.NetWorkServiceFactory;
import com.dormelor.sdk.library.ResultCallback;
import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.utlis.often.ToastUtils;
import com.welsalio.app.view.ad.adapter.classification.special.SpecialVideoAdapter;

import java.util.List;

/**
 * One ranking page: the videos of one type, loaded on the first resume.
 */
public class RankingContentFragment extends GlobalBaseFragment {
    /**
     * Read from the arguments in onInitView; onResume's request depends on that having run.
     */
    private int typeId;
    private SpecialVideoAdapter adapter;
    /**
     * Makes the request go out once per instance; later resumes keep the loaded list.
     */
    private boolean isLoad = false;

    /** The system re-creates a fragment with this constructor; its arguments keep the type. */
    public RankingContentFragment() {
    }

    public RankingContentFragment(int typeId) {
        Bundle arguments = new Bundle();
        // The key must match the one read in onInitView.
        arguments.putInt("type_id", typeId);
        setArguments(arguments);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_list_fragment;
    }

    @Override
    public void onInitView() {
        typeId = getArguments().getInt("type_id");
        RecyclerView list = root.findViewById(R.id.video_list);
        list.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new SpecialVideoAdapter(getContext());
        list.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoad) {
            isLoad = true;
            // Only page 1 is requested; this page does not load further pages.
            NetWorkServiceFactory.generate().getVideoData(typeId, 1).enqueue(new ResultCallback<List<VideoData>>() {
                @Override
                public void success(List<VideoData> data) {
                    adapter.setData(data);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void error(String err) {
                    // isLoad stays true after an error, so a later resume does not retry.
                    ToastUtils.showShort(getContext(), err);
                }
            });
        }
    }
}

package com.welsalio.app.view.fragment.search;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dormelor.sdk.library.NetWorkServiceFactory;
import com.dormelor.sdk.library.ResultCallback;
import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.utlis.often.ToastUtils;
import com.welsalio.app.view.ad.adapter.classification.special.SpecialVideoAdapter;

import java.util.List;

/**
 * Results of one search in one type's tab: the videos of that type found for the keyword, loaded
 * on the first resume.
 */
public class SearchContentFragment extends GlobalBaseFragment {
    private IndexClassificationObj type;
    private String keyWord;
    private SpecialVideoAdapter adapter;
    private boolean isLoad = false;

    /**
     * The system re-creates a fragment with this constructor; its arguments keep the type and the
     * keyword.
     */
    public SearchContentFragment() {
    }

    public SearchContentFragment(IndexClassificationObj type, String keyWord) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("type", type);
        arguments.putString("key_word", keyWord);
        setArguments(arguments);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_list_fragment;
    }

    @Override
    public void onInitView() {
        type = (IndexClassificationObj) getArguments().getSerializable("type");
        keyWord = getArguments().getString("key_word");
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
            NetWorkServiceFactory.generate().getSearchData(keyWord).enqueue(new ResultCallback<List<VideoData>>() {
                @Override
                public void success(List<VideoData> data) {
                    // The tab of all (type 0) lists every result; a type's tab only the videos of its type.
                    if (data != null && type.type_id != 0) data.removeIf(v -> v.type_id != type.type_id && v.type_id_1 != type.type_id);
                    adapter.setData(data);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void error(String err) {
                    ToastUtils.showShort(getContext(), err);
                }
            });
        }
    }
}

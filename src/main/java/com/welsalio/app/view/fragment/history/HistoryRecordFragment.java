package com.welsalio.app.view.fragment.history;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dormelor.sdk.library.VideoNavigator;
import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.utlis.user.HistoryDao;
import com.welsalio.app.view.ad.adapter.index.history.HistoryContentAdapter;
import com.welsalio.app.view.obj.history.HistoryType;

/**
 * The watch history of one type. A tap plays the video again; in select mode the chosen records
 * can be deleted.
 */
public class HistoryRecordFragment extends GlobalBaseFragment {
    private HistoryType historyType;
    private HistoryContentAdapter adapter;
    private View deleteButton;
    private boolean isShow = false;

    /** The system re-creates a fragment with this constructor; its arguments keep the type. */
    public HistoryRecordFragment() {
    }

    public HistoryRecordFragment(HistoryType historyType) {
        Bundle arguments = new Bundle();
        arguments.putInt("type_id", historyType.getTypeId());
        setArguments(arguments);
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_list_fragment;
    }

    @Override
    public void onInitView() {
        historyType = new HistoryType(getArguments().getInt("type_id"));
        RecyclerView list = root.findViewById(R.id.video_list);
        list.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new HistoryContentAdapter(getContext(), HistoryDao.getInstance(getContext()).getHistoryAll(historyType.getTypeId()));
        adapter.setVideoItemListener(video -> VideoNavigator.startPlayPage(getContext(), video.videoId, video.typeId, video.typePid));
        list.setAdapter(adapter);
        deleteButton = root.findViewById(R.id.delete_button);
        deleteButton.setOnClickListener(v -> {
            HistoryDao.getInstance(getContext()).deleteHistory(adapter.getSelectId());
            adapter.setData(HistoryDao.getInstance(getContext()).getHistoryAll(historyType.getTypeId()));
            adapter.setShow(isShow);
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Switches select mode on or off; the delete button shows only in select mode.
     */
    public void showSelectButton() {
        isShow = !isShow;
        adapter.setShow(isShow);
        adapter.notifyDataSetChanged();
        deleteButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}

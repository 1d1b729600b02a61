/*
 * Lists the user's stored collections in history-style rows, loaded from CollectionDao on view
 * creation. A row tap opens the play page for that video. showSelectButton toggles select mode and
 * the delete button. The delete button removes the selected ids, then reloads the whole list from
 * storage.
 */
package com.welsalio.app.view.fragment.collection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dormelor.sdk.library.CollectionItem;
import com.dormelor.sdk.library.CollectionType;
import com.dormelor.sdk.library.VideoNavigator;
import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.utlis.user.CollectionDao;
import com.welsalio.app.view.ad.adapter.index.history.HistoryContentAdapter;
import com.welsalio.app.view.obj.history.HistoryVideo;

import java.util.List;

/**
 * The user's collected videos, shown in the history rows. A tap plays the video; in select mode
 * the chosen collections can be deleted.
 */
public class UserCollectionFragment extends GlobalBaseFragment {
    /**
     * Set only by the one-argument constructor; the empty constructor leaves it null.
     */
    private CollectionType collectionType;
    private HistoryContentAdapter adapter;
    private View deleteButton;
    /**
     * Select mode flag; showSelectButton flips it, and a delete reapplies it to the reloaded rows.
     */
    private boolean isShow = false;

    public UserCollectionFragment() {
    }

    public UserCollectionFragment(CollectionType collectionType) {
        this.collectionType = collectionType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_list_fragment;
    }

    @Override
    public void onInitView() {
        RecyclerView list = root.findViewById(R.id.video_list);
        list.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new HistoryContentAdapter(getContext(), load());
        // Opens the play page with the row's video id, type id and parent type id.
        adapter.setVideoItemListener(video -> VideoNavigator.startPlayPage(getContext(), video.videoId, video.typeId, video.typePid));
        list.setAdapter(adapter);
        deleteButton = root.findViewById(R.id.delete_button);
        deleteButton.setOnClickListener(v -> {
            // After deleting, the rows are reloaded from storage rather than removed locally, so
            // the list matches what is stored.
            CollectionDao.getInstance(getContext()).deleteHistory(adapter.getSelectId());
            adapter.setData(load());
            // Reapplies the current mode after setData, so the reloaded rows keep it.
            adapter.setShow(isShow);
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * The stored collections as rows; getCollectionList gives null when there are none.
     */
    private HistoryVideo[] load() {
        List<CollectionItem> items = CollectionDao.getInstance(getContext()).getCollectionList();
        // A null list gives an empty array, and the loop does not run.
        HistoryVideo[] videos = new HistoryVideo[items == null ? 0 : items.size()];
        for (int i = 0; i < videos.length; i++) {
            CollectionItem item = items.get(i);
            // Collection rows have no slide picture or watch time, so these are passed as "" and
            // 0.
            videos[i] = new HistoryVideo(item.getTypeId(), item.getTypePid(), item.getVideoId(), item.getVideoName(),
                    item.getCollection(), item.getProgress(), item.getVideoPic(), "", 0);
        }
        return videos;
    }

    /**
     * Switches select mode on or off; the delete button shows only in select mode.
     */
    public void showSelectButton() {
        // Needs onInitView to have run first, since it sets adapter and deleteButton.
        isShow = !isShow;
        adapter.setShow(isShow);
        adapter.notifyDataSetChanged();
        deleteButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}

/*
 * Index page for watch-together rooms; it places a single RoomFragment into its container with an
 * all-null classification, so that list applies no type filter.
 */
package com.welsalio.socket.together.fragment;

import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.view.fragment.index.IndexFragment;

/**
 * 首页的一起看房间页: shows the rooms of every type, through a RoomFragment whose type has no
 * type_pid and no type_id.
 */
public class RoomListFragment extends GlobalBaseFragment {
    private final IndexFragment indexFragment;

    /**
     * The no-argument constructor lets the system recreate this fragment; indexFragment is then
     * null.
     */
    public RoomListFragment() {
        this(null);
    }

    public RoomListFragment(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.room_list_fragment;
    }

    @Override
    public void onInitView() {
        // replace removes any fragment already in the container, so running onInitView again does
        // not stack room lists.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.room_list_container, new RoomFragment(new IndexClassificationObj(null, null, null, null, null)))
                .commit();
    }
}

/*
 * Shows one day's videos from the Scheduling that ScheduleFragment hands in, as a three-column
 * staggered grid, or a no-data message when that day has no videos. The grid is set up on the
 * first onResume only, because the pager keeps the page alive between swipes. Tapping a video
 * opens its play page through VideoNavigator with the video's ids.
 */
package com.welsalio.app.view.fragment.classification.schedule;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dormelor.sdk.library.VideoNavigator;
import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.api.pojo.video.Scheduling;
import com.welsalio.app.decoration.recyclerView_decoration.SpaceItem3Decoration;
import com.welsalio.app.utlis.often.FunctionBar;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class VideoScheduleTableFragment extends GlobalBaseFragment {
    private RecyclerView videoListView;
    private Scheduling scheduling;
    private FunctionBar notData;

    /**
     * With this constructor scheduling stays null, so the page always falls through to the no-data
     * message.
     */
    public VideoScheduleTableFragment() {
    }

    /**
     * Stops a later resume from adding a second item decoration and adapter.
     */
    private boolean isLoad = true;

    public VideoScheduleTableFragment(Scheduling scheduling) {
        this.scheduling = scheduling;
    }

    @Override
    public int getLayoutId() {
        return R.layout.schedule_table_fragment;
    }

    @Override
    public void onInitView() {
        notData = new FunctionBar(getView());
        notData.setText("今天没有更新的视频呢！");
        videoListView = (RecyclerView) findViewById(R.id.video_list_view);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLoad) {
            isLoad = false;
            // A null Scheduling, a null list and an empty list all take the no-data branch.
            if (scheduling != null && scheduling.list != null && scheduling.list.size() > 0) {
                videoListView.setVisibility(View.VISIBLE);
                videoListView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                // 10dp of spacing between cells, converted to pixels for the current screen.
                videoListView.addItemDecoration(new SpaceItem3Decoration(AutoSizeUtils.dp2px(getContext(), 10)));
                videoListView.setAdapter(new VideoAdapter(getContext(), scheduling.list));
            } else {
                videoListView.setVisibility(View.GONE);
                notData.show();
            }
        }
    }

    public class VideoAdapter extends BaseAdapter<VideoData> {

        public VideoAdapter(Context context, List<VideoData> list) {
            super(context, list);
        }

        @Override
        public void bindView(Holder holder, VideoData data, int position) {
            holder.setText(R.id.video_name, data.vod_name);
            holder.setNetImage(com.dormelor.sdk.R.id.video_image, data.vod_pic);
            // Passes the video id and both type ids, with no further checks, straight to the play
            // page.
            holder.getView(R.id.item).setOnClickListener(v -> {
                VideoNavigator.startPlayPage(getContext(),data.vod_id,data.type_id,data.type_id_1);
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.schedule_video_item_layout;
        }
    }
}

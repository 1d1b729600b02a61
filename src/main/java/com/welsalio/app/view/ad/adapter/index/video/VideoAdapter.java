/*
 * Wraps a whole video list in a single row, whose XRecyclerView shows the videos in a three-column
 * staggered grid through VideoItemAdapter. getItemCount reports one row whenever the list is
 * non-null, while getSize gives the real number of videos. setData appends to the list already
 * held. Each bind builds a fresh VideoItemAdapter over that same list and hands it the click
 * listener stored here.
 */
package com.welsalio.app.view.ad.adapter.index.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.hjmore.wallpaper.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welsalio.app.api.pojo.index_data.VideoData;

import java.util.List;

public class VideoAdapter  extends RecyclerView.Adapter<VideoAdapter.VideoAdapterHolder>{
    private Context context;
    private List<VideoData> data ;
    private VideoItemAdapter.VideoItemOnListener itemOnListener;
    public VideoAdapter(Context context,List<VideoData> data){
        this.context = context;
        this.data = data;
    }
    @Override
    public int getItemCount() {
        // Counts one row, not one per video: a list of 30 videos still gives 1 here and 30 from
        // getSize.
        return this.data == null ? 0 : 1;
    }

    public int getSize(){
        return this.data == null ? 0 : this.data.size();
    }

    @Override
    public void onBindViewHolder(VideoAdapterHolder holder, int position) {
        // The child adapter shares the list reference, so items appended by setData appear after
        // the next bind.
        VideoItemAdapter itemAdapter = new VideoItemAdapter(context,data);
        // The listener is copied at bind time, so calling setItemOnListener later affects only
        // later binds.
        itemAdapter.setItemOnListener(itemOnListener);
        holder.videoContent.setAdapter(itemAdapter);
    }

    @Override
    public VideoAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoAdapterHolder(LayoutInflater.from(context)
                .inflate(R.layout.video_content_layout
                        , parent, false));
    }

    public void setData(List<VideoData> data) {
        // The first call keeps the given list. Later calls add each element to the list already
        // held, so that list must support add, and a null argument on a later call throws
        // NullPointerException. No change notification is sent.
        if(this.data == null){
            this.data = data;
        }else{
            for (VideoData videoData : data){
                this.data.add(videoData);
            }
        }
    }

    public class  VideoAdapterHolder extends RecyclerView.ViewHolder{
        public XRecyclerView videoContent;
        /**
         * Each holder owns its own three-column vertical manager, which is set on the grid once
         * when the holder is created.
         */
        public StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        public VideoAdapterHolder(View view){
            super(view);
            this.videoContent = view.findViewById(downloader.R.id.content);
            this.videoContent.setLayoutManager(manager);

        }
    }

    public void setItemOnListener(VideoItemAdapter.VideoItemOnListener itemOnListener) {
        this.itemOnListener = itemOnListener;
    }
}

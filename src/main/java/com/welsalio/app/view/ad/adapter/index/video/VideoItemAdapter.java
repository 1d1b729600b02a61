/*
 * Binds each VideoData to a video_adpter_layout card showing the name, remarks and poster, and
 * serves as the nested grid inside VideoAdapter. Taps on a card go to an optional
 * VideoItemOnListener registered through setItemOnListener.
 */
package com.welsalio.app.view.ad.adapter.index.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wallpaper.R;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.global.loader.pic.PicLoader2;

import java.util.List;

public class VideoItemAdapter extends RecyclerView.Adapter<VideoItemAdapter.VideoAdapterViewHolder>{
    private Context context;
    private List<VideoData> data;

    public VideoItemAdapter(Context context,List<VideoData> data){
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return this.data == null ? 0 : this.data.size();
    }


    @Override
    public void onBindViewHolder(VideoAdapterViewHolder holder, int position) {
        // Called for each position below getItemCount, which is zero for a null list.
        VideoData data =  this.data.get(position);
        holder.videoName.setText(data.vod_name);
        holder.videoRemarks.setText(data.vod_remarks);
        PicLoader2.getDefaultLoader()
                .load(data.vod_pic, holder.videoImage);
    }

    @Override
    public VideoAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoAdapterViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.video_adpter_layout
                        , parent, false));
    }



    public class VideoAdapterViewHolder extends RecyclerView.ViewHolder{
        LinearLayout video;
        ImageView videoImage;
        TextView videoName;
        TextView videoRemarks;
        public  VideoAdapterViewHolder(View view){
            super(view);
            this.video = view.findViewById(R.id.video_obj);
            this.videoImage = view.findViewById(com.dormelor.sdk.R.id.video_image);
            this.videoName = view.findViewById(R.id.video_name);
            this.videoRemarks = view.findViewById(R.id.video_remarks);
            // The handler is attached to the video_obj container, not to the whole item view.
            this.video.setOnClickListener(v -> {
                // The listener is checked on each tap, so it may be set after the holder exists.
                // Without one, taps do nothing.
                if(itemOnListener != null){
                    // The position is reduced by one before the lookup: a tap at position 1 passes
                    // element 0, and position 3 passes element 2.
                    itemOnListener.clickVideo(data.get(getPosition() - 1));
                }
            });
        }
    }

    private VideoItemOnListener itemOnListener;
    public void setItemOnListener(VideoItemOnListener itemOnListener){
        this.itemOnListener = itemOnListener;
    }

    /**
     * Receives the VideoData of the tapped card.
     */
    public interface VideoItemOnListener{
        void clickVideo(VideoData data);
    }
}

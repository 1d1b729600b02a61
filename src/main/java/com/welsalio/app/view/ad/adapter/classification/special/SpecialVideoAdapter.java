/*
 * Binds a list of videos to rows of the special_video_item layout and opens the play page on tap.
 * onBindViewHolder fills the picture, name and remarks from the list at that position. Each
 * holder's click handler reads the same list at tap time, so both see whatever setData stored
 * last. While no list is set, the adapter reports zero rows.
 */
package com.welsalio.app.view.ad.adapter.classification.special;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dormelor.sdk.library.VideoNavigator;
import com.hjmore.wallpaper.R;
import com.welsalio.app.api.pojo.index_data.VideoData;

import java.util.List;

/**
 * Rows of videos (picture, name, update note). A tap opens the video's play page.
 */
public class SpecialVideoAdapter extends RecyclerView.Adapter<SpecialVideoAdapter.SpecialVideoHolder> {
    private Context context;
    private List<VideoData> data;

    public SpecialVideoAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public SpecialVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SpecialVideoHolder(LayoutInflater.from(context).inflate(R.layout.special_video_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SpecialVideoHolder holder, int position) {
        VideoData video = data.get(position);
        // Glide.with(context) ties the load to that context's lifecycle. into() on a recycled
        // ImageView cancels the load started for its previous row, so a slow picture cannot land
        // on the wrong video.
        Glide.with(context).load(video.vod_pic).into(holder.videoImage);
        holder.videoName.setText(video.vod_name);
        holder.videoRemarks.setText(video.vod_remarks);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Does not notify the adapter; the caller has to refresh the list.
     */
    public void setData(List<VideoData> data) {
        this.data = data;
    }

    public class SpecialVideoHolder extends RecyclerView.ViewHolder {
        ImageView videoImage;
        TextView videoName, videoRemarks;

        public SpecialVideoHolder(@NonNull View itemView) {
            super(itemView);
            // Only the child with id item reacts to taps, not the whole row view.
            itemView.findViewById(R.id.item).setOnClickListener(v -> {
                VideoData video = data.get(getPosition());
                // No listener is involved here, so the adapter itself decides what a tap does.
                VideoNavigator.startPlayPage(context, video.vod_id, video.type_id, video.type_id_1);
            });
            videoImage = itemView.findViewById(R.id.video_image);
            videoName = itemView.findViewById(R.id.video_name);
            videoRemarks = itemView.findViewById(R.id.video_remarks);
        }
    }
}

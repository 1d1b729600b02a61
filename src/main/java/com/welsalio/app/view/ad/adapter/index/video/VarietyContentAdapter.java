/*
 * Lists VideoData as variety_adapter_item cards with a poster, a name and remarks. On a tap it
 * records the chosen video id in VideoInfo and opens PlayVideoActivity. The list comes from
 * setData or the public data field; either way only the reference is swapped, and the count is
 * zero while the list is null.
 */
package com.welsalio.app.view.ad.adapter.index.video;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wallpaper.R;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.utlis.often.VideoInfo;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.global.loader.pic.PicLoader2;

import java.util.List;

public class VarietyContentAdapter extends RecyclerView.Adapter<VarietyContentAdapter.VarietyContentHolder>{

    private Context context;
    public List<VideoData> data;
    public VarietyContentAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.data == null ? 0 : this.data.size() ;
    }

    @Override
    public void onBindViewHolder(VarietyContentHolder holder, int position) {
        // Reached only with a non-null list, since getItemCount returns 0 when the list is null.
        VideoData data = this.data.get(position);

        PicLoader2.getDefaultLoader()
        .load(data.vod_pic, holder.videoImage);
        holder.videoName.setText(data.vod_name);
        // The remarks text goes into the view with id vod_remarks.
        holder.videoStatus.setText(data.vod_remarks);
    }

    @Override
    public VarietyContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VarietyContentHolder(LayoutInflater.from(context)
                .inflate(R.layout.variety_adapter_item
                        , parent, false));
    }

    public void setData(List<VideoData> data) {
        this.data = data;
    }

    public class VarietyContentHolder extends RecyclerView.ViewHolder{
        ImageView videoImage;
        TextView videoName;
        TextView videoStatus;
        public VarietyContentHolder(View view){
            super(view);
            View item = view.findViewById(R.id.item);
            // The row is found from the holder's position at tap time, so the handler keeps
            // working after the holder is recycled.
            item.setOnClickListener(v -> {
                // The position is shifted by two before the lookup: a tap at position 2 opens
                // element 0, and position 4 opens element 2. The id is stored before
                // startActivity, so it is in place when the activity starts.
                VideoInfo.setId(data.get(getPosition() - 2).vod_id);
                Intent intent = new Intent(context , PlayVideoActivity.class);
                context.startActivity(intent);
            });
            this.videoImage = view.findViewById(com.dormelor.sdk.R.id.video_image);
            this.videoName = view.findViewById(R.id.video_name);
            this.videoStatus = view.findViewById(R.id.vod_remarks);
        }
    }

}

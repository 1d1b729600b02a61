/*
 * Shows video records with cover, name, director, actor, year, area, score and synopsis, and opens
 * the play screen when a row is tapped. The tapped video's id is set on VideoInfo before
 * PlayVideoActivity starts, rather than being placed in the intent. setData sends no change
 * notice, so the caller refreshes the list.
 */
package com.welsalio.app.view.ad.adapter.index.more;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wallpaper.R;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.utlis.often.VideoInfo;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.global.loader.pic.PicLoader2;

import java.util.List;

public class MoreContentAdapter extends RecyclerView.Adapter<MoreContentAdapter.MoreContentHolder> {
    private Context context;
    private List<VideoData> data;
    public MoreContentAdapter(Context context) {
        this.context = context;
    }
    @NonNull
    @Override
    public MoreContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new MoreContentHolder(LayoutInflater.from(context).inflate(R.layout.more_content_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MoreContentHolder holder, int position) {
        // While data is null, getItemCount returns 0, so no bind runs before setData is called.
        VideoData video=data.get(position);
        PicLoader2.getDefaultLoader().load(video.vod_pic,holder.videoImage);
        holder.videoName.setText(video.vod_name);
        holder.director.setText("导演："+video.vod_director);
        holder.actor.setText("演员："+video.vod_actor);
        // Concatenation turns the year into text, because setText given a bare int looks it up as
        // a string resource.
        holder.year.setText(video.vod_year+"");
        holder.area.setText(video.vod_area);
        // The score is shown with the 分 suffix, so 8.5 becomes "8.5分".
        holder.videoScore.setText(video.vod_score+"分");
        holder.content.setText(video.vod_content);

    }

    @Override
    public int getItemCount() {
        return data==null?0:data.size();
    }

    /**
     * Replaces the list without notifying the RecyclerView.
     */
    public void setData(List<VideoData> data){
        this.data=data;
    }

    public class MoreContentHolder extends RecyclerView.ViewHolder {
        ImageView videoImage;
        TextView videoName,director,actor,videoType,year,area,videoScore,content;

        public MoreContentHolder(@NonNull View itemView) {
            super(itemView);
            // The listener is set once per holder and reads data only at tap time, so it follows
            // later setData calls.
            itemView.findViewById(R.id.item).setOnClickListener((view)->{
                VideoInfo.setId(data.get(getPosition()-1).vod_id);
                context.startActivity(new Intent(context, PlayVideoActivity.class));
            });

            videoName = itemView.findViewById(R.id.video_name);
            director = itemView.findViewById(R.id.director);
            actor = itemView.findViewById(R.id.actor);
            videoType = itemView.findViewById(R.id.video_type);
            year = itemView.findViewById(R.id.year);
            area = itemView.findViewById(R.id.area);
            videoScore = itemView.findViewById(R.id.video_score);
            videoImage =  itemView.findViewById(R.id.video_image);
            content = itemView.findViewById(R.id.content);
        }
    }


}

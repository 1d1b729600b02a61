/*
 * Lists watched videos as rows showing cover, name and an episode label, and passes a tapped entry
 * to the registered listener. setData sends no change notice, so the caller refreshes the list
 * itself.
 */
package com.welsalio.app.view.ad.adapter.index.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wallpaper.R;
import com.welsalio.app.utlis.SearchValidator;
import com.welsalio.app.view.obj.history.HistoryVideo;
import com.welsalio.global.loader.pic.PicLoader2;

public class HistoryPlayVideoAdapter extends RecyclerView.Adapter<HistoryPlayVideoAdapter.HistoryPlayVideoHolder> {
    private Context context;
    private HistoryPlayVideoItemListener itemListener;
    private HistoryVideo[] data;

    public HistoryPlayVideoAdapter(Context context){
        this.context=context;
    }

    @NonNull
    @Override
    public HistoryPlayVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryPlayVideoHolder(LayoutInflater.from(context).inflate(R.layout.history_play_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryPlayVideoHolder holder, int position) {
       HistoryVideo video=data[position];
       // A null slot leaves the recycled row showing whatever it last held.
       if(video!=null){
          // A missing or empty cover picture falls back to the slide image.
          String pic=video.vodPic!=null&&!"".equals(video.vodPic)?video.vodPic:video.vodPicSlide;
          PicLoader2.getDefaultLoader().load(pic,holder.videoImage);
          holder.videoName.setText(video.videoName);
          // Types 1 and 3, matched by typeId or typePid, and collections that SearchValidator
          // accepts keep the stored label. Other entries show a 1-based episode number from
          // position; for example, position 0 gives "第1集".
          if(video.typeId==1||video.typePid==1||video.typeId==3||video.typePid==3|| SearchValidator.isCollectionSplicing(video.collection)){
               holder.videoStatus.setText(video.collection);
          }else{
              holder.videoStatus.setText("第"+(video.position+1)+"集");
          }
       }
    }

    @Override
    public int getItemCount() {
        return data==null?0:data.length;
    }


    public class HistoryPlayVideoHolder extends RecyclerView.ViewHolder {
        ImageView videoImage;
        TextView videoName,videoStatus;

        public HistoryPlayVideoHolder(@NonNull View itemView) {
            super(itemView);
            itemView.findViewById(R.id.item).setOnClickListener(v -> {
                if(itemListener!=null){
                    // The entry is looked up at tap time from the holder's position, so it follows
                    // the current array.
                    HistoryVideo video=data[getPosition()];
                    itemListener.getVideo(video);
                }
            });
            videoImage =  itemView.findViewById(R.id.video_image);
            videoName =  itemView.findViewById(R.id.video_name);
            videoStatus =  itemView.findViewById(R.id.video_status);
        }
    }

    public void setItemListener(HistoryPlayVideoItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setData(HistoryVideo[] data) {
        this.data = data;
    }

    public interface HistoryPlayVideoItemListener{
        void getVideo(HistoryVideo video);
    }
}

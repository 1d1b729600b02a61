/*
 * Shows history entries as a cover, a name and an episode label, and reports a tapped entry's
 * video id through itemListener. setData swaps the array without notifying the view. A null array
 * shows no rows, and null elements are skipped during binding. The listener is looked up at tap
 * time, so it may be set after holders already exist.
 */
package com.welsalio.app.view.sql;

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

    private HistoryVideo[] data;
    private Context context;
    private HistoryPlayVideoItemListener itemListener;

    public HistoryPlayVideoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.length;
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryPlayVideoAdapter.HistoryPlayVideoHolder holder, int position) {
        HistoryVideo item = data[position];
        // A null element is skipped, so a recycled holder keeps the image and text of the row it
        // showed before.
        if (item != null) {
            String pic;
            // The cover is vodPic unless that is null or empty, in which case vodPicSlide is used.
            if (item.vodPic == null || "".equals(item.vodPic)) {
                pic = item.vodPicSlide;
            } else {
                pic = item.vodPic;
            }

            PicLoader2.getDefaultLoader().load(pic, holder.videoImage);
            holder.videoName.setText(item.videoName);

            // Types 1 or 3, matched by id or parent id, and collections that SearchValidator
            // accepts are shown as they are. Any other type becomes an episode label: collection
            // "12" on type 2 shows 第12集.
            if (item.typeId == 1 || item.typePid == 1 || item.typeId == 3 || item.typePid == 3
                    || SearchValidator.isCollectionSplicing(item.collection)) {
                holder.videoStatus.setText(item.collection);
            } else {
                holder.videoStatus.setText("第" + item.collection + "集");
            }
        }
    }

    @NonNull
    @Override
    public HistoryPlayVideoAdapter.HistoryPlayVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.history_play_item, parent, false);
        return new HistoryPlayVideoHolder(view);
    }

    /**
     * No notify call is made; the caller has to refresh the list.
     */
    public void setData(HistoryVideo[] data) {
        this.data = data;
    }

    public void setItemListener(HistoryPlayVideoItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface HistoryPlayVideoItemListener {
        void getVideo(int videoId);
    }

    public class HistoryPlayVideoHolder extends RecyclerView.ViewHolder {
        ImageView videoImage;
        TextView videoName;
        TextView videoStatus;

        public HistoryPlayVideoHolder(@NonNull View itemView) {
            super(itemView);
            // A tap on a null element is ignored, and so is any tap while no listener is set.
            itemView.findViewById(R.id.item).setOnClickListener(v -> {
                if (itemListener != null) {
                    HistoryVideo video = data[getPosition()];
                    if (video != null) {
                        itemListener.getVideo(video.videoId);
                    }
                }
            });
            videoImage = itemView.findViewById(com.dormelor.sdk.R.id.video_image);
            videoName = itemView.findViewById(R.id.video_name);
            videoStatus = itemView.findViewById(R.id.video_status);
        }
    }
}

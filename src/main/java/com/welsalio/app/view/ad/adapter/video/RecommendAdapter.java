/*
 * Displays recommended videos, each as a cover image loaded through PicLoader2 above its title.
 * The list is held by reference and can be swapped with setData. A click resolves the holder's
 * current position against that list and hands the VideoData to the listener from
 * setItemOnListener, or does nothing if no listener is set.
 */
package com.welsalio.app.view.ad.adapter.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wallpaper.R;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.global.loader.pic.PicLoader2;

import java.util.List;

/**
 * 推荐列表 适配器
 */
public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.RelevantAdapterHolder> {

    /**
     * Held by reference, not copied, so the caller's list is what the adapter shows once it is
     * notified.
     */
    private List<VideoData> data;
    private Context context;

    private VideoRelevantItemOnListener itemOnListener;

    /**
     * 推荐列表接口
     */
    public interface VideoRelevantItemOnListener {
        /**
         * 单击视频接口
         */
        void clickVideo(VideoData data);
    }

    public RecommendAdapter(Context context, List<VideoData> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // 预防 data 意外置空
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RelevantAdapterHolder holder, int position) {
        // This local shadows the field, so from here on data means the single item at this
        // position.
        VideoData data = this.data.get(position);
        PicLoader2.getDefaultLoader().load(data.vod_pic, holder.videoImage);
        holder.videoName.setText(data.vod_name);
    }

    @NonNull
    @Override
    public RelevantAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new RelevantAdapterHolder(inflater.inflate(R.layout.relevant_adapter_layout, parent, false));
    }

    public class RelevantAdapterHolder extends RecyclerView.ViewHolder {

        /**
         * 视频图像
         */
        ImageView videoImage;

        /**
         * 视频名
         */
        TextView videoName;

        public RelevantAdapterHolder(@NonNull View itemView) {
            super(itemView);
            // One click listener per holder, set when the holder is created; it looks the item up
            // at click time by the holder's current position, so it still matches after the holder
            // is rebound to another row.
            itemView.findViewById(R.id.item).setOnClickListener(v -> {
                if (itemOnListener != null) {
                    itemOnListener.clickVideo(data.get(getPosition()));
                }
            });
            // This id comes from com.dormelor.sdk.R, unlike the others. relevant_adapter_layout must
            // contain a view with it, or videoImage is null.
            videoImage = itemView.findViewById(com.dormelor.sdk.R.id.video_image);
            videoName = itemView.findViewById(R.id.video_name);
        }
    }

    /**
     * Replaces the list without notifying; callers must call notifyDataSetChanged or similar
     * afterwards for the new list to appear.
     */
    public void setData(List<VideoData> data) {
        this.data = data;
    }

    /**
     * Read at click time, so it may be set after holders already exist.
     */
    public void setItemOnListener(VideoRelevantItemOnListener itemOnListener) {
        this.itemOnListener = itemOnListener;
    }
}

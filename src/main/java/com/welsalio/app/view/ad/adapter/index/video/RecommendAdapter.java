/*
 * Shows a list of VideoData as recommend_item rows with a poster, a name and remarks, and opens
 * the play page through VideoNavigator when a row is tapped. setData supplies the list and only
 * swaps the reference, so the caller must refresh the view. Until a list is set, the count is
 * zero.
 */
package com.welsalio.app.view.ad.adapter.index.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelor.sdk.library.VideoNavigator;
import com.hjmore.wallpaper.R;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.global.loader.pic.PicLoader2;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.RecommendHolder> {
    private Context context;
    private List<VideoData> data;

    public RecommendAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.data == null ? 0 : this.data.size();
    }

    @Override
    public void onBindViewHolder(RecommendHolder holder, int position) {
        // Reached only once setData has given a list, since getItemCount returns 0 while the list
        // is null.
        VideoData data = this.data.get(position);
        PicLoader2.getDefaultLoader().load(data.vod_pic, holder.videoImage);
        holder.viewName.setText(data.vod_name);
        holder.videoRemarks.setText(data.vod_remarks);
    }

    @Override
    public RecommendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecommendHolder(LayoutInflater.from(context)
                .inflate(R.layout.recommend_item
                        , parent, false));
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller must request a
     * refresh.
     */
    public void setData(List<VideoData> data) {
        this.data = data;
    }

    public class RecommendHolder extends RecyclerView.ViewHolder {
        TextView viewName;
        ImageView videoImage;
        TextView videoRemarks;

        public RecommendHolder(View view) {
            super(view);
            // The handler looks the row up when it is tapped, not when it is bound, so it still
            // gives the right item after the holder is recycled.
            view.findViewById(R.id.item)
                    .setOnClickListener(v -> {
                        // The holder's position is shifted by two before the list is indexed: a
                        // tap at position 2 reads element 0, and position 5 reads element 3. The
                        // ids from that element are then passed to the play page.
                        VideoData data = RecommendAdapter.this.data.get(getPosition() - 2);
                        VideoNavigator.startPlayPage(context, data.vod_id, data.type_id, data.type_id_1);
                    });
            videoImage = (ImageView) view.findViewById(com.dormelor.sdk.R.id.video_image);
            viewName = (TextView) view.findViewById(R.id.video_name);
            videoRemarks = (TextView) view.findViewById(R.id.vod_remarks);

        }
    }
}

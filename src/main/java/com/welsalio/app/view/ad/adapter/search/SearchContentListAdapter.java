/*
 * Lists video names in single-line platform rows and forwards the tapped video to a listener. The
 * list may come from the constructor or later from setData, and a null list in either place yields
 * no rows. Holders read the list and listener fields when tapped, so replacing either needs no new
 * holders. Replacing the list still needs a notify call from the caller.
 */
package com.welsalio.app.view.ad.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.app.api.pojo.index_data.VideoData;

import java.util.List;

/**
 * Suggestions shown while typing a search: one video name per row. A tap hands the video to the
 * item listener.
 */
public class SearchContentListAdapter extends RecyclerView.Adapter<SearchContentListAdapter.SearchContentHolder> {
    private Context context;
    private List<VideoData> data;
    private SearchContentItemListener itemListener;

    public SearchContentListAdapter(Context context, List<VideoData> data) {
        this.context = context;
        // Kept as given: the adapter reads the caller's list object directly.
        this.data = data;
    }

    @NonNull
    @Override
    public SearchContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchContentHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchContentHolder holder, int position) {
        holder.videoName.setText(data.get(position).vod_name);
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

    public void setItemListener(SearchContentItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public class SearchContentHolder extends RecyclerView.ViewHolder {
        TextView videoName;

        public SearchContentHolder(@NonNull View itemView) {
            super(itemView);
            // text1 is the TextView of android.R.layout.simple_list_item_1, inflated in
            // onCreateViewHolder.
            videoName = itemView.findViewById(android.R.id.text1);
            itemView.setOnClickListener(v -> {
                // With no listener set, a tap does nothing.
                if (itemListener != null) {
                    itemListener.getVideoData(data.get(getPosition()));
                }
            });
        }
    }

    public interface SearchContentItemListener {
        void getVideoData(VideoData data);
    }
}

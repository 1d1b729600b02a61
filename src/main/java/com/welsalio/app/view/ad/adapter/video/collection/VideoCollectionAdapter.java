package com.welsalio.app.view.ad.adapter.video.collection;

import android.content.Context;

import com.hjmore.wallpaper.R;
import com.welsalio.app.view.fragment.video.DetailsFragment;

/**
 * The horizontal episode strip of the details page. A tap reports only the episode position.
 */
public class VideoCollectionAdapter extends CollectionAdapter {

    public VideoCollectionAdapter(Context context, DetailsFragment df) {
        super(context, df);
        setLayout(R.layout.video_collection_item);
    }

    public void setItemClickListener(VideoCollectionItemClickListener listener) {
        setClickListener((button, position) -> listener.selectCollection(position));
    }

    public interface VideoCollectionItemClickListener {
        void selectCollection(int position);
    }
}

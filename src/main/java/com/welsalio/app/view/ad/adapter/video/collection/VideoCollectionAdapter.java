package com.welsalio.app.view.ad.adapter.video.collection;

import android.content.Context;

import com.hjmore.wallpaper.R;
import com.welsalio.app.view.fragment.video.DetailsFragment;

/**
 * The horizontal episode strip of the details page. A tap reports only the episode position.
 */
public class VideoCollectionAdapter extends CollectionAdapter {
    private DetailsFragment df;

    public VideoCollectionAdapter(Context context, DetailsFragment df) {
        super(context, df);
        this.df = df;
        setLayout(R.layout.video_collection_item);
    }

    /**
     * The strip is set up before the details arrive; until a source is chosen it has no episodes.
     */
    @Override
    public int getItemCount() {
        return df.getSource() == null ? 0 : super.getItemCount();
    }

    public void setItemClickListener(VideoCollectionItemClickListener listener) {
        setClickListener((button, position) -> listener.selectCollection(position));
    }

    public interface VideoCollectionItemClickListener {
        void selectCollection(int position);
    }
}

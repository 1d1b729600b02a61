/*
 * Lists the episodes of the fragment's current source as buttons, highlights the one at
 * df.selectCollectionIndex, and forwards taps to CollectionButtonClickListener. Episodes are read
 * from the fragment on every count and bind, so the adapter keeps no copy of its own. setLayout
 * must be called before holders are created, because layout is never given a value in the
 * constructor. A tap does not change the selection itself; the listener must update the fragment
 * and refresh the list.
 */
package com.welsalio.app.view.ad.adapter.video.collection;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wallpaper.R;
import com.welsalio.app.api.pojo.video.SetNumber;
import com.welsalio.app.view.fragment.video.DetailsFragment;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.CollectionHolder> {

    private DetailsFragment df;

    /**
     * TODO 布局
     */
    private int layout;

    private CollectionButtonClickListener clickListener;

    private Context context;

    public CollectionAdapter(Context context, DetailsFragment df) {
        this.df = df;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Reports no rows when no fragment is given, so an empty adapter can be attached safely.
        return df == null ? 0 : df.getSource().maxPlaySourceSetNumber.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CollectionHolder holder, int position) {
        SetNumber number = df.getSource().maxPlaySourceSetNumber.get(position);
        holder.collectionButton.setText(number.name);
        // Every row is first reset to the default colour and background, because recycled holders
        // may still carry the highlight.
        holder.collectionButton.setTextColor(Color.WHITE);

        holder.collectionButton.setBackground(context.getDrawable(R.drawable.play_video_collection_style));

        // The position is compared directly with the fragment's index, so this list assumes source
        // order.
        if (position == df.selectCollectionIndex) {
            holder.collectionButton.setTextColor(Color.parseColor("#3cabea"));

            holder.collectionButton.setBackground(context.getDrawable(R.drawable.sources_button_select_style));

        }

    }

    @NonNull
    @Override
    public CollectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates whatever layout setLayout last stored.
        return new CollectionHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    public void setClickListener(CollectionButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public class CollectionHolder extends RecyclerView.ViewHolder {

        TextView collectionButton;

        public CollectionHolder(@NonNull View itemView) {
            super(itemView);
            collectionButton = itemView.findViewById(R.id.collection_button);
            collectionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // Passes the button and its position so the listener can restyle the
                        // button and pick the episode.
                        clickListener.getSelectButton(collectionButton, getPosition());
                    }
                }
            });
        }
    }

    /**
     * TODO 选择集数
     */
    public interface CollectionButtonClickListener {
        void getSelectButton(TextView button, int position);
    }
}

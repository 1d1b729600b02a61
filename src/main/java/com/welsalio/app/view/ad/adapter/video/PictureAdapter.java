/*
 * Lists picture-quality options by name, showing the option at selectIndex in pink and all others
 * in white. Taps report the option and its position to an optional listener. The highlight moves
 * only when the caller sets a new selectIndex and the rows are bound again.
 */
package com.welsalio.app.view.ad.adapter.video;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wallpaper.R;
import com.welsalio.app.api.pojo.video.PictureQualityProperties;

import java.util.List;

public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.PictureHolder> {

    private Context context;
    private List<PictureQualityProperties> propertiesList;
    private PictureOnClickListener pictureOnClickListener;
    /**
     * Defaults to the first option; an index outside the list highlights no row.
     */
    private int selectIndex = 0;

    public PictureAdapter(Context context, List<PictureQualityProperties> propertiesList) {
        this.context = context;
        this.propertiesList = propertiesList;
    }

    @Override
    public PictureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PictureHolder(LayoutInflater.from(context).inflate(R.layout.picture_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PictureHolder holder, int position) {
        PictureQualityProperties properties = propertiesList.get(position);
        holder.pictureItem.setText(properties.getPictureName());
        // Both branches set a color so a recycled holder never keeps a stale highlight.
        if (position == selectIndex) {
            holder.pictureItem.setTextColor(Color.parseColor("#f66695"));
        } else {
            holder.pictureItem.setTextColor(Color.WHITE);
        }
    }

    @Override
    public int getItemCount() {
        return propertiesList == null ? 0 : propertiesList.size();
    }

    public class PictureHolder extends RecyclerView.ViewHolder {
        TextView pictureItem;

        public PictureHolder(View view) {
            super(view);
            pictureItem = view.findViewById(R.id.item);
            pictureItem.setOnClickListener(view1 -> {
                if (pictureOnClickListener != null) {
                    // getPosition() is read at tap time and used both to pick the item and as the
                    // reported pos.
                    pictureOnClickListener.clickPicture(propertiesList.get(getPosition()), getPosition());
                }
            });
        }
    }


    @FunctionalInterface
    public interface PictureOnClickListener {
        void clickPicture(PictureQualityProperties properties, int pos);
    }


    public void setPictureOnClickListener(PictureOnClickListener pictureOnClickListener) {
        this.pictureOnClickListener = pictureOnClickListener;
    }

    /**
     * Replaces the list reference only; visible rows change once the adapter is refreshed.
     */
    public void setPropertiesList(List<PictureQualityProperties> propertiesList) {
        this.propertiesList = propertiesList;

    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }
}

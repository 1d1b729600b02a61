/*
 * RecyclerView adapter for watch-history rows, each showing a title, episode and progress text,
 * and a cover image. It also has a selection mode (isShow) in which every row shows a checkbox. In
 * that mode, map records the checked rows as adapter position to video id string, and
 * getSelectCount and getSelectId read from it. setAll fills map with every row and setShow empties
 * it. The checkbox listener adds and removes entries and tells itemCheckListener when every row is
 * checked or when one is unchecked. Outside selection mode, tapping a row hands its item to
 * itemClick.
 */
package com.welsalio.app.view.sql;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hjmore.wallpaper.R;
import com.welsalio.app.utlis.SearchValidator;
import com.welsalio.app.view.obj.history.HistoryVideo;
import com.welsalio.videoplayer.util.PlayerUtils;

import java.util.HashMap;
import java.util.Map;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.UserCollectionHolder> {

    private Context context;
    private HistoryVideo[] data;
    /**
     * isShow turns selection mode on; isAll makes every row that is bound appear checked.
     */
    private boolean isShow = false, isAll = false;
    /**
     * Keys are positions in the current data array, and values are the id strings that getSelectId
     * returns.
     */
    public Map<Integer, String> map;
    /**
     * When true, every bind in selection mode without select-all empties map first. This class
     * never sets it itself.
     */
    public boolean isClear = false;
    private CollectionContentItemCheckListener itemCheckListener;

    private UserCollectionItemClick itemClick;

    public HistoryAdapter(Context context, HistoryVideo[] lists) {
        this.context = context;
        map = new HashMap<>();
        setData(lists);
    }

    @Override
    public int getItemCount() {
        return data != null ? data.length : 0;
    }

    public int getSelectCount() {
        return map.size();
    }

    /**
     * The ids come out in HashMap iteration order, not in row order.
     */
    public String[] getSelectId() {
        String[] ids = new String[map.size()];
        int i = 0;
        for (Map.Entry<Integer, String> entry : map.entrySet()) {
            ids[i++] = entry.getValue();
        }
        return ids;
    }


    @Override
    public void onBindViewHolder(@NonNull HistoryAdapter.UserCollectionHolder holder, int position) {
        HistoryVideo item = data[position];
        // The checkbox listener reads back the id text and the position tag, so both have to be
        // set before setChecked below can trigger it.
        holder.videoId.setText(item.videoId + "");
        holder.videoId.setTag(position);
        String pic;
        holder.videoName.setText(item.videoName);
        // Types 1 and 3, matched by id or parent id, and any collection that SearchValidator
        // accepts show the collection text as it is. Every other type shows it as an episode
        // number: collection "5" on type 2 becomes 第5集 followed by the watched time.
        if (item.typeId == 1 || item.typePid == 1 || item.typeId == 3 || item.typePid == 3
                || SearchValidator.isCollectionSplicing(item.collection)) {
            holder.process.setText(item.collection + "\t已看" + PlayerUtils.stringForTime((int) item.progress));
        } else {
            holder.process.setText("第" + item.collection + "集\t已看" + PlayerUtils.stringForTime((int) item.progress));
        }

        // Uses vodPicSlide when vodPic is null or empty.
        if (item.vodPic == null || "".equals(item.vodPic)) {
            pic = item.vodPicSlide;
        } else {
            pic = item.vodPic;
        }
        Glide.with(context).load(pic).into(holder.videoImage);

        if (isShow) {
            holder.selectButton.setVisibility(View.VISIBLE);
            // In select-all mode setAll puts every row in map, and binding a row keeps it there.
            if (isAll) {
                holder.selectButton.setChecked(true);
                map.put(position, item.videoId + "");
            } else {
                // Map is cleared before setChecked, so the row is then drawn unchecked.
                if (isClear) map.clear();
                // setChecked triggers the listener only when the state actually changes. Rebinding
                // a recycled holder can therefore add this position to map or remove it.
                holder.selectButton.setChecked(map.containsKey(position));
            }
        } else {
            holder.selectButton.setVisibility(View.GONE);
            // Leaving the rows unchecked also removes positions from map through the listener,
            // wherever the checked state flips.
            holder.selectButton.setChecked(false);
        }
    }

    @NonNull
    @Override
    public UserCollectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.history_content_item, parent, false);
        return new UserCollectionHolder(view);
    }

    /**
     * No notify call is made here, so rows show the change the next time they are bound.
     * setAll(false) leaves existing map entries in place.
     */
    public void setAll(boolean all) {
        isAll = all;
        if (all && data != null) {
            for (int i = 0; i < data.length; i++) {
                map.put(i, data[i].videoId + "");
            }
        }
    }

    /**
     * Neither clears map nor notifies the view.
     */
    public void setData(HistoryVideo[] lists) {
        data = lists;
    }

    public void setItemCheckListener(CollectionContentItemCheckListener itemCheckListener1) {
        this.itemCheckListener = itemCheckListener1;
    }

    public void setItemClick(UserCollectionItemClick itemClick1) {
        this.itemClick = itemClick1;
    }

    /**
     * Switching the mode either way drops all selections and turns select-all off.
     */
    public void setShow(boolean show) {
        isShow = show;
        map.clear();
        isAll = false;
    }

    public interface CollectionContentItemCheckListener {
        void selectAll();

        void cancelAll();
    }

    public interface UserCollectionItemClick {
        void getVideo(HistoryVideo video);
    }


    public class UserCollectionHolder extends RecyclerView.ViewHolder {
        CheckBox selectButton;
        TextView videoId, videoName, typeName, remarks, process;
        ImageView videoImage;

        public UserCollectionHolder(@NonNull View itemView) {
            super(itemView);
            // In selection mode a tap toggles the checkbox, which runs the change listener below.
            // Otherwise getPosition picks the tapped entry from data.
            itemView.findViewById(R.id.item).setOnClickListener(v -> {
                if (isShow) {
                    selectButton.setChecked(!selectButton.isChecked());
                } else {
                    if (itemClick != null) {
                        itemClick.getVideo(data[getPosition()]);
                    }
                }
            });
            selectButton = itemView.findViewById(R.id.select_button);
            videoId = itemView.findViewById(R.id.video_id);
            videoImage = itemView.findViewById(com.dormelor.sdk.R.id.video_image);
            videoName = itemView.findViewById(R.id.video_name);
            typeName = itemView.findViewById(R.id.video_type);
            remarks = itemView.findViewById(R.id.video_remarks);
            process = itemView.findViewById(R.id.process);

            selectButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The position and id are the values onBindViewHolder stored on videoId.
                    int index = (int) videoId.getTag();
                    String strId = videoId.getText().toString();
                    if (isChecked) {
                        map.put(index, strId);
                        // selectAll fires when the count reaches the row count; for example,
                        // checking the last of 3 rows brings map to size 3. Every uncheck calls
                        // cancelAll.
                        if (map.size() == data.length) {
                            if (itemCheckListener != null) itemCheckListener.selectAll();
                        }
                    } else {
                        map.remove(index);
                        if (itemCheckListener != null) itemCheckListener.cancelAll();
                    }
                }
            });


        }
    }
}

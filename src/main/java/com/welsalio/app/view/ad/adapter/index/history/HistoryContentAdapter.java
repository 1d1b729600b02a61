/*
 * Shows watch-history entries as a list whose rows either open a video or, in edit mode, carry
 * checkboxes for picking entries. Picked rows live in map, keyed by adapter position with the
 * video id as text. Bindings and checkbox callbacks both write map, and getSelectId reads it back
 * unless select-all is set, in which case every loaded entry's id is returned. setShow switches
 * edit mode and empties the selection, while setAll and isClear decide how the next binding pass
 * fills or wipes map, so callers refresh the list after changing them.
 */
package com.welsalio.app.view.ad.adapter.index.history;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hjmore.wallpaper.R;
import com.welsalio.app.view.obj.history.HistoryVideo;
import com.welsalio.videoplayer.util.PlayerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryContentAdapter extends RecyclerView.Adapter<HistoryContentAdapter.HistoryContentHolder> {
    private Context context;
    private HistoryVideo[] data;
    private boolean isShow = false;
    private boolean isAll = false;
    private HistoryVideoItemListener videoItemListener;
    private HistorySelectItemListener selectItemListener;
    private HistoryContentItemCheckListener itemCheckListener;

    /**
     * When set, rows bound in edit mode show unchecked and map is emptied. Nothing here resets the
     * flag, so the caller must clear it again.
     */
    public boolean isClear = false;

    /**
     * Holds every checkbox created by a holder, in creation order, so an index names a recycled
     * view rather than a data position.
     */
    public List<CheckBox> historyContentHolderList = new ArrayList<>();
    /**
     * Holds the selected entries as adapter position mapped to video id text.
     */
    public Map<Integer, String> map;


    public HistoryContentAdapter(Context context, HistoryVideo[] data) {
        this.context = context;
        this.data = data;
        map = new HashMap<>();
    }

    @NonNull
    @Override
    public HistoryContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryContentHolder(LayoutInflater.from(context).inflate(R.layout.history_content_item, parent, false));
    }

    /**
     * Collects every entry's id, so that under select-all, entries never bound still count.
     */
    private String[] getSelectIdAll() {
        String[] s = new String[data.length];
        for (int i = 0; i < data.length; i++) {
            s[i] = String.valueOf(data[i].videoId);
        }
        return s;
    }

    public void setVideoItemListener(HistoryVideoItemListener item) {
        videoItemListener = item;
    }

    public void setSelectItemListener(HistorySelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    public void setItemCheckListener(HistoryContentItemCheckListener itemCheckListener) {
        this.itemCheckListener = itemCheckListener;
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryContentHolder holder, int position) {
        HistoryVideo video = data[position];
        holder.videoId.setText("" + video.videoId);
        // The checkbox listener is attached once per holder and the holder is reused, so the
        // listener reads this tag to learn which position it currently shows.
        holder.videoId.setTag(position);
        String time = PlayerUtils.stringForTime((int) video.progress);
        holder.process.setText("上次看到：" + time);

        // The collection text is the episode label the play screen stored (its name for typeId or
        // typePid 1 or 3, "第N集" for the others), shown in brackets after the name.
        if (video.typeId == 1 || video.typePid == 1 || video.typeId == 3 || video.typePid == 3) {
            holder.videoName.setText(video.videoName + "（" + video.collection + ")");
        } else {
            holder.videoName.setText(video.videoName + "（" + video.collection + "）");
        }

        // An empty slide image falls back to the cover picture, while a null slide image is passed
        // to Glide as it is.
        String pic = "".equals(video.vodPicSlide) ? video.vodPic : video.vodPicSlide;
        Glide.with(context).load(pic).into(holder.videoImage);


        if (isShow) {
            holder.selectButton.setVisibility(View.VISIBLE);
            // Select-all checks every bound row and adds it to map; a row that changes state this
            // way also runs the checkbox listener.
            if (isAll) {
                holder.selectButton.setChecked(true);
                map.put(position, "" + video.videoId);
            } else {
                // Otherwise the check mirrors map. If the state actually changes, the listener
                // below runs and may add or remove the position again.
                holder.selectButton.setChecked(!isClear && map.containsKey(position));
                if (isClear) {
                    map.clear();
                }
            }
        } else {
            holder.selectButton.setVisibility(View.GONE);
            // Leaving edit mode unchecks the row. If it was checked, the listener removes its
            // position and calls cancelAll.
            holder.selectButton.setChecked(false);
        }

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.length;
    }

    public class HistoryContentHolder extends RecyclerView.ViewHolder {
        TextView videoId, videoName,process;
        ImageView videoImage;
        CheckBox selectButton;

        public HistoryContentHolder(@NonNull View itemView) {
            super(itemView);

            RelativeLayout item = itemView.findViewById(R.id.item);
            item.setOnClickListener((v) -> {
                if (isShow) {
                    // In edit mode a row tap toggles the checkbox, which goes through the same
                    // listener as a direct tap.
                    selectButton.setChecked(!selectButton.isChecked());
                } else if (videoItemListener != null) {
                    videoItemListener.getHistoryVideo(data[getPosition()]);
                }
            });
            selectButton = itemView.findViewById(R.id.select_button);
            historyContentHolderList.add(selectButton);
            videoId = itemView.findViewById(R.id.video_id);
            videoName = itemView.findViewById(R.id.video_name);
            process =  itemView.findViewById(R.id.process);
            videoImage = itemView.findViewById(R.id.video_image);
            selectButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Position and id come from the text view filled in onBindViewHolder, so they
                    // match the row currently shown.
                    int position = (int) videoId.getTag();
                    String id = videoId.getText().toString();
                    //获取选择的view和id,存入map里面，或者移除
                    if (isChecked) {
                        map.put(position, id);
                        //当选择的个数和数据一样的时候
                        if (map.size() == data.length && itemCheckListener != null) {
                            itemCheckListener.selectAll();
                        }
                    } else {
                        map.remove(position);
                        if (itemCheckListener != null) {
                            //取消全选
                            itemCheckListener.cancelAll();
                        }
                    }
                    Log.i("map个数：", map.size() + "");
                }
            });
        }
    }

    public void select(int i, boolean isSelected) {
        // Changes the selected state, not the checked state, of the i-th checkbox ever created,
        // setting it to the opposite of the flag given.
        historyContentHolderList.get(i).setSelected(!isSelected);
    }

    /**
     * Each switch of edit mode drops the selection and select-all. The caller must refresh the
     * list for rows to show or hide their checkboxes.
     */
    public void setShow(boolean show) {
        isShow = show;
        map.clear();
        isAll = false;
    }

    public int getSelectCount() {
        return map.size();
    }

    /**
     * Ids come out in HashMap iteration order, not list order.
     */
    public String[] getSelectId() {
        if (isAll) {
            return getSelectIdAll();
        } else {
            String[] ids = new String[map.size()];
            int i = 0;
            for (Map.Entry<Integer, String> m : map.entrySet()) {
                ids[i] = m.getValue();
                i++;
            }
            return ids;
        }
    }

    /**
     * The flag only reaches rows when they are next bound.
     */
    public void setAll(boolean isAll) {
        this.isAll = isAll;
    }

    /**
     * Replaces the entries without notifying the list; map still holds positions taken from the
     * old array.
     */
    public void setData(HistoryVideo[] data) {
        this.data = data;
    }

    public interface HistoryVideoItemListener {
        void getHistoryVideo(HistoryVideo video);

    }

    public interface HistorySelectItemListener {
        void getHistorySelectPosition();

    }

    public interface HistoryContentItemCheckListener {
        void selectAll();

        void cancelAll();
    }
}

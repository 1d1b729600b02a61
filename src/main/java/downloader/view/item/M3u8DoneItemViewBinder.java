/*
 * Binds finished downloads (DoneItem) into RecyclerView rows through MultiType; each row shows the
 * title, formatted file size and a Glide-loaded picture, and a tap goes to the item's own
 * listener. Selection mode is driven from outside through setSelectState and setSelectAll, and
 * rows read those flags plus the recorded positions only at bind time, so callers must refresh the
 * list after changing them.
 */
package downloader.view.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dormelor.sdk.library.DownloadFileUtils;

import downloader.R;
import downloader.entry.TaskState;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.drakeet.multitype.ItemViewBinder;

public class M3u8DoneItemViewBinder extends ItemViewBinder {


    private boolean selectAll = false;
    private boolean selectState = false;
    private boolean selectFlag = false;//选中事件的标志
    /**
     * Nothing in this class adds to it; it is filled through getRecordPositions and emptied by
     * setSelectAll(false).
     */
    private Set<Integer> recordPositions = new HashSet<>();//记录所有的点击位置,无重复
    private List<DoneItem> doneItemList = new ArrayList<>();

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindData((ViewHolder) holder, (DoneItem) item);
    }

    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_downloaded_item, parent, false);
        return new ViewHolder(view);
    }

    protected void bindData(@NonNull ViewHolder holder, @NonNull DoneItem doneItem) {
        // In selection mode a row is checked when select-all is on and its task is not
        // DOWNLOADING; otherwise it is checked only if its adapter position was recorded, e.g.
        // positions {0, 2} check rows 0 and 2.
        if (selectState) {
            holder.checkBox.setVisibility(View.VISIBLE);
            if (selectAll && doneItem.entity.getStatus() != TaskState.DOWNLOADING) {
                holder.checkBox.setChecked(true);
            } else {
                if (recordPositions.contains(getPosition(holder))) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }
            }
        } else {
            holder.checkBox.setVisibility(View.GONE);
            // Outside selection mode each bind hides the check box and empties doneItemList.
            doneItemList.clear();
        }

        holder.itemTitle.setText(doneItem.getEntity().getName());
        holder.itemState.setText("已完成");
        String formats = DownloadFileUtils.formatFileSize(doneItem.getEntity().getFileSize());
        // This second setText replaces the fixed text set just above, so the label ends up showing
        // the formatted file size.
        holder.itemState.setText(formats);

        Glide.with(holder.itemView.getContext())
                .load(doneItem.getEntity().getPictureUrl())
                .into(holder.icon);

        holder.itemView.setOnClickListener(view -> notifyClick(doneItem, holder, view));
    }

    private void notifyClick(DoneItem doneItem, ViewHolder holder, View view) {
        // The position is read when the click happens, not at bind time, so it stays right after
        // items above it move.
        doneItem.clickListener.onClick(holder, doneItem, getPosition(holder));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        public RadioButton checkBox;
        TextView itemTitle;
        TextView itemState;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.m3u8_item_icon);
            checkBox = itemView.findViewById(R.id.checkbox);
            itemTitle = itemView.findViewById(R.id.m3u8_title);
            itemState = itemView.findViewById(R.id.m3u8_state);
        }
    }

    public Set<Integer> getRecordPositions() {
        return recordPositions;
    }

    public List<DoneItem> getDoneItemList() {
        return doneItemList;
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
        // Turning select-all off also forgets every recorded position, so rows bound afterwards
        // start unchecked.
        if (!selectAll) {
            recordPositions.clear();
        }
    }

    public boolean isSelectState() {
        return selectState;
    }

    public void setSelectState(boolean selectState) {
        // Only stores the flag; check boxes change when rows are next bound.
        this.selectState = selectState;

    }

    public interface OnItemListener {
        void onClick(ViewHolder holder, DoneItem doneItem, int position);
    }
}

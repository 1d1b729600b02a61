/*
 * Binds in-progress downloads (DownloadingItem) into RecyclerView rows through MultiType and turns
 * row taps into download control. Each bind first updates the progress and state texts from the
 * entity's TaskState, then sets the title, picture and check box. Outside selection mode a tap
 * starts, stops or reports the task by its status; inside it, a tap toggles the row's check and
 * the entity's membership in checkedEntities, which callers read through getCheCkEntityList after
 * setting setSelectState and setSelectAll.
 */
package downloader.view.item;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dormelor.sdk.library.DownloadFileUtils;

import downloader.R;
import downloader.core.AriaFileDownload;
import downloader.entry.VideoDownEntity;
import downloader.view.DownloadPageFragment;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class M3u8ItemViewBinder extends ItemViewBinder {


    private boolean selectAll = false;
    private boolean selectState = false;
    /**
     * Entities the user has marked; matched with contains and remove, so membership follows
     * VideoDownEntity's equality.
     */
    private List<VideoDownEntity> checkedEntities = new ArrayList<>();


    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return createViewHolder(layoutInflater, viewGroup);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object item) {
        bindData((DownloadingHolder) viewHolder, (DownloadingItem) item);
    }

    protected DownloadingHolder createViewHolder(@NonNull LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_downloading_item, parent, false);
        return new DownloadingHolder(view);
    }


    protected void bindData(@NonNull DownloadingHolder holder, @NonNull DownloadingItem item) {
        VideoDownEntity entity = item.getEntity();
        holder.updateProgress(item);
        // An empty or null name falls back to a fixed placeholder title.
        holder.titleText.setText(TextUtils.isEmpty(entity.getName()) ? "未知电影" : entity.getName());
        Glide.with(holder.itemView.getContext())
                .load(entity.getPictureUrl())
                .into(holder.iconView);
        holder.progressBar.setVisibility(View.VISIBLE);
        if (selectState) {
            holder.checkBox.setVisibility(View.VISIBLE);
            // With select-all on, every bound row is checked and its entity added once, so the
            // list grows as rows are bound rather than all at once.
            if (selectAll) {
                holder.checkBox.setChecked(true);
                if (!checkedEntities.contains(entity))
                    checkedEntities.add(entity);
            } else {
                // Otherwise the check box mirrors list membership, which keeps checks correct when
                // holders are recycled for other entities.
                if (checkedEntities.contains(entity))
                    holder.checkBox.setChecked(true);
                else
                    holder.checkBox.setChecked(false);
            }
        } else {
            holder.checkBox.setVisibility(View.GONE);
            // Leaving selection mode drops all marked entities on the next bind.
            checkedEntities.clear();
        }

        holder.itemView.setOnClickListener(createClickListener(item, holder));
    }

    private View.OnClickListener createClickListener(DownloadingItem item, DownloadingHolder holder) {
        return v -> onItemClick(item, holder, v);
    }

    private void onItemClick(DownloadingItem item, DownloadingHolder holder, View v) {
        VideoDownEntity entity = item.getEntity();
        if (selectState) {
            toggleCheck(holder, entity);
        } else {
            // Not selecting: waiting, connecting or paused tasks are started, a running task is
            // stopped, a finished one shows a short toast, and an errored one is passed to the
            // shared error listener when it is set; other statuses do nothing.
            switch (entity.getStatus()) {
                case NO_START:
                case PREPARE:
                case PAUSE:
                    AriaFileDownload.download(entity);
                    break;
                case DOWNLOADING:
                    AriaFileDownload.getInstance().stopTask(entity);
                    break;
                case COMPLETE:
                    Toast.makeText(v.getContext(), "任务已下载", Toast.LENGTH_SHORT).show();
                    break;
                case ERROR:
                    if (AriaFileDownload.listener != null)
                        AriaFileDownload.listener.error(entity);
                    break;
            }
        }
    }

    private void toggleCheck(DownloadingHolder holder, VideoDownEntity entity) {
        // Decides from the check box's current state, not from the list, and keeps both in step.
        if (!holder.checkBox.isChecked()) {
            holder.checkBox.setChecked(true);
            checkedEntities.add(entity);
        } else {
            checkedEntities.remove(entity);
            holder.checkBox.setChecked(false);
        }

    }

    class DownloadingHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView controlText;
        ProgressBar progressBar;
        TextView speedText;
        TextView stateText;
        TextView titleText;
        ImageView iconView;

        DownloadingHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            controlText = itemView.findViewById(R.id.item_control);
            progressBar = itemView.findViewById(R.id.update_progress);
            speedText = itemView.findViewById(R.id.state_speed);
            stateText = itemView.findViewById(R.id.state_tv);
            titleText = itemView.findViewById(R.id.m3u8_title);
            iconView = itemView.findViewById(R.id.item_icon);
        }

        /**
         * Writes only the views tied to the current status; PREPARE, PAUSE and ERROR set the state
         * text alone and leave the bar and size text as they were.
         */
        public void updateProgress(DownloadingItem item) {
            VideoDownEntity entity = item.getEntity();
            switch (entity.getStatus()) {
                case NO_START:
                    stateText.setText("任务等待下载...");
                    progressBar.setProgress(0);
                    break;
                case PREPARE:
                    stateText.setText("任务连接中...");
                    break;
                case DOWNLOADING:
                    // Progress is a fraction scaled to percent: 0.456 makes the text end in "45.6
                    // %" and sets the bar to 45, since the cast truncates.
                    stateText.setText("任务下载中：" + String.format("%.1f ", entity.getCurrentProgress() * 100.0) + "%");
                    progressBar.setProgress((int) (entity.getCurrentProgress() * 100.0));
                    // Shows the size downloaded so far, formatted by DownloadFileUtils.
                    speedText.setText(DownloadFileUtils.formatFileSize(entity.getCurrentSize()));
                    break;
                case PAUSE:
                    stateText.setText("任务已暂停");
                    break;
                case COMPLETE:
                    progressBar.setProgress(100);
                    stateText.setText("任务下载完成");
                    speedText.setText(DownloadFileUtils.formatFileSize(entity.getCurrentSize()));
                    // Runs on every bind of a completed row, including rebinds after scrolling or
                    // a refresh.
                    DownloadPageFragment.notifyGlobal();
                    break;
                case ERROR:
                    stateText.setText("任务下载出错");
                    break;
            }

        }
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
        // Turning select-all off also clears every marked entity.
        if (!selectAll) {
            checkedEntities.clear();
        }
    }

    public void setSelectState(boolean selectState) {
        this.selectState = selectState;

    }

    /**
     * Returns the live list, so changes made by the caller affect the binder's selection.
     */
    public List<VideoDownEntity> getCheCkEntityList() {
        return checkedEntities;
    }

    public interface OnItemListener {
        /**
         * Long-press callback that a DownloadingItem can hold for its row.
         */
        void onLongClick(DownloadingItem item);

    }
}

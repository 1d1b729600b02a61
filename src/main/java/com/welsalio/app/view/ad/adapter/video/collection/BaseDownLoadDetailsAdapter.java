/*
 * Shows one video's episodes as download buttons and lets the user start one download at a time or
 * queue several for a batch. The episode list is copied from the fragment's current sources, and
 * the known download tasks come from DownloadTaskDao. Each bind matches a task by the key
 * "vod_id-index", resumes a task not yet activated, checks whether the file is already on disk and
 * wires the click. Download callbacks touch a row only while its holder still shows the same
 * episode. setSort reverses the list and getSelectIndex maps display positions back to source
 * order.
 */
package com.welsalio.app.view.ad.adapter.video.collection;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelor.sdk.library.DownloadTaskDao;
import com.dormelor.sdk.library.DownloadFileUtils;
import com.hjmore.wallpaper.R;
import com.welsalio.app.api.pojo.video.DownloadOriginal;
import com.welsalio.app.api.pojo.video.SetNumber;
import com.welsalio.app.view.fragment.video.DetailsFragment;
import com.welsalio.global.colorful.ThemeBuilder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import downloader.core.AriaFileDownload;
import downloader.entry.VideoDownEntity;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * TODO 视频集数适配器
 */

public class BaseDownLoadDetailsAdapter extends RecyclerView.Adapter<BaseDownLoadDetailsAdapter.BaseDetailsAdapterHolder> {

    public Context context;

    /**
     * TODO 视频下载集合
     */
    private List<VideoDownEntity> videoDownloadEntities;

    /**
     * TODO 请求视频信息时显示的加载弹窗
     */
    public LoadingPopupView baseLoading;

    /**
     * When true, a click queues a DownloadOriginal in multiListItems instead of starting it;
     * multiSelectDownload starts the queue later.
     */
    private boolean isMultiSelect;

    /**
     * Supplies the episode list, vod_id, the current episode index and the player core used by
     * every download.
     */
    private DetailsFragment df;

    /**
     * TODO 多选框下载列表
     */
    private List<DownloadOriginal> multiListItems;

    /**
     * TODO 单选集合
     */
    private List<DownloadOriginal> downloadLists;


    /**
     * TODO 当前集数的下载列表集合
     */
    public List<SetNumber> insideNumbers;

    /**
     * TODO 布局文件
     */
    private int layout;


    /**
     * True while insideNumbers is held in reverse order; getSelectIndex relies on it to recover
     * source indices.
     */
    private boolean isSort = false;

    public BaseDownLoadDetailsAdapter(Context context, int layout, DetailsFragment df) {
        this.context = context;
        this.layout = layout;
        this.df = df;
        multiListItems = new ArrayList<>();
        downloadLists = new ArrayList<>();
        insideNumbers = new ArrayList<>();

        // The cached task list must exist before any bind, because onBindViewHolder scans it for
        // every row.
        videoDownloadEntities = DownloadTaskDao.getDownloadingList();


        // Shown only when a single download starts; onPre and onTaskFail dismiss it.
        this.baseLoading = new XPopup.Builder(context)
                .asLoading("正在请求列表中所有的视频信息，请稍等...");

        insideNumbers = new ArrayList<>();
        // insideNumbers is a separate list holding the fragment's episodes, so Collections.reverse
        // in setSort leaves the fragment's list in source order.
        insideNumbers.addAll(df.getCurrentSources().maxPlaySourceSetNumber);
        updateDownloadList();
    }

    /**
     * TODO 从数据库刷新下载列表
     */
    public void updateDownloadList() {
        videoDownloadEntities = DownloadTaskDao.getDownloadingList();
    }

    /**
     * TODO 取消多选下载
     */
    public void cancelMultiSelectDownload() {

        // Rebinding afterwards runs the not-downloaded branch of onBindViewHolder, which calls
        // setSelected(false) on those buttons so they can be clicked again.
        clearMultiSelectDownload();

        notifyDataSetChanged();
    }

    /**
     * TODO 清空多选列表
     */
    public void clearMultiSelectDownload() {
        if (!multiListIsEmpty()) {
            multiListItems.clear();
        }
    }

    @Override
    public int getItemCount() {
        return insideNumbers == null ? 0 : insideNumbers.size();
    }

    /**
     * TODO 获取实际的位置
     *
     * @param position : 当前列表的位置
     * @return : 实际的集数
     */
    public int getSelectIndex(int position) {
        // Uses the fragment's list size, which matches insideNumbers after loading. For example,
        // with 10 episodes sorted, position 0 gives 9 and position 9 gives 0.
        if (isSort) {
            return df.getCurrentSources().maxPlaySourceSetNumber.size() - 1 - position;
        }

        return position;
    }

    /**
     * TODO 判断下载列表是否为空
     */
    public boolean isDownloadListEmpty() {
        return downloadLists.isEmpty();
    }

    public boolean isMultiSelect() {
        return isMultiSelect;
    }

    public boolean isSort() {
        return isSort;
    }

    public boolean multiListIsEmpty() {
        return multiListItems.isEmpty();
    }

    /**
     * Download callbacks arrive later, and by then the holder may be recycled for another episode
     * or detached. A holder counts as bound only if it has a position and that position maps to
     * the captured episode index.
     */
    private boolean isBoundTo(BaseDetailsAdapterHolder holder, int selectIndex) {
        int position = holder.getAdapterPosition();
        return position != RecyclerView.NO_POSITION && getSelectIndex(position) == selectIndex;
    }

    /**
     * TODO 多选下载
     */
    public void multiSelectDownload() {

        // Starts every queued download in order; the queue is not cleared here, so
        // clearMultiSelectDownload or cancelMultiSelectDownload must empty it.
        if (!multiListIsEmpty()) {
            for (int i = 0; i < multiListItems.size(); i++) {
                multiListItems.get(i).downLoad();
            }
        } else {
            Toasty.error(context, "请先选择要下载的集数").show();
        }

    }

    @Override
    public void onBindViewHolder(@NonNull BaseDetailsAdapterHolder holder, int position) {

        // The source-order index is used for the download key, for DownloadOriginal and for the
        // highlight check; the display position is used only to read insideNumbers.
        int selectIndex = getSelectIndex(position);

        SetNumber number = insideNumbers.get(position);

        holder.anthologyButton.setText(number.name);

        // Holders are recycled, so all three status icons are reset before the current state is
        // applied.
        holder.signIcon.setVisibility(View.GONE);

        holder.downLoadIcon.setVisibility(View.GONE);

        holder.errorIcon.setVisibility(View.GONE);

        /**
         * TODO 下载状态监听器
         */
        AriaFileDownload.OnDownloadStateListener downloadStateListener = new AriaFileDownload.OnDownloadStateListener() {
            @Override
            public void onTaskFail(VideoDownEntity downEntity) {
                // The loading popup closes even if the row has scrolled away, so it cannot stay on
                // screen after a failure.
                baseLoading.dismiss();
                if (isBoundTo(holder, selectIndex)) {
                    holder.downLoadIcon.setVisibility(View.GONE);
                    holder.downLoadIcon.clearAnimation();
                    holder.errorIcon.setVisibility(View.VISIBLE);
                    holder.anthologyButton.setSelected(false);
                }

                // Dropping the failed task from the cache stops later binds from treating this
                // episode as in progress.
                videoDownloadEntities.remove(downEntity);

                if (downEntity != null) {
                    DownloadFileUtils.deleteVideo(downEntity);
                }

            }

            @Override
            public void onComplete(VideoDownEntity videoEntity) {
                // With the task gone from the cache, the next bind reaches the file-exists check
                // and shows the episode as finished.
                videoDownloadEntities.remove(videoEntity);
                if (isBoundTo(holder, selectIndex)) {
                    holder.downLoadIcon.setVisibility(View.GONE);
                    holder.downLoadIcon.clearAnimation();
                    holder.signIcon.setVisibility(View.VISIBLE);
                }

                // The fragment's other episode adapter is refreshed too, so it reflects the
                // finished download.
                if (df != null && df.videoCollectionAdapter != null) {
                    df.videoCollectionAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPre() {
                // Reloading picks up the task that has just been created, so a rebind finds it and
                // shows progress.
                updateDownloadList();
                baseLoading.dismiss();
                if (!isBoundTo(holder, selectIndex)) {
                    return;
                }
                holder.downLoadIcon.setVisibility(View.VISIBLE);
                holder.errorIcon.setVisibility(View.GONE);


                holder.downLoadIcon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.download_alpha));
            }

            @Override
            public void onTaskRunning(VideoDownEntity videoEntity) {

            }

            @Override
            public void onTaskStop(VideoDownEntity downEntity) {
                // A stopped task keeps its download icon but loses the pulsing animation.
                if (!isBoundTo(holder, selectIndex)) {
                    return;
                }
                holder.downLoadIcon.setVisibility(View.VISIBLE);
                holder.downLoadIcon.clearAnimation();
            }
        };

        /**
         * TODO 循环遍历，如果数据库中有则实例化，并且给下载信息监听器
         */
        for (int i = 0; i < videoDownloadEntities.size(); i++) {

            VideoDownEntity downEntity = videoDownloadEntities.get(i);

            // The key joins the video id and source index, for example vod_id 42 and episode 3
            // give "42-3".
            boolean b = downEntity.getVideoId().equals(df.data.vod_id + "-" + selectIndex);

            //TODO 查询数据库与当前的集数相匹配
            if (b) {

                holder.downLoadIcon.setVisibility(View.VISIBLE);

                holder.downLoadIcon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.download_alpha));

                // The activate flag lets each cached task be resumed only once, however many times
                // its row is rebound.
                if (!downEntity.isActivate()) {
                    downEntity.setActivate(true);

                    DownloadOriginal download = new DownloadOriginal(df, selectIndex, df.getPlayerCore());
                    download.setOnDownLoadVideoStatusListener(downloadStateListener);
                    download._download(downEntity);

                }
                // Only the first matching task is used.
                break;
            }
        }

        /**
         * TODO 检查列表是否存在该文件
         */
        if (DownloadFileUtils.checkFIleIsExist(df.data.vod_id + "-" + selectIndex)) {

            // A file already on disk marks the episode as done; no new click listener is attached
            // in this branch.
            holder.downLoadIcon.setVisibility(View.GONE);
            holder.errorIcon.setVisibility(View.GONE);
            holder.signIcon.setVisibility(View.VISIBLE);
            holder.anthologyButton.setSelected(true);
        } else {
            holder.signIcon.setVisibility(View.GONE);
            holder.anthologyButton.setSelected(false);

            holder.anthologyButton.setOnClickListener(v -> {

                // The selected state stops repeated clicks from creating a second download for the
                // same episode.
                if (!holder.anthologyButton.isSelected()) {
                    holder.errorIcon.setVisibility(View.GONE);
                    holder.signIcon.setVisibility(View.GONE);
                    holder.downLoadIcon.setVisibility(View.VISIBLE);
                    holder.anthologyButton.setSelected(true);

                    if (isMultiSelect) {
                        DownloadOriginal download = new DownloadOriginal(df, selectIndex, df.getPlayerCore());
                        download.setOnDownLoadVideoStatusListener(downloadStateListener);
                        multiListItems.add(download);
                    } else {
                        // The popup stays until the listener's onPre or onTaskFail runs.
                        baseLoading.show();


                        holder.downLoadIcon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.download_alpha));

                        DownloadOriginal download = new DownloadOriginal(df, selectIndex, df.getPlayerCore());
                        download.setOnDownLoadVideoStatusListener(downloadStateListener);
                        download.downLoad();
                    }

                }

            });

        }

        // Highlights the episode whose source index equals the fragment's selected index, so the
        // highlight is correct in either sort order.
        if (selectIndex == df.selectCollectionIndex) {
            holder.anthologyButton.setBackground(context.getDrawable(R.drawable.sources_button_select_style));
            holder.anthologyButton.setTextColor(Color.parseColor("#3cabea"));
        } else {
            holder.anthologyButton.setBackground(context.getDrawable(R.drawable.bg_video_source));
            //此处修改字体颜色
            holder.anthologyButton.setTextColor(ThemeBuilder.getThemeStyle(R.attr.play_video_collection_text_color).data);
        }

    }


    @NonNull
    @Override
    public BaseDetailsAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is chosen by the subclass constructor.
        return new BaseDetailsAdapterHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    public void setMultiSelect(boolean multiSelect) {
        isMultiSelect = multiSelect;
    }

    public void setSort(boolean sort) {
        // Each call reverses insideNumbers in place whatever the argument, so the flag matches the
        // list order only if calls alternate between true and false.
        isSort = sort;
        Collections.reverse(insideNumbers);

        updateDownloadList();
        notifyDataSetChanged();
    }

    public void xNotifyDataSetChanged() {

        // Reloads both the tasks and the episodes; the list is cleared in place when it exists, so
        // the same object is kept.
        videoDownloadEntities = DownloadTaskDao.getDownloadingList();

        if (insideNumbers != null) {
            insideNumbers.clear();
        } else {
            insideNumbers = new ArrayList<>();
        }


        insideNumbers.addAll(df.getCurrentSources().maxPlaySourceSetNumber);

        updateDownloadList();

        notifyDataSetChanged();
    }

    public class BaseDetailsAdapterHolder extends RecyclerView.ViewHolder {

        TextView anthologyButton;
        ImageView signIcon;
        ImageView downLoadIcon;
        ImageView errorIcon;

        public BaseDetailsAdapterHolder(@NonNull View itemView) {
            super(itemView);
            anthologyButton = itemView.findViewById(R.id.anthology_button);
            downLoadIcon = itemView.findViewById(R.id.download_icon);
            signIcon = itemView.findViewById(R.id.download_sign_icon);
            errorIcon = itemView.findViewById(R.id.download_error_icon);
        }
    }

    /**
     * Same behaviour as the base adapter, with the large item layout; DetailsSmallAdapter differs
     * only in using the small layout.
     */
    public static class DetailsLargeAdapter extends BaseDownLoadDetailsAdapter {

        public DetailsLargeAdapter(Context context, DetailsFragment df) {
            super(context, R.layout.download_large_video_source, df);
        }

    }

    public static class DetailsSmallAdapter extends BaseDownLoadDetailsAdapter {

        public DetailsSmallAdapter(Context context, DetailsFragment df) {
            super(context, R.layout.download_item_video_source, df);
        }

    }

}

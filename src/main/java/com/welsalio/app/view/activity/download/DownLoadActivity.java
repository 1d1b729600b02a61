/*
 * Shows the download tasks from DownloadTaskDao in two lists: COMPLETE entities go to the done
 * list and every other status goes to the downloading list. refresh rebuilds both backing lists
 * from the DAO and notifies both adapters. It runs once at setup, then once a second while the
 * activity is resumed, except in edit mode, where it is skipped so checked row positions stay
 * valid. setSelectState switches edit mode in both binders together, and delete gathers the
 * checked entities from both lists before removing them and rebuilding.
 */
package com.welsalio.app.view.activity.download;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelor.sdk.library.DownloadFileUtils;
import com.dormelor.sdk.library.DownloadTaskDao;
import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.view.activity.video.LocalPlayVideoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import downloader.core.AriaFileDownload;
import downloader.entry.TaskState;
import downloader.entry.VideoDownEntity;
import downloader.view.DownloadPageFragment;
import downloader.view.item.DoneItem;
import downloader.view.item.DownloadingItem;
import downloader.view.item.M3u8DoneItemViewBinder;
import downloader.view.item.M3u8ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 下载页: the tasks still downloading (a tap starts or pauses one) and the finished ones (a tap
 * plays the file in LocalPlayVideoActivity). In edit state rows are checked and deleted.
 */
public class DownLoadActivity extends GlobalBaseActivity {

    private final M3u8ItemViewBinder downloadingBinder = new M3u8ItemViewBinder();
    private final M3u8DoneItemViewBinder doneBinder = new M3u8DoneItemViewBinder();
    private final MultiTypeAdapter downloadingAdapter = new MultiTypeAdapter();
    private final MultiTypeAdapter doneAdapter = new MultiTypeAdapter();
    /**
     * The adapters were given these same list instances, so refresh clears and refills them in
     * place rather than replacing them.
     */
    private final List<DownloadingItem> downloadingItems = new ArrayList<>();
    private final List<DoneItem> doneItems = new ArrayList<>();
    /**
     * True while rows are being checked for deletion; it pauses the periodic refresh and turns a
     * tap on a finished row into a check toggle.
     */
    private boolean selectState;
    private TextView edit;

    // 每秒从 down 表刷新任务状态
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reschedules itself every 1000 ms even when it skips the refresh, so the loop keeps running
     * through edit mode and only onPause stops it.
     */
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if (!selectState) {
                refresh();
            }
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.download_activity;
    }

    @Override
    public void onInitView() {
        getSupportFragmentManager().beginTransaction().replace(R.id.download_page, new DownloadPageFragment()).commit();
        downloadingAdapter.register(DownloadingItem.class, downloadingBinder);
        downloadingAdapter.setItems(downloadingItems);
        doneAdapter.register(DoneItem.class, doneBinder);
        doneAdapter.setItems(doneItems);
        RecyclerView downloadingList = findViewById(R.id.downloading_list);
        downloadingList.setLayoutManager(new LinearLayoutManager(this));
        downloadingList.setAdapter(downloadingAdapter);
        RecyclerView doneList = findViewById(R.id.done_list);
        doneList.setLayoutManager(new LinearLayoutManager(this));
        doneList.setAdapter(doneAdapter);

        // 出错的任务点一下重新下载
        AriaFileDownload.listener = AriaFileDownload::download;
        edit = findViewById(R.id.edit);
        edit.setOnClickListener(v -> setSelectState(!selectState));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.select_all).setOnClickListener(v -> {
            // The new select-all value is the inverse of the done binder's flag, applied to both
            // binders so the two lists stay in step.
            boolean all = !doneBinder.isSelectAll();
            downloadingBinder.setSelectAll(all);
            doneBinder.setSelectAll(all);
            notifyLists();
        });
        findViewById(R.id.delete).setOnClickListener(v -> delete());
        refresh();
    }

    private void refresh() {
        downloadingItems.clear();
        doneItems.clear();
        for (VideoDownEntity entity : DownloadTaskDao.getDataList()) {
            // Only COMPLETE counts as done; paused, failed and running tasks all land in the
            // downloading list.
            if (entity.getStatus() == TaskState.COMPLETE) {
                doneItems.add(new DoneItem(entity, this::onDoneClick));
            } else {
                downloadingItems.add(new DownloadingItem(entity));
            }
        }
        notifyLists();
    }

    private void notifyLists() {
        downloadingAdapter.notifyDataSetChanged();
        doneAdapter.notifyDataSetChanged();
    }

    /**
     * In edit mode, Set.remove returning false means the row was unchecked, so its index is added;
     * the checkbox then mirrors the set. Outside edit mode the row's file path and name go to the
     * player as the path and name extras.
     */
    private void onDoneClick(M3u8DoneItemViewBinder.ViewHolder holder, DoneItem doneItem, int position) {
        if (selectState) {
            Set<Integer> positions = doneBinder.getRecordPositions();
            if (!positions.remove(position)) {
                positions.add(position);
            }
            holder.checkBox.setChecked(positions.contains(position));
            return;
        }
        VideoDownEntity entity = doneItem.getEntity();
        File file = AriaFileDownload.fileOf(entity);
        Intent intent = new Intent(this, LocalPlayVideoActivity.class);
        intent.putExtra("path", file.getPath());
        intent.putExtra("name", entity.getName());
        startActivity(intent);
    }

    private void setSelectState(boolean state) {
        selectState = state;
        downloadingBinder.setSelectState(state);
        doneBinder.setSelectState(state);
        // Leaving edit mode clears select-all on both binders, so the next edit session does not
        // start with everything checked.
        if (!state) {
            downloadingBinder.setSelectAll(false);
            doneBinder.setSelectAll(false);
        }
        edit.setText(state ? "完成" : "编辑");
        findViewById(R.id.edit_layout).setVisibility(state ? View.VISIBLE : View.GONE);
        notifyLists();
    }

    /**
     * 删除选中的任务和文件
     */
    private void delete() {
        // Starts from the downloading binder's checked entities. A done row is added when
        // select-all is on or its index is recorded; for example, with three done rows and
        // positions {0, 2}, rows 0 and 2 are deleted.
        List<VideoDownEntity> selected = new ArrayList<>(downloadingBinder.getCheCkEntityList());
        for (int i = 0; i < doneItems.size(); i++) {
            if (doneBinder.isSelectAll() || doneBinder.getRecordPositions().contains(i)) {
                selected.add(doneItems.get(i).getEntity());
            }
        }
        DownloadFileUtils.deleteVideos(selected);
        // Edit mode is turned off before refresh, so the rebuilt lists are drawn without
        // checkboxes.
        setSelectState(false);
        refresh();
        DownloadPageFragment.notifyGlobal();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the loop at once on resume; together with removeCallbacks in onPause, this keeps
        // a single loop running only while the screen is in front.
        handler.post(refreshTask);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(refreshTask);
    }
}

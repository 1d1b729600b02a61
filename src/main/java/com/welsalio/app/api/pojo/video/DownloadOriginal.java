package com.welsalio.app.api.pojo.video;

import android.content.ContentValues;

import com.dormelor.sdk.library.DownloadDatabaseHelper;
import com.dormelor.sdk.library.ResultCallback;
import com.welsalio.app.view.fragment.video.DetailsFragment;

import downloader.core.AriaFileDownload;
import downloader.entry.TaskState;
import downloader.entry.VideoDownEntity;

/**
 * The download of one episode (index, in source order) of the video a DetailsFragment shows. The
 * episode's address goes through the source's first parse line, the task is written to the "down"
 * table and handed to AriaFileDownload.
 */
public class DownloadOriginal {
    private final DetailsFragment df;
    private final int index;
    private final String playerCore;
    private AriaFileDownload.OnDownloadStateListener listener;

    public DownloadOriginal(DetailsFragment df, int index, String playerCore) {
        this.df = df;
        this.index = index;
        this.playerCore = playerCore;
    }

    public void setOnDownLoadVideoStatusListener(AriaFileDownload.OnDownloadStateListener listener) {
        this.listener = listener;
    }

    /** Starts a new download of the episode. */
    public void downLoad() {
        PlaySources sources = df.getCurrentSources();
        SetNumber number = sources.maxPlaySourceSetNumber.get(index);
        String analysisUrl = sources.parse.get(0);
        df.analysisNetWorkService.getVideoAnalysis(analysisUrl + number.url).enqueue(new ResultCallback<VideoAnalysis>() {
            @Override
            public void success(VideoAnalysis analysis) {
                // An address that still needs a local parse ("HTTP") cannot be downloaded.
                if (analysis == null || analysis.url == null || "".equals(analysis.url) || "HTTP".equals(analysis.type)) {
                    error(null);
                    return;
                }
                VideoDownEntity entity = new VideoDownEntity();
                entity.setVideoId(df.data.vod_id + "-" + index);
                entity.setKey(entity.getVideoId());
                entity.setName(df.data.vod_name + " " + number.name + ".mp4");
                entity.setDownloadUrl(analysis.url);
                entity.setPictureUrl(df.data.vod_pic);
                entity.setStatus(TaskState.DOWNLOADING);
                ContentValues values = new ContentValues();
                values.put("task_key", entity.getKey());
                values.put("task_name", entity.getName());
                values.put("task_url", entity.getDownloadUrl());
                values.put("task_state", entity.getStatus().ordinal());
                values.put("vod_id", entity.getVideoId());
                values.put("vod_pic", entity.getPictureUrl() == null ? "" : entity.getPictureUrl());
                values.put("position", index);
                values.put("source_id", sources.id);
                values.put("analysis_url", analysisUrl);
                values.put("player_core", playerCore == null ? "" : playerCore);
                values.put("danmukus", "");
                values.put("vod_url", number.url);
                DownloadDatabaseHelper.getInstance().getWritableDatabase().replace("down", null, values);
                _download(entity);
            }

            @Override
            public void error(String err) {
                if (listener != null) listener.onTaskFail(null);
            }
        });
    }

    /** Starts or resumes the download of a task already in the "down" table. */
    public void _download(VideoDownEntity entity) {
        AriaFileDownload.getInstance().start(entity, listener);
    }
}

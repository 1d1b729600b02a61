package com.seldenix.ssp.ad.imageloader;

import com.dormelor.sdk.library.DownloadConfig;
import com.dormelor.sdk.library.DownloadRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载管理: holds the added tasks and starts a FileDownloader for the one whose url is asked for.
 * getInstance with arguments makes the manager the later getInstance() calls return.
 */
public class DownloadManager {
    public static String downloadDir;
    public static String cacheDir;
    private static DownloadManager instance;

    /**
     * Passed along with every progress callback.
     */
    public DownloadRecord downloadListener = new DownloadRecord();
    private final DbHelper dbHelper;
    private final DownloadConfig config;
    private final OnProgressListener progressListener;
    private final List<DownloadInfo> tasks = new ArrayList<>();

    private DownloadManager(DbHelper dbHelper, DownloadConfig config, OnProgressListener progressListener) {
        this.dbHelper = dbHelper;
        this.config = config;
        this.progressListener = progressListener;
    }

    public static synchronized DownloadManager getInstance(DbHelper dbHelper, DownloadConfig config, OnProgressListener progressListener) {
        instance = new DownloadManager(dbHelper, config, progressListener);
        return instance;
    }

    public static synchronized DownloadManager getInstance() {
        return instance;
    }

    public void addTask(DownloadInfo info) {
        tasks.add(info);
    }

    /**
     * Downloads the added task of this url into saveDir; the part file goes to cacheDir.
     */
    public void start(String url, String saveDir) {
        cacheDir = saveDir + "/cache/";
        for (DownloadInfo info : tasks) {
            if (url.equals(info.getUrl()) && !info.isDownLoading()) {
                new FileDownloader(info, dbHelper, progressListener, saveDir, config).start();
            }
        }
    }
}

/*
 * Each task is keyed by its task key, or by its url when it has none, and start refuses a second
 * task under a live key. A task removes itself from the map when it ends, so the same entity can
 * be started again after a pause, completion or failure. stopTask only sets a flag that the loop
 * checks between reads. State is saved before each listener post.
 */
package downloader.core;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dormelor.sdk.library.DownloadDatabaseHelper;
import com.dormelor.sdk.library.DownloadFileUtils;

import downloader.entry.TaskState;
import downloader.entry.VideoDownEntity;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载引擎: downloads a task's URL into its file on a background thread. A stopped task keeps
 * its partial file and goes on from there (HTTP Range) when started again. The task's state is
 * kept in the "down" table and reported to the task's listener on the main thread.
 */
public class AriaFileDownload {
    public static Context context; // 应用上下文, must be set before DownloadFileUtils is used
    public static OnDownloadErrorListener listener; // 出错任务的处理
    private static AriaFileDownload instance;

    /**
     * Live tasks by keyOf; a ConcurrentHashMap because worker threads remove their own entries
     * while start and stopTask run on the callers' threads.
     */
    private final Map<String, Task> tasks = new ConcurrentHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AriaFileDownload getInstance() {
        if (instance == null) {
            instance = new AriaFileDownload();
        }
        return instance;
    }

    /**
     * 开始或继续下载
     */
    public static void download(VideoDownEntity entity) {
        getInstance().start(entity, null);
    }

    public void start(VideoDownEntity entity, OnDownloadStateListener stateListener) {
        String key = keyOf(entity);
        // While a task runs under this key, the new call does nothing and its stateListener is
        // dropped, not attached to the running task.
        if (tasks.containsKey(key)) {
            return;
        }
        Task task = new Task(entity, stateListener);
        tasks.put(key, task);
        new Thread(task).start();
    }

    /**
     * 暂停下载; the partial file stays.
     */
    public void stopTask(VideoDownEntity entity) {
        Task task = tasks.get(keyOf(entity));
        if (task != null) {
            // Only marks the flag; the download thread notices it at its next read and saves PAUSE
            // itself.
            task.stopped = true;
        }
    }

    private static String keyOf(VideoDownEntity entity) {
        // Entities without a task key fall back to their url, so two keyless entities with the
        // same url share one slot.
        return entity.getKey() != null ? entity.getKey() : entity.getDownloadUrl();
    }

    /**
     * The file is the video's download path (what the play screen plays), or lies directly in the
     * download directory when the task has no video id.
     */
    public static File fileOf(VideoDownEntity entity) {
        if (entity.getVideoId() == null) {
            return DownloadFileUtils.getBaseFilePath(entity.getName());
        }
        return DownloadFileUtils.getDownloadPath(entity.getVideoId());
    }

    /**
     * The in-memory status is always updated, but the "down" row only for keyed tasks; the row
     * stores the TaskState ordinal and the current file size.
     */
    private static void saveState(VideoDownEntity entity, TaskState state) {
        entity.setStatus(state);
        if (entity.getKey() != null) {
            ContentValues values = new ContentValues();
            values.put("task_state", state.ordinal());
            values.put("task_file_size", entity.getFileSize());
            DownloadDatabaseHelper.getInstance().getWritableDatabase()
                    .update("down", values, "task_key = ?", new String[]{entity.getKey()});
        }
    }

    private class Task implements Runnable {
        final VideoDownEntity entity;
        final OnDownloadStateListener stateListener;
        volatile boolean stopped = false;

        Task(VideoDownEntity entity, OnDownloadStateListener stateListener) {
            this.entity = entity;
            this.stateListener = stateListener;
        }

        @Override
        public void run() {
            File file = fileOf(entity);
            try {
                // The bytes already on disk set the resume point. Example: a 3000-byte partial
                // file sends Range bytes=3000-.
                long done = file.exists() ? file.length() : 0;
                HttpURLConnection connection = (HttpURLConnection) new URL(entity.getDownloadUrl()).openConnection();
                if (done > 0) {
                    connection.setRequestProperty("Range", "bytes=" + done + "-");
                }
                // Any status other than 200 or 206 is thrown as an error and ends in the ERROR
                // path below.
                int code = connection.getResponseCode();
                if (code != 200 && code != 206) {
                    throw new java.io.IOException("HTTP " + code);
                }
                if (code == 200) {
                    done = 0; // 服务器不支持断点, 从头下载
                }
                if (connection.getContentLengthLong() >= 0) {
                    // The total size is the resume offset plus what the server still sends.
                    // Example: 3000 bytes done and a 206 with Content-Length 7000 give 10000; a
                    // 200 resets done to 0, so its full length is used.
                    entity.setFileSize(done + connection.getContentLengthLong());
                }
                saveState(entity, TaskState.DOWNLOADING);
                post(() -> {
                    if (stateListener != null) stateListener.onPre();
                });
                try (InputStream in = connection.getInputStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                    // setLength drops any old bytes past done, which matters when a 200 restarts
                    // from 0 over a longer partial file.
                    out.setLength(done);
                    out.seek(done);
                    byte[] buffer = new byte[8192];
                    int len;
                    long last = 0;
                    while (!stopped && (len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        // 进度回调最多每 200 ms 一次
                        if (System.currentTimeMillis() - last >= 200) {
                            last = System.currentTimeMillis();
                            post(() -> {
                                if (stateListener != null) stateListener.onTaskRunning(entity);
                            });
                        }
                    }
                }
                // The task is removed before the final post, so a listener can restart the same
                // entity at once without start ignoring it.
                tasks.remove(keyOf(entity));
                if (stopped) {
                    saveState(entity, TaskState.PAUSE);
                    post(() -> {
                        if (stateListener != null) stateListener.onTaskStop(entity);
                    });
                } else {
                    saveState(entity, TaskState.COMPLETE);
                    post(() -> {
                        if (stateListener != null) stateListener.onComplete(entity);
                    });
                }
            } catch (Exception e) {
                // Any failure, including a bad status code, removes the task and records ERROR.
                // The partial file is kept, so a restart resumes from it.
                tasks.remove(keyOf(entity));
                saveState(entity, TaskState.ERROR);
                post(() -> {
                    if (stateListener != null) stateListener.onTaskFail(entity);
                });
            }
        }
    }

    /**
     * Every listener call goes through the main-looper handler, so each one runs on the main
     * thread in the order posted.
     */
    private void post(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * 下载状态监听器, called on the main thread.
     */
    public interface OnDownloadStateListener {
        void onPre();

        void onTaskRunning(VideoDownEntity entity);

        void onTaskStop(VideoDownEntity entity);

        void onComplete(VideoDownEntity entity);

        void onTaskFail(VideoDownEntity entity);
    }

    /**
     * 出错任务的处理 (a tap on a failed task in the download list).
     */
    public interface OnDownloadErrorListener {
        void error(VideoDownEntity entity);
    }
}

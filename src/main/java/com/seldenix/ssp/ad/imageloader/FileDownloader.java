/*
 * Downloads one URL into a file under a save directory on its own thread, resuming from bytes
 * already written. run first probes the content length with a separate GET, then opens a second
 * connection with a Range header that starts at the resume offset, appending through a
 * RandomAccessFile. Progress and completion go to the listener through main-looper Handler
 * messages, while DbHelper persists the shared DownloadInfo. The stop flag in that DownloadInfo is
 * polled after every chunk, and a completion message is sent however run ends.
 */
package com.seldenix.ssp.ad.imageloader;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.seldenix.ssp.ad.http.HttpsSupport;
import com.seldenix.ssp.ad.utils.SADefaultThreadFactory;
import com.dormelor.sdk.library.DownloadConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.SSLHandshakeException;

/**
 * Being a Thread, each instance can run its download only once; a new instance is needed to retry
 * or resume.
 */
public class FileDownloader extends Thread {
    String saveDir = "";
    public DownloadConfig config = null;

    private DownloadInfo info;
    private SQLiteDatabase db;
    private DbHelper dbHelper;

    //记录下载过程文件下载了多少字节
    private int downloadedBytes = 0;
    /**
     * Both handlers use the main looper, so Runnables posted to workerHandler run on the main
     * thread, not on this download thread.
     */
    Looper mLooper = Looper.getMainLooper();
    private Handler workerHandler = new Handler(mLooper);
    /**
     * Message 291 forwards arg1 as the length and arg2 as the finished count to updateProgress;
     * 292 calls downloadFinish. Both are dropped when no listener was given.
     */
    private Handler uiHandler = new Handler(mLooper) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    if (null != progressListener)
                        progressListener.updateProgress(msg.arg1, msg.arg2, DownloadManager.getInstance().downloadListener);
                    break;
                case 292:
                    if (null != progressListener)
                        progressListener.downloadFinish(DownloadManager.getInstance().downloadListener);
                    break;
            }
        }
    };

    private OnProgressListener progressListener;
    /**
     * @param saveDir 保存文件的目录
     */
    public FileDownloader(DownloadInfo info, DbHelper dbHelper, OnProgressListener progressListener, String saveDir, DownloadConfig config) {
        this.saveDir = saveDir;
        this.info = info;
        this.dbHelper = dbHelper;
        // One writable database is opened here and reused for every updateData call on either
        // thread.
        this.db = dbHelper.getWritableDatabase();
        this.progressListener = progressListener;
        this.config = config;

        // The info is marked as downloading at construction, before start is called.
        info.setDownLoading(true);
    }

    /**
     * 连接建立成功后再获得文件长度
     */
    private void probeContentLength(){
        // Any exception is only printed, so run carries on with whatever length info already held.
        HttpURLConnection conn = null;
        try {
            URL url = new URL(info.getUrl());
            String strProcotol = url.getProtocol();
            if (strProcotol.toLowerCase().equals("https")) {
                HttpsSupport.init();
            }
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(3000);
            conn.setInstanceFollowRedirects(true);

            int len = -1;
            // A non-200 reply leaves len at -1, which sends run down the unknown-length branch.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                //发送请求探测文件CONTENT_LENGTH大小
                len = conn.getContentLength();
            }

            //解释长度，记录到当前info对象中
            info.setLength(len);

            //创建下载缓存目录
            if (len > 0) {
                // The cache directory is created only when a positive length was obtained.
                File file = new File(DownloadManager.cacheDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
            }
        } catch (SSLHandshakeException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (conn != null) {
                try {
                    conn.disconnect();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Compares canonical paths so names containing ".." are caught. The separator is appended so a
     * sibling such as /data/saveX does not pass as being inside /data/save; "../x" under
     * /data/save resolves to /data/x and throws.
     */
    private static void checkInsideDir(File dir, File f) throws IOException {
        String dirPath = dir.getCanonicalPath();
        String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        if (!f.getCanonicalPath().startsWith(prefix)) {
            throw new IOException("File name resolves outside the save directory: " + f.getName());
        }
    }

    /**
     * available() is taken as the byte count of an existing file. A missing file is created empty,
     * along with its parent directories, and 0 is returned.
     */
    public static long getFileSize(File f) throws IOException {
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = new FileInputStream(f);
            try {
                size = fis.available();
            } finally {
                fis.close();
            }
        } else {
            File file = f.getParentFile();
            if (!file.exists()) {
                file.mkdirs();
            }
            f.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /**
     * 开始下载
     */
    @Override
    public void run() {
        Thread.currentThread().setUncaughtExceptionHandler(SADefaultThreadFactory.handler);
        // The probe runs synchronously first, so info's length is already set, or -1, when the
        // Range header below is built.
        probeContentLength();
        HttpURLConnection conn = null;
        RandomAccessFile randomFile = null;
        InputStream is = null;
        try {
            URL url = new URL(this.info.getUrl());
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(3000);
            conn.setInstanceFollowRedirects(true);

            //停止之前已经下载了的文件大小
            int finish = this.info.getFinished();
            // Double quotes are stripped from the name before it becomes part of the path.
            this.info.setFileName(this.info.getFileName().replace("\"", ""));
            File saveFile = new File(saveDir, this.info.getFileName());
            // A name escaping saveDir throws here; the catch below swallows it and only the
            // completion message is sent.
            checkInsideDir(new File(saveDir, ""), saveFile);
            long fileSize = getFileSize(saveFile);
            // Empty file restarts at 0. If bytes are on disk but info says 0, the file size wins:
            // 5000 bytes on disk gives finish 5000. Otherwise info's own count is kept.
            if (fileSize == 0) {
                this.info.setFinished(0);
                finish = 0;
            }else if (fileSize > 0 && finish == 0){
                finish = (int)fileSize;
                this.info.setFinished(finish);
            }
            // 设置分块下载的头信息
            conn.setRequestProperty("Range", "bytes=" + finish + "-" + (this.info.getLength() > 0 ? String.valueOf(this.info.getLength()) : ""));

            //使用指定文件进行随机读写
            randomFile = new RandomAccessFile(saveFile, "rwd");
            // Mode "rwd" writes content synchronously to storage, and seeking to finish makes new
            // bytes land after the resumed part.
            randomFile.seek(finish);

            // Progress is counted from the resume offset, so bytes already on disk are included in
            // reported totals.
            if (this.info.getFinished() == 0 && finish > 0){
                downloadedBytes += finish;
            }else{
                downloadedBytes += this.info.getFinished();
            }

            //已经知道文件大小情况下
            if (this.info.getLength() > 0) {
                is = conn.getInputStream();
                int statusCode = conn.getResponseCode();
                // Only a 302 is followed by hand. The Location is cut after its last ".apk", so
                // ".../a.apk?x=1" becomes ".../a.apk", and is reopened via
                // DownLoadTask.getURLConnection.
                if (statusCode != HttpURLConnection.HTTP_OK && statusCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                    String locationUrl = conn.getHeaderField("Location");

                    int apkStr = locationUrl.lastIndexOf(".apk");
                    if (apkStr != -1){
                        locationUrl = locationUrl.substring(0, apkStr + 4);
                    }
                    if (locationUrl != null) {
                        conn.disconnect();
                        conn = DownLoadTask.getURLConnection(locationUrl);
                        is = conn.getInputStream();
                    }
                }

                // 1024 << 2 gives a 4096-byte read buffer.
                byte[] buf = new byte[1024 << 2];
                int len = -1;
                while ((len = is.read(buf)) != -1) {
                    randomFile.write(buf, 0, len);

                    downloadedBytes += len;

                    //在主线程中更新进度并通过Handler发送
                    workerHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Thread.currentThread().setUncaughtExceptionHandler(SADefaultThreadFactory.handler);
                            info.setFinished(downloadedBytes);
                            Message msg = new Message();
                            msg.what = 291;
                            msg.arg1 = info.getLength();
                            msg.arg2 = info.getFinished();
                            uiHandler.sendMessage(msg);
                        }
                    });

                    // The stop flag is checked after each chunk is written; the state is saved and
                    // the loop exits early.
                    if (this.info.isStop() == true) {
                        this.info.setDownLoading(false);
                        dbHelper.updateData(db, this.info);
                        break;
                    }
                }

                //在主线程中更改DB的一些值
                workerHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Thread.currentThread().setUncaughtExceptionHandler(SADefaultThreadFactory.handler);
                        info.setDownLoading(false);
                        dbHelper.updateData(db, info);
                    }
                });
            } else {
                Log.e("ADallianceLog", "无法获知下载文件大小 ");
                // 长度未知时按100MB计算进度
                int contentLength = 100 * 1024 * 1024;
                is = conn.getInputStream();
                int statusCode = conn.getResponseCode();
                if (statusCode != HttpURLConnection.HTTP_OK && statusCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                    String locationUrl = conn.getHeaderField("Location");

                    int apkStr = locationUrl.lastIndexOf(".apk");
                    if (apkStr != -1){
                        locationUrl = locationUrl.substring(0, apkStr + 4);
                    }

                    if (locationUrl != null) {
                        conn.disconnect();
                        conn = DownLoadTask.getURLConnection(locationUrl);
                        is = conn.getInputStream();
                        // After a 302, a positive length from the redirect target is stored and a
                        // fresh connection is opened with a Range from finish, e.g.
                        // "bytes=5000-20000".
                        contentLength = conn.getContentLength();
                        if (contentLength > 0) {
                            this.info.setLength(contentLength);
                            conn.disconnect();
                            conn = DownLoadTask.getURLConnection(locationUrl);
                            conn.setRequestMethod("GET");
                            conn.setConnectTimeout(3000);
                            conn.setInstanceFollowRedirects(true);

                            // 设置分块下载的头信息
                            conn.setRequestProperty("Range", "bytes=" + finish + "-" + contentLength);

                            is = conn.getInputStream();
                        }
                    }
                }

                byte[] buf = new byte[1024 << 2];
                int len = -1;
                // total starts at the resume offset, which equals finish here.
                int total = this.info.getFinished();
                while ((len = is.read(buf)) != -1) {
                    randomFile.write(buf, 0, len);

                    total += len;
                    downloadedBytes += len;

                    // Unlike the known-length branch, each chunk is saved to the database and
                    // reported directly from this thread.
                    this.info.setFinished(total);
                    dbHelper.updateData(db, this.info);

                    //将数据通过Handler发送到主线程
                    Message msg = new Message();
                    msg.what = 291;
                    msg.arg1 = contentLength;
                    msg.arg2 = this.info.getFinished();
                    uiHandler.sendMessage(msg);

                    if (this.info.isStop() == true) {
                        this.info.setDownLoading(false);
                        dbHelper.updateData(db, this.info);
                        break;
                    }
                }

                this.info.setDownLoading(false);
                dbHelper.updateData(db, this.info);
            }

        } catch (Exception e) {
            // Any failure, including the path check, ends here and falls through to the finally
            // block.
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }

            if (randomFile != null) {
                try {
                    randomFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Message 292 is sent whether the download finished, was stopped or failed, so
            // downloadFinish runs in every case when a listener exists.
            Message msg = new Message();
            msg.what = 292;
            uiHandler.sendMessage(msg);
        }
    }
}

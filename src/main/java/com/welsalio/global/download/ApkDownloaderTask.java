/*
 * Downloads an APK over HTTP with OkHttp into the external Download folder and reports progress
 * and results through DownloadListener. setInfo must run before execute, because it sets the URL
 * and builds the target path from the file name. doInBackground only enqueues the request. The
 * response is written on OkHttp's callback thread, where prepare, onDownloadComplete and onError
 * are called. Percentages go through publishProgress to onProgressUpdate.
 */
package com.welsalio.global.download;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * apk下载任务
 */
public class ApkDownloaderTask extends AsyncTask<Void, Integer, Void> {

    private String url;
    /**
     * Full target path, built by setInfo under the external storage Download directory.
     */
    private String filePath;

    private DownloadListener listener;


    private void startDownload() {
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(url)
                .build();

        Call call = client.newCall(request);
        // enqueue returns at once, and the callbacks run later on an OkHttp dispatcher thread, not
        // on the AsyncTask worker.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Log.i("下载", "onFailure");
                if (listener != null) {
                    listener.onError();
                }


            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    saveResponseBody(response.body());
                } else {
                    Log.e("下载", "下载失败，王五错误代码: " + response.code());
                    // The unsuccessful response is closed here, because its body is never read.
                    response.close();
                    if (listener != null) {
                        listener.onError();
                    }
                }
            }
        });
    }

    private void saveResponseBody(ResponseBody responseBody) {
        try {
            int count;
            byte[] bytes = new byte[1024];

            long total = 0;
            // contentLength is -1 when the server sends no length, and then no progress is
            // published.
            long length = responseBody.contentLength();

            File apkFile = new File(filePath);
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "Download");
            // Canonical paths resolve any "../" in the file name; a target outside Download is
            // rejected, and the rejection reaches onError through the catch below.
            if (!apkFile.getCanonicalPath().startsWith(downloadDir.getCanonicalPath() + File.separator)) {
                responseBody.close();
                throw new IOException("Invalid file name: " + filePath);
            }

            InputStream input = responseBody.byteStream();
            if (listener != null) {
                listener.prepare(length);
            }

            if (apkFile.exists()) {
                // Any existing file at the path is deleted first, so the new download replaces it
                // instead of mixing with old bytes.
                apkFile.delete();
            }
            // try-with-resources closes both the response stream and the file, even when a read or
            // write fails.
            try (input; FileOutputStream output = new FileOutputStream(apkFile)) {
                while ((count = input.read(bytes)) != -1) {
                    output.write(bytes, 0, count);
                    total += count;

                    // 更新进度，传递进度给 AsyncTask
                    if (length > 0) {
                        // Multiplying before dividing keeps integer precision, for example 512
                        // bytes of 2048 gives 51200 / 2048 = 25 percent.
                        publishProgress((int) ((total * 100) / length));
                    }
                }

                output.flush();
            }


            if (listener != null) {
                listener.onDownloadComplete(filePath);
            }

        } catch (IOException e) {
            if (listener != null) {
                listener.onError();
            }
        }

    }

    @Override
    protected Void doInBackground(Void... voids) {
        startDownload();

        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        if (listener != null) {
            // Only the first value is passed on, because publishProgress is always called with one
            // value.
            listener.onProgressUpdate(values[0]);
        }

    }

    public void setDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }


    public void setInfo(String url, String fileName) {
        this.url = url;
        // The file name is appended as given; saveResponseBody later checks that the resolved path
        // stays inside Download.
        this.filePath = Environment.getExternalStorageDirectory() + "/Download/" + fileName;
    }

    public interface DownloadListener {
        void onDownloadComplete(String filePath);

        void onError();

        void onProgressUpdate(int progress);

        void prepare(long totalSize);
    }
}

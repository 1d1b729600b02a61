/*
 * Reads and writes a named file in the public Downloads directory using java.io File streams,
 * optionally inside a subfolder named by the listener. Each operation calls onStart, checks the
 * file name, then hands the directory work to MainThreadHandler.fromPost. The listener's onExecute
 * gets the open stream and File and does the actual reading or writing itself. Outcome callbacks
 * such as onError, onSuccess, onComplete and onSuccessComplete are delivered through
 * MainThreadHandler.post, and this class closes each stream after onExecute returns.
 */
package com.dormelor.sdk.library;

import android.content.Context;
import android.os.Environment;

import com.welsalio.app.utlis.StringUtils;
import com.welsalio.global.MainThreadHandler;
import com.welsalio.global.files.OnFileStateListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class LegacyFileStore extends FileStoreBase {

    // 读出文件回调
    @Override
    public void readFile(Context context, OnFileStateListener<InputStream> readCallback) {
        // onStart and the file-name check run directly on the calling thread, before anything is
        // posted; an empty name reports an error, and neither file access nor onComplete follows.
        readCallback.onStart();
        if (StringUtils.isEmpty(readCallback.getFileName())) {
            readCallback.onError("未指定文件名");
            return;
        }

        MainThreadHandler.fromPost(new Runnable() {

            private static void notifyDirNotExist(OnFileStateListener readCallback) {
                readCallback.onError("目录不存在");
            }

            @Override
            public void run() {
                File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                if (!StringUtils.isEmpty(readCallback.getDirName())) {
                    File dir = new File(downloadDir, readCallback.getDirName());
                    // An existing subfolder is required; unlike saveFile, nothing is created here,
                    // and a missing folder ends with only an onError and no onComplete.
                    if (dir.exists()) {
                        readFileFromDir(dir, readCallback);
                    } else {
                        // 执行回调
                        MainThreadHandler.post(() -> notifyDirNotExist(readCallback));
                    }
                } else {
                    // With no subfolder name, the file is looked up directly in Downloads.
                    readFileFromDir(downloadDir, readCallback);
                }
            }
        });
    }

    private static void notifyFileMissing(OnFileStateListener readCallback) {
        readCallback.onError("没有找到对应的备份文件");
    }

    /**
     * Only the exception message is passed on, and getMessage may return null.
     */
    private static void notifyError(OnFileStateListener readCallback, Exception e1) {
        readCallback.onError(e1.getMessage());
    }

    private static void notifySuccess(OnFileStateListener readCallback) {
        readCallback.onSuccess();
    }

    /**
     * onComplete always fires; onSuccessComplete follows only when result is true.
     */
    private static void notifyComplete(OnFileStateListener readCallback, boolean result) {
        readCallback.onComplete();
        if (result) {
            readCallback.onSuccessComplete();
        }
    }

    // 保存文件回调
    @Override
    public void saveFile(Context context, OnFileStateListener<OutputStream> saveCallback) {
        saveCallback.onStart();
        if (StringUtils.isEmpty(saveCallback.getFileName())) {
            saveCallback.onError("未指定文件名");
            return;
        }

        MainThreadHandler.fromPost(new Runnable() {

            private static void notifyDirCreateFailed(OnFileStateListener saveCallback) {
                saveCallback.onError("目录无法生成");
            }

            @Override
            public void run() {
                File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                if (!StringUtils.isEmpty(saveCallback.getDirName())) {
                    File dir = new File(downloadDir, saveCallback.getDirName());
                    if (!dir.exists()) {
                        // The result of mkdirs is not checked; the exists() test below decides
                        // whether writing goes ahead.
                        dir.mkdirs();
                    }
                    if (dir.exists()) {
                        writeFile(dir, saveCallback);
                    } else {
                        // 执行回调
                        MainThreadHandler.post(() -> notifyDirCreateFailed(saveCallback));
                    }
                } else {
                    // 写文件
                    writeFile(downloadDir, saveCallback);
                }
            }
        });
    }

    /**
     * Opens the named file in downloadDir for writing, creating or truncating it, and lets
     * onExecute write through the stream before it is flushed and closed. On the normal path
     * onSuccess is posted, and on any exception onError is posted with the exception message
     * instead. The finally block always posts the completion callback, which adds
     * onSuccessComplete only when no exception occurred.
     */
    private static void writeFile(File downloadDir, OnFileStateListener<OutputStream> saveCallback) {
        // 任务状态标识，成功或者失败
        boolean success = true;
        FileOutputStream outputStream = null;
        try {
            File file = new File(downloadDir, saveCallback.getFileName());
            outputStream = new FileOutputStream(file);
            saveCallback.onExecute(outputStream, file);
            MainThreadHandler.post(() -> LegacyFileStore.notifySuccessComplete(saveCallback));
            outputStream.flush();
            success = true;
        } catch (Exception e) {
            MainThreadHandler.post(() -> LegacyFileStore.notifyErrorWithException(saveCallback, e));
            success = false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ee) {
                    ee.printStackTrace();
                }
            }
            // 执行回调
            boolean finalSuccess = success;
            // success is copied into an effectively final local because the lambda cannot capture
            // a variable that is reassigned.
            MainThreadHandler.post(() -> LegacyFileStore.notifyCompleteWithResult(saveCallback, finalSuccess));
        }
    }

    private static void notifyErrorWithException(OnFileStateListener saveCallback, Exception e) {
        saveCallback.onError(e.getMessage());
    }

    private static void notifySuccessComplete(OnFileStateListener saveCallback) {
        saveCallback.onSuccess();
    }

    private static void notifyCompleteWithResult(OnFileStateListener saveCallback, boolean success) {
        saveCallback.onComplete();
        if (success) {
            saveCallback.onSuccessComplete();
        }
    }

    /**
     * If the named file exists in downloadDir, a FileInputStream is opened for onExecute, then
     * onSuccess or onError is posted, and on every path the stream is closed and completion is
     * posted. A missing file posts only the missing-backup error, with no onComplete.
     */
    private static void readFileFromDir(File downloadDir, OnFileStateListener<InputStream> readCallback) {
        File file = new File(downloadDir, readCallback.getFileName());

        if (file.exists()) {
            boolean success = true;
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(file);
                readCallback.onExecute(inputStream, file);
                MainThreadHandler.post(() -> LegacyFileStore.notifySuccess(readCallback));
                success = true;
            } catch (Exception e) {
                MainThreadHandler.post(() -> LegacyFileStore.notifyError(readCallback, e));
                success = false;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ee) {
                        ee.printStackTrace();
                    }
                }
                // 执行回调
                boolean finalSuccess = success;
                MainThreadHandler.post(() -> LegacyFileStore.notifyComplete(readCallback, finalSuccess));
            }
        } else {
            MainThreadHandler.post(() -> LegacyFileStore.notifyFileMissing(readCallback));
        }
    }
}

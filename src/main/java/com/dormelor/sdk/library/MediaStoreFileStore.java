/*
 * Reads and writes a named file in shared Downloads through the MediaStore content provider,
 * matching it by RELATIVE_PATH from getDownloadDir and by DISPLAY_NAME. saveFile inserts a pending
 * entry, hands its OutputStream to the listener's onExecute, then clears IS_PENDING, and it
 * deletes the entry if anything failed. readFile only queries for a matching row and reports the
 * outcome to the listener. Outcome callbacks go through MainThreadHandler.post, while the provider
 * work itself runs on the calling thread.
 */
package com.dormelor.sdk.library;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.welsalio.global.MainThreadHandler;
import com.welsalio.global.files.OnFileStateListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MediaStoreFileStore extends FileStoreBase {

    // 读出文件回调
    @Override
    public void readFile(Context context, OnFileStateListener<InputStream> readCallback) {
        // 任务状态标识，成功或者失败
        boolean success = true;
        // 查询备份文件的 Uri
        Uri externalUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        // The query asks for the id and display name, but no column is read afterwards; only
        // whether a first row exists matters.
        String[] projection = {MediaStore.Downloads._ID, MediaStore.Images.Media.DISPLAY_NAME};
        // Both ? placeholders are filled from args in order, for example relative path
        // "Download/backup" and file name "data.bak".
        String selection = MediaStore.Downloads.RELATIVE_PATH + " = ? and " + MediaStore.Downloads.DISPLAY_NAME + " = ?";
        String[] args = new String[]{getDownloadDir(readCallback), readCallback.getFileName()};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(externalUri, projection, selection, args, null);
            // When a row matches, only a log line is written and onExecute is not called. A null
            // cursor and an empty result both count as no file: onError is posted, but success
            // stays true, so the finally block still posts onComplete and onSuccessComplete.
            if (cursor != null && cursor.moveToFirst()) {
                // 获取到文件
                Log.i("测试内容", "获取到文件");
            } else {
                Log.i("测试内容", "没有文件");
                MainThreadHandler.post(() -> notifyEmptyTest(readCallback));
            }
        } catch (Exception e) {
            e.printStackTrace();
            MainThreadHandler.post(() -> notifyError(readCallback, e));
            success = false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // 执行回调
            boolean finalSuccess = success;
            // Posted on every path, after the cursor is closed, with success false only when the
            // query threw.
            MainThreadHandler.post(() -> notifyComplete(readCallback, finalSuccess));
        }
    }

    // 保存文件回调
    @Override
    public void saveFile(Context context, OnFileStateListener<OutputStream> saveCallback) {
        // Describes the new Downloads entry: file name, relative folder from getDownloadDir, a
        // generic binary MIME type, and IS_PENDING set to true while the content is being written.
        ContentValues cv = new ContentValues();
        cv.put(MediaStore.Downloads.DISPLAY_NAME, saveCallback.getFileName());
        cv.put(MediaStore.Downloads.RELATIVE_PATH, getDownloadDir(saveCallback));
        cv.put(MediaStore.Downloads.MIME_TYPE, "application/octet-stream");
        cv.put(MediaStore.Downloads.IS_PENDING, true);
        // 得到 Uri
        Uri externalUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        // insert may return null; writing is then skipped and only an onError is posted, with no
        // onComplete.
        Uri uri = context.getContentResolver().insert(externalUri, cv);
        if (uri != null) {
            // 任务状态标识，成功或者失败
            boolean success = true;
            OutputStream outputStream = null;
            try {
                // 写文件
                outputStream = context.getContentResolver().openOutputStream(uri);
                if (outputStream != null) {
                    // The File argument is null on this path, unlike in LegacyFileStore, so
                    // listeners must handle a null File.
                    saveCallback.onExecute(outputStream, null);
                    MainThreadHandler.post(() -> notifySuccessOnly(saveCallback));
                    outputStream.flush();
                    // The same ContentValues is cleared and reused, so the update changes only
                    // IS_PENDING, setting it to false to publish the finished entry.
                    cv.clear();
                    cv.put(MediaStore.Downloads.IS_PENDING, false);
                    context.getContentResolver().update(uri, cv, null, null);
                    success = true;
                } else {
                    MainThreadHandler.post(() -> notifyNoOutputStream(saveCallback));
                    success = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                MainThreadHandler.post(() -> notifyErrorWithException(saveCallback, e));
                success = false;
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException ee) {
                        ee.printStackTrace();
                    }
                }
                // Any failure, including a null stream, deletes the inserted entry so that no
                // pending, half-written entry is left behind.
                if (!success) {
                    context.getContentResolver().delete(uri, null, null);
                }
                // 执行回调
                boolean finalSuccess = success;
                // Posted after the stream is closed and any failed entry is deleted;
                // onSuccessComplete is added only on success.
                MainThreadHandler.post(() -> notifyCompleteWithResult(saveCallback, finalSuccess));
            }
        } else {
            MainThreadHandler.post(() -> notifyNullUri(saveCallback));
        }
    }

    private static void notifyNullUri(OnFileStateListener saveCallback) {
        saveCallback.onError("file Uri is null");
    }

    private static void notifyNoOutputStream(OnFileStateListener saveCallback) {
        saveCallback.onError("未获取到文件的输出流");
    }

    private static void notifySuccessOnly(OnFileStateListener saveCallback) {
        saveCallback.onSuccess();
    }

    private static void notifyCompleteWithResult(OnFileStateListener saveCallback, boolean success) {
        saveCallback.onComplete();
        if (success) {
            saveCallback.onSuccessComplete();
        }
    }

    private static void notifyErrorWithException(OnFileStateListener saveCallback, Exception e) {
        saveCallback.onError(e.getMessage());
    }

    private static void notifyError(OnFileStateListener readCallback, Exception e) {
        readCallback.onError(e.getMessage());
    }

    private static void notifyComplete(OnFileStateListener readCallback, boolean success) {
        readCallback.onComplete();
        if (success) {
            readCallback.onSuccessComplete();
        }
    }

    private static void notifyEmptyTest(OnFileStateListener readCallback) {
        readCallback.onError("测试为空");
    }
}

/*
 * Reads and deletes rows of the down table held by DownloadDatabaseHelper. Both list methods go
 * through query, which maps each row to a VideoDownEntity in id order and takes the downloaded
 * size from the length of the task's file on disk rather than from the table. deleteTask only
 * removes the row, matched by task key, and leaves the file untouched.
 */
package com.dormelor.sdk.library;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import downloader.core.AriaFileDownload;
import downloader.entry.TaskState;
import downloader.entry.VideoDownEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载任务表（down）的读取与删除
 */
public final class DownloadTaskDao {

    /**
     * 所有下载记录
     */
    public static List<VideoDownEntity> getDataList() {
        return query(null, null);
    }

    /**
     * 正在下载的记录
     */
    public static List<VideoDownEntity> getDownloadingList() {
        // The state column stores the enum ordinal, so the filter compares against DOWNLOADING's
        // ordinal as text, and reordering TaskState would misread rows that are already stored.
        return query("task_state = ?", new String[]{String.valueOf(TaskState.DOWNLOADING.ordinal())});
    }

    public static void deleteTask(String key) {
        SQLiteDatabase db = DownloadDatabaseHelper.getInstance().getWritableDatabase();
        db.delete("down", "task_key = ?", new String[]{key});
    }

    private static List<VideoDownEntity> query(String selection, String[] args) {
        SQLiteDatabase db = DownloadDatabaseHelper.getInstance().getReadableDatabase();
        List<VideoDownEntity> list = new ArrayList<>();
        // try-with-resources closes the cursor even when getColumnIndexOrThrow throws
        // IllegalArgumentException for a missing column.
        try (Cursor cursor = db.query("down", null, selection, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                VideoDownEntity entity = new VideoDownEntity();
                entity.setKey(cursor.getString(cursor.getColumnIndexOrThrow("task_key")));
                entity.setName(cursor.getString(cursor.getColumnIndexOrThrow("task_name")));
                entity.setDownloadUrl(cursor.getString(cursor.getColumnIndexOrThrow("task_url")));
                // A stored ordinal outside TaskState's range throws ArrayIndexOutOfBoundsException
                // and aborts the whole query.
                entity.setStatus(TaskState.values()[cursor.getInt(cursor.getColumnIndexOrThrow("task_state"))]);
                entity.setVideoId(cursor.getString(cursor.getColumnIndexOrThrow("vod_id")));
                entity.setPictureUrl(cursor.getString(cursor.getColumnIndexOrThrow("vod_pic")));
                entity.setFileSize(cursor.getLong(cursor.getColumnIndexOrThrow("task_file_size")));
                // 已下载的大小即任务文件当前的长度
                entity.setCurrentSize(AriaFileDownload.fileOf(entity).length());
                list.add(entity);
            }
        }
        return list;
    }
}

package com.seldenix.ssp.ad.imageloader;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 下载记录数据库: one row per url with the file name, total length and bytes finished.
 */
public class DbHelper extends SQLiteOpenHelper {

    public DbHelper(Context context) {
        super(context, "nmssp_download.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE download_info (url TEXT PRIMARY KEY, file_name TEXT, length INTEGER, finished INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Saves info's progress, adding the row the first time.
     */
    public void updateData(SQLiteDatabase db, DownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("url", info.getUrl());
        values.put("file_name", info.getFileName());
        values.put("length", info.getLength());
        values.put("finished", info.getFinished());
        db.insertWithOnConflict("download_info", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}

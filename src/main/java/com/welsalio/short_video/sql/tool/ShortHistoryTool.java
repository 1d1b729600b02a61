/*
 * Keeps one SQLite helper per process over short_history.db. save inserts or replaces a row keyed
 * by video_id, and queryAll reads every row, newest time first, into ShortVideoHistory objects.
 */
package com.welsalio.short_video.sql.tool;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welsalio.short_video.sql.entry.ShortVideoHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * The short drama watch history, one row per video, in its own SQLite database.
 */
public class ShortHistoryTool extends SQLiteOpenHelper {
    private static final String TABLE = "short_history";
    /**
     * Shared helper, created on first use by getInstance.
     */
    private static ShortHistoryTool instance;

    private ShortHistoryTool(Context context) {
        super(context, "short_history.db", null, 1);
    }

    public static synchronized ShortHistoryTool getInstance(Context context) {
        // Holding the application context keeps the shared helper from pinning an activity;
        // synchronized stops two threads from creating two helpers.
        if (instance == null) instance = new ShortHistoryTool(context.getApplicationContext());
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // video_id is the primary key, which is what makes save() replace a drama's earlier row.
        db.execSQL("create table " + TABLE + " (video_id integer primary key, video_name text, video_pic text, vod_remarks text, position integer, time integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores the episode reached in a video, replacing that video's earlier record. */
    public void save(ShortVideoHistory h) {
        ContentValues values = new ContentValues();
        values.put("video_id", h.video_id);
        values.put("video_name", h.video_name);
        values.put("video_pic", h.video_pic);
        values.put("vod_remarks", h.vod_remarks);
        values.put("position", h.position);
        values.put("time", h.time);
        // CONFLICT_REPLACE deletes any row with the same video_id before inserting, so every
        // column, including position and time, comes from this record.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** All records, the latest watched first. */
    public List<ShortVideoHistory> queryAll() {
        List<ShortVideoHistory> list = new ArrayList<>();
        // try-with-resources closes the cursor; an empty table gives an empty list.
        try (Cursor c = getReadableDatabase().query(TABLE, null, null, null, null, null, "time desc")) {
            while (c.moveToNext()) {
                ShortVideoHistory h = new ShortVideoHistory();
                // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing
                // from the table.
                h.video_id = c.getInt(c.getColumnIndexOrThrow("video_id"));
                h.video_name = c.getString(c.getColumnIndexOrThrow("video_name"));
                h.video_pic = c.getString(c.getColumnIndexOrThrow("video_pic"));
                h.vod_remarks = c.getString(c.getColumnIndexOrThrow("vod_remarks"));
                h.position = c.getInt(c.getColumnIndexOrThrow("position"));
                h.time = c.getLong(c.getColumnIndexOrThrow("time"));
                list.add(h);
            }
        }
        return list;
    }
}

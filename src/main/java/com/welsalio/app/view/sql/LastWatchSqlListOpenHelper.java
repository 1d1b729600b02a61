package com.welsalio.app.view.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.welsalio.app.AppConfig;

public class LastWatchSqlListOpenHelper extends SQLiteOpenHelper {

    public LastWatchSqlListOpenHelper(@Nullable Context context) {
        // Version is fixed at 1 and onUpgrade is empty, so a schema change needs a version bump
        // plus upgrade code.
        // Kept in its own database file so its version does not clash with other helpers.
        super(context, "last_watch.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table last_watch(" +
                "video_id integer primary key," +
                "type_id integer," +
                "type_pid integer," +
                "video_name varchar," +
                "collection varchar," +
                "progress integer," +
                "video_image varchar" +
                ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}

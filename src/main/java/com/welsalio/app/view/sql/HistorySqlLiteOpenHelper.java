/*
 * Owns the history database, whose file name comes from AppConfig.storageType, with one history
 * table keyed by video_id. onCreate builds the full version-4 schema. onUpgrade adds status and
 * video_pic to older files according to the target and source versions, and at version 4 it also
 * sets null status values to 1.
 */
package com.welsalio.app.view.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.welsalio.AppType;
import com.welsalio.app.AppConfig;

public class HistorySqlLiteOpenHelper extends SQLiteOpenHelper {

    /**
     * 版本
     * 1: 初始化数据库
     * 2: 在history 新增 status字段
     * 3: 在history 新增 video_pic字段
     * 4: 补齐缺失字段，并将为空的status置为1
     */
    public static final int DATABASE_VERSION = 4;

    public HistorySqlLiteOpenHelper(@Nullable Context context) {
        super(context, AppConfig.storageType, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Already contains status and video_pic, which the upgrade steps otherwise have to add.
        db.execSQL("create table history(" +
                "video_id integer primary key," +
                "type_id integer," +
                "type_pid integer," +
                "video_name varchar," +
                "collection varchar," +
                "progress integer," +
                "video_image varchar," +
                "video_pic varchar," +
                "time integer," +
                "source_id varchar," +
                "position integer," +
                "belong integer," +
                "status TINYINT" +
                ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the target version selects a case, so at version 4 only case 4 runs. Arrow cases do
        // not fall through.
        switch (newVersion) {
            case 2 -> {
                db.execSQL("ALTER TABLE history ADD COLUMN status TINYINT DEFAULT 1;");
            }
            case 3 -> {
                if (oldVersion == 1) {
                    db.execSQL("ALTER TABLE history ADD COLUMN status TINYINT DEFAULT 1;");
                }
                db.execSQL("ALTER TABLE history ADD COLUMN video_pic varchar;");
            }
            case 4 -> {
                // From version 1, both columns are added. From version 2, only video_pic is added,
                // and not at all for XIAFAN. From version 3, nothing is added. Example: a version
                // 2 file of another app type gains video_pic, and its existing rows read null
                // there.
                if (oldVersion == 1) {
                    db.execSQL("ALTER TABLE history ADD COLUMN status TINYINT DEFAULT 1;");
                    db.execSQL("ALTER TABLE history ADD COLUMN video_pic varchar;");
                } else if (oldVersion == 2) {
                    if (AppConfig.appType != AppType.XIAFAN) {
                        db.execSQL("ALTER TABLE history ADD COLUMN video_pic varchar;");
                    }
                }
                // Runs after whichever branch was taken, setting status to 1 on every row where it
                // is null.
                ContentValues values = new ContentValues();
                values.put("status", 1);
                db.update("history", values, "status IS NULL", null);
            }
            default -> {
            }
        }
    }
}

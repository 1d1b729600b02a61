/*
 * Owns the "collection" SQLite database, which holds one user_collection table keyed by video_id.
 * New installs get the full version-4 schema straight from CREATE_TABLE_SQL. Older files go
 * through onUpgrade, which adds the columns they lack and then sets status to 1 wherever it is
 * null. The upgrade chooses its work by newVersion and, for version 4, by oldVersion.
 */
package com.welsalio.app.view.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.welsalio.AppType;
import com.welsalio.app.AppConfig;

public class CollectionSqlListOpenHelper extends SQLiteOpenHelper {

    /**
     * 版本
     * 1: 初始化数据库
     * 2: 在user_collection 新增 collect_time字段
     * 3: 在user_collection 新增 status字段
     * 4: 补齐缺失字段，并将为空的status置为1
     */
    public static final int DATABASE_VERSION = 4;
    /**
     * Already contains collect_time and status, so a fresh database never goes through onUpgrade.
     * This schema has to stay in step with the ALTER statements below.
     */
    public static final String CREATE_TABLE_SQL =
            "create table user_collection(" +
                    "video_id integer primary key," +
                    "video_type_id integer," +
                    "type_name varchar," +
                    "area varchar," +
                    "remarks varchar," +
                    "video_type_pid integer," +
                    "video_name varchar," +
                    "video_image varchar," +
                    "process integer," +
                    "collection varchar," +
                    "collect_time integer," +
                    "status TINYINT)";

    public CollectionSqlListOpenHelper(@Nullable Context context) {
        super(context, "collection", null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the target version selects a case, so with DATABASE_VERSION at 4 only case 4 runs.
        // Arrow cases do not fall through.
        switch (newVersion) {
            case 2 -> {
                db.execSQL("ALTER TABLE user_collection ADD COLUMN collect_time integer;");
            }
            case 3 -> {
                db.execSQL("ALTER TABLE user_collection ADD COLUMN status TINYINT DEFAULT 1;");
            }
            case 4 -> {
                // From version 1, both columns are added, except for the XIAFAN app type, where
                // neither is added. From version 2, only status is added. From version 3, both
                // columns already exist. Example: a version 2 file gains status, and its existing
                // rows read 1.
                if (oldVersion == 1) {
                    if (AppConfig.appType != AppType.XIAFAN) {
                        db.execSQL("ALTER TABLE user_collection ADD COLUMN status TINYINT DEFAULT 1;");
                        db.execSQL("ALTER TABLE user_collection ADD COLUMN collect_time TINYINT DEFAULT 0;");
                    }
                } else if (oldVersion == 2) {
                    db.execSQL("ALTER TABLE user_collection ADD COLUMN status TINYINT DEFAULT 1;");
                }
                // Runs whichever branch was taken above, setting status to 1 on every row where it
                // is still null.
                ContentValues values = new ContentValues();
                values.put("status", 1);
                db.update("user_collection", values, "status IS NULL", null);
            }
            default -> {
            }
        }
    }
}

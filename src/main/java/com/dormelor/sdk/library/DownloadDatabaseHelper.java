/*
 * Keeps one shared SQLite helper for the download table "down". init must run first: it stores the
 * application context once and sets a flag. getInstance then refuses to work before init and
 * builds one helper on its first call, using that context, the database name "down" and the static
 * version. onCreate makes the table with every current column, while onUpgrade adds columns to
 * tables made under older versions.
 */
package com.dormelor.sdk.library;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 文件名：DownloadDatabaseHelper
 * <p>
 * 类描述：数据库操作类，用于数据初始化
 */

public class DownloadDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Passed to the helper in getInstance. When this is higher than a database's stored version,
     * SQLiteOpenHelper calls onUpgrade with that stored version as oldVersion.
     */
    private static int version = 5;//数据库版本
    private static DownloadDatabaseHelper instance;
    /**
     * Set only by init, and later init calls return early, so the first context passed in is the
     * one getInstance uses.
     */
    private static boolean initialized;
    private static Context appContext;
    //建表语句
    private String createTableSql = "create table down(" +
            "id integer primary key autoincrement," + //主键，自增
            "task_key varchar(64) unique," + //任务唯一key
            "task_name varchar(64) not null," + //文件名称
            "task_file_size varchar(32) default 0," +//文件大小
            "task_url varchar(1024) not null," +//下载地址
            "task_http_headers text," +//请求头
            "task_state integer not null," +//下载状态
            "vod_id varchar(32) not null," +
            "vod_pic varchar(1024) not null," +
            "position integer not null," +
            "source_id varchar(255) not null," +
            "analysis_url varchar(255) not null," +
            "player_core varchar(255) not null," +
            "danmukus varchar(255) not null," +
            "vod_url varchar(1024) not null);";

    public DownloadDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        // Every constructor call overwrites the shared appContext, which onUpgrade reads.
        appContext = context;
    }

    public static DownloadDatabaseHelper getInstance() {
        // Callers must call init first; otherwise this throws an Error rather than an Exception.
        if (!initialized)
            throw new ExceptionInInitializerError("没有初始化，需要调用DownloadedHelper.init(Context context)进行初始化");
        if (instance == null)
            instance = new DownloadDatabaseHelper(appContext, "down", null, version);
        return instance;
    }

    public static void init(Context context) {
        if (initialized)
            return;
        appContext = context;
        initialized = true;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Runs only when the database file is first created, and already includes every column
        // that onUpgrade adds, so a fresh install needs no upgrade steps.
        sqLiteDatabase.execSQL(createTableSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each case starts from the stored oldVersion and falls through to add every later step's columns.
        switch (oldVersion) {
            // Cases 1 to 3 have no break between them. A version 1 table gets position, then
            // analysis_url and source_id, then player_core and danmukus, and stops at case 3's
            // break.
            case 1:
                db.execSQL("ALTER TABLE down ADD COLUMN position integer;");
            case 2:
                db.execSQL("ALTER TABLE down ADD COLUMN analysis_url varchar(255);");
                db.execSQL("ALTER TABLE down ADD COLUMN source_id varchar(255);");

            case 3:
                db.execSQL("ALTER TABLE down ADD COLUMN player_core varchar(255);");
                db.execSQL("ALTER TABLE down ADD COLUMN danmukus varchar(255);");
                break;

            // Stored version 4 matches no case, so nothing runs for it. Case 5 adds danmukus, and
            // adds player_core only when the running app's package name equals the literal.
            case 5:
                db.execSQL("ALTER TABLE down ADD COLUMN danmukus varchar(255);");
                if (appContext != null && "com.example.videoapp".equals(appContext.getPackageName())) {
                    db.execSQL("ALTER TABLE down ADD COLUMN player_core varchar(255);");
                }
                break;
        }
    }
}

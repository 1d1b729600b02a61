/*
 * Owns the search-history database, named by AppConfig.searchType, with one user_search table at
 * version 1 and no upgrade steps.
 */
package com.welsalio.app.view.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.welsalio.app.AppConfig;

public class SearchSqlLiteOpenHelper extends SQLiteOpenHelper {

    public SearchSqlLiteOpenHelper(@Nullable Context context) {
        super(context, AppConfig.searchType, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because search_content is unique, inserting the same text twice fails unless the insert
        // gives a conflict rule. Autoincrement never reuses the ids of deleted rows.
        db.execSQL("create table user_search(search_id integer primary key autoincrement,search_content varchar unique,search_time varchar)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}

/*
 * Opens the SQLite database named "skip" at version 1 and creates one table in onCreate. The table
 * name and five column names are built at run time from SkipDao's encoded short array by bridge
 * decoders. Each decoder call gets an offset and a key formed from a bridge constant. The columns
 * are an integer primary key, three varchar columns and an integer column.
 */
package com.welsalio.app.view.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.welsalio.app.dkplayer.app.PlayerCallBridge;
import com.welsalio.app.dkplayer.app.PlayerDecodeBridge;
import com.welsalio.app.utlis.DatabaseBridge;
import com.welsalio.app.utlis.often.InsertBridge;
import com.welsalio.app.utlis.user.CursorIntBridge;
import com.welsalio.app.utlis.user.NameDecodeBridge;
import com.welsalio.app.utlis.user.SkipDao;
import com.welsalio.app.view.QueryBridge;

/**
 * Database of SkipDao. The table and column names are read from SkipDao's table with the same
 * calls SkipDao.addSkip writes them with: the record id, videoName, beforeTime, afterTime and the
 * write time.
 */
public class SkipSqlLiteOpenHelper extends SQLiteOpenHelper {

    public SkipSqlLiteOpenHelper(@Nullable Context context) {
        // onUpgrade does nothing, so raising the version leaves existing tables as they are.
        super(context, "skip", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The offsets 50, 0, 8, 18, 29 and 39 index into this array; the decoded names must match
        // what SkipDao reads and writes.
        short[] t = SkipDao.getEncodedTable();
        // An integer primary key column is SQLite's alias for the rowid.
        db.execSQL("create table " + CursorIntBridge.decodeName(t, 50, DatabaseBridge.xorKey ^ 429, 792) + "(" +
                InsertBridge.decodeChars(t, 0, InsertBridge.xorKey ^ 953, 872) + " integer primary key," +
                NameDecodeBridge.decodeName(t, 8, NameDecodeBridge.xorKey ^ 692, 2453) + " varchar," +
                PlayerCallBridge.decodeTable(t, 18, CursorIntBridge.xorKey ^ 679, 1486) + " varchar," +
                NameDecodeBridge.decodeName(t, 29, QueryBridge.xorKey ^ -234, 2553) + " varchar," +
                PlayerCallBridge.decodeTable(t, 39, PlayerDecodeBridge.xorKey ^ -658, 2390) + " integer" +
                ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}

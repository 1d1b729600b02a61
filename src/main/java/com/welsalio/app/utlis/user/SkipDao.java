/*
 * Keeps per-video skip records (video id, name, before and after times, and a millisecond
 * timestamp) in a SQLite table reached through one shared SkipSqlLiteOpenHelper. getInstance
 * builds the helper and the instance once. Each data method then opens the database through
 * readableDb(peekDbHelper()), runs one insert, query or update, and closes it again. Table and
 * column names are not literals; they are produced from slices of encodedTable, chosen by an
 * offset and two further ints. The static accessors read model fields or shared state, and each
 * returns null or 0 instead, depending on an integer read from another bridge class.
 */
package com.welsalio.app.utlis.user;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dormelor.sdk.library.AuthRecord;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.dkplayer.app.PlayerDecodeBridge;
import com.welsalio.app.dkplayer.app.PlayerCursorBridge;
import com.welsalio.app.dkplayer.app.PlayerCallBridge;
import com.welsalio.app.utlis.DatabaseBridge;
import com.welsalio.app.utlis.often.InsertBridge;
import com.welsalio.app.utlis.often.ValueBridge;
import com.welsalio.app.view.QueryBridge;
import com.welsalio.app.view.sql.SkipSqlLiteOpenHelper;
import com.welsalio.global.TextBridge;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Has no per-instance state, so every method works on the static helper and the static
 * encodedTable.
 */
public class SkipDao {

    /**
     * Volatile, so the double-checked locking in getInstance never hands out a half-built object.
     */
    private static volatile SkipDao instance;
    /**
     * Static, so every caller shares the database helper made from the Context of the first
     * successful getInstance call.
     */
    private static SkipSqlLiteOpenHelper dbHelper;

    /**
     * Later calls ignore their Context argument once an instance exists.
     */
    public static SkipDao getInstance(Context context) {
        if (peekInstance() == null) {
            synchronized (SkipDao.class) {
                if (peekInstance() == null) {
                    // The helper is assigned before the volatile write of instance. A thread that
                    // sees instance as non-null therefore also sees dbHelper.
                    dbHelper = new SkipSqlLiteOpenHelper(context);
                    instance = new SkipDao();
                }
            }
        }
        return peekInstance();
    }

    /**
     * Its only side effect is printing an Integer.decode result when the guard level is zero or
     * more. Integer.decode throws NumberFormatException if the decoded literal is not a number.
     */
    private SkipDao() {
        if (NameDecodeBridge.getGuardLevel() >= 0) {
            Integer decoded = Integer.decode(InsertBridge.decodeLiteral("pLmbQfryzOQBA6YHCwBUlx"));
            System.out.println(decoded);
        }
    }

    /**
     * Stores the record id, videoName, beforeTime and afterTime, and the current time in
     * milliseconds. The database is closed before returning, so each call opens it again through
     * the helper.
     */
    public boolean addSkip(AuthRecord model) {
        // Writes go through getReadableDatabase as well. SQLiteOpenHelper normally returns the
        // same writable database from it.
        SQLiteDatabase db = readableDb(peekDbHelper());
        ContentValues values = new ContentValues();
        Integer recordId = PlayerCallBridge.boxInt(instance.getRecordId(model));
        ValueBridge.putValue(values, InsertBridge.decodeChars(getEncodedTable(), 0, InsertBridge.xorKey ^ 953, 872), recordId);
        String str = instance.getVideoName(model);
        QueryBridge.putString(values, NameDecodeBridge.decodeName(getEncodedTable(), 8, NameDecodeBridge.xorKey ^ 692, 2453), str);
        String str1 = instance.getBeforeTime(model);
        QueryBridge.putString(values, PlayerCallBridge.decodeTable(getEncodedTable(), 18, CursorIntBridge.xorKey ^ 679, 1486), str1);
        String str2 = instance.getAfterTime(model);
        QueryBridge.putString(values, NameDecodeBridge.decodeName(getEncodedTable(), 29, QueryBridge.xorKey ^ -234, 2553), str2);
        // The stored value is milliseconds since the epoch, taken from a fresh Date at insert
        // time.
        Long currentTimestamp = ValueBridge.boxLong(PlayerCallBridge.toMillis(new Date()));
        PlayerCursorBridge.putLong(values, PlayerCallBridge.decodeTable(getEncodedTable(), 39, PlayerDecodeBridge.xorKey ^ -658, 2390), currentTimestamp);
        // SQLiteDatabase.insert returns -1 on failure, so flag is true only when a row id came
        // back.
        boolean flag = InsertBridge.insertRow(db, CursorIntBridge.decodeName(getEncodedTable(), 50, DatabaseBridge.xorKey ^ 429, 792), null, values) != -1;
        DatabaseBridge.closeDatabase(db);
        return flag;
    }

    /**
     * Queries every row with no selection. The last query argument is the orderBy clause, so the
     * list comes back in that order. When the table is empty it returns an empty list, not null.
     */
    public List<AuthRecord> getAll() {
        SQLiteDatabase db = readableDb(peekDbHelper());
        Cursor cursor = QueryBridge.query(db, ValueBridge.decodeName(getEncodedTable(), 60, NameDecodeBridge.xorKey ^ 692, 692), null, null, null, null, null,
                NameDecodeBridge.decodeName(getEncodedTable(), 70, PlayerCallBridge.xorKey ^ 965, 1821));
        // The list is presized to the row count, so it does not grow while rows are added.
        ArrayList<AuthRecord> skipModels = new ArrayList<>(QueryBridge.getCount(cursor));
        if (QueryBridge.getCount(cursor) > 0) {
            while (PlayerCallBridge.moveToNext(cursor)) {
                AuthRecord skipModel = new AuthRecord();
                skipModel.videoId = CursorIntBridge.getInt(cursor, QueryBridge.getColumnIndex(cursor, PlayerCursorBridge.decodeName(getEncodedTable(), 86, DatabaseBridge.xorKey ^ 431, 2642)));
                skipModel.videoName = PlayerCursorBridge.getString(cursor, QueryBridge.getColumnIndex(cursor, PlayerDecodeBridge.decodeName(getEncodedTable(), 94, CursorIntBridge.xorKey ^ 678, 1818)));
                skipModel.beforeTime = PlayerCursorBridge.getString(cursor, QueryBridge.getColumnIndex(cursor, TextBridge.decodeName(getEncodedTable(), 104, PlayerCursorBridge.xorKey ^ 779, 1673)));
                skipModel.afterTime = PlayerCursorBridge.getString(cursor, QueryBridge.getColumnIndex(cursor, InsertBridge.decodeChars(getEncodedTable(), 115, ValueBridge.xorKey ^ 900, 1154)));
                // The field e receives the long timestamp column that addSkip and updateSkip
                // write.
                skipModel.e = CallGuardUtils.getLong(cursor, QueryBridge.getColumnIndex(cursor, CursorIntBridge.decodeName(getEncodedTable(), 125, PlayerDecodeBridge.xorKey ^ -658, 1116)));
                PlayerCallBridge.addItem(skipModels, skipModel);
            }
        }
        // The cursor is closed before the database that owns it.
        cursor.close();
        DatabaseBridge.closeDatabase(db);
        return skipModels;
    }

    /**
     * Returns null when no row matches. If several rows share the id, the loop overwrites
     * skipModel each time and the last row wins.
     */
    public AuthRecord getSkipVideoById(int id) {
        AuthRecord skipModel = null;
        SQLiteDatabase db = readableDb(peekDbHelper());
        // The id is bound as a string argument to the selection's placeholder rather than
        // concatenated into the SQL.
        String[] selectionArgs = {TextBridge.toStr(id)};
        Cursor cursor = QueryBridge.query(db, CursorIntBridge.decodeName(getEncodedTable(), 136, NameDecodeBridge.xorKey ^ 692, 499), null, PlayerDecodeBridge.decodeName(getEncodedTable(), 146, InsertBridge.xorKey ^ 955, 2805), selectionArgs, null, null, null);
        if (QueryBridge.getCount(cursor) > 0) {

            while (PlayerCallBridge.moveToNext(cursor)) {
                // A fresh object for each row, so no fields carry over from a previous row.
                skipModel = new AuthRecord();
                skipModel.videoId = CursorIntBridge.getInt(cursor, QueryBridge.getColumnIndex(cursor, DatabaseBridge.decodeName(getEncodedTable(), 156, PlayerCursorBridge.xorKey ^ 776, 1118)));
                skipModel.videoName = PlayerCursorBridge.getString(cursor, QueryBridge.getColumnIndex(cursor, PlayerCursorBridge.decodeName(getEncodedTable(), 164, DatabaseBridge.xorKey ^ 429, 1299)));
                skipModel.beforeTime = PlayerCursorBridge.getString(cursor, QueryBridge.getColumnIndex(cursor, ValueBridge.decodeName(getEncodedTable(), 174, PlayerDecodeBridge.xorKey ^ -658, 2224)));
                skipModel.afterTime = PlayerCursorBridge.getString(cursor, QueryBridge.getColumnIndex(cursor, CursorIntBridge.decodeName(getEncodedTable(), 185, InsertBridge.xorKey ^ 955, 756)));
                skipModel.e = CallGuardUtils.getLong(cursor, QueryBridge.getColumnIndex(cursor, DatabaseBridge.decodeName(getEncodedTable(), 195, CursorIntBridge.xorKey ^ 679, 2554)));
            }
        }
        cursor.close();
        DatabaseBridge.closeDatabase(db);
        return skipModel;
    }


    /**
     * Rewrites only beforeTime and afterTime and the timestamp, and leaves videoId and videoName
     * as stored. The row is chosen by the model's record id. Nothing is returned, so an id that
     * matches no row goes unnoticed.
     */
    public void updateSkip(AuthRecord model) {
        SQLiteDatabase db = readableDb(peekDbHelper());
        ContentValues values = new ContentValues();
        String str1 = instance.getBeforeTime(model);
        QueryBridge.putString(values, NameDecodeBridge.decodeName(getEncodedTable(), 206, InsertBridge.xorKey ^ 954, 966), str1);
        String str2 = instance.getAfterTime(model);
        QueryBridge.putString(values, PlayerDecodeBridge.decodeName(getEncodedTable(), 217, CursorIntBridge.xorKey ^ 678, 977), str2);
        Long currentTimestamp = ValueBridge.boxLong(PlayerCallBridge.toMillis(new Date()));
        PlayerCursorBridge.putLong(values, CursorIntBridge.decodeName(getEncodedTable(), 227, QueryBridge.xorKey ^ -233, 1214), currentTimestamp);
        // The row is matched by the model's record id, bound as a string, the same way
        // getSkipVideoById matches it.
        String[] selectionArgs = {TextBridge.toStr(instance.getRecordId(model))};
        // The update count from the database is discarded.
        DatabaseBridge.updateRow(db, PlayerCallBridge.decodeTable(getEncodedTable(), 238, NameDecodeBridge.xorKey ^ 692, 512), values, ValueBridge.decodeName(getEncodedTable(), 248, TextBridge.xorKey ^ 193, 2165), selectionArgs);
        DatabaseBridge.closeDatabase(db);
        if (QueryBridge.getGuardLevel() <= 0) {
            String decoded = NameDecodeBridge.decodeLiteral("ymEvr4ZzSiGZB3KL");
            System.out.println(decoded);
        }
    }

    /**
     * Takes Object and casts it to AuthRecord, so anything other than a AuthRecord throws ClassCastException.
     * Returns 0 without reading the model while InsertBridge.isReady() is positive.
     */
    public static int getRecordId(Object obj) {
        if (InsertBridge.isReady() > 0) return 0;
        AuthRecord model = (AuthRecord) obj;
        return model.videoId;
    }

    /**
     * Returns the name only while CursorIntBridge.isActive() is zero or more, and null when it is
     * negative.
     */
    public static String getVideoName(Object obj) {
        if (CursorIntBridge.isActive() < 0) return null;
        AuthRecord model = (AuthRecord) obj;
        return model.videoName;
    }

    /**
     * Returns beforeTime only when ValueBridge.isEnabled2() is negative. Compared with
     * getAfterTime, at isEnabled2() equal to 0 this returns null while getAfterTime still returns
     * afterTime. Both fields are read only for a negative value.
     */
    public static String getBeforeTime(Object obj) {
        if (ValueBridge.isEnabled2() >= 0) return null;
        AuthRecord model = (AuthRecord) obj;
        return model.beforeTime;
    }

    /**
     * Reads model.afterTime only when ValueBridge.isEnabled2() is zero or less, otherwise returns null.
     */
    public static String getAfterTime(Object obj) {
        if (ValueBridge.isEnabled2() > 0) return null;
        AuthRecord model = (AuthRecord) obj;
        return model.afterTime;
    }

    /**
     * Returns null when PlayerCallBridge.getGuardState() is negative. Otherwise it casts obj to
     * the helper and asks it for the database.
     */
    public static SQLiteDatabase readableDb(Object obj) {
        if (PlayerCallBridge.getGuardState() < 0) return null;
        SkipSqlLiteOpenHelper helper = (SkipSqlLiteOpenHelper) obj;
        return helper.getReadableDatabase();
    }

    /**
     * Returns instance only while CursorIntBridge.isActive() is positive. getInstance's null
     * checks both go through this method.
     */
    public static SkipDao peekInstance() {
        if (CursorIntBridge.isActive() <= 0) return null;
        return instance;
    }

    /**
     * Returns the helper only while PlayerCallBridge.getGuardState() is positive. Every data
     * method passes this result straight to readableDb.
     */
    public static SkipSqlLiteOpenHelper peekDbHelper() {
        if (PlayerCallBridge.getGuardState() <= 0) return null;
        return dbHelper;
    }

    // Encoded names, decoded by offset and length
    private static final short[] encodedTable = {798, 769, 780, 781, 775, 823, 769, 780, 2531, 2556, 2545, 2544, 2554, 2506, 2555, 2548, 2552, 2544, 1452, 1451, 1448, 1441, 1468, 1451, 1425, 1466, 1447, 1443, 1451, 2456, 2463, 2445, 2460, 2443, 2470, 2445, 2448, 2452, 2460, 2339, 2342, 2354, 2359, 2338, 2355, 2313, 2338, 2367, 2363, 2355, 875, 883, 881, 872, 839, 878, 881, 892, 893, 887, 711, 735, 733, 708, 747, 706, 733, 720, 721, 731, 1896, 1901, 1913, 1916, 1897, 1912, 1858, 1897, 1908, 1904, 1912, 1853, 1881, 1880, 1870, 1886, 2596, 2619, 2614, 2615, 2621, 2573, 2619, 2614, 1900, 1907, 1918, 1919, 1909, 1861, 1908, 1915, 1911, 1919, 1771, 1772, 1775, 1766, 1787, 1772, 1750, 1789, 1760, 1764, 1772, 1251, 1252, 1270, 1255, 1264, 1245, 1270, 1259, 1263, 1255, 1065, 1068, 1080, 1085, 1064, 1081, 1027, 1064, 1077, 1073, 1081, 384, 408, 410, 387, 428, 389, 410, 407, 406, 412, 2691, 2716, 2705, 2704, 2714, 2730, 2716, 2705, 2760, 2762, 1064, 1079, 1082, 1083, 1073, 1025, 1079, 1082, 1381, 1402, 1399, 1398, 1404, 1356, 1405, 1394, 1406, 1398, 2258, 2261, 2262, 2271, 2242, 2261, 2287, 2244, 2265, 2269, 2261, 661, 658, 640, 657, 646, 683, 640, 669, 665, 657, 2447, 2442, 2462, 2459, 2446, 2463, 2469, 2446, 2451, 2455, 2463, 932, 931, 928, 937, 948, 931, 921, 946, 943, 939, 931, 944, 951, 933, 948, 931, 910, 933, 952, 956, 948, 1227, 1230, 1242, 1247, 1226, 1243, 1249, 1226, 1239, 1235, 1243, 627, 619, 617, 624, 607, 630, 617, 612, 613, 623, 2051, 2076, 2065, 2064, 2074, 2090, 2076, 2065, 2120, 2122};

    /**
     * Hands out the shared array itself, not a copy, and only while InsertBridge.isReady() is zero
     * or less. That is the same condition under which getRecordId reads the model.
     */
    public static short[] getEncodedTable() {
        if (InsertBridge.isReady() <= 0) return encodedTable;
        return null;
    }
}

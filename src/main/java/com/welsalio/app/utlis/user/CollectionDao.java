/*
 * Stores and reads saved video entries in an SQLite database through one lazily built
 * CollectionSqlListOpenHelper held in static state. Each public instance method opens the database
 * with openReadable(currentHelper()), builds ContentValues, SQL text or selection arguments, runs
 * its statement or query, and calls DatabaseCalls.closeDb before returning. The column, table,
 * selection and statement strings come from decodeText calls that read the shared codeTable at
 * fixed start offsets. getInstance(Context) has to run before any operation, because it is the
 * only place that assigns the helper those methods read. Values from CollectionItem pass through
 * static accessors and flagValue(), each gated by a checkMisc() call.
 */
package com.welsalio.app.utlis.user;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dormelor.sdk.library.ot;
import com.dormelor.sdk.library.CollectionItem;
import com.welsalio.app.dkplayer.app.PlayerCursorCalls;
import com.welsalio.app.dkplayer.app.PlayerTextDecoder;
import com.welsalio.app.dkplayer.app.PlayerValueCalls;
import com.welsalio.app.utlis.DatabaseCalls;
import com.welsalio.app.utlis.often.InsertCalls;
import com.welsalio.app.utlis.often.ValueCalls;
import com.welsalio.app.view.CursorCalls;
import com.welsalio.app.view.sql.CollectionSqlListOpenHelper;
import com.welsalio.global.QueryCalls;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CollectionDao {
    /**
     * Volatile because getInstance reads it, through currentInstance(), outside the class lock; a
     * thread that sees a non-null value also sees the object fully constructed.
     */
    private static volatile CollectionDao instance = null;
    /**
     * Read by each operation through currentHelper(). It is assigned only in getInstance, in the
     * same locked block as instance, from the Context passed to that call.
     */
    private static CollectionSqlListOpenHelper helper = null;

    private CollectionDao() {
        // The constructor sets no state. When InsertCalls.checkMisc() is zero or more, it parses
        // the text from decodeString with Long.decode and prints the result. Long.decode accepts
        // decimal, hex with a 0x or # prefix, or octal with a leading 0, and throws
        // NumberFormatException for any other text, which would abort construction.
        if (InsertCalls.checkMisc() >= 0) {
            Long decoded = Long.decode(PlayerValueCalls.decodeString("MVVfj1V9GpEalV17cE"));
            System.out.println(decoded);
        }
    }

    public static CollectionSqlListOpenHelper currentHelper() {
        // Returns the helper only while PlayerCursorCalls.checkMisc() is negative, and null
        // otherwise. openReadable receives whatever comes back here.
        return PlayerCursorCalls.checkMisc() < 0 ? helper : null;
    }

    public static CollectionDao currentInstance() {
        // Uses a different bound than currentHelper(): the instance is returned when the check is
        // zero or negative, so a zero result yields the instance but a null helper.
        return PlayerCursorCalls.checkMisc() <= 0 ? instance : null;
    }

    public static CollectionDao getInstance(Context context) {
        // Double-checked creation: the first test skips the lock once an instance is visible, and
        // the second test inside the lock stops two racing threads from both building a helper and
        // an instance.
        if (currentInstance() == null) {
            synchronized (CollectionDao.class) {
                if (currentInstance() == null) {
                    // The helper is built before the instance, so by the time currentInstance()
                    // can return non-null, the helper that later operations read has already been
                    // set.
                    helper = new CollectionSqlListOpenHelper(context);
                    instance = new CollectionDao();
                }
            }
        }
        // The result goes through currentInstance() again rather than reading the field, so the
        // caller gets null whenever that check does not pass, even just after creation.
        return currentInstance();
    }

    public static SQLiteDatabase openReadable(Object openHelper) {
        // When AndroidApiHelper.checkMisc() is positive, the argument is cast to
        // CollectionSqlListOpenHelper and its readable database is returned; otherwise null is
        // returned and the argument is never touched. A null argument with a positive check throws
        // NullPointerException at the getReadableDatabase call.
        return AndroidApiHelper.checkMisc() > 0 ? ((CollectionSqlListOpenHelper) openHelper).getReadableDatabase() : null;
    }

    /**
     * 新增收藏
     */
    public boolean addCollection(CollectionItem collection) {
        // The handle from getReadableDatabase is also used for the insert. The method closes it
        // before returning, so each call opens its own handle.
        SQLiteDatabase db = openReadable(currentHelper());
        ContentValues values = new ContentValues();
        // Each key comes from decodeText over the shared table at its own start offset (0, 8, 21
        // and so on). Each value comes from an accessor that returns 0 or null when its check
        // fails.
        ValueCalls.putInt(values, PlayerValueCalls.decodeText(loadCodeTable(), 0, UserTextDecoder.seed ^ 0x2b6, 1373), PlayerValueCalls.boxInt(videoIdOf(collection)));
        ValueCalls.putInt(values, PlayerValueCalls.decodeText(loadCodeTable(), 8, InsertCalls.seed ^ 0x3bc, 1705), PlayerValueCalls.boxInt(typeIdOf(collection)));
        ValueCalls.putInt(values, PlayerTextDecoder.decodeText(loadCodeTable(), 21, QueryCalls.seed ^ 0xc5, 1778), PlayerValueCalls.boxInt(pidOf(collection)));
        CursorCalls.putString(values, AndroidApiHelper.decodeText(loadCodeTable(), 35, PlayerTextDecoder.seed ^ 0xfffffd6f, 596), videoNameOf(collection));
        CursorCalls.putString(values, InsertCalls.decodeText(loadCodeTable(), 45, PlayerCursorCalls.seed ^ 0x30b, 1039), videoPicOf(collection));
        CursorCalls.putString(values, ValueCalls.decodeText(loadCodeTable(), 56, InsertCalls.seed ^ 0x3b8, 1981), typeNameOf(collection));
        CursorCalls.putString(values, UserTextDecoder.decodeText(loadCodeTable(), 65, UserTextDecoder.seed ^ 0x2ba, 2671), areaOf(collection));
        CursorCalls.putString(values, PlayerTextDecoder.decodeText(loadCodeTable(), 69, PlayerTextDecoder.seed ^ 0xfffffd62, 2962), remarksOf(collection));
        CursorCalls.putString(values, QueryCalls.decodeText(loadCodeTable(), 76, AndroidApiHelper.seed ^ 0x2a6, 1579), collectionOf(collection));
        // The stored time is taken from a new Date at insert time, so the row records when it was
        // added, not any time carried by the item.
        PlayerCursorCalls.putLong(values, PlayerValueCalls.decodeText(loadCodeTable(), 86, InsertCalls.seed ^ 0x3bd, 1555), ValueCalls.boxLong(PlayerValueCalls.timeOf(new Date())));
        // flagValue() is stored with the row, and the filtered list query and isCollection bind
        // the same method's result as a selection argument.
        ValueCalls.putInt(values, DatabaseCalls.decodeText(loadCodeTable(), 98, InsertCalls.seed ^ 0x3b7, 1119), PlayerValueCalls.boxInt(flagValue()));
        // The null second argument is passed through to insertRow alongside the table name decoded
        // at offset 104. It is not a column value.
        long result = InsertCalls.insertRow(db, InsertCalls.decodeText(loadCodeTable(), 104, AndroidApiHelper.seed ^ 0x2a3, 2078), null, values);
        DatabaseCalls.closeDb(db);
        // Success means insertRow returned a positive value; zero or a negative result, such as
        // the -1 SQLiteDatabase.insert gives on error, reports false.
        return result > 0;
    }

    /**
     * 批量添加数据
     */
    public void addCollections(List<CollectionItem> collections) {
        SQLiteDatabase db = openReadable(currentHelper());
        // The loop step is DatabaseCalls.seed ^ 0x1a6, and the bound is re-read through sizeOf on
        // every pass. An empty list skips the loop, and the database is still opened and closed.
        for (int i = 0; i < CursorCalls.sizeOf(collections); i += DatabaseCalls.seed ^ 0x1a6) {
            // listGet's result is cast to CollectionItem, so a list holding another type throws
            // ClassCastException before anything for that element is written.
            CollectionItem collection = (CollectionItem) ValueCalls.listGet(collections, i);
            ContentValues values = new ContentValues();
            ValueCalls.putInt(values, UserTextDecoder.decodeText(loadCodeTable(), 119, CursorCalls.seed ^ 0xffffff14, 1970), PlayerValueCalls.boxInt(videoIdOf(collection)));
            ValueCalls.putInt(values, PlayerValueCalls.decodeText(loadCodeTable(), 127, InsertCalls.seed ^ 0x3bc, 830), PlayerValueCalls.boxInt(typeIdOf(collection)));
            ValueCalls.putInt(values, QueryCalls.decodeText(loadCodeTable(), 140, ValueCalls.seed ^ 0x380, 2450), PlayerValueCalls.boxInt(pidOf(collection)));
            CursorCalls.putString(values, PlayerCursorCalls.decodeText(loadCodeTable(), 154, InsertCalls.seed ^ 0x3bb, 2490), videoNameOf(collection));
            CursorCalls.putString(values, PlayerCursorCalls.decodeText(loadCodeTable(), 164, ValueCalls.seed ^ 0x385, 1739), videoPicOf(collection));
            CursorCalls.putString(values, AndroidApiHelper.decodeText(loadCodeTable(), 175, PlayerValueCalls.seed ^ 0x3dc, 2762), typeNameOf(collection));
            CursorCalls.putString(values, ValueCalls.decodeText(loadCodeTable(), 184, PlayerTextDecoder.seed ^ 0xfffffd61, 3150), areaOf(collection));
            CursorCalls.putString(values, DatabaseCalls.decodeText(loadCodeTable(), 188, PlayerValueCalls.seed ^ 0x3d2, 1232), remarksOf(collection));
            CursorCalls.putString(values, InsertCalls.decodeText(loadCodeTable(), 195, DatabaseCalls.seed ^ 0x1ad, 2468), collectionOf(collection));
            PlayerCursorCalls.putLong(values, AndroidApiHelper.decodeText(loadCodeTable(), 205, QueryCalls.seed ^ 0xc7, 1311), ValueCalls.boxLong(PlayerValueCalls.timeOf(new Date())));
            // Unlike addCollection, each batched row also stores the item's progress, read through
            // progressOf.
            PlayerCursorCalls.putLong(values, InsertCalls.decodeText(loadCodeTable(), 217, InsertCalls.seed ^ 0x3b6, 2159), ValueCalls.boxLong(progressOf(collection)));
            ValueCalls.putInt(values, PlayerCursorCalls.decodeText(loadCodeTable(), 224, DatabaseCalls.seed ^ 0x1a1, 2771), PlayerValueCalls.boxInt(flagValue()));
            // Each element is inserted on its own and the insertRow result is ignored, so a failed
            // row does not stop the rest and is not reported.
            InsertCalls.insertRow(db, PlayerCursorCalls.decodeText(loadCodeTable(), 230, PlayerValueCalls.seed ^ 0x3da, 2453), null, values);
        }
        // The database is closed only after the loop, so all rows in one call share a single
        // handle.
        DatabaseCalls.closeDb(db);
    }

    /**
     * 删除收藏记录
     */
    public void delete() {
        SQLiteDatabase db = openReadable(currentHelper());
        // The whole statement is read from the table at offset 245 and executed as-is; no
        // arguments are bound.
        String sql = UserTextDecoder.decodeText(loadCodeTable(), 245, CursorCalls.seed ^ 0xffffff07, 1838);
        DatabaseCalls.execSql(db, sql);
        DatabaseCalls.closeDb(db);
    }

    /**
     * 删除某一条收藏记录
     */
    public void delete(int videoId) {
        SQLiteDatabase db = openReadable(currentHelper());
        StringBuilder builder = new StringBuilder();
        // The statement is a fixed prefix from offset 272 with the id appended as decimal text.
        // For videoId 42, the executed SQL is that prefix followed directly by "42".
        PlayerCursorCalls.appendString(builder, PlayerCursorCalls.decodeText(loadCodeTable(), 272, AndroidApiHelper.seed ^ 0x281, 1672));
        PlayerValueCalls.appendInt(builder, videoId);
        String sql = InsertCalls.builderToString(builder);
        DatabaseCalls.execSql(db, sql);
        DatabaseCalls.closeDb(db);
    }

    /**
     * 批量删除
     */
    public void deleteHistory(String[] ids) {
        SQLiteDatabase db = openReadable(currentHelper());
        // The length is read from ids directly, so a null array throws NullPointerException after
        // the database has been opened, and closeDb is then not reached.
        int length = ids.length;
        // The step is QueryCalls.seed ^ 0xca. Each selected id is executed as a separate
        // statement, all through the one open handle.
        for (int i = 0; i < length; i += QueryCalls.seed ^ 0xca) {
            String id = ids[i];
            StringBuilder builder = new StringBuilder();
            PlayerCursorCalls.appendString(builder, DatabaseCalls.decodeText(loadCodeTable(), 317, InsertCalls.seed ^ 0x39a, 3235));
            // The id string is appended to the prefix from offset 317 exactly as given, so its
            // text becomes part of the executed SQL.
            PlayerCursorCalls.appendString(builder, id);
            String sql = InsertCalls.builderToString(builder);
            DatabaseCalls.execSql(db, sql);
        }
        DatabaseCalls.closeDb(db);
    }

    /**
     * 获取收藏的视频
     */
    public CollectionItem getCollection(int videoId) {
        CollectionItem collection = null;
        SQLiteDatabase db = openReadable(currentHelper());
        String[] args = new String[1];
        StringBuilder builder = new StringBuilder();
        // The single selection argument is the id's decimal text followed by
        // DatabaseCalls.suffixText(). For videoId 7, it is "7" followed by that suffix.
        PlayerValueCalls.appendInt(builder, videoId);
        PlayerCursorCalls.appendString(builder, DatabaseCalls.suffixText());
        args[0] = InsertCalls.builderToString(builder);
        // The table name comes from offset 360 and the selection text from offset 375; the
        // selection binds args[0]. Columns, grouping, having, order and limit are all passed as
        // null.
        Cursor cursor = QueryCalls.query(db, PlayerValueCalls.decodeText(loadCodeTable(), 360, AndroidApiHelper.seed ^ 0x2a3, 1860), null, InsertCalls.decodeText(loadCodeTable(), 375, QueryCalls.seed ^ 0xc1, 1859), args, null, null, null, null);
        // Only the first matching row is read. When there is no row, collection stays null, and
        // null is what the method returns.
        if (CursorCalls.getCount(cursor) > 0 && cursor.moveToFirst()) {
            int videoid = AndroidApiHelper.getIntColumn(cursor, CursorCalls.getColumnIndex(cursor, PlayerTextDecoder.decodeText(loadCodeTable(), 385, QueryCalls.seed ^ 0xc6, 2636)));
            int typeId = AndroidApiHelper.getIntColumn(cursor, CursorCalls.getColumnIndex(cursor, ValueCalls.decodeText(loadCodeTable(), 398, InsertCalls.seed ^ 0x3bf, 2450)));
            String videoName = PlayerCursorCalls.getStringColumn(cursor, CursorCalls.getColumnIndex(cursor, PlayerCursorCalls.decodeText(loadCodeTable(), 412, InsertCalls.seed ^ 0x3bb, 1051)));
            String videoPic = PlayerCursorCalls.getStringColumn(cursor, CursorCalls.getColumnIndex(cursor, QueryCalls.decodeText(loadCodeTable(), 422, QueryCalls.seed ^ 0xc0, 2974)));
            String remarks = PlayerCursorCalls.getStringColumn(cursor, CursorCalls.getColumnIndex(cursor, PlayerCursorCalls.decodeText(loadCodeTable(), 433, DatabaseCalls.seed ^ 0x1a3, 1315)));
            String collection1 = PlayerCursorCalls.getStringColumn(cursor, CursorCalls.getColumnIndex(cursor, PlayerCursorCalls.decodeText(loadCodeTable(), 437, PlayerValueCalls.seed ^ 0x3d2, 1413)));
            String typeName = PlayerCursorCalls.getStringColumn(cursor, CursorCalls.getColumnIndex(cursor, ValueCalls.decodeText(loadCodeTable(), 444, UserTextDecoder.seed ^ 0x2b7, 1286)));
            // The third constructor argument is the method's videoId parameter, not a column
            // value, and the first is the videoid read from the row. The rest follow this
            // eight-argument constructor's own order.
            collection = new CollectionItem(videoid, typeId, videoId, typeName, remarks, collection1, videoName, videoPic);
        }
        // The cursor is closed before the database on every path, including when no row matched.
        cursor.close();
        DatabaseCalls.closeDb(db);
        return collection;
    }

    /**
     * 获取条数
     */
    public int getCollectionCount() {
        SQLiteDatabase db = openReadable(currentHelper());
        // No selection is given, so the count is every row the query over the table at offset 453
        // returns.
        Cursor cursor = CursorCalls.queryCursor(db, PlayerValueCalls.decodeText(loadCodeTable(), 453, CursorCalls.seed ^ 0xffffff13, 1766), null, null, null, null, null, null);
        int count = CursorCalls.getCount(cursor);
        cursor.close();
        DatabaseCalls.closeDb(db);
        return count;
    }

    /**
     * 获取收藏列表
     */
    public List<CollectionItem> getCollectionList() {
        SQLiteDatabase db = openReadable(currentHelper());
        Cursor cursor = QueryCalls.query(db, UserTextDecoder.decodeText(loadCodeTable(), 468, InsertCalls.seed ^ 0x3be, 858), null, null, null, null, null, null, null);
        // Stays null unless the cursor has rows, so callers receive null, not an empty list, when
        // nothing is stored.
        ArrayList<CollectionItem> collections = null;
        int count = CursorCalls.getCount(cursor);
        // The row count sizes the list exactly, so adding every row never triggers a resize.
        if (count > 0) {
            collections = new ArrayList<>(count);
            // The cursor starts before the first row, and moveNext advances it each pass until it
            // reports no further row.
            while (PlayerValueCalls.moveNext(cursor)) {
                int videoId = AndroidApiHelper.getIntColumn(cursor, CursorCalls.getColumnIndex(cursor, UserTextDecoder.decodeText(loadCodeTable(), 483, ValueCalls.seed ^ 0x383, 1025)));
                int typeId = AndroidApiHelper.getIntColumn(cursor, CursorCalls.getColumnIndex(cursor, DatabaseCalls.decodeText(loadCodeTable(), 496, PlayerTextDecoder.seed ^ 0xfffffd6b, 989)));
                int typePid = AndroidApiHelper.getIntColumn(cursor, CursorCalls.getColumnIndex(cursor, QueryCalls.decodeText(loadCodeTable(), 510, PlayerValueCalls.seed ^ 0x3dd, 1921)));
                String videoName = PlayerCursorCalls.getStringColumn(cursor, CursorCalls.getColumnIndex(cursor, AndroidApiHelper.decodeText(loadCodeTable(), 518, QueryCalls.seed ^ 0xc1, 952)));
                String videoPic = PlayerCursorCalls.getStringColumn(cursor, CursorCalls.getColumnIndex(cursor, PlayerCursorCalls.decodeText(loadCodeTable(), 528, DatabaseCalls.seed ^ 0x1ac, 2283)));
                String typeName = PlayerCursorCalls.getStringColumn(cursor, CursorCalls.getColumnIndex(cursor, InsertCalls.decodeText(loadCodeTable(), 539, PlayerCursorCalls.seed ^ 0x304, 1824)));
                String collection1 = PlayerCursorCalls.getStringColumn(cursor, CursorCalls.getColumnIndex(cursor, QueryCalls.decodeText(loadCodeTable(), 543, UserTextDecoder.seed ^ 0x2b9, 499)));
                String remarks = PlayerCursorCalls.getStringColumn(cursor, CursorCalls.getColumnIndex(cursor, PlayerCursorCalls.decodeText(loadCodeTable(), 550, ValueCalls.seed ^ 0x387, 1654)));
                long addTime = PlayerValueCalls.getLongColumn(cursor, CursorCalls.getColumnIndex(cursor, InsertCalls.decodeText(loadCodeTable(), 559, PlayerTextDecoder.seed ^ 0xfffffd62, 3068)));
                String area = PlayerCursorCalls.getStringColumn(cursor, CursorCalls.getColumnIndex(cursor, PlayerCursorCalls.decodeText(loadCodeTable(), 566, PlayerCursorCalls.seed ^ 0x30a, 2177)));
                // The values go in the order the columns are read (the local names don't follow
                // the decoded column names): see CollectionItem.
                PlayerValueCalls.addItem(collections, new CollectionItem(videoId, typeId, typePid, remarks, typeName, collection1, videoName, videoPic, addTime, area));
            }
        }
        cursor.close();
        DatabaseCalls.closeDb(db);
        return collections;
    }

    /**
     * 按条件获取收藏列表，参数为 0 时使用另一查询条件
     */
    public List<CollectionItem> getCollectionList(int top, Context cs_context) {
        SQLiteDatabase db = openReadable(currentHelper());
        Cursor cursor;
        if (top == 0) {
            // With top equal to 0, the selection from offset 591 binds just flagValue() as text,
            // and the order clause comes from offset 599.
            cursor = CursorCalls.queryCursor(db, PlayerCursorCalls.decodeText(loadCodeTable(), 576, PlayerValueCalls.seed ^ 0x3da, 1042), null, ValueCalls.decodeText(loadCodeTable(), 591, CursorCalls.seed ^ 0xffffff14, 1723), new String[]{QueryCalls.toKeyString(flagValue())}, null, null, InsertCalls.decodeText(loadCodeTable(), 599, PlayerTextDecoder.seed ^ 0xfffffd74, 942));
        } else {
            // For any other top, the selection from offset 631 binds three arguments in order: top
            // twice, then flagValue(). The order clause comes from offset 681. For top 5 with flag
            // value F, the bound arguments are "5", "5", F.
            cursor = CursorCalls.queryCursor(db, PlayerValueCalls.decodeText(loadCodeTable(), 616, PlayerValueCalls.seed ^ 0x3da, 2704), null, InsertCalls.decodeText(loadCodeTable(), 631, InsertCalls.seed ^ 0x383, 2045), new String[]{QueryCalls.toKeyString(top), QueryCalls.toKeyString(top), QueryCalls.toKeyString(flagValue())}, null, null, InsertCalls.decodeText(loadCodeTable(), 681, AndroidApiHelper.seed ^ 0x2bd, 1426));
        }
        // As in the parameterless list method, null is returned when the query yields no rows.
        ArrayList<CollectionItem> collections = null;
        int count = CursorCalls.getCount(cursor);
        if (count > 0) {
            collections = new ArrayList<>(count);
            while (PlayerValueCalls.moveNext(cursor)) {
                int videoId = AndroidApiHelper.getIntColumn(cursor, CursorCalls.getColumnIndex(cursor, AndroidApiHelper.decodeText(loadCodeTable(), 698, ValueCalls.seed ^ 0x383, 2439)));
                int typeId = AndroidApiHelper.getIntColumn(cursor, CursorCalls.getColumnIndex(cursor, PlayerCursorCalls.decodeText(loadCodeTable(), 711, PlayerTextDecoder.seed ^ 0xfffffd6b, 2291)));
                int typePid = AndroidApiHelper.getIntColumn(cursor, CursorCalls.getColumnIndex(cursor, InsertCalls.decodeText(loadCodeTable(), 725, QueryCalls.seed ^ 0xc3, 889)));
                String videoName = PlayerCursorCalls.getStringColumn(cursor, CursorCalls.getColumnIndex(cursor, DatabaseCalls.decodeText(loadCodeTable(), 733, CursorCalls.seed ^ 0xffffff16, 332)));
                String videoPic = PlayerCursorCalls.getStringColumn(cursor, CursorCalls.getColumnIndex(cursor, InsertCalls.decodeText(loadCodeTable(), 743, CursorCalls.seed ^ 0xffffff17, 1483)));
                String typeName = PlayerCursorCalls.getStringColumn(cursor, CursorCalls.getColumnIndex(cursor, DatabaseCalls.decodeText(loadCodeTable(), 754, PlayerCursorCalls.seed ^ 0x304, 2459)));
                String collection1 = PlayerCursorCalls.getStringColumn(cursor, CursorCalls.getColumnIndex(cursor, PlayerValueCalls.decodeText(loadCodeTable(), 758, PlayerValueCalls.seed ^ 0x3d2, 2771)));
                String remarks = PlayerCursorCalls.getStringColumn(cursor, CursorCalls.getColumnIndex(cursor, UserTextDecoder.decodeText(loadCodeTable(), 765, ValueCalls.seed ^ 0x387, 2090)));
                long addTime = PlayerValueCalls.getLongColumn(cursor, CursorCalls.getColumnIndex(cursor, PlayerCursorCalls.decodeText(loadCodeTable(), 774, UserTextDecoder.seed ^ 0x2b9, 863)));
                String area = PlayerCursorCalls.getStringColumn(cursor, CursorCalls.getColumnIndex(cursor, AndroidApiHelper.decodeText(loadCodeTable(), 781, DatabaseCalls.seed ^ 0x1ad, 1187)));
                PlayerValueCalls.addItem(collections, new CollectionItem(videoId, typeId, typePid, remarks, typeName, collection1, videoName, videoPic, addTime, area));
            }
        }
        cursor.close();
        DatabaseCalls.closeDb(db);
        return collections;
    }

    /**
     * 是否存在收藏
     */
    public boolean isCollection(int videoid) {
        SQLiteDatabase db = openReadable(currentHelper());
        // Two arguments are bound: the id text plus DatabaseCalls.suffixText(), built as in
        // getCollection, and then flagValue() as text.
        String[] args = new String[2];
        StringBuilder builder = new StringBuilder();
        PlayerValueCalls.appendInt(builder, videoid);
        PlayerCursorCalls.appendString(builder, DatabaseCalls.suffixText());
        args[0] = InsertCalls.builderToString(builder);
        args[1] = QueryCalls.toKeyString(flagValue());
        Cursor cursor = QueryCalls.query(db, InsertCalls.decodeText(loadCodeTable(), 791, AndroidApiHelper.seed ^ 0x2a3, 2314), null, UserTextDecoder.decodeText(loadCodeTable(), 806, InsertCalls.seed ^ 0x3a6, 3118), args, null, null, null, null);
        int count = CursorCalls.getCount(cursor);
        cursor.close();
        DatabaseCalls.closeDb(db);
        // Only the row count matters; no columns are read. Any match at all gives true.
        return count > 0;
    }

    /**
     * 更新播放进度
     */
    public void updateVideoProcess(int videoId, long progress, String date) {
        SQLiteDatabase db = openReadable(currentHelper());
        ContentValues values = new ContentValues();
        // Two values are written: the progress under the key at offset 829 and the date string
        // under the key at offset 836. A null date is passed through to the ContentValues
        // unchanged.
        PlayerCursorCalls.putLong(values, PlayerValueCalls.decodeText(loadCodeTable(), 829, PlayerValueCalls.seed ^ 0x3d2, 2195), ValueCalls.boxLong(progress));
        CursorCalls.putString(values, PlayerValueCalls.decodeText(loadCodeTable(), 836, PlayerCursorCalls.seed ^ 0x30a, 2624), date);
        // The where clause from offset 861 binds the id as text. The updateRow result is dropped,
        // so an id matching no row passes silently.
        DatabaseCalls.updateRow(db, AndroidApiHelper.decodeText(loadCodeTable(), 846, PlayerValueCalls.seed ^ 0x3da, 1551), values, PlayerCursorCalls.decodeText(loadCodeTable(), 861, PlayerCursorCalls.seed ^ 0x30a, 1569), new String[]{QueryCalls.toKeyString(videoId)});
        DatabaseCalls.closeDb(db);
    }

    public static int flagValue() {
        // Returns ot.K when PlayerValueCalls.checkMisc() is positive, and 0 otherwise. The
        // inserts, the filtered list query and isCollection all take their value from here.
        return PlayerValueCalls.checkMisc() > 0 ? ot.K : 0;
    }

    /**
     * The accessors below cast their argument to CollectionItem and throw ClassCastException for any other
     * type. Each returns its field only while its own check passes, and 0, 0L or null otherwise,
     * so an insert can store those defaults instead of the object's values.
     */
    public static int videoIdOf(Object collection) {
        // videoIdOf and pidOf pass on a check result of zero or more, while typeIdOf passes only
        // on a negative one. The same object can therefore yield some real fields and some
        // defaults.
        return AndroidApiHelper.checkMisc() >= 0 ? ((CollectionItem) collection).getVideoId() : 0;
    }

    public static int typeIdOf(Object collection) {
        return PlayerCursorCalls.checkMisc() < 0 ? ((CollectionItem) collection).getTypeId() : 0;
    }

    public static int pidOf(Object collection) {
        return AndroidApiHelper.checkMisc() >= 0 ? ((CollectionItem) collection).getTypePid() : 0;
    }

    public static long progressOf(Object collection) {
        // Used only by the batch insert. The single insert and updateVideoProcess do not read
        // progress from an item.
        return AndroidApiHelper.checkMisc() >= 0 ? ((CollectionItem) collection).getProgress() : 0L;
    }

    public static String videoNameOf(Object collection) {
        return ValueCalls.checkMisc() < 0 ? ((CollectionItem) collection).getVideoName() : null;
    }

    public static String videoPicOf(Object collection) {
        return DatabaseCalls.checkMisc() < 0 ? ((CollectionItem) collection).getVideoPic() : null;
    }

    public static String typeNameOf(Object collection) {
        return QueryCalls.checkMisc() < 0 ? ((CollectionItem) collection).getTypeName() : null;
    }

    public static String areaOf(Object collection) {
        return InsertCalls.checkMisc() < 0 ? ((CollectionItem) collection).getArea() : null;
    }

    public static String remarksOf(Object collection) {
        return UserTextDecoder.checkMisc() < 0 ? ((CollectionItem) collection).getRemarks() : null;
    }

    public static String collectionOf(Object collection) {
        // Unlike its neighbours, this accessor passes only on a strictly positive result, the same
        // rule flagValue() uses.
        return PlayerValueCalls.checkMisc() > 0 ? ((CollectionItem) collection).getCollection() : null;
    }

    /**
     * Every column name, table name, selection, order clause and statement in this class is
     * produced from this array by decodeText at a fixed start offset. Inserting or removing values
     * shifts the offsets of everything after that point.
     */
    private static final short[] codeTable = {1323, 1332, 1337, 1336, 1330, 1282, 1332, 1337, 1759, 1728, 1741, 1740, 1734, 1782, 1757, 1744, 1753, 1740, 1782, 1728, 1741, 1668, 1691, 1686, 1687, 1693, 1709, 1670, 1675, 1666, 1687, 1709, 1666, 1691, 1686, 546, 573, 560, 561, 571, 523, 570, 565, 569, 561, 1145, 1126, 1131, 1130, 1120, 1104, 1126, 1122, 1134, 1128, 1130, 1993, 1988, 1997, 2008, 2018, 2003, 2012, 2000, 2008, 2574, 2589, 2570, 2574, 3040, 3063, 3071, 3059, 3040, 3065, 3041, 1608, 1604, 1607, 1607, 1614, 1608, 1631, 1602, 1604, 1605, 1648, 1660, 1663, 1663, 1654, 1648, 1639, 1612, 1639, 1658, 1662, 1654, 1068, 1067, 1086, 1067, 1066, 1068, 2155, 2157, 2171, 2156, 2113, 2173, 2161, 2162, 2162, 2171, 2173, 2154, 2167, 2161, 2160, 1988, 2011, 2006, 2007, 2013, 2029, 2011, 2006, 840, 855, 858, 859, 849, 865, 842, 839, 846, 859, 865, 855, 858, 2532, 2555, 2550, 2551, 2557, 2509, 2534, 2539, 2530, 2551, 2509, 2530, 2555, 2550, 2508, 2515, 2526, 2527, 2517, 2533, 2516, 2523, 2519, 2527, 1725, 1698, 1711, 1710, 1700, 1684, 1698, 1702, 1706, 1708, 1710, 2750, 2739, 2746, 2735, 2709, 2724, 2731, 2727, 2735, 3119, 3132, 3115, 3119, 1186, 1205, 1213, 1201, 1186, 1211, 1187, 2503, 2507, 2504, 2504, 2497, 2503, 2512, 2509, 2507, 2506, 1404, 1392, 1395, 1395, 1402, 1404, 1387, 1344, 1387, 1398, 1394, 1402, 2079, 2077, 2048, 2060, 2058, 2076, 2076, 2720, 2727, 2738, 2727, 2726, 2720, 2528, 2534, 2544, 2535, 2506, 2550, 2554, 2553, 2553, 2544, 2550, 2529, 2556, 2554, 2555, 1866, 1867, 1858, 1867, 1882, 1867, 1806, 1864, 1884, 1857, 1859, 1806, 1883, 1885, 1867, 1884, 1905, 1869, 1857, 1858, 1858, 1867, 1869, 1882, 1863, 1857, 1856, 1772, 1773, 1764, 1773, 1788, 1773, 1704, 1774, 1786, 1767, 1765, 1704, 1789, 1787, 1773, 1786, 1751, 1771, 1767, 1764, 1764, 1773, 1771, 1788, 1761, 1767, 1766, 1704, 1791, 1760, 1773, 1786, 1773, 1704, 1790, 1761, 1772, 1773, 1767, 1751, 1761, 1772, 1704, 1717, 1704, 3271, 3270, 3279, 3270, 3287, 3270, 3203, 3269, 3281, 3276, 3278, 3203, 3286, 3280, 3270, 3281, 3324, 3264, 3276, 3279, 3279, 3270, 3264, 3287, 3274, 3276, 3277, 3203, 3284, 3275, 3270, 3281, 3270, 3203, 3285, 3274, 3271, 3270, 3276, 3324, 3274, 3271, 3230, 1841, 1847, 1825, 1846, 1819, 1831, 1835, 1832, 1832, 1825, 1831, 1840, 1837, 1835, 1834, 1845, 1834, 1831, 1830, 1836, 1820, 1834, 1831, 1918, 1916, 2618, 2597, 2600, 2601, 2595, 2579, 2616, 2613, 2620, 2601, 2579, 2597, 2600, 2532, 2555, 2550, 2551, 2557, 2509, 2534, 2539, 2530, 2551, 2509, 2530, 2555, 2550, 1133, 1138, 1151, 1150, 1140, 1092, 1141, 1146, 1142, 1150, 3048, 3063, 3066, 3067, 3057, 3009, 3063, 3059, 3071, 3065, 3067, 1346, 1361, 1350, 1346, 1527, 1504, 1512, 1508, 1527, 1518, 1526, 1394, 1407, 1398, 1379, 1369, 1384, 1383, 1387, 1379, 1683, 1685, 1667, 1684, 1721, 1669, 1673, 1674, 1674, 1667, 1669, 1682, 1679, 1673, 1672, 815, 809, 831, 808, 773, 825, 821, 822, 822, 831, 825, 814, 819, 821, 820, 1143, 1128, 1125, 1124, 1134, 1118, 1141, 1144, 1137, 1124, 1118, 1128, 1125, 939, 948, 953, 952, 946, 898, 937, 932, 941, 952, 898, 941, 948, 953, 2039, 2024, 2021, 2020, 2030, 2014, 2024, 2021, 974, 977, 988, 989, 983, 999, 982, 985, 981, 989, 2205, 2178, 2191, 2190, 2180, 2228, 2178, 2182, 2186, 2188, 2190, 1857, 1874, 1861, 1857, 385, 406, 414, 402, 385, 408, 384, 1538, 1551, 1542, 1555, 1577, 1560, 1559, 1563, 1555, 2956, 2958, 2963, 2975, 2969, 2959, 2959, 2274, 2286, 2285, 2285, 2276, 2274, 2293, 2280, 2286, 2287, 1127, 1121, 1143, 1120, 1101, 1137, 1149, 1150, 1150, 1143, 1137, 1126, 1147, 1149, 1148, 1736, 1743, 1754, 1743, 1742, 1736, 1670, 1668, 973, 961, 962, 962, 971, 973, 986, 1009, 986, 967, 963, 971, 910, 1002, 1003, 1021, 1005, 2789, 2787, 2805, 2786, 2767, 2803, 2815, 2812, 2812, 2805, 2803, 2788, 2809, 2815, 2814, 2005, 1931, 1940, 1945, 1944, 1938, 1954, 1929, 1924, 1933, 1944, 1954, 1940, 1945, 1984, 1986, 2013, 1938, 1935, 2013, 1931, 1940, 1945, 1944, 1938, 1954, 1929, 1924, 1933, 1944, 1954, 1933, 1940, 1945, 1984, 1986, 2004, 2013, 1948, 1939, 1945, 2013, 1934, 1929, 1948, 1929, 1928, 1934, 1984, 1986, 1521, 1533, 1534, 1534, 1527, 1521, 1510, 1485, 1510, 1531, 1535, 1527, 1458, 1494, 1495, 1473, 1489, 2545, 2542, 2531, 2530, 2536, 2520, 2547, 2558, 2551, 2530, 2520, 2542, 2531, 2181, 2202, 2199, 2198, 2204, 2220, 2183, 2186, 2179, 2198, 2220, 2179, 2202, 2199, 783, 784, 797, 796, 790, 806, 784, 797, 314, 293, 296, 297, 291, 275, 290, 301, 289, 297, 1469, 1442, 1455, 1454, 1444, 1428, 1442, 1446, 1450, 1452, 1454, 2554, 2537, 2558, 2554, 2721, 2742, 2750, 2738, 2721, 2744, 2720, 2142, 2131, 2138, 2127, 2165, 2116, 2123, 2119, 2127, 815, 813, 816, 828, 826, 812, 812, 1216, 1228, 1231, 1231, 1222, 1216, 1239, 1226, 1228, 1229, 2431, 2425, 2415, 2424, 2389, 2409, 2405, 2406, 2406, 2415, 2409, 2430, 2403, 2405, 2404, 3160, 3143, 3146, 3147, 3137, 3185, 3143, 3146, 3091, 3089, 3086, 3151, 3136, 3146, 3086, 3165, 3162, 3151, 3162, 3163, 3165, 3091, 3089, 2275, 2273, 2300, 2288, 2294, 2272, 2272, 2595, 2607, 2604, 2604, 2597, 2595, 2612, 2601, 2607, 2606, 1658, 1660, 1642, 1661, 1616, 1644, 1632, 1635, 1635, 1642, 1644, 1659, 1638, 1632, 1633, 1623, 1608, 1605, 1604, 1614, 1662, 1608, 1605, 1564, 1566};

    /**
     * 字符串解码所用的编码表
     */
    public static short[] loadCodeTable() {
        // Returns the array itself, not a copy, when UserTextDecoder.checkMisc() is zero or
        // negative, so every caller shares it. Otherwise null is handed to the decoding call.
        if (UserTextDecoder.checkMisc() <= 0) {
            return codeTable;
        }
        return null;
    }
}

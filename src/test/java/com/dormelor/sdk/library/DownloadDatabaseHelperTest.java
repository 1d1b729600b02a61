/*
 * Robolectric tests for DownloadDatabaseHelper. One writes a row into the down table through the
 * initialised singleton and reads its task_name back by task_key. The other opens the database at
 * version 4 and then at version 5, to check that the upgrade leaves it open at the newer version.
 */
package com.dormelor.sdk.library;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadDatabaseHelperTest {
    @Test
    public void storesADownloadRecord() {
        // The singleton is initialised with the Robolectric application before getInstance() is
        // called.
        DownloadDatabaseHelper.init(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = DownloadDatabaseHelper.getInstance().getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("task_key", "k1");
        values.put("task_name", "episode 1");
        values.put("task_url", "http://127.0.0.1/1.mp4");
        values.put("task_state", 1);
        values.put("vod_id", "7");
        values.put("vod_pic", "");
        values.put("position", 0);
        values.put("source_id", "s");
        values.put("analysis_url", "");
        values.put("player_core", "");
        values.put("danmukus", "");
        values.put("vod_url", "http://127.0.0.1/1.mp4");
        // insertOrThrow fails the test with an exception if the row cannot be stored, rather than
        // returning -1.
        db.insertOrThrow("down", null, values);
        try (Cursor cursor = db.query("down", new String[]{"task_name"}, "task_key = ?", new String[]{"k1"}, null, null, null)) {
            cursor.moveToFirst();
            assertEquals("episode 1", cursor.getString(0));
        }
    }

    @Test
    public void aVersionFourDatabaseOpensAfterTheUpdate() {
        Application app = RuntimeEnvironment.getApplication();
        // The version-4 handle is closed first, so the next helper reopens the same file and
        // SQLiteOpenHelper runs its upgrade from 4 to 5.
        new DownloadDatabaseHelper(app, "down", null, 4).getWritableDatabase().close();
        assertEquals(5, new DownloadDatabaseHelper(app, "down", null, 5).getWritableDatabase().getVersion());
    }
}

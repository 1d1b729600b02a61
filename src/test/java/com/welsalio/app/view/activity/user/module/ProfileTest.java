/*
 * Exercises profile editing: renaming, validation on the edit screen, and picking a new picture
 * from the album. Each test adds an account to the stub server started by RegisterAndLoginTest,
 * logs in, and walks from the user tab through the home page to UpdateUserActivity, with open
 * asserting each started activity. Results are read back from views after a pause/resume of the
 * tab, or by reopening the home page and laying out its rows by hand.
 */
package com.welsalio.app.view.activity.user.module;

import static com.welsalio.app.view.activity.user.module.other_function.RegisterAndLoginTest.logInAs;
import static com.welsalio.app.view.activity.user.module.other_function.RegisterAndLoginTest.open;
import static com.welsalio.app.view.activity.user.module.other_function.RegisterAndLoginTest.type;
import static com.welsalio.app.view.activity.user.module.other_function.RegisterAndLoginTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wallpaper.R;
import com.welsalio.app.view.BaseActivity;
import com.welsalio.app.view.activity.user.module.other_function.RegisterAndLoginTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Editing the profile from the user's home page. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Only starts the shared server; the tests reach it through RegisterAndLoginTest.server.
     */
    @BeforeClass
    public static void server() throws Exception {
        RegisterAndLoginTest.server();
    }

    /**
     * Measures the list and lays it out at 1000 by 2000 so it binds its visible rows. Without
     * that, getChildAt finds no child at the position and the cast chain throws. Position counts
     * only rows that were laid out.
     */
    static String row(UserHomePageActivity home, int position) {
        RecyclerView rows = home.findViewById(R.id.user_data_setting_content);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return ((TextView) rows.getChildAt(position).findViewById(R.id.user_data)).getText().toString();
    }

    @Test
    public void aChangedNameShowsAfterReopening() throws Exception {
        RegisterAndLoginTest.server.addUser("13200132000", "first1234");
        logInAs("13200132000", "first1234");
        ActivityController<BaseActivity> main = RegisterAndLoginTest.userTab();
        // The tab fills in the account asynchronously, so the header is polled until it shows the
        // phone before it is clicked.
        until(() -> "13200132000".equals(((TextView) main.get().findViewById(R.id.user_name)).getText().toString()));
        main.get().findViewById(R.id.user_layout).performClick();
        open(UserHomePageActivity.class).findViewById(R.id.update_user).performClick();
        UpdateUserActivity update = open(UpdateUserActivity.class);
        type(update, R.id.user_name_input, "Movie Fan");
        update.findViewById(R.id.update_button).performClick();
        until(update::isFinishing);

        // Resuming the tab reloads the saved name, and the first row of the reopened home page
        // must show it too.
        main.pause().resume();
        until(() -> "Movie Fan".equals(((TextView) main.get().findViewById(R.id.user_name)).getText().toString()));
        main.get().findViewById(R.id.user_layout).performClick();
        assertEquals("Movie Fan", row(open(UserHomePageActivity.class), 0));
    }

    @Test
    public void anUnchangedProfileAndABadQqAreRefused() throws Exception {
        RegisterAndLoginTest.server.addUser("13100131000", "first1234");
        logInAs("13100131000", "first1234");
        TextView name = RegisterAndLoginTest.userTab().get().findViewById(R.id.user_name);
        until(() -> "13100131000".equals(name.getText().toString()));
        UpdateUserActivity update = Robolectric.buildActivity(UpdateUserActivity.class).setup().get();
        // Submitting with no field changed is refused synchronously, so the toast is asserted
        // without waiting.
        update.findViewById(R.id.update_button).performClick();
        assertEquals("\u60a8\u7684\u4fe1\u606f\u672a\u53d1\u751f\u6539\u53d8\uff0c\u65e0\u6cd5\u63d0\u4ea4", ShadowToast.getTextOfLatestToast());

        // The text 0123 is rejected as a QQ number: the field gets the expected error and the
        // screen stays open.
        type(update, R.id.qq_input, "0123");
        update.findViewById(R.id.update_button).performClick();
        assertEquals("QQ\u8d26\u53f7\u683c\u5f0f\u9519\u8bef", ((EditText) update.findViewById(R.id.qq_input)).getError().toString());
        assertFalse(update.isFinishing());
    }

    @Test
    public void aPictureChosenFromTheAlbumBecomesTheUserImage() throws Exception {
        RegisterAndLoginTest.server.addUser("13000130000", "first1234");
        logInAs("13000130000", "first1234");
        ActivityController<BaseActivity> main = RegisterAndLoginTest.userTab();
        until(() -> "13000130000".equals(((TextView) main.get().findViewById(R.id.user_name)).getText().toString()));
        main.get().findViewById(R.id.user_layout).performClick();
        UserHomePageActivity home = open(UserHomePageActivity.class);
        // Tapping the image opens a chooser, and its album option must start an ACTION_PICK
        // activity for a result.
        home.findViewById(R.id.user_image).performClick();
        home.findViewById(R.id.check_image_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // Writes a real 8 by 8 PNG to the cache directory so that the picked URI points at a file
        // that decodes.
        File picture = new File(home.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the pick result as if the album had returned that file's URI.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The picture is shown as a bitmap, and a copy is saved as userImage.jpg in the app's
        // external files directory.
        assertTrue(((ImageView) home.findViewById(R.id.user_image)).getDrawable() instanceof BitmapDrawable);
        assertTrue(new File(home.getExternalFilesDir(null), "userImage.jpg").exists());
    }
}

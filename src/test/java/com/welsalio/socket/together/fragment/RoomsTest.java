package com.welsalio.socket.together.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.hjmore.wallpaper.R;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.api.pojo.video.VideoInformation;
import com.welsalio.socket.http.entry.Room;
import com.welsalio.socket.together.TogetherActivity;

import host.AppStart;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

/** Watch-together rooms: the index's room page lists the server's rooms; joining opens the room. */
@RunWith(RobolectricTestRunner.class)
public class RoomsTest {
    static ApiServer server;

    @BeforeClass
    public static void server() throws Exception {
        AppStart.startServer();
        server = AppStart.server();
    }

    /** A device has an ANDROID_ID (the app's user id); Robolectric's settings start without one. */
    @Before
    public void device() {
        device("device-a");
    }

    public static void device(String id) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    /** Hosts a fragment as its caller does and runs the main looper until the check holds. */
    static View host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity.findViewById(android.R.id.content);
    }

    public static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        AppStart.until(5000, done);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Joins a room from the index's room page; returns the Intent the page starts. */
    static Intent join(String roomName) throws Exception {
        View root = host(new RoomListFragment(null));
        until(() -> find(root, roomName) != null);
        View title = find(root, roomName);
        assertNotNull("room listed: " + roomName, title);
        ((View) title.getParent()).findViewById(R.id.item).performClick();
        return AppStart.nextStartedActivity(5000);
    }

    @Test
    public void createdRoomIsListedAndJoiningOpensTheRoom() throws Exception {
        server.addRoom("3001", "Created room", 5, 1, 0);
        View root = host(new RoomListFragment(null));
        until(() -> find(root, "Created room") != null);
        assertNotNull(find(root, "Created room"));
        assertNotNull(find(root, "Harbor Days 第2集"));
        assertEquals("房间个数：3个", ((TextView) root.findViewById(R.id.room_size_text)).getText().toString());

        ((View) find(root, "Created room").getParent()).findViewById(R.id.item).performClick();
        Intent intent = AppStart.nextStartedActivity(5000);
        assertEquals(TogetherActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3001", ((Room) intent.getSerializableExtra("room")).room_number);
        assertEquals(5, ((VideoInformation) intent.getSerializableExtra("vod")).vod_id);
        assertNotNull(intent.getStringExtra("token"));

        TogetherActivity room = Robolectric.buildActivity(TogetherActivity.class, intent).setup().get();
        until(() -> room.socketClient.isOpen());
        assertTrue(room.socketClient.isOpen());
        room.finish();
    }

    @Test
    public void aTypeWithoutRoomsShowsTheEmptyBarAndAnUnknownRoomIsNotEntered() throws Exception {
        View root = host(new RoomFragment(new IndexClassificationObj(3, null, null, null, null)));
        until(() -> ((TextView) root.findViewById(R.id.room_size_text)).getText().toString().startsWith("房间个数"));
        assertEquals("房间个数：0个", ((TextView) root.findViewById(R.id.room_size_text)).getText().toString());
        TextView empty = root.findViewById(R.id.function_bar_text);
        assertEquals("查找不到该类型的房间啦！", empty.getText().toString());
        assertEquals(View.VISIBLE, ((View) empty.getParent()).getVisibility());

        RoomFragment page = new RoomFragment(new IndexClassificationObj(null, null, null, null, null));
        host(page);
        Room gone = new Room();
        gone.room_number = "9999";
        page.intoRoom(gone);
        assertNull(AppStart.nextStartedActivity(1500));
    }
}

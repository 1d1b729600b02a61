/*
 * Tests the watch-together room lists against the shared ApiServer: the room list fragment, a
 * per-type room fragment, the room page on the index, the fifth tab, and the room list reached
 * from the user tab. It also provides the helpers the other P2P and chat tests use: set the device
 * id, host a fragment, wait while the main looper runs, find a view by its text, pull a list down,
 * and join a room by name. The server is static and shared by every test, so changes such as
 * adding rooms or switching the together feature off carry into later tests unless they are
 * undone. The @After hook turns the feature back on.
 */
package com.welsalio.socket.together.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wallpaper.R;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.api.pojo.video.VideoInformation;
import com.welsalio.app.view.BaseActivity;
import com.welsalio.app.view.activity.user.module.RoomAllListActivity;
import com.welsalio.app.view.fragment.index.IndexFragment;
import com.welsalio.app.view.fragment.index.IndexFragmentTest;
import com.welsalio.socket.http.entry.Room;
import com.welsalio.socket.together.TogetherActivity;

import host.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.ApiServer;

/** Watch-together rooms: the index's room page lists the server's rooms; joining opens the room. */
@RunWith(RobolectricTestRunner.class)
public class RoomsTest {
    /**
     * Set once by server(), and used to add rooms and to switch the together feature.
     */
    static ApiServer server;

    @BeforeClass
    public static void server() throws Exception {
        AppStart.startServer();
        server = AppStart.server();
    }

    /** A device has an ANDROID_ID (the app's user id); Robolectric's settings start without one. */
    @Before
    public void device() {
        // Every test in this class starts as device-a.
        device("device-a");
    }

    /**
     * Writes the ANDROID_ID setting that the app reads as its user id; a later call replaces the
     * earlier id.
     */
    public static void device(String id) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    @After
    public void togetherOn() {
        // One test turns the feature off, and the shared server would otherwise keep it off for
        // later tests.
        server.setTogether(true);
    }

    /** A finger pulling the view down from its top, through the activity's window. */
    static void pullDown(Activity activity, View view) {
        // The finger starts at the horizontal centre, 5 px below the view's top in window
        // coordinates.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + 5;
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 60 px, 20 ms apart, bring the finger 600 px down by 200 ms, and it lifts at
        // 250 ms at the same 600 px.
        for (int step = 1; step <= 10; step++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, x, y + step * 60, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 250, MotionEvent.ACTION_UP, x, y + 600, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hosts a fragment as its caller does and runs the main looper until the check holds. */
    static View host(Fragment fragment) {
        // commitNow adds the fragment synchronously, so its views are inside the content view when
        // this returns.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Waits up to 5 s and ignores whether the condition held; callers assert afterwards, and a
     * final idle runs any pending work.
     */
    public static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        AppStart.until(5000, done);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth first in child order and returns the first view whose full text equals the
     * given text; hidden views are searched too, and null means no match.
     */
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
        // Hosts a fresh RoomListFragment on every call.
        View root = host(new RoomListFragment(null));
        until(() -> find(root, roomName) != null);
        View title = find(root, roomName);
        assertNotNull("room listed: " + roomName, title);
        ((View) title.getParent()).findViewById(R.id.item).performClick();
        // Returns null if no activity starts within 5 s.
        return AppStart.nextStartedActivity(5000);
    }

    @Test
    public void createdRoomIsListedAndJoiningOpensTheRoom() throws Exception {
        // The room number and the vod id set here are the values the intent is checked for below.
        server.addRoom("3001", "Created room", 5, 1, 0);
        View root = host(new RoomListFragment(null));
        until(() -> find(root, "Created room") != null);
        assertNotNull(find(root, "Created room"));
        assertNotNull(find(root, "Harbor Days 第2集"));
        // The count label must include the room just added.
        assertEquals("房间个数：3个", ((TextView) root.findViewById(R.id.room_size_text)).getText().toString());

        ((View) find(root, "Created room").getParent()).findViewById(R.id.item).performClick();
        Intent intent = AppStart.nextStartedActivity(5000);
        assertEquals(TogetherActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3001", ((Room) intent.getSerializableExtra("room")).room_number);
        assertEquals(5, ((VideoInformation) intent.getSerializableExtra("vod")).vod_id);
        assertNotNull(intent.getStringExtra("token"));

        // The activity is built from the captured intent, so it opens the room that was tapped.
        TogetherActivity room = Robolectric.buildActivity(TogetherActivity.class, intent).setup().get();
        until(() -> room.socketClient.isOpen());
        assertTrue(room.socketClient.isOpen());
        room.finish();
    }

    @Test
    public void aTypeWithoutRoomsShowsTheEmptyBarAndAnUnknownRoomIsNotEntered() throws Exception {
        View root = host(new RoomFragment(new IndexClassificationObj(3, null, null, null, null)));
        // Waits until the label has its count prefix, which marks that loading has finished.
        until(() -> ((TextView) root.findViewById(R.id.room_size_text)).getText().toString().startsWith("房间个数"));
        assertEquals("房间个数：0个", ((TextView) root.findViewById(R.id.room_size_text)).getText().toString());
        TextView empty = root.findViewById(R.id.function_bar_text);
        assertEquals("查找不到该类型的房间啦！", empty.getText().toString());
        // The empty message's bar is its parent view, and that bar must be visible.
        assertEquals(View.VISIBLE, ((View) empty.getParent()).getVisibility());

        RoomFragment page = new RoomFragment(new IndexClassificationObj(null, null, null, null, null));
        host(page);
        Room gone = new Room();
        gone.room_number = "9999";
        // The room number is one the server does not list, so no activity may start.
        page.intoRoom(gone);
        // Waits 1.5 s; null means nothing was started in that time.
        assertNull(AppStart.nextStartedActivity(1500));
    }

    @Test
    public void theIndexHasARoomPageWithTheServersRoomsOnlyWhileTheTogetherSwitchIsOn() throws Exception {
        List<Fragment> pages = IndexFragment.getUiList(IndexFragmentTest.home(IndexFragmentTest.start()));
        assertTrue(pages.get(0) instanceof RoomListFragment);
        until(() -> find(pages.get(0).getView(), "Dragon night") != null);
        assertNotNull(find(pages.get(0).getView(), "City Lights club"));

        // The index is started again after the switch changes, and @After turns the switch back
        // on.
        server.setTogether(false);
        List<Fragment> without = IndexFragment.getUiList(IndexFragmentTest.home(IndexFragmentTest.start()));
        assertTrue(without.stream().noneMatch(page -> page instanceof RoomListFragment));
    }

    @Test
    public void theFifthTabListsEveryRoom() throws Exception {
        BaseActivity main = IndexFragmentTest.start();
        AppStart.tap(main, main.findViewById(R.id.record_button));
        // get() throws if no RoomFragment was added by the tab.
        Fragment tab = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof RoomFragment).findFirst().get();
        until(() -> find(tab.getView(), "Dragon night") != null);
        assertNotNull(find(tab.getView(), "City Lights club"));
        assertEquals(View.GONE, tab.getView().findViewById(R.string.function_bar_layout).getVisibility());
    }

    @Test
    public void theUserTabsRoomListListsRefreshesAndATapOpensTheRoom() throws Exception {
        BaseActivity main = IndexFragmentTest.start();
        AppStart.tap(main, main.findViewById(R.id.user_button));
        AppStart.tap(main, main.findViewById(R.id.room_list));
        Activity rooms = Robolectric.buildActivity(RoomAllListActivity.class, AppStart.nextStartedActivity(3000)).setup().get();
        RecyclerView table = rooms.findViewById(R.id.table_content);
        // The table shows room names shortened, so the shortened text is what is searched for.
        until(() -> find(table, "Dragon ni...") != null);
        // The count label must match the adapter's item count.
        assertEquals(table.getAdapter().getItemCount() + "个", ((TextView) rooms.findViewById(R.id.number_room)).getText().toString());

        server.addRoom("3101", "Late show", 2, 0, 1);
        // Pulls the table down to refresh it, so the room added just above appears without the
        // screen being reopened.
        pullDown(rooms, table);
        until(() -> find(table, "Late show") != null);
        assertNotNull(find(table, "Late show"));
        // After the refresh, the label must follow the new item count.
        assertEquals(table.getAdapter().getItemCount() + "个", ((TextView) rooms.findViewById(R.id.number_room)).getText().toString());

        AppStart.tap(rooms, ((View) find(table, "Dragon ni...").getParent()).findViewById(R.id.item));
        Intent intent = AppStart.nextStartedActivity(5000);
        assertEquals(TogetherActivity.class.getName(), intent.getComponent().getClassName());
        // The tapped row is the room numbered 1001, whose vod id is 1.
        assertEquals("1001", ((Room) intent.getSerializableExtra("room")).room_number);
        assertEquals(1, ((VideoInformation) intent.getSerializableExtra("vod")).vod_id);
        assertNotNull(intent.getStringExtra("token"));
    }
}

/*
 * Tests room chat between two TogetherActivity instances joined to the same room, and the emoji
 * panel of a room opened from the index. Each test joins through the room list, waits until the
 * activity's socket client is open, and then works the chat views inside the together_pager.
 * Messages are found by their exact text with RoomsTest.find, and waits go through
 * RoomsTest.until. Every test runs as device-a.
 */
package com.welsalio.socket.together.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.hjmore.wallpaper.R;
import com.welsalio.app.view.BaseActivity;
import com.welsalio.app.view.fragment.index.IndexFragment;
import com.welsalio.app.view.fragment.index.IndexFragmentTest;
import com.welsalio.app.view.fragment.video.CommentTest;
import com.welsalio.socket.together.TogetherActivity;
import com.welsalio.videoplayer.player.VideoView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.AppStart;

/** Room chat: two members of a room, a message shows once in the sender's list and once in the other's; an empty message is not sent. */
@RunWith(RobolectricTestRunner.class)
public class RoomChatTest {

    /**
     * Starts the shared ApiServer once for the class.
     */
    @BeforeClass
    public static void server() throws Exception {
        RoomsTest.server();
    }

    /**
     * Both activities in a test therefore join under the same device id.
     */
    @Before
    public void device() {
        RoomsTest.device("device-a");
    }

    /**
     * Each call hosts its own room list, so two calls give two separate activities in the same
     * room.
     */
    static TogetherActivity enter() throws Exception {
        Intent intent = RoomsTest.join("Dragon night");
        TogetherActivity room = Robolectric.buildActivity(TogetherActivity.class, intent).setup().get();
        RoomsTest.until(() -> room.socketClient.isOpen());
        // RoomsTest.until discards whether the condition held, so this assertion is what fails
        // when the socket never opens.
        assertTrue(room.socketClient.isOpen());
        return room;
    }

    @Test
    public void eachMessageShowsOnceInTheSendersListAndOnceInTheOthers() throws Exception {
        TogetherActivity owner = enter();
        TogetherActivity guest = enter();
        // both play the room's episode (the code sends no play or seek message to the room)
        VideoView player = owner.findViewById(R.id.together_player);
        assertNotNull(player);

        // The chat views are looked up inside the pager, because both activities share the same
        // layout ids.
        View ownerChat = owner.findViewById(R.id.together_pager);
        View guestChat = guest.findViewById(R.id.together_pager);
        ((EditText) ownerChat.findViewById(R.id.input)).setText("hello room");
        // The send button shows only while the input holds text.
        assertEquals(View.VISIBLE, ownerChat.findViewById(R.id.send_button).getVisibility());
        ownerChat.findViewById(R.id.send_button).performClick();
        // Sending clears the input at once, before the server echoes the message back.
        assertEquals("", ((EditText) ownerChat.findViewById(R.id.input)).getText().toString());
        RoomsTest.until(() -> RoomsTest.find(guestChat, "hello room") != null && RoomsTest.find(ownerChat, "hello room") != null);
        assertNotNull(RoomsTest.find(guestChat, "hello room"));
        assertNotNull("shown to the sender", RoomsTest.find(ownerChat, "hello room"));

        // an empty message is refused: the send button hides and a click sends nothing
        ((EditText) ownerChat.findViewById(R.id.input)).setText("");
        assertEquals(View.GONE, ownerChat.findViewById(R.id.send_button).getVisibility());
        // performClick runs the click listener even on a GONE view, so this checks that the code
        // itself refuses an empty input.
        ownerChat.findViewById(R.id.send_button).performClick();
        ((EditText) guestChat.findViewById(R.id.input)).setText("reply");
        guestChat.findViewById(R.id.send_button).performClick();
        RoomsTest.until(() -> RoomsTest.find(ownerChat, "reply") != null && RoomsTest.find(guestChat, "reply") != null);
        for (View chat : new View[]{ownerChat, guestChat}) {
            androidx.recyclerview.widget.RecyclerView list = chat.findViewById(R.id.message_list);
            // Two items means "hello room" and "reply" each once, and nothing from the empty
            // click.
            assertEquals("each message once", 2, list.getAdapter().getItemCount());
        }
        owner.finish();
        guest.finish();
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void theEmojiPanelPutsEmojiInTheMessageAndATouchOnTheBackdropClosesIt() throws Exception {
        BaseActivity main = IndexFragmentTest.start();
        // The first page of the home screen's list is the room page that shows "Dragon night".
        View rooms = ((Fragment) IndexFragment.getUiList(IndexFragmentTest.home(main)).get(0)).getView();
        RoomsTest.until(() -> RoomsTest.find(rooms, "Dragon night") != null);
        // The tap goes to the row's item view, found through the title's parent.
        AppStart.tap(main, ((View) RoomsTest.find(rooms, "Dragon night").getParent()).findViewById(R.id.item));
        TogetherActivity room = Robolectric.buildActivity(TogetherActivity.class, AppStart.nextStartedActivity(5000)).setup().get();
        RoomsTest.until(() -> room.socketClient.isOpen());
        View chat = room.findViewById(R.id.together_pager);
        EditText input = chat.findViewById(R.id.input);
        View panel = chat.findViewById(R.id.emoji_layout);
        View messages = chat.findViewById(R.id.message_list);
        input.setText("Hi ");
        // Puts the cursor at the end so the emoji is inserted after "Hi ".
        input.setSelection(input.length());
        AppStart.tap(room, chat.findViewById(R.id.emoji_button));
        CommentTest.pickEmoji(room, panel, input);
        AppStart.tap(room, chat.findViewById(R.id.send_button));
        // The sent text must be "Hi " with the emoji appended.
        RoomsTest.until(() -> RoomsTest.find(messages, "Hi 😀") != null);
        assertNotNull("the message carries the emoji", RoomsTest.find(messages, "Hi 😀"));

        AppStart.tap(room, chat.findViewById(R.id.emoji_button));
        assertTrue(panel.isShown());
        // A touch on the backdrop closes the panel without a second tap on the emoji button.
        AppStart.tap(room, chat.findViewById(R.id.background));
        assertFalse(panel.isShown());
        // The pager's swiping must come back once the panel closes.
        assertTrue("the pages can be swiped again", ((ViewPager2) room.findViewById(R.id.together_pager)).isUserInputEnabled());
        room.finish();
    }
}

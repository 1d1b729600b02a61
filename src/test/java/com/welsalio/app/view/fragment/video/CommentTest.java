/*
 * Drives the comments tab of PlayVideoActivity, and in its last test the talk-together tab,
 * against the local server. It checks posting, voting, replying, deleting, the shown send times
 * and emoji input. comments sets VideoInfo's id, builds a new activity into the static field
 * activity, taps the comment button and returns fragment 1's view. Fragment 0 is read as the
 * details tab and fragment 2 as the talk tab. Since the server answers on other threads, run waits
 * a fixed time after each action. row finds a row by exact comment text and returns null when
 * there is none, so tests can assert both presence and absence. keyboard fakes the soft keyboard
 * by shrinking the window's height qualifier.
 */
package com.welsalio.app.view.fragment.video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wallpaper.R;
import com.welsalio.app.utlis.often.VideoInfo;
import com.welsalio.app.utlis.user.DateUtils;
import com.welsalio.app.view.BaseActivity;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.app.view.fragment.index.IndexFragmentTest;
import com.welsalio.app.view.fragment.ranking.RanKingFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import host.AppStart;

/** The comments tab of the play screen: post, list, reply, refusals. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {
    @BeforeClass
    public static void server() throws Exception {
        AppStart.startServer();
    }

    static void run(long millis) throws InterruptedException {
        // The condition never holds, so until always runs the full time; this is a fixed pause
        // that keeps the main looper working.
        AppStart.until(millis, () -> false);
    }

    /**
     * Set by comments and read by closeKeyboard, so that helper works only after comments has run
     * in the same test.
     */
    static PlayVideoActivity activity;

    static View comments(int vodId) throws InterruptedException {
        // The id is set before the activity is built.
        VideoInfo.setId(vodId);
        activity = Robolectric.buildActivity(PlayVideoActivity.class).setup().get();
        run(2000);
        activity.findViewById(R.id.comment_button).performClick();
        run(2000);
        // After the button click, fragment index 1 holds the comments tab.
        return activity.getSupportFragmentManager().getFragments().get(1).getView();
    }

    static void send(View page, String text) throws InterruptedException {
        ((TextView) page.findViewById(R.id.comment_input)).setText(text);
        page.findViewById(R.id.release).performClick();
        // Two seconds for the post to reach the server and the list to refresh.
        run(2000);
    }

    /** The row of the list whose comment text is the given one, or null. */
    static View row(View page, String text) {
        return row((ViewGroup) page.findViewById(R.id.video_list), text);
    }

    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.comment_content);
            // The null check skips children without a comment_content view; only an exact text
            // match counts.
            if (content != null && text.equals(content.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aPostedCommentIsListedAndAReplyShowsUnderIt() throws Exception {
        View page = comments(5);
        send(page, "Lovely cafe scenes");
        View row = row(page, "Lovely cafe scenes");
        assertNotNull("the posted comment is not listed", row);
        // The button counts the video's comments: one after a single post.
        assertEquals("评论 1", ((TextView) activity.findViewById(R.id.comment_button)).getText().toString());

        AppStart.closeGuides(activity);
        // The first child of reply_button_layout is the reply control; the next send goes as a
        // reply to this row.
        AppStart.tap(activity, ((ViewGroup) row.findViewById(R.id.reply_button_layout)).getChildAt(0));
        send(page, "Agreed");
        ViewGroup replies = row(page, "Lovely cafe scenes").findViewById(R.id.reply_layout);
        assertEquals(View.VISIBLE, replies.getVisibility());
        // Only the part after the full-width colon is checked; whatever precedes it is not fixed.
        assertTrue(((TextView) replies.getChildAt(0)).getText().toString().endsWith("：Agreed"));
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aRowShowsItsVotesAndPortraitAndItsMarksVoteOnce() throws Exception {
        // A video added for this test only, so its comments start empty and every count starts at
        // 0.
        AppStart.server().addVideo(9302, "投票", 1, 1);
        View page = comments(9302);
        send(page, "Vote for me");
        send(page, "Vote against me");
        AppStart.closeGuides(activity);
        assertEquals("0", text(row(page, "Vote for me"), R.id.give));
        // The portrait loads asynchronously, so it is polled rather than read after a fixed pause.
        assertTrue(AppStart.until(5000, () -> ((ImageView) row(page, "Vote for me").findViewById(R.id.user_image_icon)).getDrawable() != null));
        AppStart.tap(activity, row(page, "Vote for me").findViewById(R.id.give_icon));
        run(2000);
        assertEquals("1", text(row(page, "Vote for me"), R.id.give));
        assertTrue(row(page, "Vote for me").findViewById(R.id.give_icon).isSelected());
        AppStart.tap(activity, row(page, "Vote for me").findViewById(R.id.give_icon));
        run(2000);
        // A second vote on the same comment is refused with a toast, and the count stays at 1.
        assertEquals("已经点赞了该评论", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(row(page, "Vote for me"), R.id.give));
        AppStart.tap(activity, row(page, "Vote against me").findViewById(R.id.step_icon));
        run(2000);
        assertEquals("1", text(row(page, "Vote against me"), R.id.step));
        // Voting against one comment leaves the other comment's count untouched.
        assertEquals("0", text(row(page, "Vote for me"), R.id.step));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aCommentWithFourRepliesShowsThreeAndALinkThatOpensItUnderItsHead() throws Exception {
        AppStart.server().addVideo(9303, "回复", 1, 1);
        View page = comments(9303);
        send(page, "Answer me");
        AppStart.closeGuides(activity);
        for (int i = 1; i <= 4; i++) {
            // The reply control is tapped again before each send, so all four replies go to this
            // comment.
            AppStart.tap(activity, ((ViewGroup) row(page, "Answer me").findViewById(R.id.reply_button_layout)).getChildAt(0));
            send(page, "Reply " + i);
        }
        // Four children: three replies plus the link; the fourth reply is shown only in the
        // details view.
        assertTrue("three replies and the link", AppStart.until(5000, () -> ((ViewGroup) row(page, "Answer me").findViewById(R.id.reply_layout)).getChildCount() == 4));
        ViewGroup replies = row(page, "Answer me").findViewById(R.id.reply_layout);
        for (int i = 1; i < 4; i++) {
            // Each reply's top is not above the previous one's bottom, so no two overlap.
            assertTrue("the replies stand one under another", replies.getChildAt(i).getTop() >= replies.getChildAt(i - 1).getBottom());
        }
        assertEquals("共4条回复 >", ((TextView) replies.getChildAt(3)).getText().toString());
        AppStart.tap(activity, replies.getChildAt(3));
        run(2000);
        View details = page.findViewById(R.id.comment_details_layout);
        // The details header shows the comment's text and its vote count, still 0.
        assertEquals("Answer me 0", text(details, R.id.comment_content) + " " + text(details, R.id.give_content));
        AppStart.tap(activity, details.findViewById(R.id.give_icon));
        run(2000);
        assertEquals("1", text(details, R.id.give_content));
        assertTrue(details.findViewById(R.id.give_icon).isSelected());
        // ⋯ on a reply acts on that reply: 删除 takes it out; 回复 on a reply answers it in the opened comment's thread
        ViewGroup list = page.findViewById(R.id.more_comment_content);
        // The keyboard's backdrop is dismissed first if it is up.
        closeKeyboard(page);
        AppStart.tap(activity, row(list, "Reply 2").findViewById(R.id.operation_button));
        AppStart.tap(activity, page.findViewById(R.id.delete_comment_button));
        run(2000);
        // Deleting Reply 2 removes only that row; Reply 1 stays.
        assertNull(row(list, "Reply 2"));
        assertNotNull(row(list, "Reply 1"));
        keyboard(activity, 300);
        // The keyboard opens to 300 dp and closes with nothing typed; the next send must still go
        // to the opened comment.
        keyboard(activity, 0);
        send(page, "Back in the thread");
        assertNotNull("after the keyboard closed empty, a reply still goes to the opened comment", row(list, "Back in the thread"));
        AppStart.tap(activity, ((ViewGroup) row(list, "Reply 3").findViewById(R.id.reply_button_layout)).getChildAt(0));
        // After tapping reply on a reply, the input hint names whom the answer goes to.
        assertEquals("回复游客", ((TextView) page.findViewById(R.id.comment_input)).getHint().toString());
        send(page, "Reply to 3");
        assertNotNull(row(list, "Reply to 3"));
    }

    /** A touch on the keyboard's backdrop, above the raised input, closes it. */
    static void closeKeyboard(View page) {
        if (page.findViewById(R.id.keyboard_background_layout).isShown()) {
            // The point (180, 300) is where the backdrop shows, above the raised input.
            AppStart.touch(activity, 180, 300);
        }
    }

    static String sent(View page, String text) {
        return ((TextView) row(page, text).findViewById(R.id.send_time)).getText().toString();
    }

    @Test
    public void commentsAnHourTwoDaysAndFortyDaysOldShowTheirTimeEachInItsOwnForm() throws Exception {
        // Times are in seconds: an hour back is now − 3600, two days back now − 172800, forty days
        // back now − 3456000; DateUtils takes milliseconds, hence the × 1000 below.
        long now = System.currentTimeMillis() / 1000, hour = now - 3600, twoDays = now - 2 * 86400, fortyDays = now - 40 * 86400;
        AppStart.server().addVideo(9301, "时光", 99, 1);
        AppStart.server().addComment(9301, "一小时前", hour);
        AppStart.server().addComment(9301, "两天前", twoDays);
        AppStart.server().addComment(9301, "四十天前", fortyDays);
        IndexFragmentTest.start();
        View page = comments(9301);
        // today's time of day, or with its date when the hour began yesterday
        assertTrue(sent(page, "一小时前"), List.of(DateUtils.getMinute(hour * 1000), DateUtils.getRoomCreateTime(hour * 1000)).contains(sent(page, "一小时前")));
        // A relative form is required: text starting with 2 that is not just digits, without
        // fixing its exact wording.
        assertTrue(sent(page, "两天前"), sent(page, "两天前").startsWith("2") && !sent(page, "两天前").matches("\\d+"));
        // Comments older than the relative range show their date as DateUtils.getTime formats it.
        assertEquals(DateUtils.getTime(fortyDays * 1000), sent(page, "四十天前"));
        // the added video carries the catalogue's fields on its details tab
        View details = activity.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("0.0\u5206 \u5bfc\u6f14\uff1a\u672a\u77e5", ((TextView) details.findViewById(R.id.video_score)).getText() + " " + ((TextView) details.findViewById(R.id.video_director)).getText());
    }

    @Test
    public void anEmptyCommentIsRefused() throws Exception {
        View page = comments(6);
        send(page, "");
        assertEquals("评论内容为空", ShadowToast.getTextOfLatestToast());
        // No row with empty text appears after the refusal.
        assertNull(row(page, ""));
    }

    /** In the open emoji panel a finger picks 😀, the backspace key takes it out, and 😀 is picked again. */
    public static void pickEmoji(Activity activity, View panel, EditText input) {
        String typed = input.getText().toString();
        // The panel's first child holds the backspace key at index 0 and the grid at index 1; the
        // smile is the first cell of the grid's first child.
        ViewGroup keys = (ViewGroup) ((ViewGroup) panel).getChildAt(0); // the backspace key over the scrolling grid
        TextView smile = (TextView) ((ViewGroup) ((ViewGroup) keys.getChildAt(1)).getChildAt(0)).getChildAt(0);
        assertEquals("😀", smile.getText().toString());
        AppStart.tap(activity, smile);
        assertEquals(typed + "😀", input.getText().toString());
        AppStart.tap(activity, keys.getChildAt(0));
        // Backspace removes the whole emoji, both UTF-16 chars, not half of it.
        assertEquals(typed, input.getText().toString());
        // Picked again, so the caller's input ends up as the typed text plus one 😀.
        AppStart.tap(activity, smile);
    }

    /** The soft keyboard of the given height (0: hidden) narrows the 780 dp window's visible part. */
    static void keyboard(Activity activity, int height) {
        // "+h" overrides only the height qualifier: a 300 dp keyboard leaves 480 dp, and 0
        // restores the full 780.
        RuntimeEnvironment.setQualifiers("+h" + (780 - height) + "dp");
        activity.getWindow().getDecorView().requestLayout();
        // A relayout and an idle loop let the views react to the new size before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void theEmojiPanelsOfTheCommentsAndTalkTabsFillTheirInputsAndThePostedCommentCarriesTheEmoji() throws Exception {
        BaseActivity main = IndexFragmentTest.start();
        AppStart.tap(main, main.findViewById(R.id.ranking_button));
        View ranking = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof RanKingFragment).findFirst().get().getView();
        RecyclerView videos = ranking.findViewById(R.id.video_list);
        // Up to 10 s, because the ranking list comes from the server.
        assertTrue(AppStart.until(10000, () -> videos.getChildCount() > 0));
        AppStart.tap(main, videos.getChildAt(0));
        PlayVideoActivity play = Robolectric.buildActivity(PlayVideoActivity.class, AppStart.nextStartedActivity(3000)).setup().get();
        run(2000);
        AppStart.closeGuides(play);
        AppStart.tap(play, play.findViewById(R.id.comment_button));
        run(2000);
        AppStart.closeGuides(play);
        View page = play.getSupportFragmentManager().getFragments().get(1).getView();
        EditText input = page.findViewById(R.id.comment_input);
        input.setText("Sunny ");
        // The cursor is moved to the end so the emoji is inserted after "Sunny ".
        input.setSelection(input.length());
        AppStart.tap(play, page.findViewById(R.id.emoji_button));
        pickEmoji(play, page.findViewById(R.id.emojicons_layout), input);
        AppStart.tap(play, page.findViewById(R.id.release));
        run(2000);
        assertNotNull("the posted comment carries the emoji", row(page, "Sunny 😀"));

        // The talk-together tab: its 表情 button shows with the keyboard and its panel takes the keyboard's place.
        AppStart.tap(play, play.findViewById(R.id.details_button));
        // together_button on the details tab opens the talk tab, which then sits at fragment index
        // 2.
        AppStart.tap(play, play.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.together_button));
        View talk = play.getSupportFragmentManager().getFragments().get(2).getView();
        EditText talkInput = talk.findViewById(R.id.tk_comment_input);
        AppStart.tap(play, talkInput);
        // A 210 dp keyboard is raised so the talk tab's emoji button shows, and it closes when the
        // panel takes its place.
        keyboard(play, 210);
        AppStart.tap(play, talk.findViewById(R.id.emoji_button));
        keyboard(play, 0);
        pickEmoji(play, talk.findViewById(R.id.tk_emojicons_layout), talkInput);
        // The talk input started empty, so it holds only the emoji.
        assertEquals("😀", talkInput.getText().toString());
    }
}

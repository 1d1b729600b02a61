package com.welsalio.app.view.fragment.video;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjmore.wallpaper.R;
import com.welsalio.app.utlis.often.VideoInfo;
import com.welsalio.app.view.activity.video.PlayVideoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.AppStart;

/** The comments tab of the play screen: post, list, reply, refusals. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {
    @BeforeClass
    public static void server() throws Exception {
        AppStart.startServer();
    }

    static void run(long millis) throws InterruptedException {
        AppStart.until(millis, () -> false);
    }

    static PlayVideoActivity activity;

    static View comments(int vodId) throws InterruptedException {
        VideoInfo.setId(vodId);
        activity = Robolectric.buildActivity(PlayVideoActivity.class).setup().get();
        run(2000);
        activity.findViewById(R.id.comment_button).performClick();
        run(2000);
        return activity.getSupportFragmentManager().getFragments().get(1).getView();
    }

    static void send(View page, String text) throws InterruptedException {
        ((TextView) page.findViewById(R.id.comment_input)).setText(text);
        page.findViewById(R.id.release).performClick();
        run(2000);
    }

    /** The row of the list whose comment text is the given one, or null. */
    static View row(View page, String text) {
        ViewGroup list = page.findViewById(R.id.video_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.comment_content);
            if (content != null && text.equals(content.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aPostedCommentIsListedAndAReplyShowsUnderIt() throws Exception {
        View page = comments(5);
        send(page, "Lovely cafe scenes");
        View row = row(page, "Lovely cafe scenes");
        assertNotNull("the posted comment is not listed", row);
        assertEquals("评论 1", ((TextView) activity.findViewById(R.id.comment_button)).getText().toString());

        row.findViewById(R.id.reply_button_layout).performClick();
        send(page, "Agreed");
        ViewGroup replies = row(page, "Lovely cafe scenes").findViewById(R.id.reply_layout);
        assertEquals(View.VISIBLE, replies.getVisibility());
        assertTrue(((TextView) replies.getChildAt(0)).getText().toString().endsWith("：Agreed"));
    }

    @Test
    public void anEmptyCommentIsRefused() throws Exception {
        View page = comments(6);
        send(page, "");
        assertEquals("评论内容为空", ShadowToast.getTextOfLatestToast());
        assertNull(row(page, ""));
    }
}

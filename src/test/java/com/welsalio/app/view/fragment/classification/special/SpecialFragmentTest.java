/*
 * Tests the topic list, hosted in a bare FragmentActivity, and the SpecialActivity it starts. A
 * tap on a topic row yields an intent for SpecialActivity, which the test then builds itself from
 * that intent because Robolectric only records started activities. The second test starts
 * SpecialActivity directly with a topic that has no videos.
 */
package com.welsalio.app.view.fragment.classification.special;

import static com.welsalio.app.view.fragment.index.IndexFragmentTest.texts;
import static com.welsalio.app.view.fragment.index.IndexFragmentTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wallpaper.R;
import com.welsalio.app.api.pojo.classification.ClassificationSpecial;
import com.welsalio.app.view.activity.classification.SpecialActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import host.AppStart;

/** The topic list (no screen of the app hosts it, so a bare activity does) and the topic screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class SpecialFragmentTest {
    @BeforeClass
    public static void server() throws Exception {
        AppStart.startServer();
    }

    @Test
    public void aTopicOpensItsVideos() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view and special_content list
        // exist on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SpecialFragment()).commitNow();
        RecyclerView topics = host.findViewById(R.id.special_content);
        assertTrue(until(() -> texts(topics).containsAll(List.of("Dragons", "Drama picks"))));

        // The second topic row opens a screen listing exactly two videos.
        topics.getChildAt(1).performClick();
        // Robolectric records the intent instead of starting the activity, so the screen is built
        // from it on the next lines.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(SpecialActivity.class.getName(), next.getComponent().getClassName());
        SpecialActivity special = Robolectric.buildActivity(SpecialActivity.class, next).setup().get();
        RecyclerView videos = special.findViewById(R.id.special_content);
        assertTrue(until(() -> texts(videos).containsAll(List.of("Dragon Quest", "Dragon Tales"))));
        assertEquals(2, videos.getAdapter().getItemCount());
        special.findViewById(R.id.exit).performClick();
        // The exit button finishes the activity.
        assertTrue(special.isFinishing());
    }

    @Test
    public void aTopicWithoutVideosShowsTheNoDataBar() throws Exception {
        ClassificationSpecial none = new ClassificationSpecial();
        // Only topic_id is set, to 99, and the object goes in the "special" extra; the screen is
        // expected to end up with no rows for it.
        none.topic_id = 99;
        Intent intent = new Intent().putExtra("special", none);
        SpecialActivity special = Robolectric.buildActivity(SpecialActivity.class, intent).setup().get();
        // The bar is awaited rather than checked at once, since the reply arrives after setup.
        assertTrue(until(() -> special.findViewById(R.string.function_bar_layout).getVisibility() == View.VISIBLE));
        assertEquals(0, ((RecyclerView) special.findViewById(R.id.special_content)).getAdapter().getItemCount());
    }
}

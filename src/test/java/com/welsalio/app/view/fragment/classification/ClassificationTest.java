/*
 * Walks the category tab of the main screen against the test server. The video page lists type 1
 * videos first, and a label switches it to another type. The schedule page shows seven days,
 * filters by type through an option list and shows the empty-day notice. The second test checks
 * which pager page each top button selects and that the schedule opens on today, with each step
 * waiting through until because lists fill only after server replies.
 */
package com.welsalio.app.view.fragment.classification;

import static com.welsalio.app.view.fragment.index.IndexFragmentTest.start;
import static com.welsalio.app.view.fragment.index.IndexFragmentTest.texts;
import static com.welsalio.app.view.fragment.index.IndexFragmentTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.hjmore.wallpaper.R;
import com.welsalio.app.view.BaseActivity;
import com.welsalio.app.view.fragment.classification.schedule.ScheduleFragment;
import com.welsalio.app.view.fragment.classification.video.ClassificationFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

import host.AppStart;

/** The category tab: videos filtered by the chosen category, and the weekly schedule by type with its empty days. */
@RunWith(RobolectricTestRunner.class)
public class ClassificationTest {
    @BeforeClass
    public static void server() throws Exception {
        AppStart.startServer();
    }

    static <T extends Fragment> T find(BaseActivity main, Class<T> type) {
        // Returns the first fragment of the given class held by the activity's fragment manager,
        // and fails the test instead of returning null when none matches.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void aCategoryNarrowsTheListAndAnEmptyScheduleShowsItsNotice() throws Exception {
        BaseActivity main = start();
        main.findViewById(R.id.classification_button).performClick();
        // The fragment is attached after the tap, so the test waits for it before reading its
        // view.
        assertTrue(until(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ClassificationFragment)));
        View videos = find(main, ClassificationFragment.class).getView();
        // The first page holds type 1's three titles and none of type 2's, such as City Lights.
        assertTrue(until(() -> texts(videos.findViewById(R.id.video_list)).containsAll(List.of("Dragon Quest", "Silent River", "Night Train"))));
        assertFalse(texts(videos.findViewById(R.id.video_list)).contains("City Lights"));

        RecyclerView labels = videos.findViewById(R.id.label_list_view);
        // The second label is named for type 2; clicking it must replace the list with exactly
        // that type's three videos and drop the type 1 titles.
        assertEquals(AppStart.server().typeName(2), ((android.widget.TextView) labels.getChildAt(1)).getText().toString());
        labels.getChildAt(1).performClick();
        assertTrue(until(() -> texts(videos.findViewById(R.id.video_list)).contains("City Lights")));
        assertEquals(3, ((RecyclerView) videos.findViewById(R.id.video_list)).getAdapter().getItemCount());
        assertFalse(texts(videos.findViewById(R.id.video_list)).contains("Dragon Quest"));

        // The schedule tab: all types first, then a type whose videos have no update day.
        main.findViewById(R.id.special).performClick();
        View schedule = find(main, ScheduleFragment.class).getView();
        RecyclerView days = schedule.findViewById(R.id.video_schedule_list_view);
        // The day strip is ready once its adapter holds seven entries, one per weekday.
        assertTrue(until(() -> days.getAdapter() != null && days.getAdapter().getItemCount() == 7));
        days.getChildAt(0).findViewById(R.id.item).performClick();
        // With every type shown, the first day's page lists videos of different types, here City
        // Lights and Dragon Tales.
        assertTrue(until(() -> texts(schedule.findViewById(R.id.page_view)).containsAll(List.of("City Lights", "Dragon Tales"))));
        schedule.findViewById(R.id.option_button).performClick();
        RecyclerView options = schedule.findViewById(R.id.schedule_option_list_view);
        // The second option is named for type 1; choosing it removes City Lights, a type 2 video,
        // and the day shows the notice text instead.
        assertEquals(AppStart.server().typeName(1), ((android.widget.TextView) options.getChildAt(1).findViewById(R.id.item)).getText().toString());
        options.getChildAt(1).findViewById(R.id.item).performClick();
        // Texts are read from the whole schedule view so both the day pages and the notice are
        // covered.
        assertTrue(until(() -> !texts(schedule).contains("City Lights") && texts(schedule).contains("今天没有更新的视频呢！")));
        assertFalse(texts(schedule).contains("Dragon Quest"));
    }

    @Test
    public void theScheduleOpensOnTodayAndTabsSwitchPages() throws Exception {
        BaseActivity main = start();
        main.findViewById(R.id.classification_button).performClick();
        // The Classification tab's classification_content pager opens on page 1; pages 0 to 2 are
        // used here.
        ViewPager2 tabs = find(main, Classification.class).getView().findViewById(R.id.classification_content);
        assertTrue(until(() -> tabs.getCurrentItem() == 1));
        // The video button keeps page 1, special goes to page 0 and ranking to page 2.
        main.findViewById(R.id.video).performClick();
        assertEquals(1, tabs.getCurrentItem());
        main.findViewById(R.id.special).performClick();
        assertEquals(0, tabs.getCurrentItem());

        View schedule = find(main, ScheduleFragment.class).getView();
        ViewPager2 days = schedule.findViewById(R.id.page_view);
        // getDayOfWeek().getValue() runs from 1 for Monday to 7 for Sunday, so today is 0 to 6; on
        // a Wednesday it is 2.
        int today = LocalDate.now().getDayOfWeek().getValue() - 1;
        assertTrue(until(() -> days.getAdapter() != null && days.getCurrentItem() == today));
        RecyclerView strip = schedule.findViewById(R.id.video_schedule_list_view);
        assertTrue(strip.getChildAt(today).findViewById(R.id.day_text).isSelected());
        // The next day wraps round the week: on a Sunday today is 6 and other is (6 + 1) % 7 = 0,
        // Monday.
        int other = (today + 1) % 7;
        strip.getChildAt(other).findViewById(R.id.item).performClick();
        // A tap on the strip moves the selection and the day pager together, and the old day loses
        // its selected state.
        assertTrue(until(() -> strip.getChildAt(other).findViewById(R.id.day_text).isSelected()));
        assertEquals(other, days.getCurrentItem());
        assertFalse(strip.getChildAt(today).findViewById(R.id.day_text).isSelected());

        main.findViewById(R.id.ranking).performClick();
        assertEquals(2, tabs.getCurrentItem());
    }
}

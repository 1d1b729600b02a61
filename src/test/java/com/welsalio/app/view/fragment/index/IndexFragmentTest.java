/*
 * Exercises the home tab of the main screen against the test server, and holds helpers other test
 * classes reuse. start runs the splash consent and builds the main screen, until polls a
 * condition, texts gathers visible text, and home finds the IndexFragment. Tests read the category
 * pages from IndexFragment.getUiList, click labels and buttons, and check the activity each click
 * starts through Robolectric's recorded intents; screens started this way are built by hand from
 * those intents. The server's watch-together switch is off for the whole class and turned back on
 * afterwards.
 */
package com.welsalio.app.view.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wallpaper.R;
import com.welsalio.app.view.BaseActivity;
import com.welsalio.app.view.SplashActivity;
import com.welsalio.app.view.activity.download.DownLoadActivity;
import com.welsalio.app.view.activity.history.TextHistoryRecordActivity;
import com.welsalio.app.view.activity.index.MoreContentActivity;
import com.welsalio.app.view.activity.search.SearchUiActivity;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.app.utlis.often.VideoInfo;
import com.welsalio.app.utlis.user.HistoryDao;
import com.welsalio.app.view.obj.history.HistoryVideo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import host.AppStart;

/** The home tab: category pages filled from the server, its buttons, and "more" paging onward. */
@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {
    /** These pages start with the categories: the watch-together page is switched off while they run. */
    @BeforeClass
    public static void server() throws Exception {
        AppStart.startServer();
        AppStart.server().setTogether(false);
    }

    @AfterClass
    public static void togetherOn() {
        // Turns the switch back on so test classes run later in the same process find it on again.
        AppStart.server().setTogether(true);
    }

    /**
     * Set once the ten extra videos are added, so they are added once per loaded class even if the
     * paging test runs again.
     */
    private static boolean extraMovies;

    /** The app's start: consent on the splash, then the main screen it opens. */
    public static BaseActivity start() throws Exception {
        // The splash is set up before consent is given; the intent started afterwards is awaited
        // with a 15000 limit and used to build BaseActivity, so the main screen gets whatever
        // extras that intent carries.
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppStart.agreeToPrivacyPolicy(RuntimeEnvironment.getApplication());
        Intent next = AppStart.nextStartedActivity(15000);
        return Robolectric.buildActivity(BaseActivity.class, next).setup().get();
    }

    public static boolean until(BooleanSupplier done) throws InterruptedException {
        // Polls done with a 10000 limit through AppStart.until and returns its result, so callers
        // assert on it rather than failing here.
        return AppStart.until(10000, done);
    }

    /** The visible texts under a view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A null view or one that is INVISIBLE or GONE yields nothing and hides its whole subtree,
        // so hidden strips and their text are left out.
        if (view == null || view.getVisibility() != View.VISIBLE) return out;
        // Depth-first: a view's own text comes first, then each child's texts in child order,
        // which gives the order the assertions see.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The video rows a list shows. */
    static int rows(RecyclerView list) {
        int n = 0;
        // Only laid-out children that have a video_name view are counted, so this counts video
        // rows on screen, not adapter items, and rows such as the end text are skipped.
        for (int i = 0; i < list.getChildCount(); i++) if (list.getChildAt(i).findViewById(R.id.video_name) != null) n++;
        return n;
    }

    public static IndexFragment home(BaseActivity main) {
        // Searches the main screen's fragment manager and fails the test when the home tab is
        // absent.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof IndexFragment) return (IndexFragment) f;
        throw new AssertionError("no home tab");
    }

    @Test
    public void homeListsTheServersCategoriesAndVideosAndOpensItsScreens() throws Exception {
        // History is cleared so the last-watched strip stays hidden for the assertion below.
        HistoryDao.getInstance(RuntimeEnvironment.getApplication()).deleteHistoryAll();
        BaseActivity main = start();
        IndexFragment home = home(main);
        List<Fragment> pages = IndexFragment.getUiList(home);
        // Waiting for one known title confirms the first page has loaded before its full content
        // is checked: all four type names and videos of several types.
        assertTrue(until(() -> texts(pages.get(0).getView()).contains("Night Train")));
        assertTrue(texts(pages.get(0).getView()).containsAll(List.of(AppStart.server().typeName(1), AppStart.server().typeName(2), AppStart.server().typeName(3), AppStart.server().typeName(4), "City Lights", "Lucky Day")));
        assertEquals("no history, no last-watched strip", View.GONE, main.findViewById(R.string.index_last_watch).getVisibility());

        // The second label opens its own page with its own videos only.
        RecyclerView labels = main.findViewById(R.string.index_navigation_list);
        labels.getChildAt(1).performClick();
        // Both the pager position and the page's content are awaited, since the page fills after
        // the click.
        assertTrue(until(() -> home.content.getCurrentItem() == 1 && texts(pages.get(1).getView()).contains("Dragon Quest")));
        assertFalse(texts(pages.get(1).getView()).contains("City Lights"));

        main.findViewById(R.id.index_download).performClick();
        // Each button starts its screen, and each intent is taken from the recorded queue right
        // after its click.
        assertEquals(DownLoadActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.string.index_history).performClick();
        assertEquals(TextHistoryRecordActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.string.index_search).performClick();
        assertEquals(SearchUiActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // "More" of the first page's recommendations: a page of ten.
        pages.get(0).getView().findViewById(R.id.recommend_more).performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreContentActivity.class.getName(), more.getComponent().getClassName());
        RecyclerView list = Robolectric.buildActivity(MoreContentActivity.class, more).setup().get().findViewById(R.id.more_content);
        // The more screen's first load is ten rows.
        assertTrue(until(() -> rows(list) == 10));
    }

    @Test
    public void eachTypeTabListsTheVideosOfTheTypeItNames() throws Exception {
        BaseActivity main = start();
        IndexFragment home = home(main);
        List<Fragment> pages = IndexFragment.getUiList(home);
        RecyclerView labels = main.findViewById(R.string.index_navigation_list);
        // Expected titles by type, index 0 for type 1; label 0 is not a type, so type t sits at
        // label t and page t.
        List<List<String>> byType = List.of(List.of("Dragon Quest", "Silent River", "Night Train"), List.of("City Lights", "Harbor Days", "Winter Court"),
                List.of("Lucky Day", "Second Chance"), List.of("Dragon Tales", "Star Garden"));
        for (int type = 1; type <= 4; type++) {
            // A final copy of the loop variable for use inside the lambda.
            int tab = type;
            assertEquals(AppStart.server().typeName(type), ((TextView) labels.getChildAt(tab)).getText().toString());
            labels.getChildAt(tab).performClick();
            assertTrue(until(() -> home.content.getCurrentItem() == tab && texts(pages.get(tab).getView()).containsAll(byType.get(tab - 1))));
            // The lists are compared by identity to skip the tab's own list; no title of any other
            // type may appear on this page.
            for (List<String> other : byType) if (other != byType.get(tab - 1)) assertFalse(texts(pages.get(tab).getView()).stream().anyMatch(other::contains));
            // These two texts belong to the watch-history strip, which no type page may show.
            assertFalse("a type page shows no watch history", texts(pages.get(tab).getView()).stream().anyMatch(List.of("观看历史", "全部")::contains));
        }
    }

    @Test
    public void aCategorysSeeMoreListsOnlyThatCategoryPageByPage() throws Exception {
        // The lock on AppStart.class makes the check and the additions one step; the extra videos
        // get ids 601 to 610, and together with type 1's three seeded titles the more list expects
        // 13 rows.
        synchronized (AppStart.class) {
            if (!extraMovies) for (int i = 1; i <= 10; i++) AppStart.server().addVideo(600 + i, "Extra Movie " + i, 1, 1);
            extraMovies = true;
        }
        BaseActivity main = start();
        View first = ((Fragment) IndexFragment.getUiList(home(main)).get(0)).getView();
        assertTrue(until(() -> texts(first).contains("Night Train")));
        RecyclerView blocks = first.findViewById(R.id.subcategory_content);
        View movies = null;
        // Picks the section block whose texts include type 1's name; if several match, the last
        // one wins.
        for (int i = 0; i < blocks.getChildCount(); i++) if (texts(blocks.getChildAt(i)).contains(AppStart.server().typeName(1))) movies = blocks.getChildAt(i);
        movies.findViewById(R.id.see_more).performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        // The more screen's title extra is the type's name.
        assertEquals(AppStart.server().typeName(1), more.getStringExtra("title"));
        RecyclerView list = Robolectric.buildActivity(MoreContentActivity.class, more).setup().get().findViewById(R.id.more_content);
        assertTrue(until(() -> rows(list) == 10));
        assertTrue(texts(list).containsAll(List.of("Dragon Quest", "Silent River", "Night Train")));
        // Paging: the first load shows 10 rows, the first scroll to the end loads the remaining 3
        // for 13, and a second scroll brings only the end text while the count stays 13.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(until(() -> rows(list) == 13));
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(until(() -> texts(list).contains("已经到底线了！")));
        assertEquals(13, rows(list));
        // No video of another type enters the list.
        assertFalse(texts(list).contains("City Lights"));
    }

    @Test
    public void theLastWatchedVideoIsOfferedAndPlayHidesTheStrip() throws Exception {
        start(); // history is kept per server mode, which the first start settles
        // The 65000 passed here shows as 01:05 in the strip title: 65 seconds is one minute and
        // five seconds.
        HistoryDao.getInstance(RuntimeEnvironment.getApplication()).addHistory(
                new HistoryVideo(2, 0, 4, "City Lights", "第1集", 65000, "", "", System.currentTimeMillis()));
        // The main screen is started again so it reads the history just added.
        BaseActivity main = start();
        View strip = main.findViewById(R.string.index_last_watch);
        assertTrue(until(() -> strip.getVisibility() == View.VISIBLE));
        String title = ((TextView) main.findViewById(R.id.index_last_watch_title)).getText().toString();
        assertTrue(title, title.contains("City Lights") && title.contains("01:05"));
        main.findViewById(R.id.index_last_watch_play).performClick();
        assertEquals(PlayVideoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Starting playback from the strip hides it.
        assertEquals(View.GONE, strip.getVisibility());
    }

    /**
     * Runs on a 360 by 780 dp screen so the banner and sections are laid out at a fixed phone
     * size.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void theCarouselShowsTheBestAndATapOnItsPicturePlaysIt() throws Exception {
        BaseActivity main = start();
        View first = ((Fragment) IndexFragment.getUiList(home(main)).get(0)).getView();
        View banner = first.findViewById(R.id.banner);
        // The first slide's text is awaited before its picture is tapped.
        assertTrue(until(() -> texts(banner).contains("Two neighbours in a big city.")));
        AppStart.tap(main, banner.findViewById(R.id.image));
        assertEquals(PlayVideoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The tap made the video with id 4 the one to play.
        assertEquals(4, VideoInfo.getId());
        // Advancing the clock by three seconds moves the carousel to another slide, whose text is
        // checked next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(texts(banner).contains("Cases of a small court."));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void theBannerAndSectionsSpanThePageAndShowWholeSections() throws Exception {
        BaseActivity main = start();
        View first = ((Fragment) IndexFragment.getUiList(home(main)).get(0)).getView();
        assertTrue(until(() -> texts(first).contains("Night Train")));
        // The main looper is idled once more so pending work finishes before sizes are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The recommendation list's width is taken as the page width, and the banner and the
        // sections list must match it.
        int page = first.findViewById(R.id.recommend_content).getWidth();
        RecyclerView sections = first.findViewById(R.id.subcategory_content);
        assertEquals(page, first.findViewById(R.id.banner).getWidth());
        assertEquals(page, sections.getWidth());
        View last = sections.getChildAt(sections.getChildCount() - 1);
        // The last bound section must end within the list's height, so no section is cut off at
        // the bottom.
        assertTrue(last.getBottom() <= sections.getHeight());
    }
}

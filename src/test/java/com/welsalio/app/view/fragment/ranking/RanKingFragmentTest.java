/*
 * Drives the ranking screen of the app under Robolectric against the local server and checks the
 * label strip and the paged lists under it. Each test opens the main activity, taps the ranking
 * button and picks the visible RanKingFragment. Because data arrives asynchronously, each test
 * then polls with until for five labels before reading anything. ranked reads the names in a
 * page's list, and page finds the n-th RankingContentFragment among the ranking fragment's
 * children. The two tests share nothing but the server.
 */
package com.welsalio.app.view.fragment.ranking;

import static com.welsalio.app.view.fragment.index.IndexFragmentTest.start;
import static com.welsalio.app.view.fragment.index.IndexFragmentTest.texts;
import static com.welsalio.app.view.fragment.index.IndexFragmentTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.hjmore.wallpaper.R;
import com.welsalio.app.AppConfig;
import com.welsalio.app.view.BaseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import host.AppStart;

/** The ranking tab: a hot list over all categories, then one ranked list per category, best score first. */
@RunWith(RobolectricTestRunner.class)
public class RanKingFragmentTest {
    @BeforeClass
    public static void server() throws Exception {
        // Runs once before the tests, so every activity built later loads its labels and videos
        // from this server.
        AppStart.startServer();
    }

    /** The video names a ranking page shows, top to bottom. */
    static List<String> ranked(RankingContentFragment page) {
        List<String> names = new ArrayList<>();
        // Only rows the RecyclerView has attached are counted, so the tests wait for an exact
        // count before comparing names.
        RecyclerView list = page.getView().findViewById(R.id.video_list);
        for (int i = 0; i < list.getChildCount(); i++) names.add(((TextView) list.getChildAt(i).findViewById(R.id.video_name)).getText().toString());
        return names;
    }

    static RankingContentFragment page(RanKingFragment ranking, int index) {
        int seen = 0;
        for (Fragment f : ranking.getChildFragmentManager().getFragments()) {
            // The post-increment runs only for RankingContentFragment children, because && skips
            // it otherwise; index 3 returns the fourth such fragment in the child manager's order.
            if (f instanceof RankingContentFragment && seen++ == index) return (RankingContentFragment) f;
        }
        // Null while ViewPager2 has not yet created that page, which is why callers test for null
        // inside until.
        return null;
    }

    @Test
    public void eachTabListsItsVideosByScore() throws Exception {
        BaseActivity main = start();
        main.findViewById(R.id.ranking_button).performClick();
        // isShown selects the ranking fragment actually on screen, since the activity's manager
        // may also hold fragments of other tabs.
        RanKingFragment ranking = (RanKingFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RanKingFragment && f.getView() != null && f.getView().isShown()).findFirst().get();
        View root = ranking.getView();
        RecyclerView labels = root.findViewById(R.id.label_list_view);
        // Five labels: the hot list followed by the four category names the server reports.
        assertTrue(until(() -> labels.getChildCount() == 5));
        assertEquals(List.of("热播榜", AppStart.server().typeName(1), AppStart.server().typeName(2), AppStart.server().typeName(3), AppStart.server().typeName(4)), texts(labels));

        assertTrue(until(() -> page(ranking, 0) != null && ranked(page(ranking, 0)).size() == 10));
        assertEquals(List.of("City Lights", "Winter Court", "Dragon Quest", "Dragon Tales", "Harbor Days",
                "Silent River", "Star Garden", "Second Chance", "Night Train", "Lucky Day"), ranked(page(ranking, 0)));

        // Clicking label 3 must move the pager to item 3, so a label's position and its page index
        // coincide.
        labels.getChildAt(3).performClick();
        ViewPager2 pages = root.findViewById(R.id.ranking_content);
        assertEquals(3, pages.getCurrentItem());
        assertTrue(until(() -> page(ranking, 3) != null && ranked(page(ranking, 3)).size() == 2));
        assertEquals(List.of("Second Chance", "Lucky Day"), ranked(page(ranking, 3)));
    }

    /** A selected label is drawn in the theme colour. */
    static boolean marked(RecyclerView labels, int i) {
        // An exact colour match: any label drawn in another colour counts as unmarked.
        return ((TextView) labels.getChildAt(i)).getCurrentTextColor() == AppConfig.themeColor;
    }

    @Test
    public void swipingToAPageMarksItsLabel() throws Exception {
        BaseActivity main = start();
        main.findViewById(R.id.ranking_button).performClick();
        View root = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RanKingFragment && f.getView() != null && f.getView().isShown()).findFirst().get().getView();
        RecyclerView labels = root.findViewById(R.id.label_list_view);
        assertTrue(until(() -> labels.getChildCount() == 5));
        assertTrue(marked(labels, 0));
        ((ViewPager2) root.findViewById(R.id.ranking_content)).setCurrentItem(2);
        // Moving the pager marks its label; this is the direction opposite to the click in the
        // other test.
        assertTrue(until(() -> marked(labels, 2)));
        assertFalse(marked(labels, 0));
    }
}

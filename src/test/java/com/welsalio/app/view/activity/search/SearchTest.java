/*
 * Robolectric tests of the search screen against a stub server started once for the class. A
 * search types a word, waits for the suggestion list to fill, presses the search button, and waits
 * for a new results list with items. The history switch is set through the settings screen, and
 * later-built search screens see it, so `recordHistory` runs before the tests that read history.
 * The tests check results and their type tabs, and check history: it is recorded only when
 * allowed, a repeat moves to the front, and it can be deleted. They also check that an empty query
 * changes nothing and that the keyboard's Enter key searches.
 */
package com.welsalio.app.view.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.hjmore.wallpaper.R;
import com.welsalio.app.view.BaseActivity;
import com.welsalio.app.view.activity.user.settings.function.SearchSettingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import host.AppStart;

/** Search: from the home page's search button, results from the server, the history, the empty query. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @BeforeClass
    public static void server() throws Exception {
        AppStart.startServer();
    }

    /**
     * The wait's result is dropped, so a timeout shows up only in the assertions that follow.
     */
    private static void until(BooleanSupplier done) throws InterruptedException {
        AppStart.until(5000, done);
    }

    /** The history switch of the search settings, as the user sets it. */
    private static void recordHistory(boolean on) {
        // The switch is clicked only when it differs from `on`, so calling with the current
        // setting leaves it unchanged.
        SearchSettingActivity settings = Robolectric.buildActivity(SearchSettingActivity.class).setup().get();
        android.widget.CompoundButton box = settings.findViewById(R.id.search);
        if (box.isChecked() != on) box.performClick();
        settings.finish();
    }

    /** The search screen as the home page's search button opens it. */
    private static SearchUiActivity fromHome() throws InterruptedException {
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Idling lets the home page attach before its search button is looked up by a string
        // resource id.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.string.index_search).performClick();
        Intent next = AppStart.nextStartedActivity(5000);
        assertNotNull(next);
        return Robolectric.buildActivity(SearchUiActivity.class, next).setup().get();
    }

    private static SearchUiActivity open() {
        // Built with no intent, unlike `fromHome`.
        return Robolectric.buildActivity(SearchUiActivity.class).setup().get();
    }

    private static List<String> history(SearchUiActivity search) {
        List<String> words = new ArrayList<>();
        // A hidden history layout counts as no history, even if it still has children.
        if (search.findViewById(R.id.search_history_layout).getVisibility() != View.VISIBLE) return words;
        ViewGroup layout = search.findViewById(R.id.warpLinearLayout);
        // Each child of the wrap layout is one remembered word, read in display order.
        for (int i = 0; i < layout.getChildCount(); i++) words.add(((TextView) layout.getChildAt(i)).getText().toString());
        return words;
    }

    private static RecyclerView results(SearchUiActivity search) {
        return search.findViewById(R.id.search_content_layout).findViewById(R.id.video_list);
    }

    /** The results list of the pager's page at a position (ViewPager2 tags a page's fragment "f" + its id). */
    private static RecyclerView page(SearchUiActivity search, int position) {
        // FragmentStateAdapter's item ids default to positions, so the tag "f" + position finds
        // the page. The method returns null until that page has a view.
        Fragment page = search.getSupportFragmentManager().findFragmentByTag("f" + position);
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.video_list);
    }

    private static void search(SearchUiActivity search, String word) throws InterruptedException {
        ((EditText) search.findViewById(R.id.search_video)).setText(word);
        // Typing alone fills the suggestion list `search_content`. The search button is pressed
        // only once that list has items.
        until(() -> ((RecyclerView) search.findViewById(R.id.search_content)).getAdapter().getItemCount() > 0);
        // The results view from before the click is kept, so the wait below is met only by a new
        // results list and not by an earlier search's.
        RecyclerView before = results(search);
        search.findViewById(R.id.button).performClick();
        until(() -> results(search) != null && results(search) != before && results(search).getAdapter().getItemCount() > 0);
    }

    @Test
    public void aSearchFromTheHomePageListsTheVideosThatShareTheWordAndIsRemembered() throws Exception {
        recordHistory(true);
        SearchUiActivity search = fromHome();

        search(search, "dragon");
        RecyclerView list = results(search);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Two videos share the word. They come back with Dragon Quest before Dragon Tales.
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) names.add(((TextView) list.getChildAt(i).findViewById(R.id.video_name)).getText().toString());
        assertEquals(List.of("Dragon Quest", "Dragon Tales"), names);
        assertEquals(List.of("dragon"), history(search));
        list.getChildAt(1).findViewById(R.id.item).performClick();
        assertEquals("com.welsalio.app.view.activity.video.PlayVideoActivity", AppStart.nextStartedActivity(1000).getComponent().getClassName());

        search.finish();
        SearchUiActivity again = open();
        assertEquals(List.of("dragon"), history(again));
        // Deleting the history asks for confirmation. The positive button confirms, and the idle
        // lets the screen update.
        again.findViewById(R.id.delete_search_history).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), history(again));
        // A new search screen also shows no history, so the deletion reached the stored history.
        assertEquals(List.of(), history(open()));
    }

    @Test
    public void aTypeTabListsOnlyTheResultsOfItsType() throws Exception {
        SearchUiActivity search = open();
        search(search, "dragon");
        RecyclerView labels = search.findViewById(R.id.content_label_list_view);
        ViewPager2 pages = search.findViewById(R.id.search_content_list_data);
        for (int type : new int[]{1, 4}) {
            // The label at child position `type` carries the server's name for that type id. Type
            // 1 holds only Dragon Quest and type 4 only Dragon Tales.
            assertEquals(AppStart.server().typeName(type), ((TextView) labels.getChildAt(type)).getText().toString());
            labels.getChildAt(type).performClick();
            // Clicking a label moves the pager to that position. The wait covers the page being
            // created and its results loading.
            until(() -> pages.getCurrentItem() == type && page(search, type) != null && page(search, type).getAdapter().getItemCount() > 0);
            RecyclerView list = page(search, type);
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            assertEquals(1, list.getChildCount());
            assertEquals(type == 1 ? "Dragon Quest" : "Dragon Tales", ((TextView) list.getChildAt(0).findViewById(R.id.video_name)).getText().toString());
        }
    }

    @Test
    public void anEmptyQueryChangesNothing() throws Exception {
        recordHistory(true);
        SearchUiActivity search = open();
        search(search, "river");
        // Clearing empties the field, so the Enter below sends an empty query.
        search.findViewById(R.id.clear_search).performClick();
        assertEquals("", ((EditText) search.findViewById(R.id.search_video)).getText().toString());

        search.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
        // The history keeps only the earlier word, and the results stay hidden while the bottom
        // list shows.
        assertEquals(List.of("river"), history(search));
        assertEquals(View.GONE, search.findViewById(R.id.search_content_layout).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.bottom_list).getVisibility());
        assertFalse(search.isFinishing());
    }

    @Test
    public void historyIsKeptOnlyWhenTheSettingAllowsItAndARepeatMovesToTheFront() throws Exception {
        recordHistory(false);
        SearchUiActivity search = open();
        // With the setting off, a search still runs but records no word.
        search(search, "court");
        assertEquals(List.of(), history(search));

        recordHistory(true);
        search = open();
        search(search, "court");
        search(search, "garden");
        search(search, "court");
        // "court", "garden", "court" leaves two words, newest first, with no duplicate of "court".
        assertEquals(List.of("court", "garden"), history(open()));
        assertTrue(results(search).getAdapter().getItemCount() > 0);
    }

    /** The field asks the soft keyboard for no action key, so its key is Enter, which it sends as a key press. */
    @Test
    public void theKeyboardsEnterKeyInTheSearchFieldSearches() throws Exception {
        recordHistory(true);
        SearchUiActivity search = fromHome();
        EditText field = search.findViewById(R.id.search_video);
        field.requestFocus();
        field.setText("dragon");
        until(() -> ((RecyclerView) search.findViewById(R.id.search_content)).getAdapter().getItemCount() > 0);
        EditorInfo asked = new EditorInfo();
        field.onCreateInputConnection(asked);
        // `IME_FLAG_NO_ENTER_ACTION` makes the keyboard show a plain Enter key, which reaches the
        // activity as key events.
        assertTrue("the keyboard's key is Enter", (asked.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0);
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // The condition is never true, so this lets the app run for 1500 ms before the search's
        // effects are read.
        AppStart.until(1500, () -> false);
        assertEquals("dragon", field.getText().toString());
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_content_layout).getVisibility());
        assertEquals(2, results(search).getAdapter().getItemCount());
        assertEquals(List.of("dragon"), history(search));
    }
}

/*
 * Checks FeedbackAdapter on a plain Activity under the stock Application. The choices come from
 * the static ot.s when a test sets it, and the adapter exposes the chosen item through getRecord.
 * Rows are radio buttons with id check_item, laid out by hand so they can be read by position.
 */
package com.welsalio.app.view.ad.adapter.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelor.sdk.library.ot;
import com.hjmore.wallpaper.R;
import com.welsalio.app.api.pojo.index_data.FeedbackObj;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Feedback: the types the configuration names are offered as one choice, inflated from item_feedbck. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedbackAdapterTest {
    @After
    public void clearTypes() {
        // ot.s is static, so it is reset after each test; otherwise the configured list would leak
        // into the test that expects the built-in titles.
        ot.s = null;
    }

    private static FeedbackObj type(int id, String name) {
        FeedbackObj type = new FeedbackObj();
        type.type_id = id;
        type.type_name = name;
        return type;
    }

    private RecyclerView list(FeedbackAdapter adapter) {
        // A set-up activity supplies the context and the content view that hosts the list.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        // Measuring and laying out by hand at 1000 by 2000 pixels makes the RecyclerView bind its
        // rows, so getChildAt can return them; without it the list has no children.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static RadioButton row(RecyclerView list, int position) {
        return list.getChildAt(position).findViewById(R.id.check_item);
    }

    @Test
    public void choosingATypeRecordsItAndClearsTheOthers() {
        ot.s = Arrays.asList(type(1, "Cannot play"), type(2, "Other"));
        FeedbackAdapter adapter = new FeedbackAdapter(Robolectric.buildActivity(Activity.class).get());
        RecyclerView list = list(adapter);
        assertEquals("Cannot play", row(list, 0).getText().toString());

        row(list, 0).performClick();
        // Clicking the second row after the first must move the record to type 2 and uncheck the
        // first, so one choice is checked at a time.
        row(list, 1).performClick();
        assertEquals(2, adapter.getRecord().type_id);
        assertTrue(row(list, 1).isChecked());
        assertFalse(row(list, 0).isChecked());
    }

    @Test
    public void withoutConfiguredTypesTheBuiltInTitlesAreOffered() {
        FeedbackAdapter adapter = new FeedbackAdapter(Robolectric.buildActivity(Activity.class).get());
        RecyclerView list = list(adapter);
        // With ot.s null the adapter offers seven built-in titles.
        assertEquals(7, adapter.getItemCount());
        row(list, 1).performClick();
        assertTrue(row(list, 1).isChecked());
        // Choosing a built-in title checks it but records nothing, so getRecord stays null.
        assertEquals(null, adapter.getRecord());
    }
}

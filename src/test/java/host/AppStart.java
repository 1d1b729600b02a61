package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * The host's part of the README's start command (not a test of a job): starts the server
 * stand-in, builds the launcher activity from the manifest, lets the main looper run, follows
 * to the screens it opens and prints what is on the last one.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private static ApiServer server;

    /** Starts the server stand-in once per class loader and points the app's API setting at it. */
    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new ApiServer();
            System.setProperty("welsalio.api.base", server.start());
            System.setProperty("welsalio.socket.base", server.wsBaseUrl());
            System.setProperty("welsalio.p2p.server", server.wsBaseUrl().replaceFirst("^ws", "http") + "p2p");
            // As on a device, Retrofit hands its callbacks to the main looper.
            System.setProperty("java.vm.name", "Dalvik");
        }
    }

    /** The server stand-in the app talks to. */
    public static ApiServer server() {
        return server;
    }

    /** Runs the main looper until an activity is started or the time is up; returns its intent. */
    public static Intent nextStartedActivity(long millis) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        until(millis, () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper until done holds or the time is up; says whether it holds. */
    public static boolean until(long millis, BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; ; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() >= end) {
                return false;
            }
        }
    }

    /** A finger lifted where the view shows: the lists above it scrolled until it shows, then down and up through the activity's window at its centre. */
    public static void tap(Activity activity, View view) {
        shadowOf(Looper.getMainLooper()).idle();
        for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
            View list = (View) child.getParent();
            if (!(list instanceof RecyclerView) && !(list instanceof ScrollView)) continue;
            int[] at = new int[2], in = new int[2];
            view.getLocationInWindow(at);
            list.getLocationInWindow(in);
            list.scrollBy(Math.max(0, at[0] + view.getWidth() - in[0] - list.getWidth()) + Math.min(0, at[0] - in[0]),
                    Math.max(0, at[1] + view.getHeight() - in[1] - list.getHeight()) + Math.min(0, at[1] - in[1]));
            shadowOf(Looper.getMainLooper()).idle();
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        touch(activity, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    /** A finger down and up at a point of the activity's window. */
    public static void touch(Activity activity, float x, float y) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A person closes the guide overlays a screen shows on its first opening, by their dismiss text. */
    public static void closeGuides(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int n = 0; n < 20 && decor.getChildAt(decor.getChildCount() - 1) instanceof MaterialShowcaseView; n++) {
            View guide = decor.getChildAt(decor.getChildCount() - 1);
            View dismiss = clickable(guide);
            tap(activity, dismiss != null ? dismiss : guide);
        }
    }

    static View clickable(View view) {
        if (view.isShown() && view.isClickable()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        Intent intent = launcher.setClassName(app, found.get(0).activityInfo.name);
        Activity activity = null;
        for (int screens = 0; intent != null && screens < 5; screens++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("screen: " + type.getName());
            agreeToPrivacyPolicy(app);
            intent = nextStartedActivity(10000);
        }
        print(activity.getWindow().getDecorView(), "");
    }

    /** A person agrees in the consent dialog the splash shows on first start. */
    public static void agreeToPrivacyPolicy(Application app) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        int agree = com.hjmore.wallpaper.R.id.privacy_agree;
        if (dialog != null && dialog.isShowing() && dialog.findViewById(agree) != null) {
            System.out.println("consent dialog: agree");
            dialog.findViewById(agree).performClick();
        }
    }

    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}

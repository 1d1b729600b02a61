/*
 * Holds the registration and login tests along with the static helpers that the other user-module
 * tests import. The stub ApiServer from host.AppStart is started once and kept in a static field.
 * Activities are built with Robolectric; each asynchronous step is awaited by polling with until,
 * while open asserts which activity the app started next. userTab goes from the splash screen past
 * the privacy policy to the main activity's user tab, and tests pause and then resume that
 * controller to make the tab refresh its account display.
 */
package com.welsalio.app.view.activity.user.module.other_function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hjmore.wallpaper.R;
import com.welsalio.app.view.BaseActivity;
import com.welsalio.app.view.SplashActivity;
import com.welsalio.app.view.activity.user.module.UserHomePageActivity;
import com.welsalio.app.view.activity.video.RequestVideoActivity;
import com.welsalio.app.view.custom.SwipeCaptchaView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import host.AppStart;
import stubserver.ApiServer;

/** Accounts from the user tab: register with the slider check and the SMS code, log out, log in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterAndLoginTest {
    public static ApiServer server;

    @BeforeClass
    public static void server() throws Exception {
        // The server is started before its handle is read.
        AppStart.startServer();
        server = AppStart.server();
    }

    /**
     * Wraps AppStart.until with a limit of 10000 and turns a false result into an assertion
     * failure with the message timed out.
     */
    public static void until(BooleanSupplier done) throws InterruptedException {
        assertTrue("timed out", AppStart.until(10000, done));
    }

    /**
     * Waits with a limit of 5000 for the next started activity, fails if there is none or if it
     * targets another class, and otherwise builds that activity from the same intent so its extras
     * reach it.
     */
    public static <T extends Activity> T open(Class<T> type) throws InterruptedException {
        Intent intent = AppStart.nextStartedActivity(5000);
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs in on the login screen as the pages that need an account send a person there. */
    public static void logInAs(String phone, String password) throws Exception {
        // The phone arrives as the phone extra, so only the password is typed. The method returns
        // once the login screen finishes, which happens after the server accepts.
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, new Intent().putExtra("phone", phone)).setup().get();
        type(login, R.id.password_input, password);
        login.findViewById(R.id.login_button).performClick();
        until(login::isFinishing);
    }

    /**
     * Sets text directly with no key events; the id must name an EditText, or the cast throws
     * ClassCastException.
     */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Reads a private field by reflection. The name must be declared on SwipeCaptchaView itself,
     * because getDeclaredField does not search superclasses.
     */
    static Object field(Object of, String name) throws Exception {
        Field field = SwipeCaptchaView.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(of);
    }

    /** The person drags the slider onto the gap they see in the picture. */
    static void slideOntoTheGap() throws Exception {
        // Waits until the captcha's piece field is non-null, then replays a drag: start tracking,
        // set progress to the captchaX field, stop tracking.
        Dialog dialog = ShadowDialog.getLatestDialog();
        SwipeCaptchaView captcha = dialog.findViewById(R.string.slider_captcha);
        SeekBar seek = dialog.findViewById(R.id.slider_seek);
        until(() -> {
            try {
                return field(captcha, "piece") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seek).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seek);
        seek.setProgress((Integer) field(captcha, "captchaX"));
        drag.onStopTrackingTouch(seek);
    }

    /** From the app's start to the user tab. */
    public static ActivityController<BaseActivity> userTab() throws Exception {
        // The splash screen goes on only after the policy is agreed to. Its next started intent,
        // awaited with a limit of 15000, is then used to build the main BaseActivity.
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppStart.agreeToPrivacyPolicy(RuntimeEnvironment.getApplication());
        Intent next = AppStart.nextStartedActivity(15000);
        ActivityController<BaseActivity> main = Robolectric.buildActivity(BaseActivity.class, next).setup();
        // Switches to the user tab. The controller is returned so that callers can pause and
        // resume it.
        main.get().findViewById(R.id.user_button).performClick();
        return main;
    }

    /**
     * Logs in through the tab: the header click must open the login screen, and the closing
     * pause/resume refreshes the tab.
     */
    static void logIn(ActivityController<BaseActivity> main, String password) throws Exception {
        main.get().findViewById(R.id.user_layout).performClick();
        UserLoginActivity login = open(UserLoginActivity.class);
        type(login, R.id.password_input, password);
        login.findViewById(R.id.login_button).performClick();
        until(login::isFinishing);
        main.pause().resume();
    }

    /** 求片 opens its screen; a touch on the tab's header (the name it shows) logs in, or opens the home page when logged in. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void newUserRegistersLogsOutLogsInAndTheTabShowsTheAccount() throws Exception {
        String phone = "13800138000";
        ActivityController<BaseActivity> main = userTab();
        TextView name = main.get().findViewById(R.id.user_name);
        // A fresh app shows the logged-out label in the header.
        until(() -> "\u672a\u767b\u5f55".equals(name.getText().toString()));
        AppStart.tap(main.get(), main.get().findViewById(R.id.request_video));
        open(RequestVideoActivity.class);

        AppStart.tap(main.get(), name);
        open(UserLoginActivity.class).findViewById(R.id.register).performClick();
        UserRegisterActivity register = open(UserRegisterActivity.class);
        type(register, R.id.phone_input, phone);
        register.findViewById(R.id.get_code_button).performClick();
        // The code is sent only after the slider check passes. A disabled code button together
        // with the expected toast marks the send.
        slideOntoTheGap();
        until(() -> !register.findViewById(R.id.get_code_button).isEnabled() && "\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        type(register, R.id.code_input, server.lastCode(phone));
        type(register, R.id.password_input, "secret123");
        register.findViewById(R.id.register_button).performClick();
        until(register::isFinishing);
        // Registration finishes with the success toast and then starts the login screen with the
        // phone already filled in.
        assertEquals("\u6ce8\u518c\u6210\u529f", ShadowToast.getTextOfLatestToast());

        UserLoginActivity login = open(UserLoginActivity.class);
        assertEquals(phone, ((EditText) login.findViewById(R.id.phone_input)).getText().toString());
        type(login, R.id.password_input, "secret123");
        login.findViewById(R.id.login_button).performClick();
        until(login::isFinishing);
        main.pause().resume();
        until(() -> phone.equals(name.getText().toString()));

        AppStart.tap(main.get(), name);
        UserHomePageActivity home = open(UserHomePageActivity.class);
        // Logging out from the home page finishes it, and the resumed tab returns to the
        // logged-out label.
        home.findViewById(R.id.logout).performClick();
        until(home::isFinishing);
        main.pause().resume();
        until(() -> "\u672a\u767b\u5f55".equals(name.getText().toString()));

        logIn(main, "secret123");
        until(() -> phone.equals(name.getText().toString()));
        // After logging in again, the status view shows the phone as well as the name view.
        assertEquals(phone, ((TextView) main.get().findViewById(R.id.user_status)).getText().toString());
    }

    @Test
    public void loginRefusesAWrongPasswordAndAnEmptyPhone() throws Exception {
        server.addUser("13900139000", "right1234");
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, new Intent().putExtra("phone", "13900139000")).setup().get();
        type(login, R.id.password_input, "wrong1234");
        login.findViewById(R.id.login_button).performClick();
        until(() -> "\u8d26\u53f7\u6216\u5bc6\u7801\u9519\u8bef".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password is refused by the server with a toast, and the login screen stays open.
        assertTrue(!login.isFinishing());

        type(login, R.id.phone_input, "");
        // Toasts are cleared and the main looper is idled so that the null check proves an empty
        // phone is refused only through a field error, with no toast at all.
        ShadowToast.reset();
        login.findViewById(R.id.login_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("\u624b\u673a\u53f7\u683c\u5f0f\u6709\u8bef", ((EditText) login.findViewById(R.id.phone_input)).getError().toString());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void registerRefusesAShortPasswordAndATakenPhone() throws Exception {
        server.addUser("13700137000", "taken1234");
        UserRegisterActivity register = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        type(register, R.id.phone_input, "13700137000");
        type(register, R.id.code_input, "123456");
        // No password was typed, so the error appears on the password field synchronously, without
        // waiting.
        register.findViewById(R.id.register_button).performClick();
        assertEquals("\u5bc6\u7801\u957f\u5ea6\u6700\u5c118\u4f4d\u81f318\u4f4d", ((EditText) register.findViewById(R.id.password_input)).getError().toString());

        // A valid password for a phone the server already has is refused with a toast, and the
        // screen stays open.
        type(register, R.id.password_input, "other1234");
        register.findViewById(R.id.register_button).performClick();
        until(() -> "\u8be5\u624b\u673a\u53f7\u5df2\u6ce8\u518c".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!register.isFinishing());
    }

    @Test
    public void threeMissedSlidesCloseTheCheckWithoutSendingACode() throws Exception {
        UserRegisterActivity register = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        type(register, R.id.phone_input, "13600136000");
        register.findViewById(R.id.get_code_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar seek = dialog.findViewById(R.id.slider_seek);
        // Three stops with the slider never moved count as three misses. After them the dialog is
        // closed, a toast is shown, and the server holds no code for the phone.
        for (int miss = 0; miss < 3; miss++) {
            shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        }
        assertTrue(!dialog.isShowing());
        assertEquals("\u9519\u8bef\u6b21\u6570\u8fc7\u591a\uff0c\u8bf7\u91cd\u8bd5", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastCode("13600136000"));
    }
}

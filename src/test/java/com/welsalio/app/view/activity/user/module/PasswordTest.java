/*
 * Drives the change-password and password-retrieval screens with Robolectric against the stub API
 * server that RegisterAndLoginTest starts, reusing its static helpers logInAs, open, type and
 * until. Each test first adds its own phone number to the shared server, so accounts from
 * different tests never collide. Server replies arrive asynchronously, so every click that needs
 * one is followed by until, which polls for a finishing activity or an expected toast instead of
 * asserting at once.
 */
package com.welsalio.app.view.activity.user.module;

import static com.welsalio.app.view.activity.user.module.other_function.RegisterAndLoginTest.logInAs;
import static com.welsalio.app.view.activity.user.module.other_function.RegisterAndLoginTest.open;
import static com.welsalio.app.view.activity.user.module.other_function.RegisterAndLoginTest.type;
import static com.welsalio.app.view.activity.user.module.other_function.RegisterAndLoginTest.until;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.hjmore.wallpaper.R;
import com.welsalio.app.view.BaseActivity;
import com.welsalio.app.view.activity.user.module.other_function.RegisterAndLoginTest;
import com.welsalio.app.view.activity.user.module.other_function.UserRetrieveActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Changing the password, and retrieving a forgotten one with the SMS code. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    /**
     * Holds the same ApiServer handle as RegisterAndLoginTest.server; it is null until server()
     * below has copied it.
     */
    static ApiServer server;

    @BeforeClass
    public static void server() throws Exception {
        // This shared setup has to run before the next line, because that line reads the field it
        // fills.
        RegisterAndLoginTest.server();
        server = RegisterAndLoginTest.server;
    }

    /**
     * Fills the old password and writes the same new password into both new fields, so the two new
     * entries always match, then submits. It returns right after the click, before the server
     * answers, so callers wait on finishing or on a toast.
     */
    static UserUpdatePasswordActivity change(String old, String next) {
        UserUpdatePasswordActivity change = Robolectric.buildActivity(UserUpdatePasswordActivity.class).setup().get();
        type(change, R.id.old_pwd, old);
        type(change, R.id.new_pwd, next);
        type(change, R.id.new_pwd2, next);
        change.findViewById(R.id.update_button).performClick();
        return change;
    }

    @Test
    public void aChangedAndThenARetrievedPasswordLogIn() throws Exception {
        server.addUser("13500135000", "first1234");
        logInAs("13500135000", "first1234");
        UserUpdatePasswordActivity change = change("first1234", "second123");
        // The screen finishes only once the server accepts the change. The login that follows then
        // proves the new password replaced the old one.
        until(change::isFinishing);
        logInAs("13500135000", "second123");

        // A fresh change screen is built only to press its retrieve button, which has to start
        // UserRetrieveActivity; open on the next line checks that.
        Robolectric.buildActivity(UserUpdatePasswordActivity.class).setup().get().findViewById(R.id.retrieve_button).performClick();
        UserRetrieveActivity retrieve = open(UserRetrieveActivity.class);
        type(retrieve, R.id.phone_input, "13500135000");
        retrieve.findViewById(R.id.get_code_button).performClick();
        // The code is requested asynchronously. Waiting for the expected toast ensures
        // server.lastCode has a code to return on the next line.
        until(() -> "\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001".equals(ShadowToast.getTextOfLatestToast()));
        // Takes the code that the stub server recorded for this phone.
        type(retrieve, R.id.code_input, server.lastCode("13500135000"));
        type(retrieve, R.id.password_input, "third1234");
        retrieve.findViewById(R.id.submit).performClick();
        until(retrieve::isFinishing);
        // A successful login with the third password shows that retrieval overwrote the changed
        // one.
        logInAs("13500135000", "third1234");
    }

    @Test
    public void afterAPasswordChangeTheUserTabShowsNoAccountUntilTheUserLogsInAgain() throws Exception {
        server.addUser("13500135001", "first1234");
        // The tab is built before logging in. Pausing and resuming it makes it reload the account,
        // and the name view is then polled until it shows the phone.
        ActivityController<BaseActivity> main = RegisterAndLoginTest.userTab();
        logInAs("13500135001", "first1234");
        main.pause().resume();
        TextView name = main.get().findViewById(R.id.user_name);
        until(() -> "13500135001".equals(name.getText().toString()));
        // Reaches the change screen the way a person would: header, home page, edit profile,
        // change password. Each step is checked by open.
        main.get().findViewById(R.id.user_layout).performClick();
        open(UserHomePageActivity.class).findViewById(R.id.update_user).performClick();
        open(UpdateUserActivity.class).findViewById(R.id.update_password_button).performClick();
        UserUpdatePasswordActivity change = open(UserUpdatePasswordActivity.class);
        type(change, R.id.old_pwd, "first1234");
        type(change, R.id.new_pwd, "second123");
        type(change, R.id.new_pwd2, "second123");
        change.findViewById(R.id.update_button).performClick();
        until(change::isFinishing);

        // After the change, the resumed tab shows the logged-out label again, so the change ended
        // the session until the next login below.
        main.pause().resume();
        until(() -> "\u672a\u767b\u5f55".equals(name.getText().toString()));
        logInAs("13500135001", "second123");
        main.pause().resume();
        until(() -> "13500135001".equals(name.getText().toString()));
    }

    @Test
    public void aWrongOldPasswordAndAnUnknownAccountAreRefused() throws Exception {
        server.addUser("13400134000", "first1234");
        logInAs("13400134000", "first1234");
        // A wrong old password produces the error toast, and the screen must stay open.
        UserUpdatePasswordActivity change = change("guess1234", "second123");
        until(() -> "\u539f\u5bc6\u7801\u9519\u8bef".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());

        // This phone was never added to the server, so asking for a code must be refused with a
        // toast.
        UserRetrieveActivity retrieve = Robolectric.buildActivity(UserRetrieveActivity.class).setup().get();
        type(retrieve, R.id.phone_input, "13300133000");
        retrieve.findViewById(R.id.get_code_button).performClick();
        until(() -> "\u8d26\u53f7\u4e0d\u5b58\u5728".equals(ShadowToast.getTextOfLatestToast()));
    }
}

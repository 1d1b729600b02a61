/*
 * Tests the share screen and the related controls on the user tab against the stub server. Records
 * are keyed either by the device's ANDROID_ID, which device() overwrites in secure settings, or by
 * a user's phone. The tests seed records with addRecord and then check what the screens show or
 * what the server stored. The QR bitmap is decoded with ZXing and compared with
 * QrCodeUtils.getShareUrl, and record lists are laid out by hand before their rows are read.
 */
package com.welsalio.app.view.activity.user.module.share;

import static com.welsalio.app.view.activity.user.module.other_function.RegisterAndLoginTest.open;
import static com.welsalio.app.view.activity.user.module.other_function.RegisterAndLoginTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hjmore.wallpaper.R;
import com.welsalio.app.utlis.QrCodeUtils;
import com.welsalio.app.view.BaseActivity;
import com.welsalio.app.view.activity.user.module.other_function.RegisterAndLoginTest;
import com.welsalio.app.view.fragment.user.UserFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import host.AppStart;

/** Sharing the app: the user's invitation code, the invitation link as a QR code, the invitations counted for this device, and the record screens. */
@RunWith(RobolectricTestRunner.class)
public class ShareAppTest {
    /**
     * Starts the shared server through RegisterAndLoginTest.
     */
    @BeforeClass
    public static void server() throws Exception {
        RegisterAndLoginTest.server();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Overwrites Settings.Secure.ANDROID_ID for the test application. The tests seed share records
     * under this same id.
     */
    static void device(String id) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    @Test
    public void theShareScreenShowsTheInvitationLinkAsAQrCodeAndTheInvitations() throws Exception {
        // One share record for this device shows up as one invitation and an integral of 10.
        device("device-7");
        JsonObject invited = new JsonObject();
        invited.addProperty("device_id", "device-9");
        RegisterAndLoginTest.server.addRecord("share", "device-7", invited);
        RegisterAndLoginTest.userTab().get().findViewById(R.id.share).performClick();
        ShareAppActivity share = open(ShareAppActivity.class);
        until(() -> "1".equals(text(share, R.id.invitation_count)));
        assertEquals("10", text(share, R.id.integral));

        // Copies the QR bitmap's pixels into a ZXing luminance source, binarizes it and decodes it
        // with TRY_HARDER. The decoded text must equal the share URL the app builds.
        Bitmap qr = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.or_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals(QrCodeUtils.getShareUrl(share), new QRCodeReader().decode(image, Map.of(DecodeHintType.TRY_HARDER, true)).getText());

        // The claim form stays hidden until the receive button is pressed.
        assertFalse(share.findViewById(R.id.submit).isShown());
        share.findViewById(R.id.receive_button).performClick();
        assertTrue(share.findViewById(R.id.submit).isShown());
        ((EditText) share.findViewById(R.id.account_input)).setText("fan@example.com");
        ((EditText) share.findViewById(R.id.name_input)).setText("Fan");
        // Submitting the claim drops the integral to 0 and stores a cash record for this device
        // whose alipay field is the account typed above.
        share.findViewById(R.id.submit).performClick();
        until(() -> "0".equals(text(share, R.id.integral)));
        assertEquals("\u63d0\u73b0\u7533\u8bf7\u5df2\u63d0\u4ea4", ShadowToast.getTextOfLatestToast());
        assertEquals("fan@example.com", RegisterAndLoginTest.server.records("cash", "device-7").get(0).getAsJsonObject().get("alipay").getAsString());
    }

    @Test
    public void theShareScreenShowsAndCopiesTheUsersInvitationCodeAndItsLinkCarriesTheVersion() throws Exception {
        RegisterAndLoginTest.server.addUser("13000130000", "share1234");
        ActivityController<BaseActivity> main = RegisterAndLoginTest.userTab();
        RegisterAndLoginTest.logInAs("13000130000", "share1234");
        main.pause().resume();
        until(() -> "13000130000".equals(text(main.get(), R.id.user_name)));
        main.get().findViewById(R.id.share).performClick();
        ShareAppActivity share = open(ShareAppActivity.class);
        // The server assigns each added user an invitation code. The screen must show it, and copy
        // must put exactly that text on the clipboard.
        String code = RegisterAndLoginTest.server.invitationCode("13000130000");
        assertEquals(code, text(share, R.id.invitation_code_text));
        share.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The share dialog's copy-link option replaces the clipboard with the invitation link,
        // which must contain the version value.
        share.findViewById(R.id.share_app_button).performClick();
        share.findViewById(R.id.share_copy_app_link).performClick();
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(link, link.contains("=1.0.6"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aFriendsInvitationCodeIsAcceptedAndRecordedForTheFriendWhileAMalformedOneIsRefused() throws Exception {
        RegisterAndLoginTest.server.addUser("13100131000", "friend1234");
        RegisterAndLoginTest.server.addUser("13200132000", "guest1234");
        // The friend's code comes from the server, and the guest is the one who logs in and enters
        // it.
        String code = RegisterAndLoginTest.server.invitationCode("13100131000");
        ActivityController<BaseActivity> main = RegisterAndLoginTest.userTab();
        RegisterAndLoginTest.logInAs("13200132000", "guest1234");
        main.pause().resume();
        until(() -> "13200132000".equals(text(main.get(), R.id.user_name)));
        AppStart.tap(main.get(), main.get().findViewById(R.id.invitation));
        // With an extra digit appended the code is malformed, and the refusal toast is asserted at
        // once, without waiting.
        RegisterAndLoginTest.type(main.get(), R.id.invitation_input, code + "1");
        AppStart.tap(main.get(), main.get().findViewById(R.id.submit));
        assertEquals("\u60a8\u8f93\u5165\u7684\u4e0d\u662f\u4e00\u4e2a\u6709\u6548\u7684\u9080\u8bf7\u7801", ShadowToast.getTextOfLatestToast());
        // The exact code closes the panel, which hides submit, and adds one invitation record
        // under the friend's phone.
        RegisterAndLoginTest.type(main.get(), R.id.invitation_input, code);
        AppStart.tap(main.get(), main.get().findViewById(R.id.submit));
        until(() -> !main.get().findViewById(R.id.submit).isShown());
        assertEquals(1, RegisterAndLoginTest.server.records("invitation", "13100131000").size());
    }

    static String when(JsonObject record) {
        // Treats time as seconds and multiplies it by 1000 before formatting in the default time
        // zone. For example, time 60 becomes 60000 ms, which is 1970-01-01 00:01 in UTC.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(record.get("time").getAsLong() * 1000));
    }

    static List<String> rows(Activity activity) {
        // Lays the ListView out at 1000 by 2000 so its adapter creates the visible rows, then
        // collects each row's text. Every row must be a TextView.
        ListView list = activity.findViewById(R.id.record_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(((TextView) list.getChildAt(i)).getText().toString());
        return rows;
    }

    @Test
    public void theRecordScreensShowEachRecordsFields() throws Exception {
        String phone = "15900159000";
        RegisterAndLoginTest.server.addUser(phone, "record1234");
        // Seeds one invitation record, one points record and one cash record under the user's
        // phone.
        JsonObject invited = new JsonObject();
        invited.addProperty("user_phone", "15800158000");
        invited.addProperty("user_nick_name", "Ming");
        RegisterAndLoginTest.server.addRecord("invitation", phone, invited);
        JsonObject points = new JsonObject();
        points.addProperty("points", 10);
        points.addProperty("remarks", "Invited 15800158000");
        RegisterAndLoginTest.server.addRecord("points", phone, points);
        JsonObject cash = new JsonObject();
        cash.addProperty("alipay", "fan@example.com");
        cash.addProperty("nick_name", "Fan");
        RegisterAndLoginTest.server.addRecord("cash", phone, cash);
        ActivityController<BaseActivity> main = RegisterAndLoginTest.userTab();
        RegisterAndLoginTest.logInAs(phone, "record1234");
        main.get().findViewById(R.id.share).performClick();
        ShareAppActivity share = open(ShareAppActivity.class);

        share.findViewById(R.id.invitation_button).performClick();
        InvitationRecordActivity invitations = open(InvitationRecordActivity.class);
        // Polls until the list has exactly one row, then checks that the row joins nickname, phone
        // and formatted time.
        until(() -> rows(invitations).size() == 1);
        assertEquals(List.of("Ming\uff0815800158000\uff09  \u9080\u8bf7\u65f6\u95f4\uff1a" + when(invited)), rows(invitations));

        share.findViewById(R.id.receive_reward_button).performClick();
        ReceiveRewardActivity rewards = open(ReceiveRewardActivity.class);
        // The reward screen lists both the points record and the cash record. The rows are
        // compared as a set, so their order is not checked.
        until(() -> rows(rewards).size() == 2);
        assertEquals(Set.of("\u79ef\u5206+10  Invited 15800158000  " + when(points),
                "\u63d0\u73b0\u5230\u652f\u4ed8\u5b9d\uff1afan@example.com\uff08Fan\uff09  " + when(cash)), Set.copyOf(rows(rewards)));
    }

    @Test
    public void withoutPointsOrWithAnEmptyAccountNoRewardIsClaimed() throws Exception {
        // A device with no share records shows an integral of 0, and trying to claim only gives a
        // toast.
        device("device-8");
        RegisterAndLoginTest.userTab().get().findViewById(R.id.share).performClick();
        ShareAppActivity share = open(ShareAppActivity.class);
        until(() -> "0".equals(text(share, R.id.integral)));
        share.findViewById(R.id.receive_button).performClick();
        assertEquals("\u79ef\u5206\u4e3a0\uff0c\u65e0\u6cd5\u9886\u53d6\u5956\u52b1", ShadowToast.getTextOfLatestToast());

        // An empty share record is enough to raise the integral to 10 once onResume reloads it.
        RegisterAndLoginTest.server.addRecord("share", "device-8", new JsonObject());
        share.onResume();
        until(() -> "10".equals(text(share, R.id.integral)));
        // Submitting the form with both fields empty is refused, and no cash record is stored.
        share.findViewById(R.id.receive_button).performClick();
        share.findViewById(R.id.submit).performClick();
        assertEquals("\u652f\u4ed8\u5b9d\u8d26\u53f7\u6216\u8005\u59d3\u540d\u4e3a\u7a7a", ShadowToast.getTextOfLatestToast());
        assertEquals(0, RegisterAndLoginTest.server.records("cash", "device-8").size());
    }

    /** The user tab's invitation, share and poster controls that are on screen. */
    static List<String> shownControls(UserFragment user) {
        // Collects entry names in array order for the controls whose isShown is true, which also
        // needs their ancestors to be visible, so a list comparison checks order as well.
        List<String> shown = new ArrayList<>();
        for (int id : new int[]{R.id.invitation_content, R.id.clear_invitation, R.id.submit, R.id.invitation_cancel,
                R.id.share_copy_app_link, R.id.invitation_cancel_preserve, R.id.clear_poster, R.id.storage_poster}) {
            if (user.getView().findViewById(id).isShown()) shown.add(user.getResources().getResourceEntryName(id));
        }
        return shown;
    }

    @Test
    public void theUserTabShowsTheInvitationAndPosterControlsOnlyInTheirOpenPanels() throws Exception {
        BaseActivity main = RegisterAndLoginTest.userTab().get();
        // Idling lets the fragment transaction run, so the UserFragment is attached before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        UserFragment user = (UserFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UserFragment).findFirst().get();
        assertEquals(List.of(), shownControls(user));

        // showInvitation shows exactly the three invitation controls, and clear_invitation hides
        // them again.
        user.showInvitation();
        assertEquals(List.of("invitation_content", "clear_invitation", "submit"), shownControls(user));
        main.findViewById(R.id.clear_invitation).performClick();
        assertEquals(List.of(), shownControls(user));

        // shareShow opens the share panel; the preserve option swaps it for the poster panel, and
        // clear_poster hides that panel.
        user.shareShow();
        assertEquals(List.of("invitation_cancel", "share_copy_app_link", "invitation_cancel_preserve"), shownControls(user));
        main.findViewById(R.id.invitation_cancel_preserve).performClick();
        assertEquals(List.of("clear_poster", "storage_poster"), shownControls(user));
        main.findViewById(R.id.clear_poster).performClick();
        assertEquals(List.of(), shownControls(user));
    }
}

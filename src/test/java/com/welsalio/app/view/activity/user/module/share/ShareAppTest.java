package com.welsalio.app.view.activity.user.module.share;

import static com.welsalio.app.view.activity.user.module.other_function.RegisterAndLoginTest.open;
import static com.welsalio.app.view.activity.user.module.other_function.RegisterAndLoginTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Sharing the app: the invitation link as a QR code, and the invitations counted for this device. */
@RunWith(RobolectricTestRunner.class)
public class ShareAppTest {
    @BeforeClass
    public static void server() throws Exception {
        RegisterAndLoginTest.server();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void device(String id) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    @Test
    public void theShareScreenShowsTheInvitationLinkAsAQrCodeAndTheInvitations() throws Exception {
        device("device-7");
        JsonObject invited = new JsonObject();
        invited.addProperty("device_id", "device-9");
        RegisterAndLoginTest.server.addRecord("share", "device-7", invited);
        RegisterAndLoginTest.userTab().get().findViewById(R.id.share).performClick();
        ShareAppActivity share = open(ShareAppActivity.class);
        until(() -> "1".equals(text(share, R.id.invitation_count)));
        assertEquals("10", text(share, R.id.integral));

        Bitmap qr = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.or_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals(QrCodeUtils.getShareUrl(share), new QRCodeReader().decode(image, Map.of(DecodeHintType.TRY_HARDER, true)).getText());

        assertFalse(share.findViewById(R.id.submit).isShown());
        share.findViewById(R.id.receive_button).performClick();
        assertTrue(share.findViewById(R.id.submit).isShown());
        ((EditText) share.findViewById(R.id.account_input)).setText("fan@example.com");
        ((EditText) share.findViewById(R.id.name_input)).setText("Fan");
        share.findViewById(R.id.submit).performClick();
        until(() -> "0".equals(text(share, R.id.integral)));
        assertEquals("\u63d0\u73b0\u7533\u8bf7\u5df2\u63d0\u4ea4", ShadowToast.getTextOfLatestToast());
        assertEquals("fan@example.com", RegisterAndLoginTest.server.records("cash", "device-7").get(0).getAsJsonObject().get("alipay").getAsString());
    }

    @Test
    public void withoutPointsOrWithAnEmptyAccountNoRewardIsClaimed() throws Exception {
        device("device-8");
        RegisterAndLoginTest.userTab().get().findViewById(R.id.share).performClick();
        ShareAppActivity share = open(ShareAppActivity.class);
        until(() -> "0".equals(text(share, R.id.integral)));
        share.findViewById(R.id.receive_button).performClick();
        assertEquals("\u79ef\u5206\u4e3a0\uff0c\u65e0\u6cd5\u9886\u53d6\u5956\u52b1", ShadowToast.getTextOfLatestToast());

        RegisterAndLoginTest.server.addRecord("share", "device-8", new JsonObject());
        share.onResume();
        until(() -> "10".equals(text(share, R.id.integral)));
        share.findViewById(R.id.receive_button).performClick();
        share.findViewById(R.id.submit).performClick();
        assertEquals("\u652f\u4ed8\u5b9d\u8d26\u53f7\u6216\u8005\u59d3\u540d\u4e3a\u7a7a", ShadowToast.getTextOfLatestToast());
        assertEquals(0, RegisterAndLoginTest.server.records("cash", "device-8").size());
    }

    /** The user tab's invitation, share and poster controls that are on screen. */
    static List<String> shownControls(UserFragment user) {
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
        shadowOf(Looper.getMainLooper()).idle();
        UserFragment user = (UserFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UserFragment).findFirst().get();
        assertEquals(List.of(), shownControls(user));

        user.showInvitation();
        assertEquals(List.of("invitation_content", "clear_invitation", "submit"), shownControls(user));
        main.findViewById(R.id.clear_invitation).performClick();
        assertEquals(List.of(), shownControls(user));

        user.shareShow();
        assertEquals(List.of("invitation_cancel", "share_copy_app_link", "invitation_cancel_preserve"), shownControls(user));
        main.findViewById(R.id.invitation_cancel_preserve).performClick();
        assertEquals(List.of("clear_poster", "storage_poster"), shownControls(user));
        main.findViewById(R.id.clear_poster).performClick();
        assertEquals(List.of(), shownControls(user));
    }
}

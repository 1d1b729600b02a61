/*
 * Receives the outcome of a location lookup made for a GrayscaleHandler, together with the OSS
 * configuration that started it. A usable location (non-null, with both coordinates non-zero) is
 * written into the shared static status message. If that location also names a city, the handler's
 * handleLocation takes over with index 0. Every other case (no coordinates, no city, or an error)
 * reports and then hands the unchanged OSS to updateOss; only the no-city case names the location,
 * while the rest name the OSS ip_url1 value. As in the OSS request callback, each member is read
 * through a static helper that returns null, 0.0 or false, or skips its call, when a utility state
 * check fails.
 */
package com.welsalio.app.view;

import com.welsalio.app.api.interfaces.LocationListener;
import com.welsalio.app.api.pojo.OSS;
import com.welsalio.app.api.pojo.location.Location;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.global.GuardedApiWrapper;

class GrayscaleHandler$2 implements LocationListener {
    // Encoded texts for the status messages, read through the decode helpers
    private static final short[] ENCODED_STRINGS = {24411, 31846, 23977, 22150, 22835, 19940, -603, 19951, 28168, 26016, 24662,
            20633, 19940, 32199, 19784, 25286, -603, 20656, 27280, 25031, 704, 729, 758, 732, 731, 709, 664, 29741,
            24844, 20810, 21913, 21993, 651, 2409, 23280, -32068, 25865, 17926, 30245, 2369, 906, 20499, -30625, 28650,
            19685, 31942, 24468, 31913, 23910, 22089, 23036, 19755, -662, 19570, -32303, 20912, 20566, 19755, 32008,
            19847, 25097, 604, -3319, 26470, 23341, 24003, 21762, 24510, -30734, 24647, 31352, 22536, 24400, 27400,
            24228, 23149, 24082, -31635, 3087, -1304, 28295, 21196, 21538, 23779, 22111, -29165, 27046, 29593, 20969,
            22193, 25321, 22341, 21388, 22515, -29300, 23076, 31001, 22742, 21497, 23628, 18587, -1830, 25897, 21990,
            25142, 25246, 29010, 18587, 30904, 18487, 26553, -1830, 21967, 28655, 25784, 1983, 1958, 1929, 1955, 1956,
            1978, 2023, 29010, 25715, 21557, 20710, 20630, 2036, 1788, 21861, -29399, 27292, 18835, 31152, 1748, 847,
            20694, -30566, 28463, 19488, 31747};
    /**
     * The configuration the lookup was made for; it is passed unchanged to either handleLocation
     * or updateOss.
     */
    final OSS oss;
    final GrayscaleHandler this$0;

    GrayscaleHandler$2(GrayscaleHandler this$0, OSS oss) {
        this.this$0 = this$0;
        this.oss = oss;
        if (ViewGuardState.getViewState() <= 0) {
            double parsed = Double.parseDouble(AndroidApiHelper.convertText("lp7QGapEuPG05"));
            System.out.println(parsed);
        }
    }

    public static OSS ossOf(Object callback) {
        return MainUtils.getMainState() <= 0 ? ((GrayscaleHandler$2) callback).oss : null;
    }

    /**
     * Returns 0.0 when the state check fails, which success treats the same as a missing
     * coordinate.
     */
    public static double longitudeOf(Object location) {
        return AppCallHelper.getCallState() <= 0 ? ((Location) location).longitude : 0.0;
    }

    /**
     * Final step for every path that does not use the location; the update is skipped when
     * getGuardState is negative.
     */
    public static void callUpdateOss(Object handler, Object oss) {
        if (CallGuardUtils.getGuardState() >= 0) {
            GrayscaleHandler.updateOss((GrayscaleHandler) handler, (OSS) oss);
        }
        if (AndroidApiHelper.getApiState() <= 0) {
            Long value = Long.decode(MiscHelper.convertText("obx0670uUHK8GqRa40lZCx9HW8"));
            System.out.println(value);
        }
    }

    public static String ipUrlOf(Object oss) {
        return CallGuardUtils.getGuardState() > 0 ? ((OSS) oss).getIp_url1() : null;
    }

    public static String refreshStatus(Object handler) {
        return AndroidApiHelper.getApiState() >= 0 ? GrayscaleHandler.getStatusText((GrayscaleHandler) handler) : null;
    }

    public static short[] encodedStrings() {
        return GuardedApiWrapper.getWrapperState() < 0 ? ENCODED_STRINGS : null;
    }

    public static double latitudeOf(Object location) {
        return AppStateGate.getStateB() < 0 ? ((Location) location).latitude : 0.0;
    }

    /**
     * Returns false when the check fails, so success then treats the city as present and calls
     * handleLocation.
     */
    public static boolean isCityEmpty(Object location) {
        return MiscHelper.getFlagA() < 0 ? ((Location) location).isCityEmpty() : false;
    }

    /**
     * The only caller here passes 0 as the index.
     */
    public static void callHandleLocation(Object handler, Object oss, Object location, int index) {
        if (MiscHelper.getFlagA() <= 0) {
            GrayscaleHandler.handleLocation((GrayscaleHandler) handler, (OSS) oss, (Location) location, index);
        }
    }

    public static GrayscaleHandler handlerOf(Object callback) {
        return CallGuardUtils.getGuardState() > 0 ? ((GrayscaleHandler$2) callback).this$0 : null;
    }

    @Override
    public void success(Location location) {
        // A coordinate of exactly 0.0 counts as missing: a fix at latitude 0.0 and longitude 30.5
        // goes to the fallback branch, which reports the ip_url1 value instead of the location.
        if (location != null && longitudeOf(location) != 0.0 && latitudeOf(location) != 0.0) {
            StringBuilder statusBuilder = new StringBuilder();
            AppCallHelper.appendText(statusBuilder, CompatHelper.getLogPrefix());
            String tag = AppCallHelper.decodeString(encodedStrings(), 46, AppUtils2.keySeed ^ 0x1b7, 614);
            AppCallHelper.appendText(statusBuilder, tag);
            // The location itself is written into the text by appendLocation, not as a plain
            // string.
            AndroidApiHelper.appendLocation(statusBuilder, location);
            AppCallHelper.appendText(statusBuilder,
                    AndroidApiHelper.decodeString(encodedStrings(), 62, GuardedApiWrapper.keySeed ^ 0xda, 3077));
            GrayscaleHandler.statusMessage = MiscHelper.finishBuilder(statusBuilder);
            refreshStatus(handlerOf(this));
            StringBuilder logBuilder = new StringBuilder();
            AppCallHelper.appendText(logBuilder, tag);
            AndroidApiHelper.appendLocation(logBuilder, location);
            AppCallHelper.appendText(logBuilder,
                    MiscHelper.decodeString(encodedStrings(), 79, AppStateGate.keySeed ^ 0xfffffd75, 1508));
            MiscHelper.finishBuilder(logBuilder);
            // Without a city the location is not used and the plain OSS update below runs
            if (!isCityEmpty(location)) {
                // Returning here skips updateOss for a location with a city; the OSS goes to
                // handleLocation instead.
                callHandleLocation(handlerOf(this), ossOf(this), location, 0);
                return;
            }
        } else {
            // Covers a null location or a zero coordinate; the status names the OSS ip_url1 value,
            // which is null if ipUrlOf's check fails.
            StringBuilder statusBuilder = new StringBuilder();
            AppCallHelper.appendText(statusBuilder, CompatHelper.getLogPrefix());
            String tag = AppStateGate.decodeString(encodedStrings(), 95, ViewGuardState.keySeed ^ 0xffffff3d, 2006);
            AppCallHelper.appendText(statusBuilder, tag);
            AppCallHelper.appendText(statusBuilder, ipUrlOf(ossOf(this)));
            AppCallHelper.appendText(statusBuilder,
                    MiscHelper.decodeString(encodedStrings(), 128, ViewGuardState.keySeed ^ 0xffffff1b, 1758));
            GrayscaleHandler.statusMessage = MiscHelper.finishBuilder(statusBuilder);
            refreshStatus(handlerOf(this));
            StringBuilder logBuilder = new StringBuilder();
            AppCallHelper.appendText(logBuilder, tag);
            AppCallHelper.appendText(logBuilder, ipUrlOf(ossOf(this)));
            AppCallHelper.appendText(logBuilder,
                    CallGuardUtils.decodeString(encodedStrings(), 135, MainUtils.keySeed ^ 0x2b8, 877));
            MiscHelper.finishBuilder(logBuilder);
        }
        // Reached after the fallback branch and after a usable location without a city.
        callUpdateOss(handlerOf(this), ossOf(this));
    }

    @Override
    public void error(String message) {
        // The error message from the lookup is not included; the status is built from ip_url1 like
        // the no-coordinate case, but with a different decoded tag and suffix.
        StringBuilder statusBuilder = new StringBuilder();
        AppCallHelper.appendText(statusBuilder, CompatHelper.getLogPrefix());
        String tag = MainUtils.decodeString(encodedStrings(), 0, ViewGuardState.keySeed ^ 0xffffff3d, 681);
        AppCallHelper.appendText(statusBuilder, tag);
        AppCallHelper.appendText(statusBuilder, ipUrlOf(ossOf(this)));
        AppCallHelper.appendText(statusBuilder,
                MainUtils.decodeString(encodedStrings(), 33, MainUtils.keySeed ^ 0x2b9, 2379));
        GrayscaleHandler.statusMessage = MiscHelper.finishBuilder(statusBuilder);
        refreshStatus(handlerOf(this));
        StringBuilder logBuilder = new StringBuilder();
        AppCallHelper.appendText(logBuilder, tag);
        AppCallHelper.appendText(logBuilder, ipUrlOf(ossOf(this)));
        AppCallHelper.appendText(logBuilder,
                MiscHelper.decodeString(encodedStrings(), 40, AppUtils2.keySeed ^ 0x1a1, 936));
        MiscHelper.finishBuilder(logBuilder);
        // Errors end the same way as an unusable location: the original OSS goes to updateOss.
        callUpdateOss(handlerOf(this), ossOf(this));
    }
}

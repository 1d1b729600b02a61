/*
 * Handles the result of a location lookup for a GrayscaleHandler: on success it turns a result map
 * into a Location, and on error it reports without one. Both paths write a status line into the
 * static GrayscaleHandler.statusMessage, built from a fixed prefix, segments read out of the
 * shared short table and the OSS ip_url2 value. They then call GrayscaleHandler.handleResult with
 * the handler, the OSS and either the new Location or null. Each field read and cross-class call
 * goes through a static accessor that first checks a flag on another helper class and otherwise
 * returns null or does nothing.
 */
package com.welsalio.app.view;

import com.dormelor.sdk.library.ResultCallback;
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

import java.util.Map;

class LocationCallback extends ResultCallback {
    /**
     * Shared by every stringAt call in this class; each call passes this array, a start index into
     * it and two int arguments, some built by XOR with a key field on a helper class.
     */
    private static final short[] encodedTable = {536, 530, 523, 548, 526, 521, 535, 585, 29951, 25054, 20888, 21835,
            21819, 577, 601, 2565, 26246, 27950, 26840, 22551, 17862, 27208, -2773, 17752, 32527, 28765, 17770, 30025,
            22940, -32304, 26213, 31834, 24106, 22898, 27946, 22662, 23631, 22576, -32177, 2605, 1950, 27421, 24757,
            25923, 21900, 18525, 26579, -1872, 18627, 29332, 32198, 18673, 30930, 21511, -29621, 27646, 29121, 21425,
            21737, 24753, 21789, 20948, 21931, -28716, 2194, 2206, 2180, 2207, 2181, 2179, 2184, 2730, 26230, 30393,
            294, 292, 313, 288, 319, 312, 309, 307, 2313, 2307, 2334, 2323, 1870, 1860, 1885, 1906, 1880, 1887, 1857,
            1823, 29097, 25736, 21710, 20509, 20589, 1815, 1807, 3102, 28355, 24076, 17373, 27731, 3078, 1368, 21682,
            23667, 22223, -29053, 26934, 29449, 20857, 22049, 25209, 22485, 21276, 22371, -29412, 1406, 1296, 21754,
            23611, 22151, -28981, 27006, 29505, 20785, 22121, 25137, 22429, 21332, 22315, -29356};

    /**
     * Set once in the constructor and read only through getOss and getHandler.
     */
    final OSS oss;
    final GrayscaleHandler handler;

    LocationCallback(GrayscaleHandler grayscaleHandler, OSS oss) {
        this.handler = grayscaleHandler;
        this.oss = oss;
        if (GuardedApiWrapper.guardFlagA() >= 0) {
            Double d = Double.valueOf(CallGuardUtils.decodeString("WSYErxR1k3a62CzLDnMb7Lshs"));
            System.out.println(d);
        }
    }

    @Override
    public void error(String str) {
        // Status text is the prefix, a table segment, the OSS ip_url2 and a closing segment; it is
        // stored in the static field before handleResult is called.
        StringBuilder sb = new StringBuilder();
        AppCallHelper.appendText(sb, CompatHelper.textOne());
        String stringAt = AppStateGate.stringAt(getEncodedTable(), 0, 986 ^ CallGuardUtils.keyA, 635);
        AppCallHelper.appendText(sb, stringAt);
        AppCallHelper.appendText(sb, getIpUrl2(getOss(this)));
        AppCallHelper.appendText(sb, GuardedApiWrapper.stringAt(getEncodedTable(), 15, -644 ^ AppStateGate.keyB, 2599));
        GrayscaleHandler.statusMessage = MiscHelper.buildString(sb);
        // The returned string is ignored; only the call to describe on the handler has an effect
        // here.
        getHandlerText(getHandler(this));
        StringBuilder sb2 = new StringBuilder();
        AppCallHelper.appendText(sb2, stringAt);
        AppCallHelper.appendText(sb2, getIpUrl2(getOss(this)));
        AppCallHelper.appendText(sb2, AppUtils2.stringAt(getEncodedTable(), 40, CompatHelper.keyA ^ 918, 1980));
        MiscHelper.buildString(sb2);
        // Passes null as the Location, which is what separates this call from the one on the
        // success path.
        callHandleResult(getHandler(this), getOss(this), null, 0);
        if (CompatHelper.flagA() >= 0) {
            String s4 = GuardedApiWrapper.decodeString("aIByLJiAkKX0Kyepa4kFu");
            System.out.println(s4);
        }
    }

    @Override // com.dormelor.sdk.library.ResultCallback
    public void success(Object obj) {
        // callSuccess casts to Map, so its call resolves to success(Map) rather than back into
        // this overload.
        callSuccess(this, (Map<String, Object>) obj);
        if (CompatHelper.flagA() >= 0) {
            double s = Double.parseDouble(MainUtils.decodeText("JC"));
            System.out.println(s);
        }
    }

    /**
     * Returns the table only when AndroidApiHelper.flagA() is at least 0, otherwise null; every
     * stringAt call in this class receives this result.
     */
    public static short[] getEncodedTable() {
        if (AndroidApiHelper.flagA() >= 0) {
            return encodedTable;
        }
        return null;
    }

    /**
     * Casts its argument, so anything other than a LocationCallback throws ClassCastException;
     * returns null when AppStateGate.flagA() is positive.
     */
    public static GrayscaleHandler getHandler(Object locationCallback) {
        if (AppStateGate.flagA() <= 0) {
            return ((LocationCallback) locationCallback).handler;
        }
        return null;
    }

    /**
     * Returns the oss field only when MainUtils.flagC() is negative, otherwise null.
     */
    public static OSS getOss(Object locationCallback) {
        if (MainUtils.flagC() < 0) {
            return ((LocationCallback) locationCallback).oss;
        }
        return null;
    }

    /**
     * Reads ip_url2 only when AppCallHelper.flagA() is negative; the same check gates
     * callHandleResult.
     */
    public static String getIpUrl2(Object oss) {
        if (AppCallHelper.flagA() < 0) {
            return ((OSS) oss).getIp_url2();
        }
        return null;
    }

    public static void callHandleResult(Object grayscaleHandler, Object oss, Object location, int i) {
        if (AppCallHelper.flagA() < 0) {
            GrayscaleHandler.handleResult((GrayscaleHandler) grayscaleHandler, (OSS) oss, (Location) location, i);
        }
    }

    /**
     * Returns GrayscaleHandler.describe for the handler when GuardedApiWrapper.guardFlagA() is
     * negative; callers in this class ignore the returned string.
     */
    public static String getHandlerText(Object grayscaleHandler) {
        if (GuardedApiWrapper.guardFlagA() < 0) {
            return GrayscaleHandler.describe((GrayscaleHandler) grayscaleHandler);
        }
        return null;
    }

    /**
     * The Map cast makes the call pick success(Map), the more specific overload, so the map is
     * parsed only when CompatHelper.flagA() is at most 0.
     */
    public static void callSuccess(Object locationCallback, Object map) {
        if (CompatHelper.flagA() <= 0) {
            ((LocationCallback) locationCallback).success((Map<String, Object>) map);
        }
        if (ViewActionHelper.flagA() <= 0) {
            double s = Double.parseDouble(MainUtils.decodeText("nTEjtiWLG4Ga9MIV4pVvQjELCmg"));
            System.out.println(s);
        }
    }

    /** Builds a Location from the result map and passes it on to the handler. */
    public void success(Map<String, Object> map) {
        Location location = new Location();
        String str4 = (String) AppUtils2.getMapValue(map, CallGuardUtils.stringAt(getEncodedTable(), 64, -670 ^ AppStateGate.keyB, 2289));
        String stringAt = AppCallHelper.stringAt(getEncodedTable(), 71, 1, 2714);
        // Each of the three map values is compared with this same sentinel string; a match is
        // swapped for replacement. For example, a city equal to the sentinel is stored as
        // replacement, while any other city is kept unchanged.
        boolean countryMatches = GuardedApiWrapper.equalsText(stringAt, str4);
        // Used instead of any value equal to stringAt, and as the district
        String replacement = CompatHelper.stringAt(getEncodedTable(), 72, AppUtils2.keyA ^ 421, 348);
        String str = countryMatches ? replacement : str4;
        String str5 = (String) AppUtils2.getMapValue(map, AndroidApiHelper.stringAt(getEncodedTable(), 74, AppUtils2.keyA ^ 431, 342));
        String str2 = GuardedApiWrapper.equalsText(stringAt, str5) ? replacement : str5;
        String str6 = (String) AppUtils2.getMapValue(map, MainUtils.keyStringAt(getEncodedTable(), 82, -232 ^ ViewActionHelper.keyA, 2410));
        String str3 = GuardedApiWrapper.equalsText(stringAt, str6) ? replacement : str6;
        location.country = str;
        location.province = str2;
        location.city = str3;
        location.district = replacement;
        // Same layout as the error text, but the Location's fields are appended by appendLocation
        // after a further segment that follows ip_url2.
        StringBuilder sb = new StringBuilder();
        AppCallHelper.appendText(sb, CompatHelper.textOne());
        String stringAt2 = CompatHelper.stringAt(getEncodedTable(), 86, 196 ^ GuardedApiWrapper.keyC, 1837);
        AppCallHelper.appendText(sb, stringAt2);
        AppCallHelper.appendText(sb, getIpUrl2(getOss(this)));
        String stringAt3 = AppStateGate.stringAt(getEncodedTable(), 101, CompatHelper.keyA ^ 904, 3132);
        AppCallHelper.appendText(sb, stringAt3);
        AndroidApiHelper.appendLocation(sb, location);
        AppCallHelper.appendText(sb, MiscHelper.stringAt(getEncodedTable(), 107, 958 ^ MiscHelper.keyA, 1396));
        GrayscaleHandler.statusMessage = MiscHelper.buildString(sb);
        getHandlerText(getHandler(this));
        StringBuilder sb2 = new StringBuilder();
        AppCallHelper.appendText(sb2, stringAt2);
        AppCallHelper.appendText(sb2, getIpUrl2(getOss(this)));
        AppCallHelper.appendText(sb2, stringAt3);
        AndroidApiHelper.appendLocation(sb2, location);
        AppCallHelper.appendText(sb2, MiscHelper.stringAt(getEncodedTable(), 122, 688 ^ MainUtils.keyB, 1340));
        MiscHelper.buildString(sb2);
        // Passes the filled Location, so handleResult receives the country, province and city
        // taken from the map.
        callHandleResult(getHandler(this), getOss(this), location, 0);
    }
}

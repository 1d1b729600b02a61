// Stand-in for the AMap location SDK (com.amap.api.location): startLocation reports, on the main looper, that no location is available (an error code).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static String apiKey;
    private static boolean privacyShown;
    private static boolean privacyAgreed;
    private AMapLocationListener listener;
    public AMapLocationClientOption option;
    private boolean started;

    /** Like the SDK, refuses to make a client before privacy show and agree are recorded. */
    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("privacy not agreed");
        }
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public static void updatePrivacyShow(Context context, boolean contains, boolean show) {
        privacyShown = contains && show;
    }

    public static void updatePrivacyAgree(Context context, boolean agree) {
        privacyAgreed = agree;
    }

    public void setLocationListener(AMapLocationListener l) {
        listener = l;
    }

    public void setLocationOption(AMapLocationClientOption o) {
        option = o;
    }

    public void startLocation() {
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started || listener == null) {
                return;
            }
            AMapLocation fix = new AMapLocation("lbs");
            fix.setErrorCode(AMapLocation.ERROR_NO_LOCATION);
            fix.setErrorInfo("no location available");
            listener.onLocationChanged(fix);
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}

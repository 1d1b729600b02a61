// Stand-in for the device-check library's h (com.device.id): tells a real device from an emulator by the Build fields.
package com.device.id;

import android.os.Build;

public class h {
    public static final h a = new h();

    public boolean isReal() {
        String f = Build.FINGERPRINT, m = Build.MODEL, hw = Build.HARDWARE;
        return !(f.startsWith("generic") || f.startsWith("unknown") || m.contains("google_sdk") || m.contains("Emulator")
                || m.contains("Android SDK built for") || Build.MANUFACTURER.contains("Genymotion")
                || hw.equals("goldfish") || hw.equals("ranchu") || Build.PRODUCT.startsWith("sdk"));
    }
}

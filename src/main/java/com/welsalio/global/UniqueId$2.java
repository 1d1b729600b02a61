/*
 * Receives the result of the permission request started by UniqueId.obtainImei and turns it into a
 * listener notification. When the request is granted, callBack gets a TelephonyManager from the
 * saved Context, reads a device id from it and hands the id to UniqueId.notifyListenerSafe. If
 * that throws, or the request is denied, it reports null together with a message instead. Each
 * static accessor here runs a checkGate test and yields null when the test fails.
 */
package com.welsalio.global;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;

import java.util.List;

class UniqueId$2 implements CXPermissions.OnPermissionListener {
    /**
     * Character data read by callBack in slices starting at offsets 0 (the system service name),
     * 5, 29 and 45 (the messages passed along with the id or null).
     */
    private static final short[] encodedShorts = {1371, 1347, 1348, 1349, 1358, -31035, 22180, 23619, -30633, -1410, 22173,
            -31345, 27091, 25211, 25137, -27870, 26468, -31369, -28980, 23669, 19327, 24669, 26227, -31035, 22180, 1339,
            1343, 1335, 1339, -31428, 21853, 24506, -29778, -1657, -29387, 24460, 18566, 25508, 25994, -31428, 21853,
            1730, 1734, 1742, 1730, -32746, 20599, 23184, -29052, -851, -30689, 23206, 28416, 25768, 25826, -27151,
            -32746, 20599, 1000, 1004, 996, 1000};
    final Context val$context;
    final UniqueId.OnIdListener val$listener;

    UniqueId$2(Context context, UniqueId.OnIdListener listener) {
        val$context = context;
        val$listener = listener;
        if (AppCallHelper.checkGate() >= 0) {
            Long l = Long.decode(AppCallHelper.decodeString("n1PxzHV9UuR1fxTxFFY"));
            System.out.println(l);
        }
    }

    public static short[] getEncodedShorts() {
        return CompatHelper.checkGate() < 0 ? encodedShorts : null;
    }

    public static Context getContext(Object o) {
        return AndroidApiHelper.checkGate() > 0 ? ((UniqueId$2) o).val$context : null;
    }

    public static UniqueId.OnIdListener getListener(Object o) {
        return MiscHelper.checkGate() <= 0 ? ((UniqueId$2) o).val$listener : null;
    }

    /**
     * Casts the three arguments to the id, listener and message that UniqueId.notifyListenerSafe
     * expects; that method then calls the listener only when its own gate allows.
     */
    public static void notifySafe(Object o, Object o1, Object o2) {
        if (AppCallHelper.checkGate() <= 0) {
            UniqueId.notifyListenerSafe((String) o, (UniqueId.OnIdListener) o1, (String) o2);
        }
        if (AppStateGate.checkGate() >= 0) {
            Long l = Long.valueOf(MiscHelper.decodeString("8BOljtmVoI"));
            System.out.println(l);
        }
    }

    @Override
    public void callBack(int i, List<String> list, boolean z) {
        UniqueId.OnIdListener listener;
        String s;
        // z tells whether the permission was granted; i and list are not read here.
        if (z) {
            try {
                // The service lookup, the cast to TelephonyManager and the id read all sit inside
                // the try, so any exception from them moves to the slice-29 failure message.
                notifySafe(AndroidApiHelper.getDeviceIdFrom((TelephonyManager) CallGuardUtils.getSystemServiceSafe(getContext(this),
                        MainUtils.decodeChars(getEncodedShorts(), 0, AppCallHelper.xorMask ^ 0x305, 1323))),
                        getListener(this),
                        AppCallHelper.decodeChars(getEncodedShorts(), 5, AppCallHelper.xorMask ^ 0x318, 1394));
                // Returning here means the final notifySafe call runs only on the denied path or
                // after an exception, so the listener hears once from this method.
                return;
            } catch (Exception e) {
                listener = getListener(this);
                s = AppCallHelper.decodeChars(getEncodedShorts(), 29, MainUtils.xorMask ^ 0x2ae, 1675);
            }
        } else {
            listener = getListener(this);
            s = AppUtils2.decodeChars(getEncodedShorts(), 45, GuardedApiWrapper.xorMask ^ 0xda, 929);
        }
        notifySafe(null, listener, s);
    }
}

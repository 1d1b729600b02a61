/*
 * Obtains device identifiers and reports each result to an OnIdListener. obtainDeviceId checks the
 * stored id, rebuilds and saves a new one when GuardedApiWrapper.needsUpdate asks for it, and
 * reports failure when a permission check is refused. obtainImei either fails at once above SDK 29
 * or starts a permission request, which UniqueId$2 answers. Every result passes through
 * notifyListenerSafe and notifyListener.
 */
package com.welsalio.global;

import android.content.Context;

import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.view.ViewActionHelper;

public final class UniqueId {

    /**
     * Slices start at 0 (the key for obtainId and saveId), 9 and 70 (the permission names checked
     * or requested), 14 (the second argument to buildId) and 24, 35 and 51 (the messages sent
     * alongside the id).
     */
    private static final short[] encodedShorts = {
            667,
            666,
            649,
            662,
            668,
            666,
            672,
            662,
            667,
            1784,
            1790,
            1771,
            1788,
            1788,
            1981,
            1970,
            1976,
            1966,
            1971,
            1973,
            1976,
            1923,
            1973,
            1976,
            -28841,
            -28916,
            23989,
            24914,
            26727,
            -30971,
            22372,
            -28916,
            23989,
            1275,
            1270,
            30604,
            24723,
            25998,
            22184,
            25515,
            20971,
            -30454,
            -600,
            26436,
            28273,
            -32493,
            20850,
            -30438,
            23459,
            749,
            736,
            -30091,
            29656,
            26300,
            30484,
            465,
            510,
            500,
            482,
            511,
            505,
            500,
            25712,
            27973,
            -32217,
            21062,
            473,
            509,
            501,
            505,
            1705,
            1702,
            1708,
            1722,
            1703,
            1697,
            1708,
            1766,
            1720,
            1709,
            1722,
            1701,
            1697,
            1723,
            1723,
            1697,
            1703,
            1702,
            1766,
            1690,
            1677,
            1673,
            1676,
            1687,
            1688,
            1664,
            1671,
            1670,
            1677,
            1687,
            1691,
            1692,
            1673,
            1692,
            1677
    };

    public interface OnIdListener {
        void giveUniqueId(String str);

        void onFail(String str);
    }

    public static void obtainOaid(Context context, OnIdListener onIdListener) {
    }

    public static void obtainDeviceId(Context context, OnIdListener onIdListener) {
        String key = MainUtils.decodeChars(getEncodedShorts(), 0, AppStateGate.xorMask ^ 0xfffffd6c, 767);
        // Both loadId and key go to obtainId, and needsUpdate later compares loadId with what
        // obtainId returned.
        String loadId = AppUtils2.readCachedId();
        String umKey = ViewActionHelper.obtainId(key, loadId, context);
        // If this check fails, no id is built or saved and the listener receives null with the
        // slice-35 message.
        if (AndroidApiHelper.isPermitted(CompatHelper.decodeChars(getEncodedShorts(), 9, AppUtils2.xorMask ^ 0x1a2, 1689), false, context)) {
            // Only when needsUpdate returns true is a new id built from the device key and written
            // back with AppUtils2.saveId under the same key.
            if (GuardedApiWrapper.needsUpdate(loadId, umKey)) {
                umKey = CompatHelper.buildId(ViewActionHelper.getDeviceKey(context),
                        AppStateGate.decodeChars(getEncodedShorts(), 14, AppCallHelper.xorMask ^ 0x30a, 2012));
                AppUtils2.saveId(key, umKey, context);
            }
            // The slice-24 message is used only if umKey is still empty at this point, because
            // notifyListener falls back to the message just for an empty id.
            notifyListenerSafe(umKey, onIdListener, CompatHelper.decodeChars(getEncodedShorts(), 24, GuardedApiWrapper.xorMask ^ 0xc0, 1202));
        } else {
            notifyListenerSafe(null, onIdListener, AppCallHelper.decodeChars(getEncodedShorts(), 35, GuardedApiWrapper.xorMask ^ 0xdb, 676));
        }
    }

    public static void obtainImei(Context context, OnIdListener onIdListener) {
        // Above SDK 29 no request is made; the listener gets null and a message, so notifyListener
        // takes its fallback branch.
        if (CompatHelper.getSdkVersion() > 29) {
            notifyListenerSafe(null, onIdListener, AndroidApiHelper.decodeChars(getEncodedShorts(), 51, CompatHelper.xorMask ^ 0x39d, 400));
        } else {
            CXPermissions permissions = ViewActionHelper.getPermissions(context);
            String permission = AndroidApiHelper.decodeChars(getEncodedShorts(), 70, AppStateGate.xorMask ^ 0xfffffd46, 1736);
            String[] requested = new String[1];
            // The XOR expression must evaluate to 0, the only slot of this one-element array; any
            // other value throws ArrayIndexOutOfBoundsException.
            requested[CompatHelper.xorMask ^ 0x38e] = permission;
            // The outcome is reported later, from the callBack of this UniqueId$2, rather than
            // from this method.
            CallGuardUtils.runPermissionRequest(MainUtils.wrapListener(GuardedApiWrapper.wrapRequest(CompatHelper.buildRequest(permissions,
                    requested), ViewActionHelper.xorMask ^ 0xfffffe8f), new UniqueId$2(context, onIdListener)));
        }
        if (MainUtils.checkGate() >= 0) {
            Float f = Float.valueOf(GuardedApiWrapper.decodeString("HFNjr45j3YGC3HHUtDXD"));
            System.out.println(f);
        }
    }

    /**
     * Also called from UniqueId$2. It forwards only while AppUtils2.checkGate() is negative;
     * otherwise the listener is never called.
     */
    public static void notifyListenerSafe(Object obj, Object obj2, Object obj3) {
        if (AppUtils2.checkGate() < 0) {
            notifyListener((String) obj, (OnIdListener) obj2, (String) obj3);
        }
    }

    // Delivers the id, or the failure message when the id is empty.
    private static void notifyListener(String str, OnIdListener onIdListener, String str2) {
        // A null listener makes the call a no-op.
        if (onIdListener != null) {
            if (!AppUtils2.isEmpty(str)) {
                MiscHelper.deliver(onIdListener, str);
            } else {
                AppUtils2.onFallback(onIdListener, str2);
            }
        }
    }

    /**
     * Returns the table only while AppUtils2.checkGate() is negative; otherwise every decodeChars
     * call above receives null.
     */
    public static short[] getEncodedShorts() {
        if (AppUtils2.checkGate() < 0) {
            return encodedShorts;
        }
        return null;
    }

    public UniqueId() {
        if (AppUtils2.checkGate() >= 0) {
            Integer num = Integer.valueOf(CallGuardUtils.decodeString("QBU1KqOjB7d6Vr"));
            System.out.println(num);
        }
    }
}

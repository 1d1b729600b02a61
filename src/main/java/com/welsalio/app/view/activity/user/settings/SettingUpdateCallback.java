/*
 * Receives the version response requested by the first row of SettingActivity's list. Both
 * outcomes first dismiss the activity's loading dialog. On error, the message is shown. On
 * success, the Version is compared with one built from a decoded string: either isUpdateVersion is
 * turned off and a message is shown, or the Version is stored on the activity and a VersionDialog
 * is built from it and shown. Every step reaches the activity through the adapter passed to the
 * constructor.
 */
package com.welsalio.app.view.activity.user.settings;

import com.dormelor.sdk.library.ResultCallback;
import com.welsalio.app.api.pojo.obj.Version;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.often.DateDeviceUtils;
import com.welsalio.app.utlis.often.LoadingDialog;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.app.view.dialog.VersionDialog;
import com.welsalio.global.GuardedApiWrapper;

class SettingUpdateCallback extends ResultCallback {

    /**
     * Offset 0 gives the text used to build the comparison Version. Offset 5 gives the message
     * shown when the comparison fails.
     */
    private static final short[] encodedStrings = {1182, 1153, 1183, 1153, 1180, 25906, 28314, 23164, 31931, 32535, 28519,
            27683, 31707, 28351};

    public static short[] getEncodedStrings() {
        if (MiscHelper.guardFlag() <= 0) {
            return encodedStrings;
        }
        return null;
    }

    public void success(Version v) {
        // The dialog is dismissed before the null check, so an empty response still clears the
        // loading state and leaves isUpdateVersion unchanged.
        CompatHelper.dismissLoading(getLoadingOfSettings(getSettingActivity(getAdapter(this))));
        if (v == null) {
            return;
        }
        // DateDeviceUtils.isVersion decides the branch. A false result switches off further checks
        // from the first row until a new activity is created.
        if (!isVersionSame(v, new Version(GuardedApiWrapper.decodeString(getEncodedStrings(), 0, CompatHelper.KEY_2 ^ 0x38b, 1199)))) {
            // 不更新
            setUpdateFlag(getSettingActivity(getAdapter(this)), false);
            AppUtils2.showError(getSettingActivity(getAdapter(this)), CallGuardUtils.decodeString(getEncodedStrings(), 5, CallGuardUtils.KEY_4 ^ 0x3dc, 2451));

        } else {
            // 更新
            setUpdateFlag(getSettingActivity(getAdapter(this)), true);
            // The Version is stored first and then read back through getVersionOf. If setVersion's
            // gate fails, the dialog is built from whatever the activity already held.
            setVersion(getSettingActivity(getAdapter(this)), v);


            VersionDialog versionDialog = buildDialog(setVersionOnBuilder(new VersionDialog.Builder(getSettingActivity(getAdapter(this))), getVersionOf(getSettingActivity(getAdapter(this)))));
            // A force_update of exactly 1 passes false to setCanceled. Any other value, such as 0
            // or 2, passes true.
            if (getForceFlag(getVersionOf(getSettingActivity(getAdapter(this)))) == 1) {
                setCanceled(versionDialog, false);
            } else {
                setCanceled(versionDialog, true);
            }

            showDialog(versionDialog);
        }
    }

    @Override
    public void error(String e) {
        // Failures take the same dismiss-then-report path, with the message passed straight to
        // AppUtils2.showError.
        CompatHelper.dismissLoading(getLoadingOfSettings(getSettingActivity(getAdapter(this))));
        AppUtils2.showError(getSettingActivity(getAdapter(this)), e);
    }

    /**
     * The adapter is the only way back to the activity, through its settingActivity field.
     */
    final SettingActivity.SettingAdapter adapter;

    SettingUpdateCallback(SettingActivity.SettingAdapter adapter) {
        super();
        this.adapter = adapter;
        if (MiscHelper.guardFlag() >= 0) {
            float parseFloat = Float.parseFloat(MainUtils.decoyString("w7TORSr6AO1UPq9wWpFBoHuJpudw"));
            System.out.println(parseFloat);
        }
    }

    public static SettingActivity getSettingActivity(Object obj) {
        if (MiscHelper.guardFlag() < 0) {
            return (SettingActivity) ((SettingActivity.SettingAdapter) obj).settingActivity;
        }
        return null;
    }

    public static Version getVersionOf(Object obj) {
        if (CompatHelper.guardFlag() < 0) {
            return SettingActivity.getVersion((SettingActivity) obj);
        }
        return null;
    }

    public static SettingActivity.SettingAdapter getAdapter(Object obj) {
        if (CompatHelper.guardFlag() < 0) {
            return (SettingActivity.SettingAdapter) ((SettingUpdateCallback) obj).adapter;
        }
        return null;
    }

    public static boolean isVersionSame(Object obj, Object obj2) {
        if (GuardedApiWrapper.guardFlag() <= 0) {
            return DateDeviceUtils.isVersion((Version) obj, (Version) obj2);
        }
        return false;
    }

    public static Version setVersion(Object obj, Object obj2) {
        if (AppUtils2.guardFlag() <= 0) {
            return (Version) (((SettingActivity) obj).version = (Version) obj2);
        }
        return null;
    }

    public static boolean setUpdateFlag(Object obj, boolean z7) {
        if (AppStateGate.guardFlag() < 0) {
            return ((SettingActivity) obj).isUpdateVersion = z7;
        }
        return false;
    }

    public static void setCanceled(Object obj, boolean z7) {
        if (GuardedApiWrapper.guardFlag() < 0) {
            ((VersionDialog) obj).setCanceled(z7);
        }
    }

    public static void showDialog(Object obj) {
        if (CompatHelper.guardFlag() < 0) {
            ((VersionDialog) obj).show();
        }
        if (ViewActionHelper.guardFlag() <= 0) {
            Double d = Double.valueOf(ViewActionHelper.decoyString("Qd1dt8KT"));
            System.out.println(d);
        }
    }

    public static VersionDialog.Builder setVersionOnBuilder(Object obj, Object obj2) {
        if (GuardedApiWrapper.guardFlag() <= 0) {
            return (VersionDialog.Builder) ((VersionDialog.Builder) obj).setVersion((Version) obj2);
        }
        return null;
    }

    public static int getForceFlag(Object obj) {
        if (AppUtils2.guardFlag() <= 0) {
            return ((Version) obj).force_update;
        }
        return 0;
    }

    @Override
    public void success(Object obj) {
        // ResultCallback delivers an Object, which is cast to Version; any other type throws
        // ClassCastException. The typed success runs only when MiscHelper.guardFlag() is negative.
        successOf(this, (Version) obj);
    }

    /**
     * Reads the activity's loading dialog through SettingActivity.getLoading, adding a MiscHelper
     * gate in front of it.
     */
    public static LoadingDialog getLoadingOfSettings(Object obj) {
        if (MiscHelper.guardFlag() <= 0) {
            Object obj2 = obj;
            return SettingActivity.getLoading((SettingActivity) obj2);
        }
        return null;
    }

    public static void successOf(Object obj, Object obj2) {
        if (MiscHelper.guardFlag() < 0) {
            ((SettingUpdateCallback) obj).success((Version) obj2);
        }
    }

    public static VersionDialog buildDialog(Object obj) {
        if (GuardedApiWrapper.guardFlag() <= 0) {
            return (VersionDialog) ((VersionDialog.Builder) obj).build();
        }
        return null;
    }
}

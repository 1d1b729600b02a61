/*
 * Requests Android runtime permissions through a shared, builder-style CXPermissions and reports
 * the outcome to one OnPermissionListener. with() binds a context to the singleton, permission,
 * setRequestCode and setOnPermissionListener fill in the request, and request() either asks the
 * system through AppCallHelper.requestPermissions or reports at once that everything is granted.
 * The host Activity must pass its own permission result to the static onRequestPermissionsResult,
 * which sorts the results and hands them to the current singleton's listener. All settings sit on
 * that one instance, so overlapping requests overwrite each other's context, code and listener.
 */
package com.welsalio.global;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.utlis.user.ValueCheckUtils;
import com.welsalio.app.view.ViewActionHelper;

import java.util.ArrayList;
import java.util.List;

public final class CXPermissions {
    
    /**
     * Text table read through getShortValues() when onRequestPermissionsResult builds its
     * per-permission message.
     */
    private static final short[] shortValues = new short[]{20551, 32186, -1200, 443, 27868, -30142, 426, 27893, -25114, 26365, -32669};

    private static CXPermissions instance;

    private Context context;

    private int requestCode;

    private String[] permissions;

    private OnPermissionListener listener;

    public CXPermissions() {
        if (AppUtils2.guardValue() >= 0) {
            Double d = Double.valueOf(ValueCheckUtils.decodeValue("6JWl0KNpTly5Nsoh9EGu0M"));
            System.out.println(d);
        }
    }
    
    /**
     * Singleton mode
     * 单例模式
     */
    public static CXPermissions with(Context activity) {
        if (getInstance() == null) {
            instance = new CXPermissions();
        }
        CXPermissions permission = getInstance();
        // The context is replaced on every with() call, so it belongs to the latest caller;
        // request() casts it to Activity when asking the system, so a non-Activity context fails
        // there with ClassCastException.
        permission.context = activity;
        return permission;
    }

    public static CXPermissions getInstance() {
        if(MiscHelper.guardValue() <= 0) {
            return instance;
        }
        return null;
    }

    public static short[] getShortValues() {
        if(GuardedApiWrapper.guardValue() < 0) {
            return shortValues;
        }
        return null;
    }

    /**
     * Set the permissions to request
     * 设置需要申请的权限
     */
    public CXPermissions permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * Set permission request code
     * 设置权限请求码
     */
    public CXPermissions setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /**
     * 设置回调
     */
    public CXPermissions setOnPermissionListener(OnPermissionListener mListener) {
        this.listener = mListener;
        return this;
    }

    /**
     * 开启请求
     */
    public void request() {
        // 接口回调赋值
        listener = getListener(this);
        if (CompatHelper.sdkInt() >= Build.VERSION_CODES.M) { // 6.0及以上
            String[] permissions = getPermissions(this);
            // A request with no permissions set, or an empty array, ends here without any
            // callback.
            if (permissions == null || permissions.length <= 0) {
                return;
            }

            boolean isHasPermission = true;
            // 检测是否已全部授权
            for (int index = 0; index < getPermissions(this).length; index += ValueCheckUtils.stepMask ^ 0x2bf) {
                // Stops at the first permission whose state is not PERMISSION_GRANTED, so one
                // missing permission is enough to send the whole set to the system.
                int state = ViewActionHelper.checkPermission(getContext(this), getPermissions(this)[index]);
                if (state != PackageManager.PERMISSION_GRANTED) {
                    isHasPermission = false;
                    break;
                }
            }
            if (!isHasPermission) {
                // 授权
                AppCallHelper.requestPermissions(((Activity) getContext(this)),
                    getPermissions(this), getRequestCode(this));
            } else {
                // 已全部授权
                // 将权限码状态回调出去，true 为全部授权完毕
                List<String> arrays = new ArrayList<>();

                // When everything is already granted the listener gets an empty list with
                // allGranted true, not the permission names, and the system is not asked.
                MiscHelper.dispatchResult(
                            getListener(this),
                            getRequestCode(this),
                            arrays,
                            true
                );
            }
        } else { // 6.0以前
            // 已全部授权
            List<String> arrays = new ArrayList<>();
            // Below Android 6.0 nothing is checked; the listener is told all permissions are
            // granted, again with an empty list.
            MiscHelper.dispatchResult(
                        getListener(this),
                        getRequestCode(this),
                        arrays,
                        true
            );
        }
    }

    public static Context getContext(Object target) {
        if(AppCallHelper.guardValue() < 0) {
            return ((CXPermissions) target).context;
        }
        return null;
    }

    public static OnPermissionListener getListener(Object target) {
        if(AndroidApiHelper.guardValue() > 0) {
            return ((CXPermissions) target).listener;
        }
        return null;
    }

    public static String[] getPermissions(Object target) {
        if(CallGuardUtils.guardValue() >= 0) {
            return ((CXPermissions) target).permissions;
        }
        return null;
    }

    public static int getRequestCode(Object target) {
        if(AppCallHelper.guardValue() < 0) {
            return ((CXPermissions) target).requestCode;
        }
        return 0;
    }

    /**
     * 权限请求结果回调
     */
    public interface OnPermissionListener {
        void callBack(int requestCode, List<String> grantedPermissions, boolean allGranted);
    }

    /**
     * Must be called from the host Activity's permission result handling, since this is the path
     * that reaches the listener after the system is asked. It indexes grantResults by every index
     * of permissions, so it needs at least as many results as names; if either array is empty
     * nothing is dispatched.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions.length > 0 && grantResults.length > 0) {
            // 授权的数组
            List<String> mGrant = new ArrayList<>();

            boolean mFlag = true;

            // 循环判断权限组回调结果
            for (int i = 0; i < permissions.length; i += ValueCheckUtils.stepMask ^ 0x2bf) {
                // Each entry builds a message from text decoded out of shortValues, the permission
                // name and its numeric grant result, then hands the builder to
                // MiscHelper.finishBuilder.
                StringBuilder debugMsg = new StringBuilder();
                AppCallHelper.appendText(debugMsg,
                        AppUtils2.decodeChars(CXPermissions.getShortValues(), 0, ViewActionHelper.lengthMask ^ 0xffffff1f, 1098));
                AppCallHelper.appendText(debugMsg, permissions[i]);
                AppCallHelper.appendText(debugMsg,
                        AndroidApiHelper.decodeRange(CXPermissions.getShortValues(), 3, AppUtils2.lengthMask ^ 0x1a3, 407));
                CallGuardUtils.appendInt(debugMsg, grantResults[i]);
                MiscHelper.finishBuilder(debugMsg);
                CompatHelper.decodeSegment(CXPermissions.getShortValues(), 7, ViewActionHelper.lengthMask ^ 0xffffff18, 2998);
                // Granted names are collected in order and any other result clears mFlag; for
                // permissions {A, B} with results {GRANTED, DENIED} the listener gets [A] and
                // false.
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    CallGuardUtils.addItem(mGrant, permissions[i]);
                } else {
                    mFlag = false;
                }
            }
            CXPermissions mPermissions = CXPermissions.getInstance();
            if (mPermissions != null) {
                // Reports the requestCode passed in here, not the one stored by setRequestCode, to
                // the singleton's current listener.
                MiscHelper.dispatchResult(getListener(mPermissions), requestCode, mGrant, mFlag);
            }
        }
        if(AppStateGate.guardValue() >= 0) {
            double parseDouble = Double.parseDouble(ValueCheckUtils.decodeValue("FrIBMoGy2XGYU5G"));
            System.out.println(parseDouble);
        }
    }
}

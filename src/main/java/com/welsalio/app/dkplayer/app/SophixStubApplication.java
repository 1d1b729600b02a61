/*
 * Sets up hotfix patching before the real application starts. attachBaseContext runs
 * CallGuardUtils.guard and then runConfigure, which calls configurePatching when
 * AppUtils2.getLevel() is at most zero. configurePatching chains small static wrappers over
 * SophixManager; each applies one setting only when its gate value passes and returns null
 * otherwise, and the chain ends with initialize. Keys, secrets, version and tag text are decoded
 * from the static encodedChars array by offset, length and key. The patch load listener hands each
 * result to a new thread, which logs the mode, code, info and handler code and then branches on
 * codes 1, 12 and 9.
 */
package com.welsalio.app.dkplayer.app;

import android.app.Application;
import android.content.Context;

import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.global.GuardedApiWrapper;
import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

import java.util.ArrayList;
import java.util.List;

public class SophixStubApplication extends SophixApplication {
    /*
     * 此处SophixEntry指定真正的Application
     */
    @SophixEntry(MyApplication.class)
    static class RealApplicationStub {
        RealApplicationStub(){
            if (ViewActionHelper.checkCode() <= 0) {
                Float value = Float.valueOf(GuardedApiWrapper.decodeText("pODwmJcweWlf7nJlHBfHuwFC4CX"));
                System.out.println(value);
            }
        }
    }

    /**
     * Decoded from offset 0 of the static array with key 2968. Class initialization has already
     * filled that static array, and instance initializers run before the constructor body.
     */
    private final String decodedTag = CallGuardUtils.decodeChars(getEncodedChars(), 0, AppCallHelper.key ^ 772, 2968);

    public SophixStubApplication() {
        if (AppUtils2.getLevel() >= 0) {
            float value = Float.parseFloat(CompatHelper.decodeText("jHqBphry"));
            System.out.println(value);
        }
    }

    private void configurePatching() {
        // Holds the tags later passed to setTags. Its one entry is three chars from offset 4,
        // since seed ^ -666 = 3 while seed is -667.
        ArrayList tagList = new ArrayList();
        CallGuardUtils.addToList(tagList, CallGuardUtils.decodeChars(getEncodedChars(), 4, AppStateGate.seed ^ -666, 827));
        // <-- Sophix初始化开始 -->
        initializeSophix(patchLoadStub(tags(enableFullLog(enableDebug(appVersion(usingEnhance(secretMetaData(aesKey(setContext(sophixInstance(), this), GuardedApiWrapper.decodeChars(getEncodedChars(), 7, GuardedApiWrapper.flag ^ 219, 852)), AndroidApiHelper.decodeChars(getEncodedChars(), 23, AppCallHelper.key ^ 779, 893),  MainUtils.decodeChars(getEncodedChars(), 34, ViewActionHelper.mask ^ -196, 2210), AppCallHelper.getTags()), true), AppCallHelper.decodeChars(getEncodedChars(), 66, ViewActionHelper.mask ^ -231, 1629)), false)), 
                tagList), new PatchLoadStatusListener() {
            {
                if (AppCallHelper.isEnabled() >= 0) {
                    Float value = Float.valueOf(ViewActionHelper.decodeText("Oazx4dAYFY"));
                    System.out.println(value);
                }
            }

            @Override
            public void onLoad(final int mode, final int code, final String info, final int handlerCode) {
                // Work runs off the caller's thread. startThread starts it only when
                // MainUtils.checkStart() is negative; otherwise the Thread is built but never run.
                startThread(new Thread() {
                    // Encoded text local to this thread. run reads slices at offsets 0, 5, 11, 17,
                    // 37, 41, 48, 67 and 89, each with its own key.
                    private final short[] encodedChars = {2431, 2397, 2390, 2391, 2312, 2440, 2539, 2503, 2508, 2509, 2450, 767, 662, 689, 697, 688, 741, 442, 466, 507, 500, 510, 502, 511, 458, 507, 494, 505, 498, 460, 511, 488, 489, 499, 501, 500, 416, -31544, -31970, 18218, 26788, 31686, 28127, 28315, 22923, -31658, 20647, 24830, 1531, 1514, 1514, 25422, 24586, 22600, 31605, 24118, 26538, -1354, 25493, 20892, -27974, -29637, -27529, 24586, 20885, 22290, -1371, 1557, 1540, 1540, 1579, 1564, 1563, 1536, 1579, 1537, 1540, 1552, 1557, 1536, 1553, 1579, 1542, 1553, 1543, 1536, 1557, 1542, 1536, 29613, 26036, 26352, 19787, -29635, 22732, 26773};
                    {
                        if (CompatHelper.checkValue() >= 0) {
                            Long value = Long.valueOf(MainUtils.decodeText("knFsPJ6kSaPsbwFCOp454A8QUs"));
                            System.out.println(value);
                        }
                    }

                    private short[] getEncodedChars() {
                        // Same gate as the outer getCode: null when AppStateGate.checkState() is
                        // positive.
                        return AppStateGate.checkState() <= 0 ? encodedChars : null;
                    }

                    // 以下取值方法在校验不通过时返回默认值
                    private int getMode() {
                        return CallGuardUtils.checkResult() > 0 ? mode : 0;
                    }

                    private int getCode() {
                        return AppStateGate.checkState() < 0 ? code : 0;
                    }

                    private String getInfo() {
                        return GuardedApiWrapper.checkCount() <= 0 ? info : null;
                    }

                    private int getHandlerCode() {
                        return MiscHelper.checkLimit() <= 0 ? handlerCode : 0;
                    }

                    @Override
                    public void run() {
                        // Builds one log line of label and value pairs: mode, code, info and
                        // handler code. Each label is decoded from this thread's array, and each
                        // value goes through its gated getter.
                        CompatHelper.prepareRun();
                        // 拼接补丁加载状态日志
                        StringBuilder builder = new StringBuilder(AppUtils2.getPrefix());
                        AppCallHelper.appendText(builder, CompatHelper.decodeChars(getEncodedChars(), 0, CallGuardUtils.offset ^ 976, 2354));
                        CallGuardUtils.appendValue(builder, getMode());
                        AppCallHelper.appendText(builder, MiscHelper.decodeChars(getEncodedChars(), 5, AppUtils2.salt ^ 417, 2472));
                        CallGuardUtils.appendValue(builder, getCode());
                        AppCallHelper.appendText(builder, MainUtils.decodeChars(getEncodedChars(), 11, GuardedApiWrapper.flag ^ 205, 735));
                        AppCallHelper.appendText(builder, getInfo());
                        AppCallHelper.appendText(builder, AppCallHelper.decodeChars(getEncodedChars(), 17, AndroidApiHelper.shift ^ 696, 410));
                        CallGuardUtils.appendValue(builder, getHandlerCode());
                        MiscHelper.flushLog(builder);
                        // Reads the code again through its gate, so a failed gate gives 0, which
                        // matches none of the branches below.
                        int loadCode = getCode();
                        GuardedApiWrapper.decodeChars(getEncodedChars(), 37, GuardedApiWrapper.flag ^ 207, 2251);
                        // 按补丁加载状态码分别处理
                        if (loadCode == 1) {
                            GuardedApiWrapper.decodeChars(getEncodedChars(), 41, MainUtils.base ^ 697, 2859);
                        } else if (loadCode == 12) {
                            CallGuardUtils.decodeChars(getEncodedChars(), 48, AppUtils2.salt ^ 436, 1466);
                           // startAction is called with the text decoded from offset 67, true and
                           // the application, but only when GuardedApiWrapper.getAppInstance()
                           // returns non-null; the getter is called twice, once to test and once
                           // to use.
                           if (GuardedApiWrapper.getAppInstance() != null) {
                                MyApplication application = GuardedApiWrapper.getAppInstance();
                                AndroidApiHelper.startAction(MiscHelper.decodeChars(getEncodedChars(), 67, AndroidApiHelper.shift ^ 698, 1652), true, application);
                            }
                        } else if (loadCode == 9) {
                            CallGuardUtils.decodeChars(getEncodedChars(), 89, MainUtils.base ^ 697, 832);
                        }
                        // Runs on every path after the branches, including when no code matches.
                        GuardedApiWrapper.finishRun();
                    }
                });
            }

            // Takes Object and casts it, so any argument that is not a Thread throws
            // ClassCastException when the gate passes.
            private void startThread(Object thread) {
                if (MainUtils.checkStart() < 0) {
                    ((Thread) thread).start();
                }
                if (CallGuardUtils.checkResult() <= 0) {
                    Double value = Double.valueOf(MainUtils.decodeText("198HKZUGWOutqm4nyFxoeMN0D1Q"));
                    System.out.println(value);
                }
            }
        }));
        // <-- Sophix初始化结束 -->
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // The guard runs after the base context is attached and before patching is configured.
        CallGuardUtils.guard(this);
        runConfigure(this);
    }

    /**
     * Takes Object and casts it to SophixStubApplication before calling configurePatching. The
     * print block below is gated on CallGuardUtils.checkResult() instead.
     */
    public static void runConfigure(Object application) {
        if (AppUtils2.getLevel() <= 0) {
            ((SophixStubApplication) application).configurePatching();
        }
        if (CallGuardUtils.checkResult() <= 0) {
            Float value = Float.valueOf(AppCallHelper.decodeText("0v1YwV75lCsZQ"));
            System.out.println(value);
        }
    }

    /**
     * Passes the three strings, in order, to setSecretMetaData as id secret, app secret and RSA
     * secret. In configurePatching they come from offsets 23 and 34 and from
     * AppCallHelper.getTags().
     */
    public static SophixManager secretMetaData(Object manager, Object idSecret, Object appSecret, Object rsaSecret) {
        return CompatHelper.checkValue() < 0 ? ((SophixManager) manager).setSecretMetaData((String) idSecret, (String) appSecret, (String) rsaSecret) : null;
    }

    public static SophixManager enableDebug(Object manager, boolean enabled) {
        return AppStateGate.checkState() <= 0 ? ((SophixManager) manager).setEnableDebug(enabled) : null;
    }

    /**
     * Start of the chain: SophixManager.getInstance() when CallGuardUtils.checkResult() is not
     * negative, else null. Each later wrapper casts and calls on whatever it receives, without a
     * null test.
     */
    public static SophixManager sophixInstance() {
        return CallGuardUtils.checkResult() >= 0 ? SophixManager.getInstance() : null;
    }

    public static SophixManager appVersion(Object manager, Object version) {
        return CompatHelper.checkValue() <= 0 ? ((SophixManager) manager).setAppVersion((String) version) : null;
    }

    public static SophixManager tags(Object manager, Object tagList) {
        // Unlike the other wrappers, this one sets the tags only when
        // AndroidApiHelper.getSdkLevel() is positive.
        return AndroidApiHelper.getSdkLevel() > 0 ? ((SophixManager) manager).setTags((List) tagList) : null;
    }

    /**
     * initialize runs when GuardedApiWrapper.checkCount() is at most zero. A count of exactly zero
     * also runs the print block below, since that block's test is at least zero.
     */
    public static void initializeSophix(Object manager) {
        if (GuardedApiWrapper.checkCount() <= 0) {
            ((SophixManager) manager).initialize();
        }
        if (GuardedApiWrapper.checkCount() >= 0) {
            Float value = Float.valueOf(AppCallHelper.decodeText("SYZg9FVXeWjkHph"));
            System.out.println(value);
        }
    }

    public static short[] getEncodedChars() {
        // Shared by configurePatching and the decodedTag initializer; returns null when
        // AppCallHelper.isEnabled() is not negative.
        return AppCallHelper.isEnabled() < 0 ? encodedChars : null;
    }

    public static SophixManager enableFullLog(Object manager) {
        return AppStateGate.checkState() <= 0 ? ((SophixManager) manager).setEnableFullLog() : null;
    }

    public static SophixManager usingEnhance(Object manager, boolean enabled) {
        return CompatHelper.checkValue() <= 0 ? ((SophixManager) manager).setUsingEnhance(enabled) : null;
    }

    public static SophixManager aesKey(Object manager, Object key) {
        return MiscHelper.checkLimit() <= 0 ? ((SophixManager) manager).setAesKey((String) key) : null;
    }

    public static SophixManager setContext(Object manager, Object application) {
        return AppStateGate.checkState() <= 0 ? ((SophixManager) manager).setContext((Application) application) : null;
    }

    public static SophixManager patchLoadStub(Object manager, Object listener) {
        // Strict less-than, unlike the <= 0 of the other checkState wrappers. A checkState of
        // exactly zero therefore applies context, debug and full log but leaves the listener unset
        // and returns null.
        return AppStateGate.checkState() < 0 ? ((SophixManager) manager).setPatchLoadStatusStub((PatchLoadStatusListener) listener) : null;
    }

    /**
     * Read by offset: 0 for decodedTag, 4 for the tag entry, 7 for the AES key, 23 and 34 for the
     * first two secrets, and 66 for the app version.
     */
    private static final short[] encodedChars = {-30821, -32691, 17529, 27639, 863, 862, 845, 823, 812, 807, 807, 804, 821, 869, 870, 871, 864, 865, 866, 867, 876, 877, 868, 846, 846, 841, 836, 846, 847, 845, 841, 843, 848, 844, 2247, 2243, 2202, 2193, 2198, 2193, 2198, 2198, 2195, 2203, 2244, 2199, 2198, 2199, 2247, 2195, 2202, 2193, 2192, 2240, 2244, 2199, 2197, 2192, 2198, 2193, 2197, 2240, 2197, 2241, 2198, 2194, 1644, 1651, 1645, 1651, 1646};
}

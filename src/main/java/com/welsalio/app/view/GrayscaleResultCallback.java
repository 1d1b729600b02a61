/*
 * Receives the result of a grayscale configuration request and decides which server list the
 * owning GrayscaleHandler should try next. On success, a non-empty grayscale server_url list is
 * used, otherwise AppConfig.apiBaseUrl alone; both branches set GrayscaleHandler.statusMessage,
 * call buildServerInfo and then requestServerAt from position 0. On error, a list from
 * ViewActionHelper.getServerList is retried instead, and if that is empty the handler is notified
 * with the stored oss, location and an adjusted index. Every static accessor wraps its field read
 * or handler call in a guard check and yields null, 0 or nothing when the check fails.
 */
package com.welsalio.app.view;

import android.content.Context;

import com.dormelor.sdk.library.ResultCallback;
import com.dormelor.sdk.library.ot;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.pojo.OSS;
import com.welsalio.app.api.pojo.location.Location;
import com.welsalio.app.api.pojo.obj.BackstageConfig2;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.global.GuardedApiWrapper;

import java.util.List;

/** 灰度配置拉取回调 */
class GrayscaleResultCallback extends ResultCallback {
    /**
     * Encoded text table shared by all decode calls in error and success, each reading it through
     * encodedStrings() with its own position and key arguments.
     */
    private static final short[] ENCODED_STRINGS = {2047, 2025, 2046, 2042, 2025, 2046, 2003, 2016, 2021, 2047, 2040, 25913, 28305, -32145, 26074, 23464, 31208, 22334, 23439, -32272, 2466, 2488, 1095, 1099, 22646, -28738, 19040, 19051, 19009, 1028, 1048, 1048, 19014, -27354, 31493, 29423, 25446, 22218, 20995, 1121, 1234, 1246, 22755, -28885, 19189, 19198, 19156, 1169, 1165, 1165, 19155, -27213, 31632, 29306, 25587, 22111, 21142, 21925, 22715, -32511, 26292, 22726, 31858, 31366, 21584, 22753, -32098, 2764, 2774, 23384, 22086, 25124, -27819, 29819, 23213, 30397, 25610, -1273, 21965, 23820, 19141, 29302, 20486, 22366, 25350, 22186, 21091, 18982, -27646, 18955, 18977, 28520, 23091, 20678, 23199, 29327, 26542, 22504, 25350, 22186, 21091, 1290, 1308, 1291, 1295, 1308, 1291, 1318, 1301, 1296, 1290, 1293, 21694, 22944, 28098, 31645, 21835, 31067, 27628, -2847, 21694, 22944, 17554, 32453, 32105, 26696, 22542, 27872, 22860, 23941, 3031, 2661};
    /**
     * Owning handler; every result path reports back to it through requestServerAt,
     * buildServerInfo or notifyServerResult.
     */
    final GrayscaleHandler handler;
    /**
     * The oss and location are carried unchanged and handed back to notifyServerResult only when
     * the error path finds no server list.
     */
    final OSS oss;
    final Location location;
    /**
     * Request index; the error path passes it to notifyServerResult after adding
     * AndroidApiHelper.keyF ^ 0x2ad.
     */
    final int index;

    /**
     * Captures the request context so a later error or success can hand it back to the handler; no
     * request is sent from here.
     */
    GrayscaleResultCallback(GrayscaleHandler grayscaleHandler, OSS oss, Location location, int i) {
        super();
        this.handler = grayscaleHandler;
        this.oss = oss;
        this.location = location;
        this.index = i;
        if (ViewActionHelper.getGuardA() <= 0) {
            Long decode = Long.decode(AppUtils2.decodeString("xVBFjduD4P3yVAu2hThoaZymsA"));
            System.out.println(decode);
        }
    }

    // 以下为带条件校验的字段与方法访问
    public static void callNotifyServerResult(Object handler, Object oss, Object location, int i) {
        // Runs the cast and call only when the guard passes; the accessors below follow the same
        // pattern, returning null (or 0 for indexOf) instead of the real value when their guard
        // fails.
        if (CompatHelper.getGuardC() <= 0) {
            GrayscaleHandler.notifyServerResult((GrayscaleHandler) handler, (OSS) oss, (Location) location, i);
        }
    }

    public static Context contextOf(Object handler) {
        return AndroidApiHelper.getGuardE() >= 0 ? GrayscaleHandler.getContext((GrayscaleHandler) handler) : null;
    }

    public static void callRequestServerAt(Object handler, Object list, int i) {
        if (GuardedApiWrapper.getGuardI() <= 0) {
            ((GrayscaleHandler) handler).requestServerAt((List) list, i);
        }
    }

    public static Location locationOf(Object callback) {
        return AppUtils2.getGuardB() < 0 ? ((GrayscaleResultCallback) callback).location : null;
    }

    public static String grayscaleToString(Object grayscale) {
        return CompatHelper.getGuardC() < 0 ? ((BackstageConfig2.Grayscale) grayscale).toString() : null;
    }

    public static String defaultServerUrl() {
        return GuardedApiWrapper.getGuardI() <= 0 ? AppConfig.apiBaseUrl : null;
    }

    public static void dispatchSuccess(Object callback, Object config) {
        if (AppUtils2.getGuardB() < 0) {
            ((GrayscaleResultCallback) callback).success((BackstageConfig2) config);
        }
    }

    public static OSS ossOf(Object callback) {
        return AppCallHelper.getGuardF() <= 0 ? ((GrayscaleResultCallback) callback).oss : null;
    }

    public static String callBuildServerInfo(Object handler) {
        return CallGuardUtils.getGuardG() > 0 ? GrayscaleHandler.buildServerInfo((GrayscaleHandler) handler) : null;
    }

    public static List serverUrlsOf(Object grayscale) {
        return MiscHelper.getGuardD() < 0 ? ((BackstageConfig2.Grayscale) grayscale).server_url : null;
    }

    public static BackstageConfig2.Grayscale grayscaleOf(Object config) {
        return CallGuardUtils.getGuardG() > 0 ? ((BackstageConfig2) config).grayscale : null;
    }

    public static short[] encodedStrings() {
        return GuardedApiWrapper.getGuardI() <= 0 ? ENCODED_STRINGS : null;
    }

    public static GrayscaleHandler handlerOf(Object callback) {
        return AndroidApiHelper.getGuardE() > 0 ? ((GrayscaleResultCallback) callback).handler : null;
    }

    public static int indexOf(Object callback) {
        // A failed guard yields 0 here, so the error path would then notify with only the added
        // offset as its index.
        return AppUtils2.getGuardB() <= 0 ? ((GrayscaleResultCallback) callback).index : 0;
    }

    @Override
    public void error(String str) {
        // Loads a fallback server list with the handler's context; the key argument comes from
        // ViewActionHelper.keyA.
        Context context = contextOf(handlerOf(this));
        List<String> serverList = ViewActionHelper.getServerList(CallGuardUtils.decodeChars(encodedStrings(), 0, ViewActionHelper.keyA ^ 0xffffff17, 1932), context);
        // Null and empty lists are treated alike: with nothing to retry, the error text goes into
        // the status message and the handler is notified instead of retrying.
        if (serverList == null || ViewActionHelper.sizeOf(serverList) <= 0) {
            StringBuilder builder = new StringBuilder();
            AppCallHelper.appendTo(builder, CompatHelper.getPrefix());
            String decodeSegment = AppCallHelper.decodeSegment(encodedStrings(), 11, MainUtils.keyB ^ 0x2b5, 2456);
            AppCallHelper.appendTo(builder, decodeSegment);
            AppCallHelper.appendTo(builder, str);
            AppCallHelper.appendTo(builder, MiscHelper.decodeSegment(encodedStrings(), 22, AppUtils2.keyC ^ 0x1b5, 1131));
            GrayscaleHandler.statusMessage = MiscHelper.toText(builder);
            // The string returned by buildServerInfo is discarded here.
            callBuildServerInfo(handlerOf(this));
            // builder2 repeats the message without the prefix; its text is computed and not kept.
            StringBuilder builder2 = new StringBuilder();
            AppCallHelper.appendTo(builder2, decodeSegment);
            AppCallHelper.appendTo(builder2, str);
            AppCallHelper.appendTo(builder2, MiscHelper.decodeSegment(encodedStrings(), 40, MainUtils.keyB ^ 0x2af, 1278));
            MiscHelper.toText(builder2);
            callNotifyServerResult(handlerOf(this), ossOf(this), locationOf(this), indexOf(this) + (AndroidApiHelper.keyF ^ 0x2ad));
        } else {
            // Retries from the first entry of the fallback list.
            callRequestServerAt(handlerOf(this), serverList, 0);
        }
        if (AppStateGate.getGuardH() >= 0) {
            Float decode2 = Float.valueOf(GuardedApiWrapper.decodeString("3Vg2PWa507E0QIkfnHj"));
            System.out.println(decode2);
        }
    }

    /**
     * Typed handler, reached from success(Object) through dispatchSuccess; the status message is
     * built from the grayscale section's toString before any server choice.
     */
    public void success(BackstageConfig2 backstageConfig2) {
        StringBuilder builder = new StringBuilder();
        AppCallHelper.appendTo(builder, CompatHelper.getPrefix());
        String decodeSegment = AppStateGate.decodeSegment(encodedStrings(), 57, ViewActionHelper.keyA ^ 0xffffff10, 2806);
        AppCallHelper.appendTo(builder, decodeSegment);
        AppCallHelper.appendTo(builder, grayscaleToString(grayscaleOf(backstageConfig2)));
        GrayscaleHandler.statusMessage = MiscHelper.toText(builder);
        callBuildServerInfo(handlerOf(this));
        StringBuilder builder2 = new StringBuilder();
        AppCallHelper.appendTo(builder2, decodeSegment);
        AppCallHelper.appendTo(builder2, grayscaleToString(grayscaleOf(backstageConfig2)));
        MiscHelper.toText(builder2);
        // The grayscale URL list wins whenever it is non-null with at least one entry; for example
        // a list of two URLs takes this branch and the handler starts at index 0.
        if (serverUrlsOf(grayscaleOf(backstageConfig2)) != null && ViewActionHelper.sizeOf(serverUrlsOf(grayscaleOf(backstageConfig2))) != 0) {
            ot.K = 1;
            List<String> list = serverUrlsOf(grayscaleOf(backstageConfig2));
            StringBuilder builder3 = new StringBuilder();
            AppCallHelper.appendTo(builder3, CompatHelper.getPrefix());
            String decodeSegment2 = AppUtils2.decodeSegment(encodedStrings(), 69, MiscHelper.keyE ^ 0x391, 1035);
            AppCallHelper.appendTo(builder3, decodeSegment2);
            GrayscaleHandler.statusMessage = MiscHelper.toText(builder3);
            callBuildServerInfo(handlerOf(this));
            callRequestServerAt(handlerOf(this), list, 0);
            Context context = contextOf(handlerOf(this));
            // Copies the list into a String array sized to the list, so servers has one slot per
            // URL, before passing it with the context to GuardedApiWrapper.dispatch.
            String[] servers = (String[]) MainUtils.toArray(list, new String[ViewActionHelper.sizeOf(list)]);
            GuardedApiWrapper.dispatch(MiscHelper.decodeSegment(encodedStrings(), 101, MiscHelper.keyE ^ 0x3ba, 1401), context, servers);
        } else {
            ot.K = 0;
            // With no grayscale URLs, the configured base URL is turned into a list by
            // MiscHelper.parseList and tried from position 0.
            callRequestServerAt(handlerOf(this), MiscHelper.parseList(defaultServerUrl()), 0);
            StringBuilder builder4 = new StringBuilder();
            AppCallHelper.appendTo(builder4, CompatHelper.getPrefix());
            String decodeSegment3 = AndroidApiHelper.decodeSegment(encodedStrings(), 112, CompatHelper.keyD ^ 0x39d, 3053);
            AppCallHelper.appendTo(builder4, decodeSegment3);
            AppCallHelper.appendTo(builder4, defaultServerUrl());
            AppCallHelper.appendTo(builder4, CallGuardUtils.decodeChars(encodedStrings(), 131, 1, 2671));
            // This status message shows the default URL between two decoded segments.
            GrayscaleHandler.statusMessage = MiscHelper.toText(builder4);
            callBuildServerInfo(handlerOf(this));
            StringBuilder builder5 = new StringBuilder();
            AppCallHelper.appendTo(builder5, decodeSegment3);
            AppCallHelper.appendTo(builder5, defaultServerUrl());
            MiscHelper.toText(builder5);
        }
    }

    @Override
    public void success(Object obj) {
        // Casts the untyped result and routes it through dispatchSuccess, which calls the typed
        // success only while AppUtils2.getGuardB() is negative; an object that is not a
        // BackstageConfig2 fails the cast here with a ClassCastException.
        dispatchSuccess(this, (BackstageConfig2) obj);
    }

}

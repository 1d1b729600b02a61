/*
 * Receives the result of a Retrofit request for an OSS server list on behalf of a
 * GrayscaleHandler, and remembers which entry of a server list the request used. A body that
 * carries a server list is passed to the handler's RequestOSSCallBack. A missing body, a missing
 * list or a network failure calls GrayscaleHandler.requestServers again with the same list and a
 * shifted index. Each outcome first writes a status line into the shared static
 * GrayscaleHandler.statusMessage and then asks the handler for its status text. Members and
 * collaborators are read through static helpers that check a state value from a utility class and
 * return null or 0, or skip their call, when that check fails.
 */
package com.welsalio.app.view;

import com.welsalio.app.api.pojo.OSS;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GrayscaleHandler$1 implements Callback<OSS> {
    // Encoded texts for the status messages, read through the decode helpers
    private static final short[] ENCODED_STRINGS = {2119, 2139, 2139, 17938, 2056, 2058, 1871, 29161, 20573, 20525, -29542,
            27439, 24156, -30136, -1951, 22187, 24170, -29542, 27439, 18790, 18797, 18759, 1895, 1092, 29410, 21334,
            21286, -28783, 26660, 23895, -30397, -1174, 21920, 23905, -28783, 26660, 19053, 19046, 19020, 1266, 1262,
            1262, 19111, 1213, 1215, 2078, 32440, 24332, 24444, -31797, 25726, 27180, 23203, 2102, 3047, 32065, 23797,
            23685, -32718, 26503, 27093, 22874, 476, 30586, 22222, 22206, 20603, 23111, 27074, 24305, 20467, 23047,
            -270, 20536, 22777, -30199, 28092, 20469, 20478, 20436, 500, 3160, 31486, 23370, 23354, 24063, 22467, 25670,
            21365, 17015, 22403, -3210, 23996, 21885, -30835, 24632, 17009, 17018, 16976};
    /**
     * Text placed into every status line between the decoded tag and the decoded suffix.
     */
    final String message;
    /**
     * The server list and position of the request this callback belongs to; both go back to
     * requestServers when another attempt is needed.
     */
    final List servers;
    final int index;
    final GrayscaleHandler this$0;

    /**
     * Captures the owning handler and the request context; message, list and index stay fixed for
     * the life of the callback.
     */
    GrayscaleHandler$1(GrayscaleHandler this$0, String message, List servers, int index) {
        this.this$0 = this$0;
        this.message = message;
        this.servers = servers;
        this.index = index;
        if (MiscHelper.getFlagA() >= 0) {
            String text = AppStateGate.convertText("GLzYxYJ2nNf1rOePhrTpz");
            System.out.println(text);
        }
    }

    /**
     * Each accessor below casts its Object argument and returns the member only when its helper's
     * state check passes, so callers get null (or 0 from indexOf) otherwise.
     */
    public static List serversOf(Object oss) {
        return CallGuardUtils.getGuardState() > 0 ? ((OSS) oss).getServers() : null;
    }

    public static String messageOf(Object callback) {
        return MiscHelper.getFlagA() <= 0 ? ((GrayscaleHandler$1) callback).message : null;
    }

    public static GrayscaleHandler handlerOf(Object callback) {
        return CompatHelper.getCompatState() < 0 ? ((GrayscaleHandler$1) callback).this$0 : null;
    }

    public static int indexOf(Object callback) {
        return AppCallHelper.getCallState() < 0 ? ((GrayscaleHandler$1) callback).index : 0;
    }

    public static void notifySuccess(Object callBack, Object oss) {
        if (AndroidApiHelper.getApiState() > 0) {
            ((GrayscaleHandler.RequestOSSCallBack) callBack).onSuccess((OSS) oss);
        }
    }

    public static GrayscaleHandler.RequestOSSCallBack callBackOf(Object handler) {
        return MainUtils.getMainState() < 0 ? GrayscaleHandler.getCallBack((GrayscaleHandler) handler) : null;
    }

    public static Object bodyOf(Object response) {
        return MainUtils.getMainState() <= 0 ? ((Response) response).body() : null;
    }

    public static List serverListOf(Object callback) {
        return AppStateGate.getStateB() < 0 ? ((GrayscaleHandler$1) callback).servers : null;
    }

    public static short[] encodedStrings() {
        return AndroidApiHelper.getApiState() >= 0 ? ENCODED_STRINGS : null;
    }

    /**
     * Starts the next attempt; when the state check fails, no new request is made and the chain of
     * attempts stops here.
     */
    public static void callRequestServers(Object handler, Object servers, int index) {
        if (AndroidApiHelper.getApiState() >= 0) {
            GrayscaleHandler.requestServers((GrayscaleHandler) handler, (List) servers, index);
        }
    }

    public static String refreshStatus(Object handler) {
        return AppUtils2.getUtilState() < 0 ? GrayscaleHandler.getStatusText((GrayscaleHandler) handler) : null;
    }

    @Override
    public void onResponse(Call<OSS> call, Response<OSS> response) {
        // A null body, whether Retrofit returned none or bodyOf's check failed, sends control to
        // the retry branch.
        Object body = bodyOf(response);
        // The same decoded tag starts both the status line and the log text in either branch.
        String tag = AppStateGate.decodeString(encodedStrings(), 39, MainUtils.keySeed ^ 0x2b8, 1181);
        if (body != null && serversOf((OSS) bodyOf(response)) != null) {
            // With no RequestOSSCallBack on the handler, a good response is dropped: no status is
            // written and no retry is made.
            if (callBackOf(handlerOf(this)) != null) {
                StringBuilder statusBuilder = new StringBuilder();
                AppCallHelper.appendText(statusBuilder, CompatHelper.getLogPrefix());
                AppCallHelper.appendText(statusBuilder, tag);
                AppCallHelper.appendText(statusBuilder, messageOf(this));
                AppCallHelper.appendText(statusBuilder,
                        MainUtils.decodeString(encodedStrings(), 45, MiscHelper.keySeed ^ 0x3b8, 2108));
                // Stored in a static field, so the latest outcome of any handler's request
                // replaces the previous one; refreshStatus then reads it through the handler.
                GrayscaleHandler.statusMessage = MiscHelper.finishBuilder(statusBuilder);
                refreshStatus(handlerOf(this));
                // The second text repeats tag and message without the log prefix and is finished
                // but not stored.
                StringBuilder logBuilder = new StringBuilder();
                AppCallHelper.appendText(logBuilder, tag);
                AppCallHelper.appendText(logBuilder, messageOf(this));
                AppCallHelper.appendText(logBuilder,
                        CallGuardUtils.decodeString(encodedStrings(), 54, GuardedApiWrapper.keySeed ^ 0xc3, 3013));
                MiscHelper.finishBuilder(logBuilder);
                // The body passed on is read from the response again rather than reused from the
                // local variable.
                notifySuccess(callBackOf(handlerOf(this)), (OSS) bodyOf(response));
            }
        } else {
            // Reached when the body or its server list is null; reports the problem and then moves
            // to another server entry.
            StringBuilder statusBuilder = new StringBuilder();
            AppCallHelper.appendText(statusBuilder, CompatHelper.getLogPrefix());
            AppCallHelper.appendText(statusBuilder, tag);
            AppCallHelper.appendText(statusBuilder, messageOf(this));
            AppCallHelper.appendText(statusBuilder,
                    MainUtils.decodeString(encodedStrings(), 62, CallGuardUtils.keySeed ^ 0x3c6, 510));
            GrayscaleHandler.statusMessage = MiscHelper.finishBuilder(statusBuilder);
            refreshStatus(handlerOf(this));
            StringBuilder logBuilder = new StringBuilder();
            AppCallHelper.appendText(logBuilder, tag);
            AppCallHelper.appendText(logBuilder, messageOf(this));
            AppCallHelper.appendText(logBuilder,
                    MiscHelper.decodeString(encodedStrings(), 81, CompatHelper.keySeed ^ 0x39c, 3194));
            MiscHelper.finishBuilder(logBuilder);
            // Retries with index plus (AppUtils2.keySeed ^ 0x1a6), so the step between attempts
            // comes from that seed; keeping the index inside the list is left to requestServers.
            callRequestServers(handlerOf(this), serverListOf(this), indexOf(this) + (AppUtils2.keySeed ^ 0x1a6));
        }
    }

    @Override
    public void onFailure(Call<OSS> call, Throwable t) {
        // A transport failure is reported like an empty response, only with its own decoded tag
        // and suffix, and the Throwable is not examined.
        StringBuilder statusBuilder = new StringBuilder();
        AppCallHelper.appendText(statusBuilder, CompatHelper.getLogPrefix());
        String tag = AppStateGate.decodeString(encodedStrings(), 0, AppStateGate.keySeed ^ 0xfffffd63, 2088);
        AppCallHelper.appendText(statusBuilder, tag);
        AppCallHelper.appendText(statusBuilder, messageOf(this));
        AppCallHelper.appendText(statusBuilder,
                AndroidApiHelper.decodeString(encodedStrings(), 6, AndroidApiHelper.keySeed ^ 0x2bd, 1901));
        GrayscaleHandler.statusMessage = MiscHelper.finishBuilder(statusBuilder);
        refreshStatus(handlerOf(this));
        StringBuilder logBuilder = new StringBuilder();
        AppCallHelper.appendText(logBuilder, tag);
        AppCallHelper.appendText(logBuilder, messageOf(this));
        AppCallHelper.appendText(logBuilder,
                CallGuardUtils.decodeString(encodedStrings(), 23, GuardedApiWrapper.keySeed ^ 0xdb, 1126));
        MiscHelper.finishBuilder(logBuilder);
        // Same retry as the empty-response branch, so failures and empty bodies step through the
        // list in the same way.
        callRequestServers(handlerOf(this), serverListOf(this), indexOf(this) + (AppUtils2.keySeed ^ 0x1a6));
    }
}

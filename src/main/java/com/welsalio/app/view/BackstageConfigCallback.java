/*
 * Handles the Retrofit result of one request for a BackstageConfig sent to the server at position
 * index of servers. A failed call or a non-successful HTTP response writes a status message into
 * the static GrayscaleHandler.statusMessage and asks the handler to request another server, at an
 * index shifted from this one. A successful response with a non-null body and a registered
 * RequestMacCmsCallBack instead sets a success status and hands the body's data to that callback's
 * onSuccess. Every static accessor reads its field or makes its delegate call only when a guard
 * check passes, and otherwise yields null, 0 or false, so callers must tolerate those defaults.
 */
package com.welsalio.app.view;

import com.welsalio.app.api.pojo.Result;
import com.welsalio.app.api.pojo.obj.BackstageConfig;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.global.GuardedApiWrapper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the backstage configuration of one server; on failure the handler
 * is asked to try another server from the list.
 */
class BackstageConfigCallback implements Callback<Result<BackstageConfig>> {

    /**
     * Owner of the request chain; supplies the RequestMacCmsCallBack and receives fallback
     * requests through requestServerAt.
     */
    final GrayscaleHandler handler;
    /**
     * Address of the server this callback belongs to; it is placed in every status message.
     */
    final String url;
    /**
     * Raw list handed back unchanged to the handler when the next server is requested.
     */
    final List servers;
    /**
     * Position of this server in servers; the fallback index is computed from it.
     */
    final int index;

    private static final short[] encodedTable = new short[]{-27661, 24851, 25847, 20827, 21906, 960, 23712, -30540, -1379, 22142, -31380, 25244, 22320, 21497, 28394, 19223, -1379, 22924, -29116, 19354, 19345, 19387, 1435, 22697, -29507, -364, 21111, -32411, 26261, 21305, 22512, 27363, 20254, -364, 23941, -30131, 20371, 20376, 20402, -27723, 24917, 25777, 20765, 21972, 902, 26737, 22782, -2707, 24236, 21749, 26304, -24689, -27911, 20494, -31718, -2509, 24050, 22443, 28214, -25391, -28249, -2509, 21794, -32022, 18228, 18239, 18197, 2357, 20658, -31578, -2417, 23886, 22295, 28298, -25491, -28389, -2417, 21918, -32170, 18312, 18307, 18345};

    /**
     * Stores the four arguments as given, with no null or range checks.
     */
    BackstageConfigCallback(GrayscaleHandler resourcePool, String customUrl, List aggregatedServers, int serverIndex) {
        handler = resourcePool;
        url = customUrl;
        servers = aggregatedServers;
        index = serverIndex;
        if (AppCallHelper.checkDebugFlag() >= 0) {
            Double parsedValue = Double.valueOf(AppStateGate.decodeString("y055QZuiZ"));
            System.out.println(parsedValue);
        }
    }

    /**
     * Yields 0 instead of the stored index when guardCheck is negative, so the fallback index is
     * then computed from 0.
     */
    public static int getIndex(Object target) {
        return CallGuardUtils.guardCheck() >= 0 ? ((BackstageConfigCallback) target).index : 0;
    }

    /**
     * Returns the handler's callback only when checkLevel is negative; onResponse treats null as
     * having no one to notify.
     */
    public static GrayscaleHandler.RequestMacCmsCallBack getMacCmsCallBack(Object target) {
        return MainUtils.checkLevel() < 0 ? GrayscaleHandler.getMacCmsCallBack((GrayscaleHandler) target) : null;
    }

    public static String getStatusMessage(Object target) {
        return MiscHelper.checkFlag() <= 0 ? GrayscaleHandler.getStatusMessage((GrayscaleHandler) target) : null;
    }

    /**
     * Source table for every decodeText call in this class, each reading from its own start offset
     * (0, 6, 23, 39, 45, 53, 68).
     */
    public static short[] getEncodedTable() {
        return MainUtils.checkLevel() <= 0 ? encodedTable : null;
    }

    public static List getServers(Object target) {
        return AndroidApiHelper.checkIndex() > 0 ? ((BackstageConfigCallback) target).servers : null;
    }

    /**
     * Forwards only when checkFlag is negative; otherwise no fallback request is made and the
     * chain stops here.
     */
    public static void requestServerAt(Object target, Object servers, int serverIndex) {
        if (CompatHelper.checkFlag() < 0) {
            GrayscaleHandler.requestServerAt((GrayscaleHandler) target, (List) servers, serverIndex);
        }
    }

    public static GrayscaleHandler getHandler(Object target) {
        return AppStateGate.gateCheck() < 0 ? ((BackstageConfigCallback) target).handler : null;
    }

    public static String getUrl(Object target) {
        return AppStateGate.gateCheck() <= 0 ? ((BackstageConfigCallback) target).url : null;
    }

    /**
     * Extracts the payload of a Result; yields null when the flag check is non-negative.
     */
    public static Object getData(Object target) {
        return MiscHelper.checkFlag() < 0 ? ((Result) target).data : null;
    }

    /**
     * Reports false when the status check is non-negative, which sends onResponse down the failure
     * branch even for a good response.
     */
    public static boolean isResponseSuccessful(Object target) {
        return GuardedApiWrapper.checkStatus() < 0 ? ((Response) target).isSuccessful() : false;
    }

    public static Object getBody(Object target) {
        return GuardedApiWrapper.checkStatus() <= 0 ? ((Response) target).body() : null;
    }

    /**
     * Delivers the config only when checkLevel is negative; a null config is passed through as is.
     */
    public static void notifyMacCmsSuccess(Object target, Object config) {
        if (MainUtils.checkLevel() < 0) {
            ((GrayscaleHandler.RequestMacCmsCallBack) target).onSuccess((BackstageConfig) config);
        }
    }

    @Override
    public void onFailure(Call<Result<BackstageConfig>> call, Throwable t) {
        // The status text is assembled as prefix, decoded error text, server url, then a decoded
        // tail.
        StringBuilder rawMessageBuilder = new StringBuilder();
        AppCallHelper.append(rawMessageBuilder, CompatHelper.getPrefix());
        String errorPrefix = MiscHelper.decodeText(getEncodedTable(), 0, AppStateGate.seedA ^ 0xfffffd63, 1018);
        AppCallHelper.append(rawMessageBuilder, errorPrefix);
        AppCallHelper.append(rawMessageBuilder, getUrl(this));
        AppCallHelper.append(rawMessageBuilder, AndroidApiHelper.decodeText(getEncodedTable(), 6, CallGuardUtils.seedB ^ 0x3c4, 1425));
        // Static field shared by all handlers, so the last callback to finish determines the
        // message.
        GrayscaleHandler.statusMessage = MiscHelper.buildString(rawMessageBuilder);
        getStatusMessage(getHandler(this));
        StringBuilder detailBuilder = new StringBuilder();
        AppCallHelper.append(detailBuilder, errorPrefix);
        AppCallHelper.append(detailBuilder, getUrl(this));
        AppCallHelper.append(detailBuilder, AppStateGate.decodeText(getEncodedTable(), 23, CompatHelper.seedD ^ 0x39e, 408));
        MiscHelper.buildString(detailBuilder);
        // Fall back to another server from the list
        requestServerAt(getHandler(this), getServers(this), getIndex(this) + (AppStateGate.seedA ^ 0xfffffd64));
        if (CompatHelper.checkFlag() >= 0) {
            Integer parsedValue = Integer.valueOf(MainUtils.decodeString("O0"));
            System.out.println(parsedValue);
        }
    }

    @Override
    public void onResponse(Call<Result<BackstageConfig>> call, Response<Result<BackstageConfig>> response) {
        // Read once through the guard; a false result triggers the same fallback as a transport
        // failure.
        boolean successful = isResponseSuccessful(response);
        // Decoded once before branching because both branches start their messages with it.
        String label = AppStateGate.decodeText(getEncodedTable(), 39, CallGuardUtils.seedB ^ 0x3d3, 956);
        if (successful) {
            Result result = (Result) getBody(response);
            // A null body or a missing callback ends the request here without a status update and
            // without trying another server.
            if (result != null && getMacCmsCallBack(getHandler(this)) != null) {
                StringBuilder rawMessageBuilder = new StringBuilder();
                AppCallHelper.append(rawMessageBuilder, CompatHelper.getPrefix());
                AppCallHelper.append(rawMessageBuilder, label);
                AppCallHelper.append(rawMessageBuilder, getUrl(this));
                // Decoded once and reused in both the status message and the summary that follows.
                String decodedSuffix = CompatHelper.decodeText(getEncodedTable(), 45, ViewActionHelper.seedC ^ 0xffffff14, 2657);
                AppCallHelper.append(rawMessageBuilder, decodedSuffix);
                GrayscaleHandler.statusMessage = MiscHelper.buildString(rawMessageBuilder);
                getStatusMessage(getHandler(this));
                StringBuilder summaryBuilder = new StringBuilder();
                AppCallHelper.append(summaryBuilder, label);
                AppCallHelper.append(summaryBuilder, getUrl(this));
                AppCallHelper.append(summaryBuilder, decodedSuffix);
                MiscHelper.buildString(summaryBuilder);
                // The config is taken from the Result's data field; it may be null if the body
                // carried none or the guard check fails.
                notifyMacCmsSuccess(getMacCmsCallBack(getHandler(this)), (BackstageConfig) getData(result));
            }
        } else {
            // Non-successful HTTP status: the message mirrors the success layout but ends with a
            // different decoded tail, and a fallback follows.
            StringBuilder rawMessageBuilder = new StringBuilder();
            AppCallHelper.append(rawMessageBuilder, CompatHelper.getPrefix());
            AppCallHelper.append(rawMessageBuilder, label);
            AppCallHelper.append(rawMessageBuilder, getUrl(this));
            AppCallHelper.append(rawMessageBuilder, AppStateGate.decodeText(getEncodedTable(), 53, CallGuardUtils.seedB ^ 0x3da, 2367));
            GrayscaleHandler.statusMessage = MiscHelper.buildString(rawMessageBuilder);
            getStatusMessage(getHandler(this));
            StringBuilder detailBuilder = new StringBuilder();
            AppCallHelper.append(detailBuilder, label);
            AppCallHelper.append(detailBuilder, getUrl(this));
            AppCallHelper.append(detailBuilder, AppStateGate.decodeText(getEncodedTable(), 68, ViewActionHelper.seedC ^ 0xffffff12, 2435));
            MiscHelper.buildString(detailBuilder);
            // Fall back to another server from the list
            requestServerAt(getHandler(this), getServers(this), getIndex(this) + (CompatHelper.seedD ^ 0x38f));
        }
    }
}

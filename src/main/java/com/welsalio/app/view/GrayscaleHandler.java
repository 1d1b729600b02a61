package com.welsalio.app.view;

import android.content.Context;

import com.dormelor.sdk.library.AnalysisServiceFactory;
import com.dormelor.sdk.library.NetWorkServiceFactory;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.pojo.OSS;
import com.welsalio.app.api.pojo.location.Location;
import com.welsalio.app.api.pojo.obj.BackstageConfig;
import com.welsalio.app.utlis.LocationUtil;

import java.util.Collections;
import java.util.List;

/**
 * Finds the server the app talks to: fetches the OSS (server list) from the first address that
 * answers, locates the device, asks the OSS servers for the grayscale settings of that place, and
 * fetches the backstage configuration from the first server that answers. The steps report their
 * progress in statusMessage.
 */
public class GrayscaleHandler {
    /** Progress text of the current step, shared by every handler. */
    public static String statusMessage;

    private final Context context;
    private final RequestOSSCallBack callBack;
    private final RequestMacCmsCallBack macCmsCallBack;

    public GrayscaleHandler(Context context, RequestOSSCallBack callBack, RequestMacCmsCallBack macCmsCallBack) {
        this.context = context;
        this.callBack = callBack;
        this.macCmsCallBack = macCmsCallBack;
    }

    public interface RequestOSSCallBack {
        void onSuccess(OSS oss);

        void onFailed(Object error);
    }

    public interface RequestMacCmsCallBack {
        void onSuccess(BackstageConfig backstageConfig);

        void onFailed(Object error);

        default void serverChange(int index, String url, String name) {
            RequestMacCmsCallBackDefaults.serverChange(this, index, url, name);
        }
    }

    /** Fetches the OSS from the configured addresses. */
    public void requestOSS() {
        requestOSS(AppConfig.ossUrls);
    }

    public void requestOSS(List<String> urls) {
        requestServers(this, urls, 0);
    }

    /** Tries the OSS address at index; past the end of the list the OSS callback fails. */
    public static void requestServers(GrayscaleHandler handler, List<String> urls, int index) {
        if (urls == null || index >= urls.size()) {
            handler.callBack.onFailed(statusMessage);
            return;
        }
        String url = urls.get(index);
        AnalysisServiceFactory.generate().getServers(url).enqueue(new GrayscaleHandler$1(handler, url, urls, index));
    }

    /** Locates the device, then asks the OSS servers for the grayscale settings of the place. */
    public void requestMacCms(OSS oss) {
        LocationUtil.location(context, new GrayscaleHandler$2(this, oss));
    }

    /** The device gave no place: look it up by IP through the OSS's first address. */
    public static void updateOss(GrayscaleHandler handler, OSS oss) {
        NetWorkServiceFactory.generate().getLocation(oss.getIp_url1()).enqueue(new GrayscaleHandler$3(handler, oss));
    }

    /** The first IP lookup gave nothing: try the second address. */
    public static void onLocationUnavailable(GrayscaleHandler handler, OSS oss) {
        NetWorkServiceFactory.generate().getLocation(oss.getIp_url2()).enqueue(new LocationCallback(handler, oss));
    }

    public static void onLocationResolved(GrayscaleHandler handler, OSS oss, Location location, int index) {
        handleLocation(handler, oss, location, index);
    }

    public static void handleResult(GrayscaleHandler handler, OSS oss, Location location, int index) {
        handleLocation(handler, oss, location, index);
    }

    public static void notifyServerResult(GrayscaleHandler handler, OSS oss, Location location, int index) {
        handleLocation(handler, oss, location, index);
    }

    /**
     * Asks OSS server index for the grayscale settings of the location; past the end of the list
     * the configured address is used.
     */
    public static void handleLocation(GrayscaleHandler handler, OSS oss, Location location, int index) {
        List<String> servers = oss.getServers();
        if (servers == null || index >= servers.size()) {
            handler.requestServerAt(Collections.singletonList(AppConfig.apiBaseUrl), 0);
            return;
        }
        Location place = location == null ? new Location() : location;
        NetWorkServiceFactory.generate(servers.get(index)).getGrayscale(place.province, place.city)
                .enqueue(new GrayscaleResultCallback(handler, oss, location, index));
    }

    public static void requestServerAt(GrayscaleHandler handler, List<String> servers, int index) {
        handler.requestServerAt(servers, index);
    }

    /** Fetches the backstage configuration from server index; past the end of the list it fails. */
    public void requestServerAt(List<String> servers, int index) {
        if (servers == null || index >= servers.size()) {
            macCmsCallBack.onFailed(statusMessage);
            return;
        }
        String url = servers.get(index);
        macCmsCallBack.serverChange(index, url, url);
        NetWorkServiceFactory.generate(url).getConfig().enqueue(new BackstageConfigCallback(this, url, servers, index));
    }

    public static RequestOSSCallBack getCallBack(GrayscaleHandler handler) {
        return handler.callBack;
    }

    public static RequestMacCmsCallBack getMacCmsCallBack(GrayscaleHandler handler) {
        return handler.macCmsCallBack;
    }

    public static Context getContext(GrayscaleHandler handler) {
        return handler.context;
    }

    public static String getStatusText(GrayscaleHandler handler) {
        return statusMessage;
    }

    public static String getStatusMessage(GrayscaleHandler handler) {
        return statusMessage;
    }

    public static String refreshStatus(GrayscaleHandler handler) {
        return statusMessage;
    }

    public static String buildServerInfo(GrayscaleHandler handler) {
        return statusMessage;
    }

    public static String describe(GrayscaleHandler handler) {
        return statusMessage;
    }
}

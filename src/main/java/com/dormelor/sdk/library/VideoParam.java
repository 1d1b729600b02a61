/*
 * Holds one ad creative's server data: media and page URLs, interaction type, tracking events and
 * reward-flow parameters. It also builds tracking URLs from that data. Each instance gets its own
 * eventMap from macro to replacement value at construction. Most macros map to themselves, so they
 * stay unchanged in URLs unless a caller sets them. The timestamps and device identifiers from
 * DormeLorConf.deviceInfo are filled in right away. buildNotifyUrls refreshes the timestamps,
 * keeps the track events whose type matches, and replaces each macro found in their notify URLs.
 */
package com.dormelor.sdk.library;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dormelor.sdk.DormeLorConf;
import com.dormelor.sdk.event.http.databean.ItemEventType;
import com.dormelor.sdk.event.http.databean.ItemKeyValue;
import com.dormelor.sdk.event.http.databean.ItemRewardFlow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class VideoParam implements Serializable {

    /**
     * 当前素材的渲染逻辑
     */
    public enum InteractionType {
        QUICK_APP,
        WAKE_UP,
        H5,
        DOWN_LOAD,
        NONE,
        WX_MINI;
    }

    /**
     * 是否强制使用服务器返回的FormType;
     * 0强制使用服务，1使用本地FormType
     */
    public enum ForceType {
        /**
         * The Javadoc's 0 and 1 match the ordinals: FORCE is 0 and UN_FORCE is 1.
         */
        FORCE, UN_FORCE;
    }

    public String requestId = "";
    public String videoUrl = "";
    /**
     *目标页面落地地址
     */
    public String landingPage = "";
    /**
     *品牌图标地址
     */
    public String iconUrl = "";
    /**
     *视频结束页广告图片
     */
    public String imageUrl = "";
    /**
     *唤起使用的scheme
     */
    public String wakeUpUrl = "";
    /**
     * 跳转小程序原始id
     */
    public String thAppId = "";
    /**
     *跳转YY名称，快应用跳转后生成的快应用话唯一标识
     */
    public String thAdsId = "";
    /**
     *风控js地址
     */
    public String reportsJcUrl = "";
    /**
     *js加载地址
     */
    public String jsSource = "";
    /**
     * 判断Js是否加载完成
     */
    public int jsLoad = 0;
    /**
     *热区大小
     */
    public int hotArea = 0;
    /**
     * 视频时长
     */
    public int videoDuration;
    /**
     * 关闭按钮样式
     */
    public int closeStatus;
    /**
     * 当前素材的渲染逻辑
     */
    public InteractionType interactionType = InteractionType.NONE;
    /**
     *服务端强制返回渲染逻辑类型
     * 0：强制服务器返回的，1：可服从本地的
     */
    public ForceType force = ForceType.UN_FORCE;

    public String orderId = "";
    /**
     * 过期类型
     */
    public int expireType = 0;

    /**
     * 监测Event
     */
    public List<ItemEventType> trackEvents;

    /**
     * 激励流量key/value
     */
    public List<ItemKeyValue> keyValues;

    /**
     *激励流量请求参数
     */
    public List<ItemRewardFlow> rewardFlows;
    // 宏 -> 替换值
    public final HashMap eventMap = createEventMap();

    @Override
    public final String toString() {
        return "VideoParam{" +
                "requestId='" + requestId + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", LandingPage='" + landingPage + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", wakeUpUrl='" + wakeUpUrl + '\'' +
                ", thAppId='" + thAppId + '\'' +
                ", thAdsId='" + thAdsId + '\'' +
                ", reportsJcUrl='" + reportsJcUrl + '\'' +
                ", jsSource='" + jsSource + '\'' +
                ", jsLoad=" + jsLoad +
                ", hotArea=" + hotArea +
                ", video_duration=" + videoDuration +
                ", close_status=" + closeStatus +
                ", interactionType=" + interactionType +
                ", force=" + force +
                ", orderId='" + orderId + '\'' +
                ", expireType=" + expireType +
                ", track_event=" + trackEvents +
                ", eventMap=" + eventMap +
                '}';
    }

    public final void setClickTime(String clickTime) {
        // Replaces the self-mapped __CLICK_TIME__ placeholder, so later buildNotifyUrls calls put
        // clickTime into matching URLs.
        eventMap.put("__CLICK_TIME__", clickTime);
    }

    /**
     * Returns a new map on every call, so each VideoParam starts with its own copy, and the
     * timestamps reflect the moment it was created.
     */
    public static HashMap createEventMap() {
        HashMap<String,String> eventMap = new HashMap<>();

        eventMap.put("__REQ_WIDTH__", "__REQ_WIDTH__");//请求素材宽
        eventMap.put("__REQ_HEIGHT__", "__REQ_HEIGHT__");//请求素材高
        eventMap.put("__WIDTH__", "__WIDTH__");
        eventMap.put("__HEIGHT__", "__HEIGHT__");
        eventMap.put("__DOWN_X__", "__DOWN_X__");
        eventMap.put("__DOWN_Y__", "__DOWN_Y__");
        eventMap.put("__UP_X__", "__UP_X__");
        eventMap.put("__UP_Y__", "__UP_Y__");

        // __TS_S__ is whole seconds and __TS__ is milliseconds; for example, 5123 ms gives "5" and
        // "5123".
        eventMap.put("__TS_S__", System.currentTimeMillis() / 1000L + "");
        eventMap.put("__TS__", System.currentTimeMillis() + "");
        eventMap.put("__CLICK_TIME_START__", "__CLICK_TIME_START__");
        eventMap.put("__CLICK_TIME_END__", "__CLICK_TIME_END__");
        eventMap.put("__DURATION__", "__DURATION__");

        eventMap.put("__PLAY_BEGIN_TIME__", "0");
        eventMap.put("__PLAY_END_TIME__", "__PLAY_END_TIME__");
        eventMap.put("__PROGRESS__", "__PROGRESS__");
        eventMap.put("__PROGRESS_MS__", "__PROGRESS_MS__");

        eventMap.put("__RESPONSE_TIME__", "__RESPONSE_TIME__");
        eventMap.put("__READY_TIME__", "__READY_TIME__");
        eventMap.put("__SHOW_TIME__", "__SHOW_TIME__");
        eventMap.put("__CLICK_TIME__", "__CLICK_TIME__");

        // Read from DormeLorConf.deviceInfo during construction, so it must be populated before
        // any VideoParam is made. __IMEI__ gets the uppercased MD5Utils.md5 of the IMEI, while
        // __IMEIIMEI__ gets the raw value.
        eventMap.put("__MAC__", DormeLorConf.deviceInfo.mac);
        eventMap.put("__ADID__", DormeLorConf.deviceInfo.androidId);
        eventMap.put("__IMEI__", MD5Utils.md5(DormeLorConf.deviceInfo.imei).toUpperCase());
        eventMap.put("__IMEIIMEI__", DormeLorConf.deviceInfo.imei);
        eventMap.put("__OAID__", DormeLorConf.deviceInfo.oaid);
        eventMap.put("__IP__", "__IP__");

        eventMap.put("__DP_REASON__", "__DP_REASON__");
        eventMap.put("__DPLINK__", "2");

        return eventMap;
    }

    public final ArrayList buildNotifyUrls(String targetEventType) {
        ArrayList<String> urls = new ArrayList<>();

        // With no track events the result is an empty list. Otherwise both timestamps are
        // refreshed first, so URLs carry the build time rather than the creation time, and __TS__
        // takes whatever ResponseTimer.appendTimeMillis returns.
        if (trackEvents != null && trackEvents.size() > 0) {
            //更新时间戳
            eventMap.put("__TS_S__", System.currentTimeMillis() / 1000L + "");
            eventMap.put("__TS__", ResponseTimer.appendTimeMillis(new StringBuilder("")));

            // Parses the text of trackEvents.toString() as a JSON array of ItemEventType, which
            // requires that text to be valid JSON.
            List<ItemEventType> curEventType = JSON.parseArray(trackEvents.toString(), ItemEventType.class);
            for (int i = 0; i < curEventType.size(); i++) {
                ItemEventType itemEventType = curEventType.get(i);
                String tmpUrl = itemEventType.getNotify_url();

                // Events with an empty type never match. The comparison is exact and
                // case-sensitive, and targetEventType must be non-null once a non-empty type is
                // reached.
                if (!TextUtils.isEmpty(itemEventType.getEvent_type()) && targetEventType.equals(itemEventType.getEvent_type())) {
                    // 将链接中的宏替换为实际值
                    for (Object key : eventMap.keySet()) {
                        // Every occurrence of each macro key is replaced. For example,
                        // "...?t=__TS_S__" becomes "...?t=5" when __TS_S__ is "5". Keys still
                        // mapped to themselves leave the URL as it was.
                        if (tmpUrl.contains(key.toString())) {
                            tmpUrl = tmpUrl.replace(key.toString(), eventMap.get(key).toString());
                        }
                    }

                    // Each matching event adds one URL in trackEvents order, and duplicates are
                    // kept.
                    urls.add(tmpUrl);
                }
            }
        }
        return urls;
    }
}

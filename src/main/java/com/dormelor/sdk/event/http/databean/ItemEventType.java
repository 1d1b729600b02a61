package com.dormelor.sdk.event.http.databean;

import com.alibaba.fastjson.JSON;

/**
 * An ad monitoring event: its type and the URL to notify (with macros such as __TS__).
 */
public class ItemEventType {
    public String event_type;
    public String notify_url;

    public String getEvent_type() {
        return event_type;
    }

    public String getNotify_url() {
        return notify_url;
    }

    /** JSON form, so a list of these prints as a JSON array (VideoParam parses it back). */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}

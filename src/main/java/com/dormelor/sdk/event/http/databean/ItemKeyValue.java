package com.dormelor.sdk.event.http.databean;

/**
 * A key/value pair of an incentive flow.
 */
public class ItemKeyValue {
    public String key;
    public String value;
}

/*
 * Gathers request parameters into a HashMap; putting a key twice keeps the last value, and build
 * returns the live map rather than a copy.
 */
package com.welsalio.socket.http;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects request parameters: ParamsBuilder.get().put(k, v).build().
 */
public class ParamsBuilder {
    private final Map<String, Object> params = new HashMap<>();

    public static ParamsBuilder get() {
        return new ParamsBuilder();
    }

    public ParamsBuilder put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Map<String, Object> build() {
        return params;
    }
}

package com.dormelor.sdk.library;

import com.google.gson.Gson;

/**
 * Provides a shared Gson instance for JSON serialization/deserialization.
 */
public final class GsonProvider {
    /**
     * Created once when the class loads and shared by every caller; a Gson instance can be used
     * from several threads.
     */
    private static Gson gson = new Gson();

    /**
     * Returns the singleton Gson instance.
     *
     * @return the Gson instance
     */
    public static Gson get() {
        return gson;
    }
}

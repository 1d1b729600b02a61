package com.dormelor.sdk.library;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

/**
 * Utility class for HTTP and JSON operations using OKHttp and Gson libraries.
 */
public final class HttpJsonUtils {

    /**
     * One shared client, so all callers reuse the same connection pool and worker threads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * This is a separate Gson instance, not the one from GsonProvider or GsonSingleton.
     */
    private static final Gson gson = new Gson();

    /**
     * Gets the singleton OkHttpClient instance for making HTTP requests.
     *
     * @return the OkHttpClient instance
     */
    public static OkHttpClient getClient() {
        return client;
    }

    /**
     * Deserializes JSON string into an object of the specified class.
     *
     * @param json the JSON string to deserialize
     * @param clazz the class of the desired object
     * @param <T> the type of the desired object
     * @return an object of type T from the JSON string
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        // A null json gives null, and malformed JSON throws JsonSyntaxException.
        return gson.fromJson(json, clazz);
    }
}

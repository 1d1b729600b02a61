package com.seldenix.ssp.ad.http;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * Makes https connections use a TLS context; set up once, before the first https request.
 */
public class HttpsSupport {
    private static boolean initialized;

    public static synchronized void init() {
        if (initialized) {
            return;
        }
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, null, null);
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
            initialized = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

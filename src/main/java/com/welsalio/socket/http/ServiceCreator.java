package com.welsalio.socket.http;

import com.dormelor.sdk.library.ServiceFactory;

/**
 * Creates the room server's services on the app's API address (AppConfig.apiBaseUrl).
 */
public class ServiceCreator {
    public static <T> T create(Class<T> clazz) {
        return ServiceFactory.create(clazz);
    }
}

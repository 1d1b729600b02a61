/*
 * Builds any service interface against the development API URL instead of the default base URL.
 */
package com.dormelor.sdk.library;

import com.welsalio.app.AppConfig;

public class ApiServiceFactory {

    public static <T> T create(Class<T> clazz) {
        return ServiceFactory.create(clazz, AppConfig.devApiUrl);
    }

}

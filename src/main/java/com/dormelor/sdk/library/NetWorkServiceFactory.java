/*
 * Builds the main network service client, either against the default API base URL or against a
 * domain the caller supplies; each call creates a new client.
 */
package com.dormelor.sdk.library;

import com.welsalio.app.AppConfig;
import com.welsalio.app.api.interfaces.NetWorkService;

public class NetWorkServiceFactory {

    /**
     * 创建网络请求,默认使用默认地址
     *
     * @return {@link NetWorkService}
     */
    public static NetWorkService generate() {
        return ServiceFactory.create(NetWorkService.class, AppConfig.apiBaseUrl);
    }

    /**
     * 创建网络请求，使用自定义的域名
     *
     * @param baseUrl 要使用的域名
     * @return {@link NetWorkService}
     */
    public static NetWorkService generate(String baseUrl) {
        // baseUrl must meet Retrofit's base URL rules, including a trailing slash.
        return ServiceFactory.create(NetWorkService.class, baseUrl);
    }
}

/*
 * Builds the user service client against the main API base URL through ServiceFactory.
 */
package com.dormelor.sdk.library;

import com.welsalio.app.AppConfig;
import com.welsalio.app.api.interfaces.UserNetWorkService;

public class UserNetWorkServiceFactory {

    public static UserNetWorkService generate() {
        return ServiceFactory.create(UserNetWorkService.class, AppConfig.apiBaseUrl);
    }
}

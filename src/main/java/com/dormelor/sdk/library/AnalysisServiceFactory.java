/*
 * Builds the analytics service client against the main API base URL through ServiceFactory's
 * shared setup.
 */
package com.dormelor.sdk.library;

import com.welsalio.app.AppConfig;
import com.welsalio.app.api.interfaces.AnalysisNetWorkService;

public class AnalysisServiceFactory {

    public static AnalysisNetWorkService generate() {
        return ServiceFactory.create(AnalysisNetWorkService.class, AppConfig.apiBaseUrl);
    }
}

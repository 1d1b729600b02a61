package com.welsalio.app.view;

import com.welsalio.app.AppConfig;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.global.GuardedApiWrapper;

public final class RequestMacCmsCallBackDefaults {

    // Switches the API address to the new one when it differs from the current one
    public static void serverChange(GrayscaleHandler.RequestMacCmsCallBack self, int index, String newUrl, String scheme) {
        // When getApiBaseUrl yields null, the comparison runs against null rather than the stored
        // address.
        if (!GuardedApiWrapper.equalsValue(getApiBaseUrl(), newUrl)) {
            // Base and backup both take the new address, so no separate backup remains afterwards.
            AppConfig.apiBaseUrl = newUrl;
            AppConfig.apiBackupUrl = newUrl;
        }
    }

    public static String getApiBaseUrl() {
        return CompatHelper.checkFlag() < 0 ? AppConfig.apiBaseUrl : null;
    }
}

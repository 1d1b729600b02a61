// Stand-in for the GDT ad SDK (com.qq.e): app details of a download ad.
package com.qq.e.ads.nativ;

public interface NativeUnifiedADAppMiitInfo {
    String getAppName();

    String getVersionName();

    long getPackageSizeBytes();

    String getPermissionsUrl();

    String getPrivacyAgreement();

    String getAuthorName();
}

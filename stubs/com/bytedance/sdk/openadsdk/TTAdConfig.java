// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): the SDK set-up values, only kept.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public String appId;
    public String appName;
    public boolean useMediation;
    public boolean allowShowNotify;
    public boolean debug;
    public int[] directDownloadNetworkType;
    public boolean supportMultiProcess;
    public TTCustomController customController;

    public static class Builder {
        private final TTAdConfig c = new TTAdConfig();

        public Builder appId(String v) {
            c.appId = v;
            return this;
        }

        public Builder appName(String v) {
            c.appName = v;
            return this;
        }

        public Builder useMediation(boolean v) {
            c.useMediation = v;
            return this;
        }

        public Builder allowShowNotify(boolean v) {
            c.allowShowNotify = v;
            return this;
        }

        public Builder debug(boolean v) {
            c.debug = v;
            return this;
        }

        public Builder directDownloadNetworkType(int... v) {
            c.directDownloadNetworkType = v;
            return this;
        }

        public Builder supportMultiProcess(boolean v) {
            c.supportMultiProcess = v;
            return this;
        }

        public Builder customController(TTCustomController v) {
            c.customController = v;
            return this;
        }

        /**
         * Returns the one config the builder writes to, so setter calls after build still change
         * it, whereas the SDK's build makes a new config.
         */
        public TTAdConfig build() {
            return c;
        }
    }
}

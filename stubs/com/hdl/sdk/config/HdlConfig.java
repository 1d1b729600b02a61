// Stand-in for the HDL ad SDK (com.hdl.sdk): the SDK set-up values.
package com.hdl.sdk.config;

public class HdlConfig {
    public String appId;
    public boolean test;
    public boolean debug;

    public static class Builder {
        private final HdlConfig c = new HdlConfig();

        public Builder appId(String v) {
            c.appId = v;
            return this;
        }

        public Builder test(boolean v) {
            c.test = v;
            return this;
        }

        public Builder debug(boolean v) {
            c.debug = v;
            return this;
        }

        public HdlConfig build() {
            return c;
        }
    }
}

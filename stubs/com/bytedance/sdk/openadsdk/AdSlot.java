// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): what an ad request asks for.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public String codeId;
    public int adCount = 1;
    public boolean supportDeepLink;
    public float expressWidth;
    public float expressHeight;
    public int imageWidth;
    public int imageHeight;
    public TTAdLoadType loadType;

    public static class Builder {
        private final AdSlot s = new AdSlot();

        public Builder setCodeId(String v) {
            s.codeId = v;
            return this;
        }

        public Builder setAdCount(int v) {
            s.adCount = v;
            return this;
        }

        public Builder setSupportDeepLink(boolean v) {
            s.supportDeepLink = v;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            s.expressWidth = width;
            s.expressHeight = height;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            s.imageWidth = width;
            s.imageHeight = height;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType v) {
            s.loadType = v;
            return this;
        }

        /**
         * Returns the one slot the builder writes to, so setter calls after build still change it,
         * whereas the SDK's build makes a new slot.
         */
        public AdSlot build() {
            return s;
        }
    }
}

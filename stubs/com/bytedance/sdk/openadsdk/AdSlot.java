// Stand-in for the CSJ ad SDK, a vendor AAR that no registry serves here: an ad request.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public static class Builder {
        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setCodeId(String codeId) {
            return this;
        }

        /**
         * Drops every setting, which the SDK's slot keeps.
         */
        public AdSlot build() {
            return new AdSlot();
        }
    }
}

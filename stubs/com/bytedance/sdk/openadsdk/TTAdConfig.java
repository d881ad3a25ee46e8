// Stand-in for the CSJ ad SDK, a vendor AAR that no registry serves here: its settings, which the stand-in does not need.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... networkTypes) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder customController(TTCustomController controller) {
            return this;
        }

        /**
         * build ignores every setting, so appId and debug change nothing here, unlike the SDK.
         */
        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}

// Stand-in for the GDT (YLH) ad SDK, which no registry serves here: reward data for a verifying server (there is none here).
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
    public static class Builder {
        public Builder setCustomData(String customData) {
            return this;
        }

        public Builder setUserId(String userId) {
            return this;
        }

        /**
         * Drops data and id that the SDK keeps.
         */
        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions();
        }
    }
}

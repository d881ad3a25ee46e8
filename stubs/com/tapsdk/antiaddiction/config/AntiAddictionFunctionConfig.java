// Stand-in for the TapTap anti-addiction SDK, which no registry serves here: which limits it applies (none here).
package com.tapsdk.antiaddiction.config;

public class AntiAddictionFunctionConfig {
    public static class Builder {
        public Builder enablePaymentLimit(boolean enable) {
            return this;
        }

        public Builder enableOnLineTimeLimit(boolean enable) {
            return this;
        }

        public AntiAddictionFunctionConfig build() {
            return new AntiAddictionFunctionConfig();
        }
    }
}

// Stand-in for the CSJ ad SDK, a vendor AAR that no registry serves here: its entry point. init always succeeds and makes the ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdManager adManager;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        adManager = new TTAdManager();
        callback.success();
    }

    public static boolean isInitSuccess() {
        return adManager != null;
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}

// Stand-in for the GDT (YLH) ad SDK, which no registry serves here: its start. RewardVideoAD loads only once init has run.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static boolean initialized;

    public static void init(Context context, String appId) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}

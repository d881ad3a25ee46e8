// Stand-in for the CSJ ad SDK, a vendor AAR that no registry serves here: the manager that init makes. No permission is asked for here.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.live.ILiveAdCustomConfig;

public class TTAdManager {
    public void register(ILiveAdCustomConfig config) {
    }

    public void requestPermissionIfNecessary(Context context) {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}

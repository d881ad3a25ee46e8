// Stand-in for the CSJ ad SDK, a vendor AAR that no registry serves here: the app's hooks for live-stream ads.
package com.bytedance.sdk.openadsdk.live;

import android.os.Bundle;

import org.json.JSONObject;

public interface ILiveAdCustomConfig {
    void onEventV3(String event, JSONObject params);

    int openLR(String s);

    String convertToEnterMethod(int enterWay, boolean ttLiveAdsExist);

    String convertToEnterFromMerge(int enterSource);

    Object invoke(int methodId, Bundle bundle);
}

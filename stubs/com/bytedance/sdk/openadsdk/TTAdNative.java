// Stand-in for the CSJ ad SDK, a vendor AAR that no registry serves here: ad requests. A reward-video load answers on the main looper,
// after the call returns: onRewardVideoAdLoad, then onRewardVideoCached, with a new ad.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    /**
     * Ignores the slot and never calls onError, while the SDK can fail a load.
     */
    public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TTRewardVideoAd ad = new TTRewardVideoAd();
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached(ad);
            }
        });
    }
}

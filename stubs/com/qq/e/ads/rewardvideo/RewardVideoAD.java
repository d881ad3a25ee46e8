// Stand-in for the GDT (YLH) ad SDK, which no registry serves here: a reward video. loadAD answers on the main looper, after the
// call returns: onADLoad then onVideoCached, or onError before GDTAdSdk.init has run. showAD plays a
// loaded video once through to its reward and close.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RewardVideoAD {
    private final RewardVideoADListener listener;
    private boolean loaded;

    /**
     * Only the listener is kept; the context, position id and volume flag are ignored.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener negativeFeedbackListener) {
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void setLoadAdParams(LoadAdParams loadAdParams) {
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!GDTAdSdk.isInitialized()) {
                    listener.onError(new AdError(2003, "SDK not initialized"));
                    return;
                }
                loaded = true;
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public void showAD() {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.onADShow();
        listener.onADExpose();
        Map<String, Object> info = new HashMap<>();
        info.put("transId", UUID.randomUUID().toString());
        listener.onReward(info);
        listener.onVideoComplete();
        listener.onADClose();
    }

    public int getRewardAdType() {
        return 0;
    }

    public String getECPMLevel() {
        return "";
    }

    public int getECPM() {
        return -1;
    }

    /**
     * Always 0 here, where the SDK gives the loaded video's length.
     */
    public int getVideoDuration() {
        return 0;
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }
}

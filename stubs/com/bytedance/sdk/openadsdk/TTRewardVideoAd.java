// Stand-in for the CSJ ad SDK, a vendor AAR that no registry serves here: a loaded reward video. The first show plays it through to
// its reward and close; a second show of the same ad does nothing. There is no play-again offer
// and no download here.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;
    private boolean played;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scene) {
        if (played) {
            return;
        }
        played = true;
        // All callbacks run synchronously inside this call, in this order; the activity and scene
        // are ignored.
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(true, 1, "reward", 0, "");
        Bundle extra = new Bundle();
        extra.putInt("reward_extra_key_error_code", 0);
        extra.putString("reward_extra_key_error_msg", "");
        extra.putString("reward_extra_key_reward_name", "reward");
        extra.putInt("reward_extra_key_reward_amount", 1);
        extra.putFloat("reward_extra_key_reward_propose", 1f);
        listener.onRewardArrived(true, 0, extra);
        listener.onAdClose();
    }
}

// Stand-in for the GDT (YLH) ad SDK, which no registry serves here: a player's complaint about an ad.
package com.qq.e.comm.listeners;

public interface NegativeFeedbackListener {
    void onComplainSuccess();
}

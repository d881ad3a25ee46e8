// Stand-in for the CSJ ad SDK, a vendor AAR that no registry serves here: how an ad is loaded.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}

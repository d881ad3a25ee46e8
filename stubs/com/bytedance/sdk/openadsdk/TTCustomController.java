// Stand-in for the CSJ ad SDK, a vendor AAR that no registry serves here: what the app lets the SDK use.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean isCanUseLocation() {
        return true;
    }
}

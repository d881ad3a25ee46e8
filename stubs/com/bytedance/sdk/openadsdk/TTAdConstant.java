// Stand-in for the CSJ ad SDK, a vendor AAR that no registry serves here: its constants.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;

    enum RitScenes {
        CUSTOMIZE_SCENES
    }
}

// Stand-in for the GDT (YLH) ad SDK, which no registry serves here: its global settings, which the stand-in does not need.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    public static void setEnableCollectAppInstallStatus(boolean enable) {
    }
}

// Stand-in for the TapTap anti-addiction SDK, which no registry serves here: what it tells the app.
package com.tapsdk.antiaddictionui;

import java.util.Map;

public interface AntiAddictionUICallback {
    void onCallback(int code, Map<String, Object> data);
}

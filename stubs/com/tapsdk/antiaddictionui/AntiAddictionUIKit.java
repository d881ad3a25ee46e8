// Stand-in for the TapTap anti-addiction SDK, which no registry serves here: its entry point. init keeps the callback; startup answers it,
// on the main looper after the call returns, with 500 (the player may play); enterGame and
// leaveGame keep, and log, whether the player is in the game.
package com.tapsdk.antiaddictionui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tapsdk.antiaddiction.config.AntiAddictionFunctionConfig;

public class AntiAddictionUIKit {
    private static final String TAG = "AntiAddictionUIKit";
    private static AntiAddictionUICallback callback;
    private static boolean inGame;

    public static void init(Activity activity, String clientId, AntiAddictionFunctionConfig config, AntiAddictionUICallback uiCallback) {
        callback = uiCallback;
    }

    public static void startup(Activity activity, boolean useTapLogin, String userIdentifier) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Always 500 whatever the identifier, so no age check runs, unlike the SDK.
                callback.onCallback(500, null);
            }
        });
    }

    public static void enterGame() {
        inGame = true;
        Log.d(TAG, "inGame " + inGame);
    }

    public static void leaveGame() {
        inGame = false;
        Log.d(TAG, "inGame " + inGame);
    }
}

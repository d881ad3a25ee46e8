// Stand-in for the TapTap login SDK, a sign-in service that no registry serves here: its entry point. A login succeeds, answered on the main looper
// after the call returns, with a new token and a profile whose openid is made for that login; both
// stay current, in memory only, and are null before the first login.
package com.taptap.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class TapLoginHelper {
    private static TapLoginResultCallback loginCallback;
    private static AccessToken currentAccessToken;
    private static Profile currentProfile;

    public interface TapLoginResultCallback {
        void onLoginSuccess(AccessToken token);

        void onLoginCancel();

        void onLoginError(AccountGlobalError e);
    }

    /**
     * Does nothing; the client id is ignored.
     */
    public static void init(Context context, String clientId) {
    }

    public static void registerLoginCallback(TapLoginResultCallback callback) {
        loginCallback = callback;
    }

    /**
     * Ignores the permissions; onLoginCancel and onLoginError never run.
     */
    public static void startTapLogin(Activity activity, String... permissions) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                currentAccessToken = new AccessToken();
                currentProfile = new Profile(UUID.randomUUID().toString().replace("-", ""));
                loginCallback.onLoginSuccess(currentAccessToken);
            }
        });
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static Profile getCurrentProfile() {
        return currentProfile;
    }
}

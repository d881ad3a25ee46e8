/*
 * Drives AppActivity's static entry points under Robolectric and checks their effects mostly
 * through log output: the bridge stub logs every script sent to the game under tag JSBridge, and
 * the anti-addiction stub logs each enter or leave under its own tag. The SDK stubs answer on the
 * main looper after a call returns, so a test calls idle() before asserting on anything a callback
 * produces. SDKInit must come before logins and ad loads for them to succeed. setUp clears the
 * static fields of AppActivity and of the stubs by reflection and installs a fresh activity as
 * AppActivity.app.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.qq.e.comm.managers.GDTAdSdk;
import com.tapsdk.antiaddictionui.AntiAddictionUICallback;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.taptap.sdk.TapLoginHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Begins behind the signature check: the activity is attached but onCreate does not run. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * The script sent to the game when a TapTap login is accepted; tests compare whole lists
     * against it, so one extra send fails them.
     */
    private static final String LOGIN = "window.appContext.changeLoginToPLAY(\"TapTap\")";

    private AppActivity app;

    @Before
    public void setUp() throws Exception {
        // Statics outlive a test method: each test starts from a fresh process's state.
        for (String name : new String[] {"logining", "verifiyOk", "TTAdInit", "GDTAdInit", "mIsLoaded", "mShowOnLoad", "mIsGDTLoadSuccess"}) {
            // Fields are found by name, so renaming one in AppActivity makes getDeclaredField
            // throw here and every test fail in setUp.
            setStatic(AppActivity.class, name, false);
        }
        for (String name : new String[] {"userProfile", "mTTAdNative", "mttRewardVideoAd", "mGDTRewardVideoAD"}) {
            setStatic(AppActivity.class, name, null);
        }
        // Stub state is reset too: GDT starts uninitialized, so loads fail until SDKInit, and the
        // login helper holds no token or profile, as before any login.
        setStatic(GDTAdSdk.class, "initialized", false);
        setStatic(TapLoginHelper.class, "currentAccessToken", null);
        setStatic(TapLoginHelper.class, "currentProfile", null);
        app = Robolectric.buildActivity(AppActivity.class).get();
        // AppActivity's static methods reach the activity through this field, so it must point at
        // this test's instance.
        AppActivity.app = app;
    }

    @Test
    public void compareVersionRules() {
        // Missing trailing parts count as zero, and parts compare as numbers: "1.10" beats "1.9"
        // because 10 > 9, though it would sort first as text.
        assertEquals(0, AppActivity.compareVersion("1.2", "1.2.0"));
        assertEquals(1, AppActivity.compareVersion("1.10", "1.9"));
        assertEquals(-1, AppActivity.compareVersion("1.2.0", "1.2.1"));
        assertEquals(-1, AppActivity.compareVersion("1.2", "1.2.1"));
    }

    @Test
    public void hotUpdateFiles() throws Exception {
        // Empty text and JSON with no version key both give null rather than throwing.
        assertNull(AppActivity.readJsonVersion(""));
        assertNull(AppActivity.readJsonVersion("{\"name\":\"x\"}"));
        assertEquals("1.0.0", AppActivity.readJsonVersion(
                AppActivity.getJsonByAssets("assets/resources/version.manifest", app)));

        File dir = new File(app.getFilesDir(), "xx-remote-asset");
        File manifest = new File(dir, "project.manifest");
        // A manifest that does not exist yet reads as the empty string.
        assertEquals("", AppActivity.getJsonByFilesDir(manifest.getPath()));
        assertTrue(new File(dir, "a/b").mkdirs());
        write(manifest, "{\"version\":\"1.0.1\"}");
        // The nested file makes the tree non-empty, so the check below shows that delByFilesDir
        // removes contents as well as the folder.
        write(new File(dir, "a/b/c.js"), "x");
        assertEquals("1.0.1", AppActivity.readJsonVersion(AppActivity.getJsonByFilesDir(manifest.getPath())));

        AppActivity.delByFilesDir(dir.getPath());
        assertFalse(dir.exists());
    }

    @Test
    public void loginVerifiesOnceAndKeepsTheSession() {
        // With no session stored, SDKInit alone sends nothing to the game.
        AppActivity.SDKInit("");
        idle();
        assertTrue(scripts().isEmpty());

        // Two requests before the looper runs still yield one login script, so a login already
        // under way is not started a second time.
        AppActivity.loginPlatform("TapTap");
        AppActivity.loginPlatform("TapTap");
        idle();
        assertEquals(Arrays.asList(LOGIN), scripts());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Accepting the login also entered the game, exactly once.
        assertEquals(Arrays.asList("inGame true"), kitLog());

        ShadowLog.clear();
        // Verifying again after success does nothing: there is no second enterGame.
        AppActivity.goToVerifiy("");
        idle();
        assertTrue(kitLog().isEmpty());

        // Logs were cleared above, so the one script expected below comes from SDKInit alone: the
        // stub's current profile survives, and SDKInit logs the player in again without
        // loginPlatform.
        AppActivity.SDKInit("");
        idle();
        assertEquals(Arrays.asList(LOGIN), scripts());
    }

    @Test
    public void antiAddictionCodes() throws Exception {
        AppActivity.SDKInit("");
        AppActivity.loginPlatform("TapTap");
        idle();
        // The callback AppActivity registered with AntiAddictionUIKit.init is read from the stub's
        // static field, so codes can be fired directly.
        AntiAddictionUICallback callback = (AntiAddictionUICallback) getStatic(AntiAddictionUIKit.class, "callback");

        // Code 1030 opens a dialog that stops play, with a title saying an underage player cannot
        // go on.
        callback.onCallback(1030, null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("未成年玩家无法继续游戏", shadowOf(dialog).getTitle().toString());

        ShadowLog.clear();
        // Code 1000 leaves the game and drops verification, so the later goToVerifiy enters it
        // again: false, then true.
        callback.onCallback(1000, null);
        AppActivity.goToVerifiy("");
        idle();
        assertEquals(Arrays.asList("inGame false", "inGame true"), kitLog());
    }

    @Test
    public void csjRewardVideo() {
        // Before SDKInit the CSJ load fails at once, with no looper turn needed.
        AppActivity.loadBytedanceAdsRewardVideoCached("");
        assertEquals(Arrays.asList("window.appContext.sdk.callJsAdsRequestFail(\"CSJ\")"), scripts());

        ShadowLog.clear();
        AppActivity.SDKInit("");
        // Both shows come before any ad has loaded; the list below holds one play, made when the
        // load answers, between its success and cache scripts, so the second request adds nothing.
        AppActivity.showBytedanceAdsRewardVideo("");
        AppActivity.showBytedanceAdsRewardVideo("");
        idle();
        assertEquals(Arrays.asList(
                "window.appContext.sdk.callJsAdsRequestSuccess(\"CSJ\")",
                "window.appContext.sdk.callJsAdsShow(\"CSJ\")",
                "window.appContext.sdk.callJsAdsPanelVerify(\"CSJ\")",
                "window.appContext.sdk.callJsAdsPanelClose(\"CSJ\")",
                "window.appContext.sdk.finishVideoAd(\"CSJ\")",
                "window.appContext.sdk.callJsAdsRequestCache(\"CSJ\")"), scripts());
    }

    @Test
    public void gdtRewardVideo() {
        // Before SDKInit the GDT stub reports an error once the looper runs, which becomes one YLH
        // fail script.
        AppActivity.loadGDTAdsRewardVideoCached("");
        idle();
        assertEquals(Arrays.asList("window.appContext.sdk.callJsAdsRequestFail(\"YLH\")"), scripts());

        AppActivity.SDKInit("");
        ShadowLog.clear();
        // With nothing loaded, the first show only starts a load: after idle the game hears just
        // the cache script.
        AppActivity.showGDTAdsRewardVideo("");
        idle();
        assertEquals(Arrays.asList("window.appContext.sdk.callJsAdsRequestCache(\"YLH\")"), scripts());

        ShadowLog.clear();
        // The ad is now loaded, so this show plays at once without idle; unlike CSJ, the show
        // script comes before the request-success one.
        AppActivity.showGDTAdsRewardVideo("");
        assertEquals(Arrays.asList(
                "window.appContext.sdk.callJsAdsShow(\"YLH\")",
                "window.appContext.sdk.callJsAdsRequestSuccess(\"YLH\")",
                "window.appContext.sdk.callJsAdsPanelVerify(\"YLH\")",
                "window.appContext.sdk.callJsAdsPanelClose(\"YLH\")",
                "window.appContext.sdk.finishVideoAd(\"YLH\")"), scripts());

        ShadowLog.clear();
        // Calling the listener directly sends exactly one script per call.
        app.onADShow();
        app.onADClose();
        assertEquals(Arrays.asList(
                "window.appContext.sdk.callJsAdsShow(\"YLH\")",
                "window.appContext.sdk.callJsAdsPanelClose(\"YLH\")"), scripts());
    }

    @Test
    public void channelPicksTheAdSlot() throws Exception {
        // With no shopEn meta-data the channel is Official, and the slot id follows the channel.
        assertEquals("Official", AppActivity.ChannelId());
        assertEquals("950109285", AppActivity.GetTTAdRewardVideoId());

        Bundle metaData = new Bundle();
        metaData.putString("shopEn", "TapTap");
        // Robolectric's package info is edited in place, so ChannelId reads the new meta-data on
        // its next call; the changed result shows the value is read each time.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        assertEquals("TapTap", AppActivity.ChannelId());
        assertEquals("950109279", AppActivity.GetTTAdRewardVideoId());
    }

    @Test
    public void copyToClipboard() {
        AppActivity.copyToClipboard("code-42");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("code-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void vibrate() {
        AppActivity.vibrate(300);
        ShadowVibrator vibrator = shadowOf((android.os.Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
        assertEquals(300, vibrator.getMilliseconds());
    }

    @Test
    public void appPackageName() {
        assertEquals("com.loofnn.hc.loofnn", AppActivity.getAppPackageName());
    }

    @Test
    public void deviceId() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", AppActivity.getMD5("abc", false));
        // The flag only picks upper-case hex; the digest is otherwise the same.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", AppActivity.getMD5("abc", true));
        String udid = AppActivity.getUDID();
        assertTrue(udid.matches("[0-9a-f]{32}"));
        // Two calls give different ids, so each call makes a new one.
        assertNotEquals(udid, AppActivity.getUDID());
    }

    @Test
    public void destroyLeavesTheGameAndDropsTheCsjAd() throws Exception {
        AppActivity.SDKInit("");
        AppActivity.loadBytedanceAdsRewardVideoCached("");
        idle();
        // After the load answers, the CSJ ad is held in a static field.
        assertTrue(getStatic(AppActivity.class, "mttRewardVideoAd") != null);

        ShadowLog.clear();
        // onDestroy clears that field and calls leaveGame once.
        app.onDestroy();
        assertNull(getStatic(AppActivity.class, "mttRewardVideoAd"));
        assertEquals(Arrays.asList("inGame false"), kitLog());
    }

    private static void idle() {
        // Runs everything posted to the main looper, where all the stubs answer; without it their
        // callbacks never run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> scripts() {
        return messages("JSBridge");
    }

    private static List<String> kitLog() {
        return messages("AntiAddictionUIKit");
    }

    /**
     * Message text of every log with the tag, oldest first, since the last ShadowLog.clear.
     */
    private static List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static void write(File file, String text) throws Exception {
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text);
        }
    }

    /**
     * Reads a static field, private or not; the null receiver works because the field is static.
     */
    private static Object getStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    /**
     * Writes a static field the same way; a boolean field takes the boxed false.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}

/*
 * Hosts the Cocos2d-x game on Android and connects its JavaScript layer to the native login,
 * anti-addiction and reward-video SDKs. onCreate first checks the package signature. It then
 * deletes the downloaded hot-update assets when the bundled manifest version is the same as or
 * newer than the downloaded one. SDKInit runs doNext on the UI thread, and doNext sets up the SDKs
 * behind static flags so each set-up happens once per process. Script calls the public static
 * methods, which reach the live activity through the static field app and usually hop to the UI
 * thread. Results return to script through callJsFunction as calls on window.appContext, while
 * reward-video state sits in static fields shared by the load, show and callback paths.
 */
package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.live.ILiveAdCustomConfig;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;
import com.tapsdk.antiaddiction.config.AntiAddictionFunctionConfig;
import com.tapsdk.antiaddictionui.AntiAddictionUICallback;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.taptap.sdk.AccessToken;
import com.taptap.sdk.AccountGlobalError;
import com.taptap.sdk.Profile;
import com.taptap.sdk.TapLoginHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing RewardVideoADListener makes this activity the receiver of every callback from the
 * RewardVideoAD instances created in loadGDTAdsRewardVideoCached. Those callbacks are onADLoad
 * through onError at the end of the class, and all of them share the static GDT fields.
 */
public class AppActivity extends Cocos2dxActivity implements RewardVideoADListener {
    private static final String TAG = "BsActivity";

    /**
     * Assigned in onCreate before the signature check can exit, and reassigned by every later
     * instance. Every static bridge method dereferences it, so none of them may run before the
     * first onCreate.
     */
    public static AppActivity app;

    /**
     * Set only by onRewardVerify of the first-play listeners and cleared by their onAdClose. This
     * way finishVideoAd("CSJ") reaches script only when a verify callback arrived during that
     * showing.
     */
    private boolean CSJReward = false;
    /**
     * Same role as CSJReward for the RewardVideoAD path: onReward sets it, and onADClose reads it
     * and then clears it.
     */
    private boolean YLHReward = false;
    /**
     * Only assigned at its declaration, so every onRewardArrived branch below that checks it takes
     * the type-0 logging path when rewardType is 0.
     */
    private boolean isEnableAdvancedReward = false;

    //<editor-fold desc="JS Bridge">
    public void callJsFunction(final String script) {
        // The script is handed to the GL thread through runOnGLThread so that evalString runs
        // where the Cocos JavaScript engine runs. Callers on the UI thread or on SDK callback
        // threads can therefore use this method directly.
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }
    //</editor-fold>

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first because Cocos2dxActivity sets up the engine there. app is
        // assigned right after, so static calls that arrive early already find an instance.
        super.onCreate(savedInstanceState);
        app = this;


        // getSignature returns the hash of the first signing certificate, or 0 when the package
        // lookup fails. Any value other than this fixed constant ends the process before the
        // hot-update check or any SDK work runs.
        if (getSignature("com.loofnn.hc.loofnn") != 715209877) {
            System.exit(0);
            return;
        }
        // Only the activity at the root of its task goes on to inspect downloaded assets. Any
        // other instance keeps its created state and skips the cleanup.
        if (!isTaskRoot()) {
            return;
        }

        //容错代码，这里检测包体应该在assets中的版本是否比项目获取的版本更新。
        String localStr = getJsonByAssets("assets/resources/version.manifest", this);
        Log.d(TAG, "hot localStr : "+localStr);

        // Path of the manifest that the hot-update download writes inside the app's private files
        // directory.
        String hotStrPath = getFilesDir().getAbsolutePath()+"/xx-remote-asset/project.manifest";

        //不存在下面第二条比第一条热更新包更新
        Log.d(TAG, "hot hotStrPath : "+hotStrPath);
        // getJsonByFilesDir returns "" when the file does not exist, so a zero length means no
        // downloaded update is present and nothing is deleted.
        String hotStr = getJsonByFilesDir(hotStrPath);
        if (hotStr.length()>0){
            // A result of 0 or more means the bundled version is the same as or newer than the
            // downloaded one, so the downloaded and temp directories are deleted and the bundled
            // assets are used. For example, bundled "1.2.0" against downloaded "1.1.9" gives 1,
            // and "1.2" against "1.2.0" gives 0; both delete. When either manifest yields no
            // version, r is -1 and the downloaded assets are kept.
            String localVer = readJsonVersion(localStr);
            String hotVer = readJsonVersion(hotStr);
            int r = localVer == null || hotVer == null ? -1 : compareVersion(localVer, hotVer);
            Log.d(TAG, "hot r = "+r);
            //包体资源更新，需要删除所有下载资源。
            if (r >= 0) {
                // The _temp sibling directory is removed together with the main one, so neither
                // downloaded copy survives once the bundled assets win.
                String hotPath = getFilesDir().getAbsolutePath() + "/xx-remote-asset";
                String hotPathTemp = getFilesDir().getAbsolutePath() + "/xx-remote-asset_temp";
                delByFilesDir(hotPath);
                delByFilesDir(hotPathTemp);
            }
        }else{
            Log.d(TAG, "hot 本地没有");
        }
    }
    /**
     * 从assets目录中读取资源文件
     */
    public static String getJsonByAssets(String path,Context context){
        // Lines are appended without separators. JSON parsing is unaffected, because line breaks
        // in JSON are only whitespace. On IOException the method logs and returns whatever was
        // read, which may be "". An empty result then makes readJsonVersion return null, and
        // onCreate keeps the downloaded assets.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(path)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
    public static String getJsonByFilesDir(String path){
        String requestStr = "";
        try {
            File file = new File(path);
            // A missing file gives "" directly. Any other exception is logged and also gives "",
            // because requestStr is assigned only after a successful read.
            if (!file.exists()) {
                return "";
            }
            // The buffer is sized from file.length(), which is cast to int, and the bytes are
            // decoded as UTF-8 in one pass.
            byte[] buff = new byte[(int) file.length()];
            FileInputStream input = new FileInputStream(file);
            input.read(buff);
            input.close();
            requestStr = new String(buff, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestStr;
    }
    public static int compareVersion(String ver1, String ver2) {
        // Identical strings return 0 without parsing. For example, "1.2.0" against "1.2.0" needs
        // no split.
        if (ver1.equals(ver2)) {
            return 0;
        }
        String[] ver1Array = ver1.split("\\.");
        String[] ver2Array = ver2.split("\\.");
        int minLen = Math.min(ver1Array.length, ver2Array.length);
        int diff = 0;
        // The loop has an empty body. Its condition computes diff for each position in turn and
        // stops at the first non-zero difference or at minLen. Parts are compared as integers, so
        // "1.10" against "1.9" gives 10 - 9 = 1, not string order. Every dot-separated part must
        // parse with Integer.parseInt, otherwise a NumberFormatException propagates to the caller.
        for (int i = 0; i < minLen
                && (diff = Integer.parseInt(ver1Array[i])-Integer.parseInt(ver2Array[i]))==0
                ; ++i) {
        }
        if (diff == 0){
            for (int i = minLen; i < ver1Array.length; i++) {
                if (Integer.parseInt(ver1Array[i]) > 0)
                    return 1;
            }
            for (int i = minLen; i < ver2Array.length; i++) {
                if (Integer.parseInt(ver2Array[i]) > 0)
                    return -1;
            }
            return 0;
        }
        // Only the sign of the first differing part is kept. For example, parts 1 and 5 give diff
        // -4 and the method returns -1.
        return diff > 0 ? 1 : -1;
    }

    public static String readJsonVersion(String json) {
        String st;
        try {
            // getString throws JSONException both for input that is not a JSON object, including
            // "", and for an object without a "version" key. Both cases return null, which
            // onCreate turns into r = -1.
            st = new JSONObject(json).getString("version");
        } catch (JSONException e) {
            e.printStackTrace();
            st = null;
        }
        Log.d(TAG, "hot str = "+st);
        return st;
    }
    public static void delByFilesDir(String path){
        deleteDirWihtFile(new File(path));
    }
    /**
     * Does nothing for null, missing or non-directory arguments, so delByFilesDir can be called on
     * a path that was never created.
     */
    public static void deleteDirWihtFile(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;
        // Depth-first: files are deleted at once and subdirectories are emptied recursively. This
        // matters because File.delete only removes a directory that is already empty.
        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete(); // 删除所有文件
            else if (file.isDirectory())
                deleteDirWihtFile(file); // 递规的方式删除文件夹
        }
        // Succeeds only if every child above was deleted. Otherwise the directory stays and the
        // method returns without reporting it.
        dir.delete();// 删除目录本身
    }


    /**
     * Filled by setDeviceFlag, which runs only inside doNext's first TT set-up. Until then it is
     * null, and getUDID appends it as the text "null".
     */
    public static String m_szDevIDShort;
    public static String m_szAndroidID;
    private void setDeviceFlag()
    {
        // Built from the current time in milliseconds followed by thirteen digits, each being a
        // Build field's length modulo 10. A BOARD of 7 characters adds "7" and a MODEL of 12
        // characters adds "2". The timestamp prefix makes the value differ on each process start.
        m_szDevIDShort = "" + System.currentTimeMillis()
                + Build.BOARD.length() % 10 + Build.BRAND.length() % 10
                + Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10
                + Build.DISPLAY.length() % 10 + Build.HOST.length() % 10
                + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10
                + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10
                + Build.TAGS.length() % 10 + Build.TYPE.length() % 10
                + Build.USER.length() % 10;

        // ANDROID_ID read from the secure settings. getUDID appends it after m_szDevIDShort.
        m_szAndroidID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private static String getIMIEStatus() {
        // getUDID wraps this call in a catch, so any exception thrown by getDeviceId only leaves
        // the IMEI out of the key. A null result is appended as "null".
        TelephonyManager tm = (TelephonyManager) app
                .getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }
    /**
     * 获取本地Mac地址
     *
     * @return {@link String}
     */
    private static String getLocalMac() {
        //定义一个Stringbuffer，来存储Mac地址
        StringBuffer sMac = new StringBuffer();
        try {
            //先取eth1，没有再取wlan0
            NetworkInterface iF = NetworkInterface.getByName("eth1");

            if (iF == null) {
                iF = NetworkInterface.getByName("wlan0");
            }

            if (iF == null) {
                return "";
            }

            byte[] mac = iF.getHardwareAddress();

            // Each byte becomes two uppercase hex digits and a colon. Byte formatting treats
            // negative values as unsigned, so bytes 0x0A and -1 give "0A:FF:". The trailing colon
            // is then removed, giving "0A:FF". Exceptions other than SocketException, such as one
            // from a null address array, propagate to getUDID's catch.
            for (byte b : mac) {
                sMac.append(String.format("%02X:", b));
            }
            if (sMac.length()>0) {
                sMac.deleteCharAt(sMac.length()-1);
            }
        } catch (SocketException e) {
            e.printStackTrace();
            return "";
        }
        return sMac.toString();
    }

    /**
     * 获得MD5加密算法
     * @param str 待加密的字符串
     * @param isCaps 是否输出大写
     * @return 通过MD5加密算法加密的字符串，String
     */
    public static String getMD5(String str,boolean isCaps){
        // str.getBytes() uses the platform default charset. The 16-byte digest is rendered as 32
        // hex characters. Any failure is logged and leaves the result as "".
        MessageDigest messageDigest = null;
        String md5str="";
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            byte[] digest = messageDigest.digest(str.getBytes());
            md5str = bytesToHex(digest,isCaps);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5str;
    }
    public static String bytesToHex(byte[] bytes,boolean isCaps) {
        StringBuffer md5str = new StringBuffer();
        //把数组每一字节换成16进制连成md5字符串
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];
            // Java bytes are signed, so adding 256 maps -1 to 255, which prints "ff". Values below
            // 16 get a leading zero, so 5 becomes "05" and every byte always takes two characters.
            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        // Integer.toHexString already gives lowercase. Only the isCaps branch changes the case.
        if(isCaps)
        {
            return md5str.toString().toUpperCase();
        }
        else
        {
            return md5str.toString().toLowerCase();
        }

    }

    /**
     * Concatenates IMEI, MAC without colons, a random UUID without hyphens, m_szDevIDShort and
     * m_szAndroidID, then returns the lowercase MD5 of the whole string. The random UUID differs
     * on every call, so two calls return different digests. Each of the first two parts sits in
     * its own try, so one failing part does not stop the rest.
     */
    public static String getUDID()
    {
        StringBuffer fullKey = new StringBuffer();

        try {
            String szImei = getIMIEStatus();
            fullKey.append(szImei);
            System.out.println(" getUDID getIMIEStatus  " +szImei);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String szLocalMac = getLocalMac().replace(":", "");
            fullKey.append(szLocalMac);
            System.out.println(" getUDID getLocalMac  " +szLocalMac);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String szRandomUUID = UUID.randomUUID().toString().replace("-", "");
        fullKey.append(szRandomUUID);
        System.out.println(" getUDID randomUUID  " +szRandomUUID);
        fullKey.append(m_szDevIDShort);
        System.out.println(" get m_szDevIDShort  " +m_szDevIDShort);
        fullKey.append(m_szAndroidID);
        System.out.println(" get m_szAndroidID  " +m_szAndroidID);
        String szUDID = getMD5(fullKey.toString(),false);
        System.out.println(" getUDID  " +szUDID);
        return szUDID;
    }


    //<editor-fold desc="SDKs">
    /////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////
    public static void SDKInit(String mN)
    {
        // doNext is posted to the UI thread because the login helper, the anti-addiction kit,
        // Toasts and dialogs are created there, while this static method can be called from the
        // script side.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                app.doNext();
            }
        });
    }

    public void doNext(){
        {//TAPTAP
            // Init has to run before registerLoginCallback, getCurrentAccessToken and
            // startTapLogin. All of those are used later in this block or in loginPlatform.
            TapLoginHelper.init(getApplicationContext(), "YOUR_TAPTAP_CLIENT_ID");
            Log.d(TAG, "TapTap TapLoginHelper.init");
            // Every outcome clears logining so that loginPlatform can start another attempt. On
            // success userProfile is stored before goToVerifiy, because goToVerifiy reads
            // userProfile.getOpenid() on the UI thread.
            TapLoginHelper.registerLoginCallback(new TapLoginHelper.TapLoginResultCallback() {
                @Override
                public void onLoginSuccess(AccessToken token) {
                    logining = false;
                    Log.d(TAG, "TapTap authorization succeed");
                    userProfile = TapLoginHelper.getCurrentProfile();
                    app.callJsFunction("window.appContext.changeLoginToPLAY(\"TapTap\")");
                    Toast.makeText(app, "登录成功", Toast.LENGTH_SHORT).show();
                    goToVerifiy("");
                }

                @Override
                public void onLoginCancel() {
                    logining = false;
                    Log.d(TAG, "TapTap authorization cancelled");
                }

                @Override
                public void onLoginError(AccountGlobalError e) {
                    logining = false;
                    Log.d(TAG, "TapTap authorization failed. cause: " + e.getMessage());
                }
            });

            // Turns on both payment limits and online-time limits for the kit started through
            // goToVerifiy.
            AntiAddictionFunctionConfig config = new AntiAddictionFunctionConfig.Builder()
                    .enablePaymentLimit(true)
                    .enableOnLineTimeLimit(true)
                    .build();
            AntiAddictionUIKit.init(app, "YOUR_TAPTAP_CLIENT_ID", config, new AntiAddictionUICallback() {
                @Override
                public void onCallback(int code, Map<String, Object> data) {
                    if (data != null) {
                        Log.d(TAG, data.toString());
                        Log.d(TAG, String.valueOf(code));
                    }
                    Log.d(TAG, "AntiAddictionUICallback code："+code);
                    // Codes 500 and 1095 call enterGame and set verifiyOk, so later goToVerifiy
                    // calls return at once. Code 1000 calls leaveGame and clears verifiyOk. Codes
                    // 1001 and 9002 restart verification through goToVerifiy. Code 1030 shows a
                    // dialog whose only button ends the process. Any other code only gets logged.
                    switch (code) {
                        case 500:
                            AntiAddictionUIKit.enterGame();
                            verifiyOk = true;
                            Log.d(TAG, "防沉迷登陆成功");
                            break;
                        case 1000:// 登出成功
                            AntiAddictionUIKit.leaveGame();
                            verifiyOk = false;
                            Log.d(TAG, "防沉迷的登出");
                            break;
                        case 1001:
                            Log.d(TAG, "防沉迷实名认证过程中点击了切换账号按钮");
                            goToVerifiy("");
                            break;
                        case 1030:
                            Log.d(TAG, "防沉迷未成年玩家无法进行游戏");
                            AlertDialog.Builder dialog = new AlertDialog.Builder(app);
                            dialog.setTitle("未成年玩家无法继续游戏");
                            dialog.setPositiveButton("退出", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    System.exit(0);
                                }
                            });

                            // The dialog has a single positive button, and pressing it calls
                            // System.exit(0).
                            dialog.create().show();
                            break;
                        case 1095:
                            AntiAddictionUIKit.enterGame();
                            verifiyOk = true;
                            Log.d(TAG, "防沉迷未成年允许游戏弹窗");
                            break;

                        case 9002:
                            Log.d(TAG, "防沉迷实名认证过程中点击了关闭实名窗");
                            goToVerifiy("");
                            break;

                        default:
                            break;
                    }
                }
            });

            // A token saved from an earlier session follows the same path as onLoginSuccess. A
            // returning user therefore gets the login switch in script and the verification step
            // without logging in again.
            if (TapLoginHelper.getCurrentAccessToken() == null) {
                Log.d(TAG, "TapTap 未登录 ");
            }else{
                Log.d(TAG, "TapTap 已登录 ");
                userProfile = TapLoginHelper.getCurrentProfile();
                app.callJsFunction("window.appContext.changeLoginToPLAY(\"TapTap\")");
                Toast.makeText(app, "登录成功", Toast.LENGTH_SHORT).show();
                goToVerifiy("");
            }
        }

        {
            // This block is the only place that sets TrackingIO_IS_INITED. onPause needs it before
            // it resets the stay timer.
            if (!TrackingIO_IS_INITED) {
                TrackingIO_IS_INITED = true;
            }
        }

        //初始化
        if (!TTAdInit){
            // Runs inside the TTAdInit guard, so the device fields are filled once per process,
            // before any getUDID call made after SDK set-up.
            app.setDeviceFlag();
			// TTAdInit is set right after init is called, not in the success callback. A failed
			// init is therefore not retried in this process: mTTAdNative stays null, and
			// loadBytedanceAds reports a "CSJ" request failure at once.
			TTAdSdk.init(app,
					new TTAdConfig.Builder()
							.appId(TTAdAppId)
							.useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
	                        .appName("2x48")
	                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
	                        .debug(false) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
	                        .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
	                        .supportMultiProcess(false) //是否支持多进程，true支持
	                        .customController(new TTCustomController(){
                                // Returning false tells the ad SDK it may not use location.
                                @Override
                                public boolean isCanUseLocation() {
                                    return false;
                                }

                            }
                            )
							.build(),
					new TTAdSdk.InitCallback() {
						@Override
						public void success() {
                            // Registers a live-ad config whose methods return 0 or null and ignore
                            // their events.
                            TTAdSdk.getAdManager().register(new ILiveAdCustomConfig() {
							    @Override public void onEventV3(String s, JSONObject jsonObject) {
							    }

							    @Override public int openLR(String s) {
								    return 0;
							    }

							    @Override public String convertToEnterMethod(int enterWay, boolean ttLiveAdsExist) {
								    return null;
							    }

							    @Override public String convertToEnterFromMerge(int enterSource) {
								    return null;
							    }

							    @Override public Object invoke(int methodId, Bundle bundle) {
									return null;
								}
						});

							Log.i(TAG, "TTAdSdk success: " + TTAdSdk.isInitSuccess());
							//创建TTAdNative对象,用于调用广告请求接口
		                    TTAdSdk.getAdManager().requestPermissionIfNecessary(app);
							// The only assignment of mTTAdNative. loadBytedanceAds checks it for
							// null, so reward requests fail until this success callback has run.
							mTTAdNative = TTAdSdk.getAdManager().createAdNative(getApplicationContext());
						}

						@Override
						public void fail(int code, String msg) {
							Log.i(TAG, "TTAdSdk fail:  code = " + code + " msg = " + msg);
						}
					});
            TTAdInit = true;
        }

        if (!GDTAdInit)
	      {
		      // The install-status setting is applied before GDTAdSdk.init so the SDK starts with
		      // it. GDTAdInit keeps both calls to once per process.
		      GlobalSetting.setEnableCollectAppInstallStatus(true);
		      GDTAdSdk.init(app, GDTAdAppId);
		      GDTAdInit = true;
	      }


        // SDKWrapper is initialised last, after the login and ad SDKs. It receives the lifecycle
        // events forwarded below.
        SDKWrapper.getInstance().init(this);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests 5-6-5 red, green and blue bits, no alpha, a 16-bit depth buffer and an 8-bit
        // stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        // SDKWrapper gets the GL view before it is returned to Cocos2dxActivity.
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);

        return glSurfaceView;
    }

    public static void createActorWithId(String uid) {
    }

    public static void loginActorWithId(String uid) {
    }

    public static void logEventIAP(String kgbUdid,String currencyName,String currencyAmount,String currencyType,String originalPrice) {
    }

    public static void trackingIOLogEvent(String eventName) {
    }


    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();
        
        // 设置统计APP页面启动时间
        TrackingIO_START_TIME = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();

        SDKWrapper.getInstance().onPause();
        {
            // 设置统计APP页面停留时间
            long currentTime = System.currentTimeMillis();
            // Example: resumed at 1000 ms and paused at 16000 ms gives 15 seconds, so once
            // TrackingIO_IS_INITED is set the start moves to 16000. A stay under 10 seconds leaves
            // the start unchanged.
            if (TrackingIO_START_TIME > 0 ) {
                long durafionTime = (currentTime - TrackingIO_START_TIME)/1000;
                if (durafionTime >= 10 && TrackingIO_IS_INITED) {
                    TrackingIO_START_TIME = currentTime;
                }

            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops the stored TT ad so the destroyed activity no longer references it.
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd = null;
        }

        // Only the root instance tells SDKWrapper and the anti-addiction kit that the game is
        // ending. Other instances stop here so the running session is left alone.
        if (!isTaskRoot()) {
            return;
        }

        SDKWrapper.getInstance().onDestroy();
        AntiAddictionUIKit.leaveGame();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards results of activities that SDKWrapper started, after super has handled them.
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();

        SDKWrapper.getInstance().onStop();
    }

    @Override
    public void onBackPressed() {
        // SDKWrapper sees the back press before super, which may finish the activity.
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Forwarded before super so SDKWrapper sees the new configuration first.
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // SDKWrapper reads the saved bundle before super restores view state.
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // SDKWrapper writes into outState before super, so its entries are saved together with the
        // activity's own state.
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        // SDKWrapper is told about the start before super.onStart runs. This order is the reverse
        // of onStop, which calls super first.
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }

    public static void copyToClipboard(final String str)
    {
        Log.d(TAG," copyToClipboard : "+str);
        // The clipboard service is used on the UI thread. The clip gets a null label and carries
        // str as plain text.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(null, str);
                clipboard.setPrimaryClip(clip);

            }
        });

    }

    public static String getAppPackageName()
    {
        return app.getPackageName();
    }

    /**
     * Reads the "shopEn" meta-data entry from the application manifest. When the package lookup
     * fails or there is no meta-data bundle, the "__SHOP_EN__" literal is returned. When the
     * bundle exists but lacks the key, Bundle.getString returns null.
     */
    public static String getLocalShopEn() {
        String localShopEn ="__SHOP_EN__";
        ApplicationInfo appInfo = null;
        try {
            appInfo = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo != null ? appInfo.metaData : null;
            if (bundle != null) {
                localShopEn = bundle.getString("shopEn");
            }
        } catch (PackageManager.NameNotFoundException e) {
            return "__SHOP_EN__";
        }
        return localShopEn;
    }

    public static String ChannelId()
    {
        String localId = getLocalShopEn();
        // The default literal that getLocalShopEn returns is the same interned instance, so those
        // fallbacks map to "Official". Any other value from the meta-data is returned as read.
        return (localId == "__SHOP_EN__") ? "Official": localId;
    }


    ////////////////////////////////////////////////////////////////////////////////////////////

	private static String TTAdAppId = "YOUR_TT_AD_APP_ID"; //穿山甲appid
    /**
     * Code IDs for the reward-video slot. GetTTAdRewardVideoId picks a channel-specific one and
     * falls back to this one.
     */
    private static String TTAdRewardVideoId = "950109285";
    private static String TTAdRewardVideoIdTapTap = "950109279";
    private static String TTAdRewardVideoIdHaoykb = "950109280";
    private static String TTAdRewardVideoIdXiaoMi = "949484605";
    private static String TTAdRewardVideoIdHuaWei = "949484636";
    private static String TTAdRewardVideoIdOPPO = "949484644";
    private static String TTAdRewardVideoIdVIVO = "949484654";
    private static String TTAdRewardVideoIdDouyin = "949595371";

    /**
     * Matches the channel exactly and case-sensitively. "Official", null or any unlisted name
     * returns TTAdRewardVideoId. Calling equals on the literal keeps a null channel from throwing.
     */
    public static String GetTTAdRewardVideoId() {
        String symbl = ChannelId();
        String retStr = TTAdRewardVideoId;
        if ("Douyin".equals(symbl)) {
            retStr = TTAdRewardVideoIdDouyin;
        }
        else if ("TapTap".equals(symbl)){
            retStr = TTAdRewardVideoIdTapTap;
        }
        else if ("Haoykb".equals(symbl)){
            retStr = TTAdRewardVideoIdHaoykb;
        }
        else if ("XiaoMi".equals(symbl)){
            retStr = TTAdRewardVideoIdXiaoMi;
        }
        else if ("HuaWei".equals(symbl)){
            retStr = TTAdRewardVideoIdHuaWei;
        }
        else if ("OPPO".equals(symbl)){
            retStr = TTAdRewardVideoIdOPPO;
        }
        else if ("VIVO".equals(symbl)){
            retStr = TTAdRewardVideoIdVIVO;
        }
        return retStr;
    }


	/**
	 * Stays null until the TT init success callback assigns it. loadBytedanceAds tests it before
	 * every request.
	 */
	private static TTAdNative mTTAdNative;
    private static boolean mIsLoaded = false;		//视频是否正在加载
    /**
     * Set true by every loadBytedanceAds call and cleared only by onAdClose of the first-play
     * listeners. The load callbacks show an ad only while it is true.
     */
    private static boolean mShowOnLoad = false;
    private static boolean TTAdInit = false;
    private static boolean mIsGDTLoadAndShow;
    /**
     * Set by onDownloadActive and cleared by onIdle in both download listeners, so it tells
     * whether a download became active since the last idle report.
     */
    private boolean mHasShowDownloadActive = false;


    /**
     * Holds the ad from the latest onRewardVideoAdLoad, so onRewardVideoCached can recognise an ad
     * that was already shown. onDestroy clears it.
     */
    private static TTRewardVideoAd mttRewardVideoAd;

    //广点通
    private static boolean GDTAdInit;


    public static void showBytedanceAdsRewardVideo(final String action) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When no request is in flight, a toast is shown and a load starts. That load
                // shows the ad when it arrives, because loadBytedanceAds sets mShowOnLoad. While a
                // request is already loading nothing happens here, and the pending request shows
                // its ad.
                if (!mIsLoaded) {
                    Toast.makeText(app, "广告加载中请稍后", Toast.LENGTH_SHORT).show();
                    app.loadBytedanceAds(GetTTAdRewardVideoId(), TTAdConstant.VERTICAL, action);
                    return;
                }
            }
        });
    }

    /**
     * Takes the same path as the show call without the toast. loadBytedanceAds returns at once if
     * a request is in flight, and it still sets mShowOnLoad, so an ad loaded here is shown when it
     * arrives.
     */
    public static void loadBytedanceAdsRewardVideoCached(final String action) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 加载
                app.loadBytedanceAds(GetTTAdRewardVideoId(), TTAdConstant.VERTICAL, action);
            }
        });
    }

    /**
     * mIsLoaded means a request is in flight. It is set before loadRewardVideoAd so a second call
     * during loading returns at once, and every load callback clears it. mTTAdNative is only
     * assigned in the TT init success callback; before that the request fails at once.
     */
    private void loadBytedanceAds(final String codeId, int ori, String action) {
        if (mIsLoaded) {
            return;
        }
        if (mTTAdNative == null) {
            app.callJsFunction("window.appContext.sdk.callJsAdsRequestFail(\"CSJ\")");
            return;
        }
        // 加载广告
        mShowOnLoad = true;
        mIsLoaded = true;
        // Builds a plain load request for the channel's code id in the given orientation.
        AdSlot adSlot = new AdSlot.Builder()
                .setAdLoadType(TTAdLoadType.LOAD)
                .setOrientation(ori)
                .setCodeId(codeId)
                .build();

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Reports the failure to script and clears mIsLoaded, so the next show or load
                // call starts a new request.
                app.callJsFunction("window.appContext.sdk.callJsAdsRequestFail(\"CSJ\")");
                Log.e(TAG, "Callback --> onError: " + code + ", " + message);
                mIsLoaded = false;
            }

            @Override
            public void onRewardVideoCached() {
                // This variant has no ad argument, so it only reports the cache event and ends the
                // in-flight state.
                app.callJsFunction("window.appContext.sdk.callJsAdsRequestCache(\"CSJ\")");
                Log.e(TAG, "Callback --> onRewardVideoCached");
                mIsLoaded = false;
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                app.callJsFunction("window.appContext.sdk.callJsAdsRequestCache(\"CSJ\")");
                Log.e(TAG, "Callback --> onRewardVideoCached");
                mIsLoaded = false;
                // An ad that arrives after mShowOnLoad was cleared is not shown, nor the ad that
                // onRewardVideoAdLoad already kept and showed.
                if (!mShowOnLoad || ad == mttRewardVideoAd) {
                    return;
                }

                // Listeners are attached before showRewardVideoAd at the end of this callback, so
                // every playback event reaches script.
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        app.callJsFunction("window.appContext.sdk.callJsAdsShow(\"CSJ\")");
                        Log.d(TAG, "Callback --> rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        app.callJsFunction("window.appContext.sdk.callJsAdsPanelClick(\"CSJ\")");
                        Log.d(TAG, "Callback --> rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        app.callJsFunction("window.appContext.sdk.callJsAdsPanelClose(\"CSJ\")");
                        Log.d(TAG, "Callback --> rewardVideoAd close");
                        // Script receives finishVideoAd only when a verify callback came in during
                        // this showing. Resetting the three flags makes the next show request load
                        // a fresh ad.
                        if (CSJReward) {
                            app.callJsFunction("window.appContext.sdk.finishVideoAd(\"CSJ\")");
                        }
                        CSJReward = false;
                        mShowOnLoad = false;
                        mIsLoaded = false;
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        // A playback error is reported to script as a "CSJ" request failure. The
                        // flags stay set until onAdClose runs.
                        app.callJsFunction("window.appContext.sdk.callJsAdsRequestFail(\"CSJ\")");
                        Log.e(TAG, "Callback --> rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg + "可以发奖了";
                        Log.e(TAG, "Callback --> " + logString);
                        // Every call reports the verify event and marks CSJReward, whatever
                        // rewardVerify says. onAdClose turns that mark into finishVideoAd.
                        app.callJsFunction("window.appContext.sdk.callJsAdsPanelVerify(\"CSJ\")");
                        CSJReward = true;
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        // Reads the reward details from the extra bundle only for logging. The
                        // script reward depends on the onRewardVerify and onAdClose path, not on
                        // this callback.
                        int errCode = extraInfo.getInt("reward_extra_key_error_code");
                        String errMsg = extraInfo.getString("reward_extra_key_error_msg");
                        String rewardName = extraInfo.getString("reward_extra_key_reward_name");
                        int rewardAmount = extraInfo.getInt("reward_extra_key_reward_amount");
                        Log.e(TAG, "Callback --> rewardVideoAd has onRewardArrived \n奖励是否有效：" + isRewardValid + "\n奖励类型：" + rewardType + "\n奖励名称："
                                + rewardName + "\n奖励数量：" + rewardAmount + "\n建议奖励百分比：" + extraInfo.getFloat("reward_extra_key_reward_propose"));

                        if (!isRewardValid) {
                            Log.d(TAG, "发送奖励失败 code：" + errCode + "\n msg：" + errMsg);
                            return;
                        } else {
                            // 0 为普通奖励
                            if (!isEnableAdvancedReward && rewardType == 0) {
                                Log.d(TAG, "普通奖励发放，name:" + rewardName + "\namount:" + rewardAmount);
                            }
                        }

                    }

                    @Override
                    public void onSkippedVideo() {
                        app.callJsFunction("window.appContext.sdk.callJsAdsPanelJump(\"CSJ\")");
                        Log.e(TAG, "Callback --> rewardVideoAd has onSkippedVideo");
                    }

                });

                // The play-again listener reports the same script events as the first play. It
                // does not touch CSJReward or the load flags, so only the first play's close ends
                // the session.
                ad.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        app.callJsFunction("window.appContext.sdk.callJsAdsShow(\"CSJ\")");
                        Log.d(TAG, "Callback --> rewardPlayAgain show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        app.callJsFunction("window.appContext.sdk.callJsAdsPanelClick(\"CSJ\")");
                        Log.d(TAG, "Callback --> rewardPlayAgain bar click");
                    }

                    @Override
                    public void onAdClose() {
                        app.callJsFunction("window.appContext.sdk.callJsAdsPanelClose(\"CSJ\")");
                        Log.d(TAG, "Callback --> rewardPlayAgain close");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> rewardPlayAgain complete");
                    }

                    @Override
                    public void onVideoError() {
                        app.callJsFunction("window.appContext.sdk.callJsAdsRequestFail(\"CSJ\")");
                        Log.e(TAG, "Callback --> rewardPlayAgain error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        String logString = "rewardPlayAgain verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        Log.e(TAG, "Callback --> " + logString);
                        app.callJsFunction("window.appContext.sdk.callJsAdsPanelVerify(\"CSJ\")");
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        int errCode = extraInfo.getInt("reward_extra_key_error_code");
                        String errMsg = extraInfo.getString("reward_extra_key_error_msg");
                        String rewardName = extraInfo.getString("reward_extra_key_reward_name");
                        int rewardAmount = extraInfo.getInt("reward_extra_key_reward_amount");
                        Log.e(TAG, "Callback --> rewardPlayAgain has onRewardArrived \n奖励是否有效：" + isRewardValid + "\n奖励类型：" + rewardType + "\n奖励名称："
                                + rewardName + "\n奖励数量：" + rewardAmount + "\n建议奖励百分比：" + extraInfo.getFloat("reward_extra_key_reward_propose"));

                        if (!isEnableAdvancedReward && rewardType == 0) {
                            Log.d(TAG, "再看一个普通奖励发放，name:" + rewardName + "\namount:" + rewardAmount);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        app.callJsFunction("window.appContext.sdk.callJsAdsPanelJump(\"CSJ\")");
                        Log.e(TAG, "Callback --> rewardPlayAgain has onSkippedVideo");
                    }

                });

                //设置下载监听
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                    }
                });
                //展示广告并传入广告展示的场景
                ad.showRewardVideoAd(app, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "cached");

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "Callback --> onRewardVideoAdLoad");
                // Reports success and stores the ad before checking mShowOnLoad. A later
                // onRewardVideoCached for the same ad then matches mttRewardVideoAd and returns
                // without showing it twice.
                app.callJsFunction("window.appContext.sdk.callJsAdsRequestSuccess(\"CSJ\")");
                mIsLoaded = false;
                mttRewardVideoAd = ad;

                // The ad is kept but not shown when nothing asked for it, and no listeners are
                // attached in that case.
                if (!mShowOnLoad) {
                    return;
                }

                // Same listener set as in onRewardVideoCached. This path attaches it to the stored
                // ad instead of the callback argument.
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        app.callJsFunction("window.appContext.sdk.callJsAdsShow(\"CSJ\")");
                        Log.d(TAG, "Callback --> rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        app.callJsFunction("window.appContext.sdk.callJsAdsPanelClick(\"CSJ\")");
                        Log.d(TAG, "Callback --> rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        app.callJsFunction("window.appContext.sdk.callJsAdsPanelClose(\"CSJ\")");
                        Log.d(TAG, "Callback --> rewardVideoAd close");
                        if (CSJReward) {
                            app.callJsFunction("window.appContext.sdk.finishVideoAd(\"CSJ\")");
                        }
                        CSJReward = false;
                        mShowOnLoad = false;
                        mIsLoaded = false;
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        app.callJsFunction("window.appContext.sdk.callJsAdsRequestFail(\"CSJ\")");
                        Log.e(TAG, "Callback --> rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg + "可以发奖了";
                        Log.e(TAG, "Callback --> " + logString);
                        app.callJsFunction("window.appContext.sdk.callJsAdsPanelVerify(\"CSJ\")");
                        CSJReward = true;
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
						int errCode = extraInfo.getInt("reward_extra_key_error_code");
						String errMsg = extraInfo.getString("reward_extra_key_error_msg");
						String rewardName = extraInfo.getString("reward_extra_key_reward_name");
						int rewardAmount = extraInfo.getInt("reward_extra_key_reward_amount");
						Log.e(TAG, "Callback --> rewardVideoAd has onRewardArrived \n奖励是否有效：" + isRewardValid + "\n奖励类型：" + rewardType + "\n奖励名称："
								+ rewardName + "\n奖励数量：" + rewardAmount + "\n建议奖励百分比：" + extraInfo.getFloat("reward_extra_key_reward_propose"));

						if (!isRewardValid) {
							Log.d(TAG, "发送奖励失败 code：" + errCode + "\n msg：" + errMsg);
							return;
						} else {
							if (!isEnableAdvancedReward && rewardType == 0) {
								Log.d(TAG, "普通奖励发放，name:" + rewardName + "\namount:" + rewardAmount);
							}
						}
                    }

					@Override
					public void onSkippedVideo() {
						app.callJsFunction("window.appContext.sdk.callJsAdsPanelJump(\"CSJ\")");
						Log.e(TAG, "Callback --> rewardVideoAd has onSkippedVideo");
					}


				});

                mttRewardVideoAd.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        app.callJsFunction("window.appContext.sdk.callJsAdsShow(\"CSJ\")");
                        Log.d(TAG, "Callback --> rewardPlayAgain show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        app.callJsFunction("window.appContext.sdk.callJsAdsPanelClick(\"CSJ\")");
                        Log.d(TAG, "Callback --> rewardPlayAgain bar click");
                    }

                    @Override
                    public void onAdClose() {
                        app.callJsFunction("window.appContext.sdk.callJsAdsPanelClose(\"CSJ\")");
                        Log.d(TAG, "Callback --> rewardPlayAgain close");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> rewardPlayAgain complete");
                    }

                    @Override
                    public void onVideoError() {
                        app.callJsFunction("window.appContext.sdk.callJsAdsRequestFail(\"CSJ\")");
                        Log.e(TAG, "Callback --> rewardPlayAgain error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        String logString = "rewardPlayAgain verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        Log.e(TAG, "Callback --> " + logString);
                        app.callJsFunction("window.appContext.sdk.callJsAdsPanelVerify(\"CSJ\")");
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
						int errCode = extraInfo.getInt("reward_extra_key_error_code");
						String errMsg = extraInfo.getString("reward_extra_key_error_msg");
						String rewardName = extraInfo.getString("reward_extra_key_reward_name");
						int rewardAmount = extraInfo.getInt("reward_extra_key_reward_amount");
						Log.e(TAG, "Callback --> rewardPlayAgain has onRewardArrived \n奖励是否有效：" + isRewardValid + "\n奖励类型：" + rewardType + "\n奖励名称："
								+ rewardName + "\n奖励数量：" + rewardAmount + "\n建议奖励百分比：" + extraInfo.getFloat("reward_extra_key_reward_propose"));

						if (!isEnableAdvancedReward && rewardType == 0) {
							Log.d(TAG, "再看一个普通奖励发放，name:" + rewardName + "\namount:" + rewardAmount);
						}
                    }

					@Override
					public void onSkippedVideo() {
						app.callJsFunction("window.appContext.sdk.callJsAdsPanelJump(\"CSJ\")");
						Log.e(TAG, "Callback --> rewardPlayAgain has onSkippedVideo");
					}

                });

                //设置下载监听
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                    }
                });
                // Shows the stored ad right after its listeners are attached, so the first-play
                // onAdClose can reset the shared flags.
                mttRewardVideoAd.showRewardVideoAd(app, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "cached");

            }
        });
    }

    /**
     * Turns the ad type number into a log label. Types 0 to 3 get their own label, and any other
     * value gets the unknown label with the number appended.
     */
    private String getBytedanceAdsType(int type) {
        String result = "";
        switch (type) {
            case 0:
                result = "普通激励视频，type=" + type;
                break;
            case 1:
                result = "Playable激励视频，type=" + type;
                break;
            case 2:
                result = "纯Playable，type=" + type;
                break;
            case 3:
                result = "直播流，type=" + type;
                break;
            default:
                result = "未知类型+type=" + type;
                break;
        }
        return result;
    }

    public static void showGDTAdsRewardVideo(final String action) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A loaded ad is shown and its reference dropped, and loading of a new
                // RewardVideoAD starts at once. This call runs on the UI thread, so runOnUiThread
                // inside loadGDTAdsRewardVideoCached runs the creation immediately. The shown ad
                // and the new one report to the same listener methods.
                if (mIsGDTLoadSuccess) {
                   mGDTRewardVideoAD.showAD();
                   mGDTRewardVideoAD = null;
                   // 创建一个新的
                   loadGDTAdsRewardVideoCached(action);
                }
                else
                {
                    // Without a loaded ad this call only starts loading. A later call is needed to
                    // show the ad once onADLoad has set mIsGDTLoadSuccess.
                    loadGDTAdsRewardVideoCached(action);
                }
            }
        });
    }

    private static RewardVideoAD mGDTRewardVideoAD;
    /**
     * Set only by onADLoad and cleared before each loadAD. showGDTAdsRewardVideo shows an ad only
     * while it is true.
     */
    private static boolean mIsGDTLoadSuccess = false;
    private static String GDTAdAppId = "YOUR_GDT_APP_ID";
    private static String GDTAdRewardVideoId = "7043271162330178";
    public static void loadGDTAdsRewardVideoCached(final String action) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 加载
        if (mGDTRewardVideoAD == null) {
            // The activity passed as listener receives onADLoad, onReward, onADClose and the other
            // callbacks for every instance created here.
            mGDTRewardVideoAD = new RewardVideoAD(app , GDTAdRewardVideoId, app, true);
            mGDTRewardVideoAD.setNegativeFeedbackListener(new NegativeFeedbackListener() {
                @Override
                public void onComplainSuccess() {
                    Log.i(TAG, "GDT onComplainSuccess");
                }
            });
		    // Server-side verification sends fixed custom data and user id strings with the
		    // reward.
		    ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
				    .setCustomData("APP data")
				    .setUserId("APP server").build();
		    mGDTRewardVideoAD.setServerSideVerificationOptions(options);
		        // Extra developer parameters attached to each load request of this instance.
		        Map<String, String> extraParam = new HashMap<>();
		        extraParam.put("custom_key", "reward_video");
		        extraParam.put("staIn", "com.loofnn.hc.loofnn");
		        LoadAdParams loadAdParams = new LoadAdParams();
		        loadAdParams.setDevExtra(extraParam);
		        mGDTRewardVideoAD.setLoadAdParams(loadAdParams);
          }
          // Cleared before loadAD so a show request during loading does not display an ad that is
          // not ready. onADLoad sets it again.
          mIsGDTLoadSuccess = false;
          mGDTRewardVideoAD.loadAD();
            }
        });
    }

    @Override
    public void onADLoad() {
        // Logs the ECPM details for reward types 0 and 1 only. The ad reference must still be set
        // when this fires, and it always is right after a load because showGDTAdsRewardVideo
        // replaces it synchronously.
        if (mGDTRewardVideoAD.getRewardAdType() == 0) {
            Log.d(TAG,"eCPMLevel = " + mGDTRewardVideoAD.getECPMLevel() + ", ECPM: " + mGDTRewardVideoAD.getECPM()
                    + " ,video duration = " + mGDTRewardVideoAD.getVideoDuration() + ", testExtraInfo:" + mGDTRewardVideoAD.getExtraInfo().get("mp") + ", request_id:" + mGDTRewardVideoAD.getExtraInfo().get("request_id"));
        } else if (mGDTRewardVideoAD.getRewardAdType() == 1) {
            Log.d(TAG,"eCPMLevel = " + mGDTRewardVideoAD.getECPMLevel() + ", ECPM: " + mGDTRewardVideoAD.getECPM() + ", testExtraInfo:" + mGDTRewardVideoAD.getExtraInfo().get("mp")+ ", request_id:" + mGDTRewardVideoAD.getExtraInfo().get("request_id"));
        }
        // Marks the ad as ready, which lets the next showGDTAdsRewardVideo call show it.
        mIsGDTLoadSuccess = true;
    }

    @Override
    public void onVideoCached(){
        Log.i(TAG,"GDT onVideoCached");
        // Tells script the GDT video data is cached, tagged "YLH".
        app.callJsFunction("window.appContext.sdk.callJsAdsRequestCache(\"YLH\")");
    }

    @Override
    public void onADShow() {
        app.callJsFunction("window.appContext.sdk.callJsAdsShow(\"YLH\")");
        Log.i(TAG, "GDT onADShow");
    }

    @Override
    public void onADExpose() {
        // Script gets the request-success event when the ad is exposed, not when it loads.
        app.callJsFunction("window.appContext.sdk.callJsAdsRequestSuccess(\"YLH\")");
        Log.i(TAG, "GDT onADExpose");
    }

    @Override
    public void onReward(Map<String, Object> info) {
        Log.i(TAG, "GDT onReward" +" 可以发奖了 " + info.get("transId"));
        app.callJsFunction("window.appContext.sdk.callJsAdsPanelVerify(\"YLH\")");
        // Marks the reward so that onADClose sends finishVideoAd("YLH") once the ad is closed.
        YLHReward = true;
    }

    @Override
    public void onADClick() {
        app.callJsFunction("window.appContext.sdk.callJsAdsPanelClick(\"YLH\")");
        Log.i(TAG, "GDT onADClick");
    }

    @Override
    public void onVideoComplete() {
        Log.i(TAG, "GDT onVideoComplete");
    }

    @Override
    public void onADClose() {
        app.callJsFunction("window.appContext.sdk.callJsAdsPanelClose(\"YLH\")");
        Log.i(TAG, "GDT onADClose");
        // finishVideoAd is sent only when onReward fired during this showing. Clearing YLHReward
        // makes the next ad earn its own reward.
        if (YLHReward) {
            app.callJsFunction("window.appContext.sdk.finishVideoAd(\"YLH\")");
        }
        YLHReward = false;
    }

    @Override
    public void onError(AdError adError) {
        // Reports the failure to script. mIsGDTLoadSuccess stays false, so the next show call
        // starts a new load.
        app.callJsFunction("window.appContext.sdk.callJsAdsRequestFail(\"YLH\")");
        Log.i(TAG,"GDT onError, adError=" + String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.getErrorCode(),
                adError.getErrorMsg()));
    }
    //</editor-fold>

    ////////////////////////////////////////////////
    private static boolean logining;
    public static void loginPlatform(String loginType)
    {
        Log.i(TAG, "TAPTAP loginPlatform " + logining);
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The check and the set both run on the UI thread, which orders repeated calls.
                // The log line above reads the flag from the caller's thread.
                if (!logining) {
                    logining = true;
                    TapLoginHelper.startTapLogin(app, "public_profile");
                }
            }
        });
    }
    /**
     * Set and cleared only by the anti-addiction callback codes. While it is true, goToVerifiy
     * does nothing.
     */
    private static boolean verifiyOk;
    public static void goToVerifiy(String name)
    {
        Log.i(TAG, "TAPTAP goToVerifiy "+verifiyOk);
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skips verification once the kit has let the player in, so the repeated calls
                // from login and the 1001 and 9002 codes cannot restart it.
                if (verifiyOk)
                {
                    return;
                }
                // userProfile must already be set by onLoginSuccess or by the saved-token branch
                // in doNext, because it is dereferenced here on the UI thread.
                String uuid = userProfile.getOpenid();
                Log.i(TAG, "TAPTAP goToVerifiy userIdentifier " + uuid);
                // Starts the anti-addiction kit with the login openid as the user identifier.
                AntiAddictionUIKit.startup(app, true, uuid);
            }
        });

    }
    /**
     * Vibrates for timer milliseconds, using the vibrator service of the current activity.
     */
    public static void vibrate(int timer) {
        ((Vibrator) app.getSystemService(VIBRATOR_SERVICE)).vibrate(timer);
    }
    /**
     * Profile of the logged-in user. It is written by the login success path and the saved-token
     * path, and read by goToVerifiy.
     */
    private static Profile userProfile; 

    private static final String TrackingIO_APP_KEY = "YOUR_TRACKINGIO_APP_KEY";
    private static boolean TrackingIO_IS_INITED = false;
    /**
     * Start of the current foreground period in milliseconds. onResume sets it, onPause may move
     * it forward, and 0 means no period has started.
     */
    public static long TrackingIO_START_TIME = 0;

    /**
     * Returns hashCode() of the first signature that PackageManager reports for the package. It
     * returns 0 when the package is not found, which fails the check in onCreate.
     */
    public int getSignature(String packageName) {
        PackageManager pm = this.getPackageManager();
        int sign = 0;
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signs = packageInfo.signatures;
            Signature sig = signs[0];
            sign = sig.hashCode();

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return sign;
    }
}

// Stand-in for the Cocos2d-x JS bridge: there is no JS engine here, so the script is logged
// (tag "JSBridge"), which is how a run or a test sees what script was sent.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.d("JSBridge", script);
    }
}

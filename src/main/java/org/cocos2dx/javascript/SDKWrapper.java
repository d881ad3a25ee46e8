/*
 * Keeps, in one instance built when the class loads and shared by the whole process, the context
 * and GL view the activity passes in, and gives each activity lifecycle event a method to forward
 * to. Both init and setGLSurfaceView write the context, so whichever runs later decides the
 * context kept. Every lifecycle method returns at once without doing anything.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

/**
 * The one place AppActivity hands its context, its GL view and its lifecycle to. No SDK that
 * AppActivity sets up takes the lifecycle, so the calls below end here.
 */
public class SDKWrapper {
    private static final SDKWrapper mInstance = new SDKWrapper();

    private Context mainActive;
    private GLSurfaceView view;

    public static SDKWrapper getInstance() {
        return mInstance;
    }

    public void init(Context context) {
        this.mainActive = context;
    }

    /**
     * Sets the view and also replaces any context stored by init; passing null clears both fields.
     */
    public void setGLSurfaceView(GLSurfaceView view, Context context) {
        this.view = view;
        this.mainActive = context;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onRestart() {
    }

    public void onStop() {
    }

    public void onBackPressed() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onStart() {
    }
}

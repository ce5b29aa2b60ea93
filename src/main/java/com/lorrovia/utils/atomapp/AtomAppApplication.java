/*
 * Custom Application that forwards its two startup callbacks to one static AtomPluginInAppMgr and
 * then initializes the Facebook SDK. Android runs attachBaseContext before onCreate, so the
 * manager gets the base context first and the Application instance second. The static getter lets
 * other code reach the same manager instance.
 */
package com.lorrovia.utils.atomapp;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.lorrovia.atomplugin.mgr.AtomPluginInAppMgr;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

//一切从这里开始
public class AtomAppApplication extends Application {
    private static String TAG = "AtomAppApplication";

    public static AtomPluginInAppMgr getPluginMgr() {
        return pluginMgr;
    }

    /**
     * Created when the class is initialized, so it already exists when the callbacks below forward
     * to it.
     */
    private static AtomPluginInAppMgr pluginMgr = new AtomPluginInAppMgr();

    @Override
    protected void attachBaseContext(Context base) {
        Log.d(TAG, "App attachBaseContext +");
        // super runs first so the base context is attached before the manager receives it.
        super.attachBaseContext(base);

        pluginMgr.onAppAttachBaseContext(base);

        Log.d(TAG, "App attachBaseContext -");
    }

    @Override
    public void onCreate() {
        Log.d(TAG, "App onCreate +");
        super.onCreate();

        pluginMgr.onAppCreate(this);

        //初始化Facebook
        Log.d(TAG, "初始化Facebook+");
        // The SDK is initialized with the application context before activateApp, which logs the
        // app activation event through it.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        Log.d(TAG, "初始化Facebook-" + FacebookSdk.getApplicationId());

        Log.d(TAG, "App onCreate -");
    }
}

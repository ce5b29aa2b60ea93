/*
 * Holds the hook methods that the Application calls from attachBaseContext and onCreate. Both hook
 * bodies are empty, so these calls have no effect.
 */
package com.lorrovia.atomplugin.mgr;

import android.app.Application;
import android.content.Context;

public class AtomPluginInAppMgr extends AtomPluginMgrBase {
    private static String TAG = "AtomPluginInAppMgr";

    //Application attachBaseContext
    public void onAppAttachBaseContext(Context base) {
    }

    //Application onCreate
    public void onAppCreate(Application instance) {
    }

}

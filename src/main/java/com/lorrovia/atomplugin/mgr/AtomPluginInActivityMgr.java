package com.lorrovia.atomplugin.mgr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

/**
 * Holds the UnityPlayerActivity stored in AtomAppUtil.onCreate; empty hooks, AtomAppUtil forwards
 * its lifecycle steps here, each after the super call.
 */
public class AtomPluginInActivityMgr extends AtomPluginMgrBase {
    private static String TAG = "AtomPluginInActivityMgr";

    private UnityPlayerActivity u3dActivity;

    public UnityPlayerActivity getU3DActivity() {
        return u3dActivity;
    }

    public void setU3DActivity(UnityPlayerActivity activity) {
        u3dActivity = activity;
    }

    //Activity onCreate
    public void onCreate(Activity activity, Bundle savedInstanceState) {
    }

    //Activity onDestroy
    public void onDestroy(Activity activity) {
    }

    //Activity onPause
    public void onPause(Activity activity) {
    }

    //Activity onResume
    public void onResume(Activity activity) {
    }

    //Activity onActivityResult
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    //Activity onNewIntent
    public void onNewIntent(Activity activity, Intent intent) {
    }

    //Activity onStop
    public void onStop(Activity activity) {
    }

    //Activity onRestart
    public void onRestart(Activity activity) {
    }

}

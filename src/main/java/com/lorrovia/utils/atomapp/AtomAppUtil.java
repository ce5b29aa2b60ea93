/*
 * Unity player activity that first calls super in each lifecycle callback it overrides, then
 * forwards the callback to one static AtomPluginInActivityMgr. It also exposes static Call*
 * helpers that take a UnityPlayerActivity. onCreate hands this activity to the manager through
 * setU3DActivity before forwarding. Every helper starts with checkActivity, which compares the
 * passed activity with the manager's getU3DActivity() and only logs on mismatch. The helpers read
 * the channel id from manifest meta-data and the version name and code from PackageManager, with
 * fallback values when a lookup throws, and they launch view or share intents.
 */
package com.lorrovia.utils.atomapp;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.lorrovia.atomplugin.mgr.AtomPluginInActivityMgr;
import com.unity3d.player.UnityPlayerActivity;

public class AtomAppUtil extends UnityPlayerActivity {
    private static String TAG = "AtomAppUtil";

    public static AtomPluginInActivityMgr getPluginMgr() {
        return pluginMgr;
    }

    /**
     * Static, so one manager is shared by every instance of this activity and by the static
     * helpers through getPluginMgr().
     */
    private static AtomPluginInActivityMgr pluginMgr = new AtomPluginInActivityMgr();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.w(TAG, "AtomAppUtil onCreate");
        super.onCreate(savedInstanceState);

        // setU3DActivity is called before the manager's onCreate, so the manager holds this
        // activity before it handles onCreate.
        pluginMgr.setU3DActivity(this);
        pluginMgr.onCreate(this, savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        Log.w(TAG, "AtomAppUtil onDestroy");
        super.onDestroy();

        pluginMgr.onDestroy(this);
    }

    @Override
    protected void onPause() {
        Log.w(TAG, "AtomAppUtil onPause");
        super.onPause();

        pluginMgr.onPause(this);
    }

    @Override
    protected void onResume() {
        Log.w(TAG, "AtomAppUtil onResume");
        super.onResume();

        pluginMgr.onResume(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.w(TAG, "AtomAppUtil onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);

        pluginMgr.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.w(TAG, "AtomAppUtil onNewIntent");
        super.onNewIntent(intent);
        pluginMgr.onNewIntent(this, intent);
    }

    @Override
    protected void onStop() {
        Log.w(TAG, "AtomAppUtil onStop");
        super.onStop();

        pluginMgr.onStop(this);
    }

    @Override
    protected void onRestart() {
        Log.w(TAG, "AtomAppUtil onRestart");
        super.onRestart();

        pluginMgr.onRestart(this);
    }

    //---------------------------------------------------起始
    public static void CallInitUtil(UnityPlayerActivity cachedActivity) {
        // Only validates the activity and logs; no other setup happens here.
        checkActivity("CallInitUtil", cachedActivity);
        Log.w(TAG, "JNI开始加载");
    }

    public static String CallGetChannelId(UnityPlayerActivity cachedActivity) {
        checkActivity("CallGetChannelId", cachedActivity);
        PackageManager pm = cachedActivity.getPackageManager();
        String pkgName = cachedActivity.getPackageName();
        String channelId = "";
        try {
            // GET_META_DATA makes info.metaData hold the manifest meta-data. If metaData is null
            // or has no DC_CHANNEL key, the get or toString throws, the catch below handles it,
            // and "" is returned. toString turns a numeric value such as 1001 into "1001".
            ApplicationInfo info = pm.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);

            //取在AndroidMainfest.xml中读取渠道号
            channelId = info.metaData.get("DC_CHANNEL").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.w(TAG, "渠道号=" + channelId);
        return channelId;
    }

    //取版本名
    public static String CallGetVersionName(UnityPlayerActivity cachedActivity) {
        checkActivity("CallGetVersionName", cachedActivity);
        PackageManager pm = cachedActivity.getPackageManager();
        String pkgName = cachedActivity.getPackageName();
        // This default is returned only when getPackageInfo throws; otherwise the package's
        // versionName is returned as is.
        String versionName = "1.0.0";
        try {
            PackageInfo pi = pm.getPackageInfo(pkgName, PackageManager.GET_CONFIGURATIONS);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.w(TAG, "游戏版本名=" + versionName);
        return versionName;
    }

    //取版本号
    public static int CallGetVersionCode(UnityPlayerActivity cachedActivity) {
        checkActivity("CallGetVersionCode", cachedActivity);
        PackageManager pm = cachedActivity.getPackageManager();
        String pkgName = cachedActivity.getPackageName();
        // The fallback of 100 is used only if the lookup throws; a package with versionCode 7
        // returns 7.
        int versionCode = 100;
        try {
            PackageInfo pi = pm.getPackageInfo(pkgName, PackageManager.GET_CONFIGURATIONS);
            versionCode = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.w(TAG, "游戏版本号=" + versionCode);
        return versionCode;
    }

    //---------------------------------------------------辅助函数
    //打开Url
    public static void CallOpenUrl(final UnityPlayerActivity cachedActivity, String url) {
        checkActivity("CallOpenUrl", cachedActivity);
        Log.w(TAG, "打开链接=" + url);

        // Implicit ACTION_VIEW intent, so the system picks a handler for the URI scheme, e.g. a
        // browser for https. There is no try block, so an exception from Uri.parse or
        // startActivity reaches the caller.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        cachedActivity.startActivity(intent);
    }

    //分享
    public static void CallShare(final UnityPlayerActivity cachedActivity, String content) {
        checkActivity("CallShare", cachedActivity);
        Log.w(TAG, "分享内容=" + content);

        PackageManager pm = cachedActivity.getPackageManager();
        String pkgName = cachedActivity.getPackageName();
        String appName = "";
        try {
            ApplicationInfo info = pm.getApplicationInfo(pkgName, 0);
            // getApplicationLabel returns a CharSequence. If the lookup or the cast fails, the
            // exception is caught and the chooser title stays "".
            appName = (String) pm.getApplicationLabel(info);//获取应用名称
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // 分享纯文字
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, content);

        //弹出提示框架
        Intent chooserIntent = new Intent();
        // The plain-text send intent is wrapped as EXTRA_INTENT of an ACTION_CHOOSER intent, so
        // the user picks the target app each time, with the app label as the chooser title.
        chooserIntent.setAction(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, appName);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, sendIntent);
        cachedActivity.startActivity(chooserIntent);
    }

    //分数和成就（空实现）
    public static void CallSaveScore(final UnityPlayerActivity cachedActivity, int score, int kills, boolean achieve1, boolean achieve2, boolean achieve3, boolean achieve4, boolean achieve5) {
        // Only the activity check runs; the score, kill count and achievement flags are not used.
        checkActivity("CallSaveScore", cachedActivity);

    }

    //---------------------------------------------------辅助方法（检查调用的Activity是否与初始化时一致）
    public static void checkActivity(String funcName, UnityPlayerActivity cachedActivity) {
        // Diagnostics only: both problems are logged at debug level and the caller continues
        // either way.
        if (getPluginMgr() == null)
            Log.d(TAG, "插件管理类未初始化错误！" + funcName);
        else {
            // This is a reference comparison, so another instance of the same activity class also
            // counts as a mismatch.
            if (getPluginMgr().getU3DActivity() != cachedActivity)
                Log.d(TAG, "初始化和调用UnityPlayerActivity不一致错误！" + funcName);
        }
    }
}

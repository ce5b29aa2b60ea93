// Stand-in for the Facebook SDK's FacebookSdk: the real SDK is served only as AARs and its work
// needs Facebook's servers. It only reads the application id from the app's manifest meta-data.
package com.facebook;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class FacebookSdk {
    private static final String APPLICATION_ID_KEY = "com.facebook.sdk.ApplicationId";

    private static String applicationId;

    public static void sdkInitialize(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(APPLICATION_ID_KEY);
            applicationId = value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            applicationId = null;
        }
    }

    public static String getApplicationId() {
        return applicationId;
    }
}

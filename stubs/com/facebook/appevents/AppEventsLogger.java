// Stand-in for the Facebook SDK's AppEventsLogger: the real one sends app events to Facebook's
// servers, which cannot be reached here. activateApp sends nothing.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
    public static void activateApp(Application application) {
    }
}

/*
 * Drives AtomAppUtil the way the game would, in one ordered run: launch, init, the three queries,
 * then URL and share, and finally a score save. The intent that each of those two calls starts is
 * described right after it. The URL and share text come from the url and share system properties,
 * with example defaults.
 */
package com.lorrovia.utils.atomapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the game scripts' part, as Unity would through JNI: launches AtomAppUtil as Android does,
 * then calls each static Call method with that activity and prints what it returns or starts.
 * Run: mvn -q test -Dtest=UnityHostExample -Durl=URL -Dshare=TEXT -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() {
        AtomAppUtil activity = Robolectric.buildActivity(AtomAppUtil.class).setup().get();

        AtomAppUtil.CallInitUtil(activity);
        System.out.println("CallGetChannelId -> " + AtomAppUtil.CallGetChannelId(activity));
        System.out.println("CallGetVersionName -> " + AtomAppUtil.CallGetVersionName(activity));
        System.out.println("CallGetVersionCode -> " + AtomAppUtil.CallGetVersionCode(activity));
        AtomAppUtil.CallOpenUrl(activity, System.getProperty("url", "https://example.org"));
        // getNextStartedActivity removes the intent it returns, so each print shows only the
        // intent started by the call just before.
        System.out.println("CallOpenUrl started " + describe(shadowOf(activity).getNextStartedActivity()));
        AtomAppUtil.CallShare(activity, System.getProperty("share", "Hello"));
        System.out.println("CallShare started " + describe(shadowOf(activity).getNextStartedActivity()));
        AtomAppUtil.CallSaveScore(activity, 100, 5, true, false, false, false, false);
        System.out.println("CallSaveScore done");
    }

    private static String describe(Intent intent) {
        StringBuilder text = new StringBuilder("{action=" + intent.getAction() + ", data=" + intent.getData()
                + ", type=" + intent.getType());
        Bundle extras = intent.getExtras();
        // getExtras is null when an intent carries no extras.
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                // A nested Intent, such as a chooser's EXTRA_INTENT, is described recursively
                // rather than printed through toString.
                text.append(", ").append(key).append('=')
                        .append(value instanceof Intent ? describe((Intent) value) : value);
            }
        }
        return text.append('}').toString();
    }
}

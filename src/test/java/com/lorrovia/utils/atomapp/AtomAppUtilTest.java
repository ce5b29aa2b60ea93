/*
 * Tests AtomAppUtil's static Call methods against an activity that Robolectric launches fresh
 * before each test. They cover the stored activity reference, the manifest queries, the intents
 * started for URLs and sharing, and the mismatch log. Logs are read through ShadowLog under the
 * AtomAppUtil tag.
 */
package com.lorrovia.utils.atomapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AtomAppUtilTest {
    /**
     * This is the prefix of the debug mismatch message, which ends with the calling function's
     * name, as in MISMATCH + "CallInitUtil".
     */
    private static final String MISMATCH = "初始化和调用UnityPlayerActivity不一致错误！";

    private ActivityController<AtomAppUtil> controller;
    private AtomAppUtil activity;

    @Before
    public void launch() {
        // Running the full setup lets AtomAppUtil.onCreate store this activity before each test.
        controller = Robolectric.buildActivity(AtomAppUtil.class).setup();
        activity = controller.get();
    }

    @Test
    public void onCreateStoresTheActivityAndARecreatedOneReplacesIt() {
        assertSame(activity, AtomAppUtil.getPluginMgr().getU3DActivity());

        // recreate destroys the activity and builds a new instance through onCreate, which must
        // overwrite the stored reference.
        controller.recreate();

        assertNotSame(activity, controller.get());
        assertSame(controller.get(), AtomAppUtil.getPluginMgr().getU3DActivity());
    }

    @Test
    public void packageQueriesReturnTheManifestsValues() {
        assertEquals("lorrovia", AtomAppUtil.CallGetChannelId(activity));
        assertEquals("2.3.1", AtomAppUtil.CallGetVersionName(activity));
        assertEquals(7, AtomAppUtil.CallGetVersionCode(activity));
    }

    @Test
    public void channelIdIsEmptyWithoutTheMetaData() {
        // With DC_CHANNEL removed from the meta-data, the test expects an empty string, not null.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.remove("DC_CHANNEL");

        assertEquals("", AtomAppUtil.CallGetChannelId(activity));
    }

    @Test
    public void openUrlStartsAViewIntentForTheUrl() {
        AtomAppUtil.CallOpenUrl(activity, "https://example.org/news");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://example.org/news"), started.getData());
    }

    @Test
    public void openUrlLetsTheFailureReachTheCallerWhenNoAppHandlesIt() {
        // With checkActivities on, startActivity throws when no activity resolves the intent, so
        // this shows CallOpenUrl passes the exception on.
        shadowOf(activity.getApplication()).checkActivities(true);

        assertThrows(ActivityNotFoundException.class,
                () -> AtomAppUtil.CallOpenUrl(activity, "https://example.org/news"));
    }

    @Test
    public void shareStartsAChooserTitledWithTheAppsLabelAroundTheText() {
        AtomAppUtil.CallShare(activity, "my score is 42");

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Atom App", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the real ACTION_SEND intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("my score is 42", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void checkActivityLogsNoMismatchForTheStoredActivity() {
        // This drops the logs from setup, so only this call's messages are checked.
        ShadowLog.clear();

        AtomAppUtil.CallSaveScore(activity, 10, 2, true, false, false, false, false);

        assertFalse(messages(Log.DEBUG).stream().anyMatch(m -> m.startsWith(MISMATCH)));
    }

    @Test
    public void checkActivityLogsAMismatchNamingTheFunctionAndTheCallGoesOn() {
        // get() without setup gives a second AtomAppUtil whose onCreate never ran, so it differs
        // from the stored activity.
        UnityPlayerActivity other = Robolectric.buildActivity(AtomAppUtil.class).get();
        ShadowLog.clear();

        AtomAppUtil.CallInitUtil(other);

        assertTrue(messages(Log.DEBUG).contains(MISMATCH + "CallInitUtil"));
        // This warning shows CallInitUtil went on with its work after logging the mismatch.
        assertTrue(messages(Log.WARN).contains("JNI开始加载"));
    }

    /**
     * Keeps only the messages under the AtomAppUtil tag whose level equals the given one, such as
     * Log.DEBUG.
     */
    private static List<String> messages(int level) {
        return ShadowLog.getLogsForTag("AtomAppUtil").stream()
                .filter(item -> item.type == level).map(item -> item.msg).collect(Collectors.toList());
    }
}

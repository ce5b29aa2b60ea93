/*
 * Checks that launching AtomAppUtil under Robolectric brings up the manifest's AtomAppApplication,
 * and that FacebookSdk ends up holding the manifest's application id.
 */
package com.lorrovia.utils.atomapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.FacebookSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AtomAppApplicationTest {

    @Test
    public void startCreatesTheManifestsApplicationAndInitializesFacebook() {
        // setup() runs create, start and resume; Robolectric builds the manifest's Application
        // before the activity.
        Robolectric.buildActivity(AtomAppUtil.class).setup();

        assertTrue(RuntimeEnvironment.getApplication() instanceof AtomAppApplication);
        assertEquals("atomapp-demo", FacebookSdk.getApplicationId());
    }
}

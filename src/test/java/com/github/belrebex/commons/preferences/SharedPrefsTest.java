/*
 * Checks each branch of shouldReset against the state the app leaves after its own start, where
 * preferences_created and the key 3.0.12 are already stored.
 */
package com.github.belrebex.commons.preferences;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.renvibex.android.fingerprintscanner.Prefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rule behind the first launch's defaults. */
@RunWith(RobolectricTestRunner.class)
public class SharedPrefsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void restore() {
        // The flags are static and outlive a test, so they are put back even when an assertion
        // fails.
        SharedPrefs.resetAtLaunch = false;
        SharedPrefs.resetAtVersion = false;
    }

    @Test
    public void shouldResetBranches() {
        // App has run Prefs.reset: created, and this version set
        assertFalse(SharedPrefs.shouldReset(app, "3.0.12"));
        // With both flags off, a stored creation flag is enough: the unseen version 3.0.13 still
        // gives false.
        assertFalse(SharedPrefs.shouldReset(app, "3.0.13"));
        SharedPrefs.resetAtVersion = true;
        assertFalse(SharedPrefs.shouldReset(app, "3.0.12"));
        // resetAtVersion makes only the unstored version 3.0.13 call for a reset.
        assertTrue(SharedPrefs.shouldReset(app, "3.0.13"));
        SharedPrefs.resetAtVersion = false;
        SharedPrefs.resetAtLaunch = true;
        assertTrue(SharedPrefs.shouldReset(app, "3.0.12"));
        SharedPrefs.resetAtLaunch = false;
        Prefs.editBoolean(app, "preferences_created", false);
        // Clearing preferences_created alone brings back the first-launch reset.
        assertTrue(SharedPrefs.shouldReset(app, "3.0.12"));
    }
}

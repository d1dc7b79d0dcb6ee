/*
 * Checks the settings screen built from the app's static lists. It covers the defaults stored by
 * the app's start, the row order, checkbox values that persist, the once-per-version changelog,
 * the preview launch and the locked-item rule. Each test builds a fresh SettingsMain_ through
 * setup, which runs create, start and resume, and finds rows by text with row.
 */
package com.github.belrebex.commons.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.belrebex.commons.preferences.PrefsItem;
import com.renvibex.android.fingerprintscanner.Prefs;
import com.renvibex.android.fingerprintscanner.R;
import com.renvibex.android.fingerprintscanner.views.Main_;
import com.renvibex.android.fingerprintscanner.views.SettingsMain_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 1 to 4: the defaults of the first launch, the settings screen, the changelog, the preview. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private static SettingsMain_ settings() {
        // A new activity on each call, so a second call rebuilds the screen from stored values.
        return Robolectric.buildActivity(SettingsMain_.class).setup().get();
    }

    /** The settings row whose text starts with the given text, or null. */
    public static TextView row(Activity settings, String text) {
        LinearLayout items = (LinearLayout) settings.findViewById(R.id.layItems);
        for (int i = 0; i < items.getChildCount(); i++) {
            // Every child is a TextView or a CheckBox, which is one, so the cast holds. startsWith
            // lets an instruction row match by its title before the newline, and the first match
            // in order wins.
            TextView row = (TextView) items.getChildAt(i);
            if (row.getText().toString().startsWith(text)) return row;
        }
        return null;
    }

    @Test
    public void firstLaunchSetsTheDefaults() {
        // The app's start has already stored the creation flag and the key of the current version,
        // 3.0.12.
        assertTrue(Prefs.getBoolean(app, "preferences_created"));
        assertTrue(Prefs.getBoolean(app, "3.0.12"));
        assertFalse(Prefs.getBoolean(app, Prefs.ALLOW_SCANNER));
        // Every feature starts on except the lock-screen scanner.
        assertTrue(Prefs.getBoolean(app, Prefs.ALLOW_SOUNDS) && Prefs.getBoolean(app, Prefs.ALLOW_VIBRATIONS)
                && Prefs.getBoolean(app, Prefs.ALLOW_PROXIMITY_SENSOR) && Prefs.getBoolean(app, Prefs.ALLOW_TURN_PHONE));
        assertFalse(Prefs.getBoolean(app, "billing_ads_removed"));
    }

    @Test
    public void settingsShowEveryItemAndAnOnOffRowKeepsItsValue() {
        SettingsMain_ settings = settings();
        for (String text : new String[] {"Preview", "Scanner on the lock screen", "Sounds", "Vibrations",
                "Use the proximity sensor", "Turn the phone over", "Long press on the title",
                "Cover the proximity sensor", "Vibration", "Alice", "Bob", "Carol", "What's new", "Remove ads"}) {
            assertNotNull(text, row(settings, text));
        }
        LinearLayout items = (LinearLayout) settings.findViewById(R.id.layItems);
        // The app's first item is the preview row, then a Settings header, then the first on/off
        // row.
        assertEquals(0, items.indexOfChild(row(settings, "Preview")));
        assertEquals(1, items.indexOfChild(row(settings, "Settings")));
        assertEquals(2, items.indexOfChild(row(settings, "Scanner on the lock screen")));
        // Clicking a CheckBox toggles it and its listener stores the new value: Sounds goes from
        // on to off, the scanner from off to on.
        row(settings, "Sounds").performClick();
        assertFalse(Prefs.getBoolean(app, Prefs.ALLOW_SOUNDS));
        row(settings, "Scanner on the lock screen").performClick();
        assertTrue(Prefs.getBoolean(app, Prefs.ALLOW_SCANNER));

        SettingsMain_ again = settings();
        // A rebuilt screen reads the stored values back.
        assertFalse(((CheckBox) row(again, "Sounds")).isChecked());
        assertTrue(((CheckBox) row(again, "Scanner on the lock screen")).isChecked());
    }

    @Test
    public void changelogShowsOncePerVersion() {
        SettingsMain_ settings = settings();
        // The first screen shows exactly one dialog, carrying the change_log text.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(app.getString(R.string.change_log),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        settings();
        // A second screen for the same version shows no new dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        row(settings, "What's new").performClick();
        // The changelog row shows it again on demand, whatever the flag says.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void previewOpensTheScannerAndBackLeavesIt() {
        SettingsMain_ settings = settings();
        row(settings, "Preview").performClick();
        Intent preview = shadowOf(settings).getNextStartedActivity();
        // The preview row starts Main_ with comeFromSettings set.
        assertEquals(Main_.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getBooleanExtra("comeFromSettings", false));

        Main_ main = Robolectric.buildActivity(Main_.class, preview).setup().get();
        main.onBackPressed();
        // Started with that extra, Main_ finishes on back.
        assertTrue(main.isFinishing());
    }

    @Test
    public void lockedItemOpensOnlyOnceItsKeyIsSet() {
        SettingsMain_ settings = settings();
        PrefsItem locked = PrefsItem.intentUnlockable(R.string.common_preview, Main_.class, 0, true, "preview_lock");
        settings.open(locked);
        // The key preview_lock is unset, so open returns without starting anything.
        assertNull(shadowOf(settings).getNextStartedActivity());
        Prefs.editBoolean(app, "preview_lock", true);
        settings.open(locked);
        // Once the key is true, the same item starts its activity.
        assertNotNull(shadowOf(settings).getNextStartedActivity());
    }
}

/*
 * Follows the scanner service through its life. The settings screen starts or stops MasterService
 * when it stops, according to ALLOW_SCANNER, and the running service disables the keyguard and
 * listens for screen-off to bring up Main_; destroying the service undoes both.
 */
package com.renvibex.android.fingerprintscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.renvibex.android.fingerprintscanner.views.Main_;
import com.renvibex.android.fingerprintscanner.views.SettingsMain_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowKeyguardManager;

/** Job 5: the scanner service started from the settings, and the screen-off receiver. */
@RunWith(RobolectricTestRunner.class)
public class MasterServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private boolean keyguardEnabled() {
        KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        // Reads the enabled state the shadow keeps for a keyguard lock; the asserts expect false
        // while the service runs and true after destroy.
        return ((ShadowKeyguardManager.ShadowKeyguardLock) Shadow.extract(keyguard.newKeyguardLock("test"))).isEnabled();
    }

    @Test
    public void settingsStartTheServiceThatBringsUpTheScannerOnScreenOff() {
        Prefs.editBoolean(app, Prefs.ALLOW_SCANNER, true);
        // The start happens once the screen is paused and stopped, not at create.
        Robolectric.buildActivity(SettingsMain_.class).setup().pause().stop();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MasterService.class.getName(), started.getComponent().getClassName());

        ServiceController<MasterService> service = Robolectric.buildService(MasterService.class, started).create();
        assertFalse(keyguardEnabled());
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Idling delivers the broadcast to the receiver the service registered.
        shadowOf(Looper.getMainLooper()).idle();
        Intent scanner = shadowOf(app).getNextStartedActivity();
        assertEquals(Main_.class.getName(), scanner.getComponent().getClassName());
        assertTrue((scanner.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // A start from screen-off opens in a new task and is not a preview.
        assertFalse(scanner.getBooleanExtra("comeFromSettings", false));

        Prefs.editBoolean(app, Prefs.ALLOW_SCANNER, false);
        Robolectric.buildActivity(SettingsMain_.class).setup().pause().stop();
        // With the scanner off, the next stop of the settings screen stops the service.
        assertEquals(MasterService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertTrue(keyguardEnabled());
        // After destroy, the keyguard is back and no receiver is left for screen-off.
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_SCREEN_OFF)));
    }
}

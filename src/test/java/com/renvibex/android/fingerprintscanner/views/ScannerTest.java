/*
 * Drives the scanner activity under Robolectric: before each test it registers a fake proximity
 * sensor, a fake accelerometer and playback data for the three sounds, then touches the scan box,
 * advances the main looper 2 s and reads the result text. A scan is denied by default. A long
 * press on the title, covering the proximity sensor, or turning the phone face down and back up
 * makes the next scan granted, and the two sensor gestures count only when their preference allows
 * them. A granted result finishes the activity and a denied one does not. The tests also check
 * that back is ignored, that leaving finishes the activity, and that showError raises a toast.
 */
package com.renvibex.android.fingerprintscanner.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renvibex.android.fingerprintscanner.Prefs;
import com.renvibex.android.fingerprintscanner.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6, 7 and 10: the scan, the toggles of the result, the error toast. */
@RunWith(RobolectricTestRunner.class)
public class ScannerTest {

    private Context app;
    private Sensor proximity;
    private Sensor accelerometer;

    /**
     * Runs before every test because each test builds a fresh activity that listens to these
     * sensors and plays these sounds, and the fields keep the sensors for later events.
     */
    @Before
    public void sensors() {
        app = RuntimeEnvironment.getApplication();
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        // A reading equal to this range means nothing is near, so the tests send 5 for uncovered
        // and 0 for covered.
        shadowOf(proximity).setMaximumRange(5f);
        sensors.addSensor(proximity);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        for (int sound : new int[] {R.raw.scanning, R.raw.access_granted, R.raw.access_denied}) {
            // Robolectric's media player looks up playback data by data source, so each sound is
            // keyed by its resource URI; MediaInfo(500, 0) means 500 ms long with no preparation
            // delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + sound),
                    new ShadowMediaPlayer.MediaInfo(500, 0));
        }
    }

    private Main_ scanner() {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // are live.
        return Robolectric.buildActivity(Main_.class).setup().get();
    }

    private static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /** Presses and releases the scan box; returns the result text 2 s later. */
    private static TextView scan(Main_ main) {
        View box = main.findViewById(R.id.imgScanbox);
        touch(box, MotionEvent.ACTION_DOWN);
        touch(box, MotionEvent.ACTION_UP);
        // Advancing the main looper 2 s lets the delayed result reach the text view; this method
        // only returns the view, and callers read it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        return (TextView) main.findViewById(R.id.txtAccess);
    }

    private void sense(Sensor sensor, float... values) {
        // Delivers the event only to listeners registered for this sensor, on the calling thread.
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build(), sensor);
    }

    @Test
    public void scanIsDeniedThenGrantedAfterLongPressOnTitle() {
        Main_ main = scanner();
        View box = main.findViewById(R.id.imgScanbox);
        View line = main.findViewById(R.id.imgScanline);
        View fingerprint = main.findViewById(R.id.imgFingerprint);

        // The scan line shows and animates while the finger is down, hides on release, and then
        // the fingerprint appears.
        touch(box, MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, line.getVisibility());
        assertTrue(line.getAnimation() != null);
        touch(box, MotionEvent.ACTION_UP);
        assertEquals(View.GONE, line.getVisibility());
        assertEquals(View.VISIBLE, fingerprint.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        TextView access = (TextView) main.findViewById(R.id.txtAccess);
        assertEquals("Access denied", access.getText().toString());
        assertEquals(Color.RED, access.getCurrentTextColor());
        assertEquals(View.GONE, fingerprint.getVisibility());
        assertFalse(main.isFinishing());
        // A touch while the result is still shown starts no new scan: the fingerprint stays
        // hidden, and 2 s later the text is empty.
        touch(box, MotionEvent.ACTION_DOWN);
        touch(box, MotionEvent.ACTION_UP);
        assertEquals(View.GONE, fingerprint.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("", access.getText().toString());

        // The long press arms the next scan to be granted and vibrates for 50 ms, which is read
        // back from Robolectric's vibrator.
        main.findViewById(R.id.txtTitle).performLongClick();
        assertEquals(50L, shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.os.Vibrator.class))
                .getMilliseconds());
        access = scan(main);
        assertEquals("Access granted", access.getText().toString());
        assertEquals(Color.GREEN, access.getCurrentTextColor());
        assertTrue(main.isFinishing());
    }

    @Test
    public void backDoesNothingOutsideThePreviewAndLeavingCloses() {
        ActivityController<Main_> controller = Robolectric.buildActivity(Main_.class).setup();
        // Back leaves the activity open, while the user-leave hint sent by userLeaving finishes
        // it.
        controller.get().onBackPressed();
        assertFalse(controller.get().isFinishing());
        controller.userLeaving();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void coveringTheSensorTogglesOnlyWhenAllowed() {
        // The preference is off when the activity is built and is switched on later without
        // rebuilding, so the test expects it to be read when each event arrives.
        Prefs.editBoolean(app, Prefs.ALLOW_PROXIMITY_SENSOR, false);
        Main_ main = scanner();
        sense(proximity, 0f);
        assertEquals("Access denied", scan(main).getText().toString());
        // Waits out the shown result so that the next touch starts a fresh scan.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        Prefs.editBoolean(app, Prefs.ALLOW_PROXIMITY_SENSOR, true);
        // A reading at the maximum range alone grants nothing; only the covered reading of 0 that
        // follows does.
        sense(proximity, 5f);
        assertEquals("Access denied", scan(main).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        sense(proximity, 0f);
        assertEquals("Access granted", scan(main).getText().toString());
    }

    @Test
    public void turningThePhoneDownAndUpTogglesOnlyWhenAllowed() {
        Prefs.editBoolean(app, Prefs.ALLOW_TURN_PHONE, false);
        Main_ main = scanner();
        // Gravity along negative z and then positive z is face down and then face up; a face-up
        // reading alone, as sent below, grants nothing.
        sense(accelerometer, 0f, 0f, -9.8f);
        sense(accelerometer, 0f, 0f, 9.8f);
        assertEquals("Access denied", scan(main).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        Prefs.editBoolean(app, Prefs.ALLOW_TURN_PHONE, true);
        sense(accelerometer, 0f, 0f, 9.8f);
        assertEquals("Access denied", scan(main).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        sense(accelerometer, 0f, 0f, -9.8f);
        sense(accelerometer, 0f, 0f, 9.8f);
        assertEquals("Access granted", scan(main).getText().toString());
    }

    @Test
    public void showErrorShowsTheErrorToast() {
        Scanner scanner = (Scanner) scanner().findViewById(R.id.viewScanner);
        scanner.showError(new IllegalStateException());
        // Runs the pending main-looper tasks first, so a toast that is posted rather than shown at
        // once is still caught.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("An unexpected error occurred", ShadowToast.getTextOfLatestToast());
    }
}

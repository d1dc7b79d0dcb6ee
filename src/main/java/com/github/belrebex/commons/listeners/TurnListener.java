/*
 * Tracks which way the screen faces from the accelerometer's z axis and fires one callback per
 * turn, with faceDown remembering the last side reported.
 */
package com.github.belrebex.commons.listeners;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;

/** The accelerometer: reports once when the phone lies face down, and once when it is face up again. */
public class TurnListener extends SensorListener<TurnListener.OnTurnListener> {

	public interface OnTurnListener {
		void onTurnDown();

		void onTurnUp();
	}

	/** Gravity along the screen's axis, in m/s², past which the phone lies face down or face up. */
	private static final float FLAT = 7f;

	/**
	 * Starts as face up, so the first report is always onTurnDown; the state survives disable and
	 * enable.
	 */
	private boolean faceDown = false;

	public TurnListener(Context context, OnTurnListener listener) {
		super(context, Sensor.TYPE_ACCELEROMETER, listener);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (listener == null) return;
		float z = event.values[2];
		// Two thresholds keep reports from flickering. Resting face down (z near -9.8) fires
		// onTurnDown once, and readings between -7 and 7, such as a phone on its edge, change
		// nothing; only z above 7 fires onTurnUp.
		if (!faceDown && z < -FLAT) {
			faceDown = true;
			listener.onTurnDown();
		} else if (faceDown && z > FLAT) {
			faceDown = false;
			listener.onTurnUp();
		}
	}
}

package com.github.belrebex.commons.listeners;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** The accelerometer: reports once when the phone lies face down, and once when it is face up again. */
public class TurnListener implements SensorEventListener {

	public interface OnTurnListener {
		void onTurnDown();

		void onTurnUp();
	}

	/** Gravity along the screen's axis, in m/s², past which the phone lies face down or face up. */
	private static final float FLAT = 7f;

	private final SensorManager sensorManager;
	private final Sensor sensor;
	private OnTurnListener listener;
	private boolean faceDown = false;

	public TurnListener(Context context, OnTurnListener listener) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		this.listener = listener;
	}

	public void enable() {
		sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
	}

	public void disable() {
		sensorManager.unregisterListener(this);
	}

	/** Stops listening for good. */
	public void unregister() {
		disable();
		listener = null;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (listener == null) return;
		float z = event.values[2];
		if (!faceDown && z < -FLAT) {
			faceDown = true;
			listener.onTurnDown();
		} else if (faceDown && z > FLAT) {
			faceDown = false;
			listener.onTurnUp();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}

package com.github.belrebex.commons.listeners;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** The proximity sensor: reports 1 when it is covered and 0 when it is uncovered. */
public class ProximityListener implements SensorEventListener {

	public interface OnProximityChangeListener {
		void onProximityChanged(int value);
	}

	private final SensorManager sensorManager;
	private final Sensor sensor;
	private OnProximityChangeListener listener;

	public ProximityListener(Context context, OnProximityChangeListener listener) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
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
		if (listener != null) {
			// the distance is below the sensor's range while something covers it
			listener.onProximityChanged(event.values[0] < sensor.getMaximumRange() ? 1 : 0);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}

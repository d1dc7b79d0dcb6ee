/*
 * Shared base for one-sensor listeners. The constructor looks up the device's default sensor of a
 * type, enable and disable attach and detach this object, and subclasses read the protected sensor
 * and listener in onSensorChanged.
 */
package com.github.belrebex.commons.listeners;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** One sensor, listened to between enable() and disable(), for the listener L until unregister(). */
abstract class SensorListener<L> implements SensorEventListener {

	private final SensorManager sensorManager;
	protected final Sensor sensor;
	protected L listener;

	SensorListener(Context context, int type, L listener) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		sensor = sensorManager.getDefaultSensor(type);
		this.listener = listener;
	}

	public void enable() {
		sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
	}

	public void disable() {
		// Removes this object from every sensor it was registered for.
		sensorManager.unregisterListener(this);
	}

	/** Stops listening for good. */
	public void unregister() {
		disable();
		// Clearing the listener lets subclasses drop events that still arrive; a later enable
		// registers again, but its events then do nothing.
		listener = null;
	}

	/**
	 * Accuracy changes are ignored.
	 */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}

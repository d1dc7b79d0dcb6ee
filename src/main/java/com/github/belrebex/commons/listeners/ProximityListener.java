/*
 * Turns raw proximity readings into a covered or uncovered flag on each sensor event while
 * enabled; SensorListener supplies the sensor and the on/off calls.
 */
package com.github.belrebex.commons.listeners;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;

/** The proximity sensor: reports 1 when it is covered and 0 when it is uncovered. */
public class ProximityListener extends SensorListener<ProximityListener.OnProximityChangeListener> {

	public interface OnProximityChangeListener {
		void onProximityChanged(int value);
	}

	public ProximityListener(Context context, OnProximityChangeListener listener) {
		super(context, Sensor.TYPE_PROXIMITY, listener);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// After unregister the listener is null and readings are dropped. For example, with a
		// maximum range of 5, a reading of 0 gives 1 and a reading of 5 gives 0.
		if (listener != null) {
			// the distance is below the sensor's range while something covers it
			listener.onProximityChanged(event.values[0] < sensor.getMaximumRange() ? 1 : 0);
		}
	}
}

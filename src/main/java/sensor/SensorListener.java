/*
 * Accepts only sensor types 1, 2 and 4 and throws IllegalArgumentException for any other type; for
 * accepted types both callbacks do nothing.
 */
package sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public final class SensorListener implements SensorEventListener {

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
        if (sensor.getType() != 1 && sensor.getType() != 2 && sensor.getType() != 4) {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        // A reading from any other sensor type throws from inside the sensor callback itself.
        if (sensorEvent.sensor.getType() != 1 && sensorEvent.sensor.getType() != 2 && sensorEvent.sensor.getType() != 4) {
            throw new IllegalArgumentException();
        }
    }

}

package com.calrevex.locator.callerlocation.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;
import android.widget.Toast;

import com.calrevex.locator.callerlocation.R;

/**
 * Magnetic heading from the accelerometer and the magnetometer. Both readings are low-pass
 * filtered before the rotation matrix is built, and the listener gets the azimuth in degrees,
 * 0 (north) up to but not including 360, clockwise. Listener calls come on the sensor thread
 * (the main thread, as registered here). start and stop may each be called more than once.
 * Without either sensor there is no heading, and the user is told so once, on construction.
 */
public class Compass implements SensorEventListener {
    private static final String TAG = "Compass";

    /**
     * Share of the previous smoothed value kept for each new reading; higher is smoother but
     * slower.
     */
    private static final float SMOOTHING = 0.97f;

    public interface CompassListener {
        void onNewAzimuth(float azimuth);
    }

    private final SensorManager sensorManager;
    private final Sensor accelerometer;
    private final Sensor magnetometer;

    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private final float[] rotationMatrix = new float[9];
    private final float[] inclinationMatrix = new float[9];
    private final float[] orientation = new float[3];
    private boolean hasGravity;
    private boolean hasGeomagnetic;
    private boolean started;

    private CompassListener listener;

    public Compass(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        } else {
            accelerometer = null;
            magnetometer = null;
        }
        if (accelerometer == null || magnetometer == null) {
            Toast.makeText(context, R.string.sorry_sensor_not_available, Toast.LENGTH_LONG).show();
        }
    }

    public void setListener(CompassListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (started) {
            return;
        }
        if (sensorManager == null || accelerometer == null || magnetometer == null) {
            Log.d(TAG, "Accelerometer or magnetometer not available; no heading.");
            return;
        }
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME);
        started = true;
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        started = false;
        // The next start begins from fresh readings instead of smoothing from stale ones.
        hasGravity = false;
        hasGeomagnetic = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int type = event.sensor.getType();
        if (type == Sensor.TYPE_ACCELEROMETER) {
            hasGravity = smooth(gravity, event.values, hasGravity);
        } else if (type == Sensor.TYPE_MAGNETIC_FIELD) {
            hasGeomagnetic = smooth(geomagnetic, event.values, hasGeomagnetic);
        } else {
            return;
        }
        if (!hasGravity || !hasGeomagnetic) {
            return;
        }
        // False while the device is in free fall or the field is unusable: no reading then.
        if (!SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, gravity, geomagnetic)) {
            return;
        }
        SensorManager.getOrientation(rotationMatrix, orientation);
        float azimuth = (float) Math.toDegrees(orientation[0]);
        azimuth = (azimuth + 360f) % 360f;
        CompassListener current = listener;
        if (current != null) {
            current.onNewAzimuth(azimuth);
        }
    }

    /** Low-pass filters values into target; the first reading is taken as it is. */
    private static boolean smooth(float[] target, float[] values, boolean hasPrevious) {
        for (int i = 0; i < 3; i++) {
            target[i] = hasPrevious ? SMOOTHING * target[i] + (1 - SMOOTHING) * values[i] : values[i];
        }
        return true;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}

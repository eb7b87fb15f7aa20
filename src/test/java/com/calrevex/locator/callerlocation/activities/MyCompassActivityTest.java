/*
 * Robolectric tests for the compass screen. They cover heading text and dial rotation driven by
 * accelerometer and magnetometer events, the address shown for a simulated location, removal of
 * location listeners on destroy, the location-off path, and the message shown when no magnetometer
 * exists. A custom Geocoder shadow answers every Geocoder instance with one fixed address through
 * the listener callback. start registers the sensors and sets both location providers before
 * setup, because the screen reads them while it is created; sense then pushes events to whatever
 * listeners the screen registered.
 */
package com.calrevex.locator.callerlocation.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.calrevex.locator.callerlocation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MyCompassActivityTest.HostGeocoder.class)
public class MyCompassActivityTest {

    /**
     * The device's geocoding service: Robolectric's ShadowGeocoder answers per Geocoder instance,
     * and the screen makes its own, so this one answers every instance with the street below.
     */
    @Implements(Geocoder.class)
    public static class HostGeocoder {
        @Implementation
        protected void getFromLocation(double latitude, double longitude, int max, Geocoder.GeocodeListener listener) {
            Address address = new Address(Locale.US);
            address.setSubThoroughfare("1");
            address.setThoroughfare("Unter den Linden");
            address.setLocality("Berlin");
            address.setCountryName("Germany");
            listener.onGeocode(Collections.singletonList(address));
        }
    }

    private static ShadowSensorManager sensors() {
        return shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
    }

    private static MyCompassActivity open(boolean magnetometer, boolean locationOn) {
        return start(magnetometer, locationOn).get();
    }

    private static ActivityController<MyCompassActivity> start(boolean magnetometer, boolean locationOn) {
        // The accelerometer is always added and only the magnetometer is optional, so open(false,
        // …) gives the missing-sensor case.
        sensors().addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        if (magnetometer) sensors().addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        ActivityController<MyCompassActivity> controller = Robolectric.buildActivity(MyCompassActivity.class);
        // The LocationManager is taken from the not-yet-created activity, so the provider states
        // are in place before onCreate checks them.
        LocationManager lm = (LocationManager) controller.get().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, locationOn);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, locationOn);
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static void sense(int type, float x, float y, float z) {
        // The timestamp comes from the elapsed-realtime clock, the same time base that SensorEvent
        // timestamps use.
        sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(type)).setValues(new float[]{x, y, z})
                .setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
    }

    @Test
    public void headingFollowsSensorsAndAddressOfLocationShows() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        MyCompassActivity activity = open(true, true);

        // Lying flat, top edge turned 20 degrees east of magnetic north.
        double a = Math.toRadians(20);
        // Gravity lies along +z only, so the device is flat and face up.
        sense(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f);
        // The horizontal field is (−30·sin20°, 30·cos20°) ≈ (−10.26, 28.19), which points 20° away
        // from the device's y axis. The z value is downward.
        sense(Sensor.TYPE_MAGNETIC_FIELD, (float) (-30 * Math.sin(a)), (float) (30 * Math.cos(a)), -40f);
        // Advancing the clock 20 ms lets any delayed or posted heading update run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals("20 NORTH", ((TextView) activity.findViewById(R.id.tvHeading)).getText().toString());
        Animation dial = activity.findViewById(R.id.image).getAnimation();
        Transformation t = new Transformation();
        // Sampling at time 0 starts the animation, and sampling at 10 000 ms is well past its end,
        // giving the final rotation.
        dial.getTransformation(0, t);
        dial.getTransformation(10_000, t);
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        // In a rotation matrix, MSKEW_Y is sin θ and MSCALE_X is cos θ, so atan2 recovers θ. The
        // expected −20° means the dial turns against the heading, within a tolerance of 0.5°.
        assertEquals(-20, Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X])), 0.5);

        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(52.517);
        here.setLongitude(13.389);
        here.setTime(System.currentTimeMillis());
        // Both timestamps are filled so the simulated fix is a complete, current location.
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        TextView address = activity.findViewById(R.id.locationTextView);
        // The address may arrive off the main thread, so the test polls: up to 100 rounds of a 20
        // ms sleep plus an idle, about 2 seconds. It stops once the text starts with the house
        // number.
        for (int i = 0; i < 100 && !address.getText().toString().startsWith("1, "); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The expected text is house number, street, locality and country, joined by comma and
        // space.
        assertEquals("1, Unter den Linden, Berlin, Germany", address.getText().toString());
    }

    @Test
    public void leavingTheScreenEndsItsLocationUpdates() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<MyCompassActivity> controller = start(true, true);
        LocationManager lm = (LocationManager) controller.get().getSystemService(Context.LOCATION_SERVICE);
        // Setup registers at least one location listener; destroying the screen must remove every
        // one of them.
        assertFalse(shadowOf(lm).getLocationUpdateListeners().isEmpty());

        controller.pause().stop().destroy();
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void locationOffOpensSettingsResolutionAndDecliningCloses() {
        MyCompassActivity activity = open(true, false);
        // With both providers off, the screen asks for resolution with request code 98, and the
        // location-source settings intent lands in the application's started-activity queue.
        assertEquals(98, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        // A RESULT_CANCELED delivered under the same code stands for the user declining, which
        // must toast and finish the screen.
        shadowOf(activity).callOnActivityResult(98, Activity.RESULT_CANCELED, null);
        assertEquals(activity.getString(R.string.location_not_enabled), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutMagnetometerSaysSensorNotAvailable() {
        MyCompassActivity activity = open(false, true);
        // Only the accelerometer is present here, and the screen reports the missing sensor with a
        // toast.
        assertEquals(activity.getString(R.string.sorry_sensor_not_available), ShadowToast.getTextOfLatestToast());
    }
}

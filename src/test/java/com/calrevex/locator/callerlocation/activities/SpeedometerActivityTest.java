/*
 * Runs the speedometer screen with location permission granted and a simulated GPS provider,
 * feeding it location updates and advancing the main looper clock to check the trip readouts. A
 * trip runs from the start button until stop. Stop and refresh during a trip finish the screen and
 * start a new one, and leaving the screen must halt its clock. With GPS off a dialog points to
 * location settings, and the two static formatters are checked with direct inputs.
 */
package com.calrevex.locator.callerlocation.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.widget.TextView;

import com.calrevex.locator.callerlocation.R;
import com.github.anastr.speedviewlib.PointerSpeedometer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SpeedometerActivityTest {

    /** The screen, created with location permission granted and the GPS provider as given. */
    private static SpeedometerActivity open(boolean gpsOn) {
        return start(gpsOn).get();
    }

    /**
     * Permissions and the provider state are set on the controller before setup, so they are in
     * place when the creation callbacks run; the final idle runs any work posted during start-up.
     */
    private static ActivityController<SpeedometerActivity> start(boolean gpsOn) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<SpeedometerActivity> controller = Robolectric.buildActivity(SpeedometerActivity.class);
        shadowOf(gps(controller.get())).setProviderEnabled(LocationManager.GPS_PROVIDER, gpsOn);
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static LocationManager gps(SpeedometerActivity activity) {
        return (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Only latitude varies between calls and longitude is fixed, so two updates lie on one
     * meridian; the idle delivers the update the simulated provider posted.
     */
    private static void fix(SpeedometerActivity activity, double lat, float speedMps) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(13.0);
        location.setSpeed(speedMps);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(gps(activity)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(SpeedometerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tripFollowsLocationUpdatesUntilStop() {
        SpeedometerActivity activity = open(true);
        assertNull(ShadowDialog.getLatestDialog());

        activity.findViewById(R.id.start_stop).performClick();
        assertEquals(activity.getString(R.string.stop_trip), text(activity, R.id.start_stop));
        // Two updates 0.01 degrees of latitude apart, about 1112 m, at 10 and 20 m/s: 20 m/s is 72
        // km/h for the needle and the maximum, 1112 m shows as 1.11, and 54.0 matches the mean of
        // 36 and 72 km/h.
        fix(activity, 52.00, 10f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        fix(activity, 52.01, 20f);

        assertEquals("0:00:02", text(activity, R.id.time));
        assertEquals(72f, ((PointerSpeedometer) activity.findViewById(R.id.speedView)).getSpeed(), 0.001f);
        assertEquals("1.11", text(activity, R.id.distance));
        assertEquals("72.0", text(activity, R.id.max_speed));
        assertEquals("54.0", text(activity, R.id.avg_speed));

        // Stop finishes this screen and starts a new speedometer screen; the clock is read again
        // after three more idled seconds.
        activity.findViewById(R.id.start_stop).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("0:00:03", text(activity, R.id.time));
        assertTrue(activity.isFinishing());
        assertEquals(SpeedometerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingTheScreenDuringATripStopsItsClock() {
        ActivityController<SpeedometerActivity> controller = start(true);
        SpeedometerActivity activity = controller.get();
        activity.findViewById(R.id.start_stop).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After the screen is torn down mid-trip, three more idled seconds must leave the shown
        // time unchanged, which shows the trip timer stopped with the screen.
        controller.pause().stop().destroy();
        String shown = text(activity, R.id.time);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown, text(activity, R.id.time));
    }

    @Test
    public void refreshActsOnlyDuringATripAndFixesCountOnlyThen() {
        // Before a trip, an update and a refresh tap change nothing: the maximum stays and no
        // screen is started. Once a trip runs, refresh restarts the screen as stop does.
        SpeedometerActivity activity = open(true);
        String maxBefore = text(activity, R.id.max_speed);
        fix(activity, 52.00, 10f);
        activity.findViewById(R.id.refresh_btn).performClick();
        assertEquals(maxBefore, text(activity, R.id.max_speed));
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.start_stop).performClick();
        activity.findViewById(R.id.refresh_btn).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(SpeedometerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gpsOffShowsDialogWhoseButtonOpensLocationSettings() {
        // With GPS disabled the dialog is already showing once setup and the idle finish; its
        // enable button opens the system location settings.
        SpeedometerActivity activity = open(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnEnable).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void formatsTimeWithoutWrappingHoursAndDistanceInKilometres() {
        // 3725 s is 1 h 2 min 5 s; 90000 s is 25 h and stays 25 rather than wrapping. Distance
        // takes metres: 1500 gives 1.5 with no trailing zero, 1234 gives 1.23 at two places.
        assertEquals("1:02:05", SpeedometerActivity.getFormattedTime(3725));
        assertEquals("25:00:00", SpeedometerActivity.getFormattedTime(90000));
        assertEquals("1.5", SpeedometerActivity.getFormattedDistance(1500));
        assertEquals("1.23", SpeedometerActivity.getFormattedDistance(1234));
    }
}

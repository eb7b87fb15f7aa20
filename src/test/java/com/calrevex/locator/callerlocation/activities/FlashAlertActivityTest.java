/*
 * Robolectric tests cover the flash alert screen: the main switch's CAMERA and READ_PHONE_STATE
 * request, the FlashCameraService it starts and stops, the path to settings after denial, the
 * blink count, speed and shake switch kept across a reopen, and the test button's torch blinking
 * with shake-to-stop. setUp gives every test camera 0, the flash feature and an accelerometer
 * before open builds the screen and idles it. torch reads camera 0's torch mode, shake sends one
 * accelerometer reading to the registered listeners, and chooseBlinks picks a count in the dialog
 * and moves the speed bar.
 */
package com.calrevex.locator.callerlocation.activities;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_PHONE_STATE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.services.FlashCameraService;
import com.calrevex.locator.callerlocation.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FlashAlertActivityTest {

    /**
     * Permission grants, started and stopped services, and system services are all read through
     * this application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds camera 0, whose torch mode torch() reads.
     */
    private CameraManager cameras;

    @Before
    public void setUp() {
        cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // Registers camera 0, the id torch() checks, with empty characteristics.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // Reports the device as having a camera flash.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        // Adds an accelerometer, so the screen has a sensor on which to register a shake listener.
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    private static FlashAlertActivity open() {
        FlashAlertActivity activity = Robolectric.buildActivity(FlashAlertActivity.class).setup().get();
        // Idles so that work posted during creation has run before the test reads views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private boolean torch() {
        // True while camera 0's torch is on, as last set through the camera manager.
        return shadowOf(cameras).getTorchMode("0");
    }

    private static void shake(float x, float y, float z) {
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Sends a single reading to every listener registered on the sensor manager; the event
        // carries a new sensor object of the accelerometer type.
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{x, y, z}).build());
        // Lets any stop, torch change or toast posted by the listener run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a number of blinks in the dialog and the fastest blink speed step. */
    static void chooseBlinks(FlashAlertActivity activity, int radioId) {
        // Opens the blink count dialog, whose radio buttons have ids such as btn3 and btn5.
        activity.findViewById(R.id.layout_blinktimer).performClick();
        // The radio tap sets the count; the line after it sets the speed bar to 5.
        ShadowDialog.getLatestDialog().findViewById(radioId).performClick();
        ((SeekBar) activity.findViewById(R.id.seekbar)).setProgress(5);
    }

    @Test
    public void switchOnAsksPermissionsThenRunsForegroundServiceAndOffStopsIt() {
        FlashAlertActivity activity = open();
        // Turning the switch on asks for both permissions in one request, with CAMERA first.
        activity.findViewById(R.id.switchShowFlashAlert).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{CAMERA, READ_PHONE_STATE}, request.requestedPermissions);

        // Robolectric shows no real prompt, so the result is fed in by hand; the grant also goes
        // to the app, so later permission checks pass.
        shadowOf(app).grantPermissions(CAMERA, READ_PHONE_STATE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The alert is saved as on, and the service started, only after the grant.
        assertTrue(AppPreferences.getBoolean("isShowAlert"));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FlashCameraService.class.getName(), started.getComponent().getClassName());
        // The started intent is replayed into a real service instance to read its foreground
        // notification.
        FlashCameraService service = Robolectric.buildService(FlashCameraService.class, started).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Service is running in the background", notification.extras.getString(Notification.EXTRA_TEXT));

        // A second tap turns the alert off, clears the preference and stops the same service.
        activity.findViewById(R.id.switchShowFlashAlert).performClick();
        assertFalse(AppPreferences.getBoolean("isShowAlert"));
        assertEquals(FlashCameraService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void deniedShowsPermissionDialogLeadingToSettingsWhereGrantTurnsAlertOn() {
        FlashAlertActivity activity = open();
        activity.findViewById(R.id.switchShowFlashAlert).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Both permissions are denied: a toast and the settings dialog appear, and no service
        // starts.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.permissions_required), ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.allow_from_settings), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertNull(shadowOf(app).getNextStartedService());

        // The request left the system prompt queued; draining it makes the next read return the
        // settings intent.
        shadowOf(activity).getNextStartedActivityForResult(); // the system permission prompt
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        shadowOf(app).grantPermissions(CAMERA, READ_PHONE_STATE);
        // Coming back with RESULT_CANCELED still turns the switch and the service on once the
        // permissions are granted, so the grant decides the outcome, not the result code.
        shadowOf(activity).receiveResult(settings, android.app.Activity.RESULT_CANCELED, null);
        assertTrue(((CompoundButton) activity.findViewById(R.id.switchShowFlashAlert)).isChecked());
        assertTrue(AppPreferences.getBoolean("isShowAlert"));
        assertEquals(FlashCameraService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void blinkCountSpeedAndShakeSwitchAreShownAgainOnReopen() {
        // Granting before the screen opens lets the switch turn on without a request round.
        shadowOf(app).grantPermissions(CAMERA, READ_PHONE_STATE);
        FlashAlertActivity activity = open();
        activity.findViewById(R.id.switchShowFlashAlert).performClick();
        activity.findViewById(R.id.switchShakeAlert).performClick();
        chooseBlinks(activity, R.id.btn5);
        assertEquals("5", ((TextView) activity.findViewById(R.id.btn_chooseNoBlink)).getText().toString());
        // btn_close is looked up in the latest dialog, the one chooseBlinks opened, and tapping it
        // finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());

        FlashAlertActivity reopened = open();
        assertEquals("5", ((TextView) reopened.findViewById(R.id.btn_chooseNoBlink)).getText().toString());
        // chooseBlinks set the bar to 5, and the reopened screen is expected to show 10.
        assertEquals(10, ((SeekBar) reopened.findViewById(R.id.seekbar)).getProgress());
        assertTrue(((CompoundButton) reopened.findViewById(R.id.switchShowFlashAlert)).isChecked());
        assertTrue(((CompoundButton) reopened.findViewById(R.id.switchShakeAlert)).isChecked());
    }

    @Test
    public void testButtonBlinksChosenTimesAtChosenSpeedAndEndsOff() {
        // Only CAMERA is granted; the test button needs no phone state permission.
        shadowOf(app).grantPermissions(CAMERA);
        FlashAlertActivity activity = open();
        chooseBlinks(activity, R.id.btn3);
        activity.findViewById(R.id.btnTest).performClick();
        // While blinking, the button reads Stop.
        assertEquals(activity.getString(R.string.stop), ((TextView) activity.findViewById(R.id.btnTest)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // Three blinks give six steps of 100 ms at the fastest speed: on at the even steps and off
        // at the odd ones.
        for (int i = 0; i < 6; i++) {
            assertEquals("toggle " + i, i % 2 == 0, torch());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // A further second passes with no new toggles, so the torch stays off and the button is
        // back to Test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(torch());
        assertEquals(activity.getString(R.string.test), ((TextView) activity.findViewById(R.id.btnTest)).getText().toString());
    }

    @Test
    public void withShakeToStopOnlyAShakeAboveThresholdStopsTheTest() {
        shadowOf(app).grantPermissions(CAMERA, READ_PHONE_STATE);
        FlashAlertActivity activity = open();
        activity.findViewById(R.id.switchShowFlashAlert).performClick();
        activity.findViewById(R.id.switchShakeAlert).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the switches' animations run out
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        activity.findViewById(R.id.btnTest).performClick();
        activity.findViewById(R.id.btnTest).performClick(); // stopped without a shake
        // Stopping the test with no shake still unregisters the shake listener.
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
        activity.findViewById(R.id.btnTest).performClick();
        // The restarted test's first step turns the torch on.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(torch());

        // A resting reading of (0, 0, 9.81) does not stop the test: the torch is off 100 ms later
        // and on again after 200 ms.
        shake(0f, 0f, 9.81f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(torch());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(torch());
        // The reading (15, 12, 9.81), about 21.6 in magnitude against 9.81 for the resting one,
        // stops the test at once; the torch stays off and a shake-detected toast shows.
        shake(15f, 12f, 9.81f);
        assertFalse(torch());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(torch());
        assertEquals(activity.getString(R.string.shake_detected), ShadowToast.getTextOfLatestToast());
    }
}

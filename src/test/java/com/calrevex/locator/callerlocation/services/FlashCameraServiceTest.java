/*
 * Checks FlashCameraService, which listens for phone state and blinks the camera torch while a
 * call rings. Its settings are AppPreferences keys for alert on, blink delay and shake-to-stop,
 * set either directly or through FlashAlertActivity. Off-hook, idle or a shake turns the torch off
 * and stops the blinking, and a shake also shows a toast. The last test checks that a second start
 * keeps one call receiver and that the blink loop and shake listener end with the call.
 */
package com.calrevex.locator.callerlocation.services;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_PHONE_STATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.activities.FlashAlertActivity;
import com.calrevex.locator.callerlocation.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FlashCameraServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private CameraManager cameras;
    private SensorManager sensors;
    private ServiceController<FlashCameraService> service;

    @Before
    public void setUp() throws Exception {
        // Camera "0" reports flash support with its torch off, and an accelerometer is added; the
        // service is created and started before each test.
        cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        cameras.setTorchMode("0", false);
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        service = Robolectric.buildService(FlashCameraService.class).create().startCommand(0, 1);
    }

    /**
     * Reads the torch state the camera shadow recorded from setTorchMode.
     */
    private boolean torch() {
        return shadowOf(cameras).getTorchMode("0");
    }

    /**
     * Sends only the state extra, with no number.
     */
    private void phone(String state) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ringingCallBlinksTorchAsSetOnTheScreenAndOffHookTurnsItOff() {
        shadowOf(app).grantPermissions(CAMERA, READ_PHONE_STATE);
        FlashAlertActivity screen = Robolectric.buildActivity(FlashAlertActivity.class).setup().get();
        // Turns the alert on, then opens the blink timer dialog and picks btn3.
        screen.findViewById(R.id.switchShowFlashAlert).performClick();
        screen.findViewById(R.id.layout_blinktimer).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn3).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the switch's animation runs out; the slider stays untouched: 100 ms, as Test uses

        phone(TelephonyManager.EXTRA_STATE_RINGING);
        // With a 100 ms delay the torch is on at the ring and flips every 100 ms: steps 0 to 5
        // read on, off, on, off, on, off, so even steps are on.
        for (int i = 0; i < 6; i++) {
            assertEquals("toggle " + i, i % 2 == 0, torch());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // A further second later the torch is still off with no state change, so the blinking has
        // ended by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(torch());

        // A new ring turns the torch on immediately.
        phone(TelephonyManager.EXTRA_STATE_RINGING);
        assertTrue(torch());
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK);
        assertFalse(torch());
        // Off-hook also cancels pending toggles, so the torch stays off half a second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(torch());
    }

    @Test
    public void alertOffIgnoresRingingAndShakeToStopEndsBlinkingWithNotice() {
        // The alert flag is not set, so ringing leaves the torch off even with a delay stored.
        AppPreferences.setString("blinkDelay", "100");
        phone(TelephonyManager.EXTRA_STATE_RINGING);
        assertFalse(torch());
        phone(TelephonyManager.EXTRA_STATE_IDLE);

        AppPreferences.setBoolean("isShowAlert", true);
        AppPreferences.setBoolean("isShakeAlert", true);
        phone(TelephonyManager.EXTRA_STATE_RINGING);
        assertTrue(torch());
        // The acceleration (15, 12, 9.81) has a magnitude near 21.6 m/s², about 2.2 times gravity,
        // and counts as a shake.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{15f, 12f, 9.81f}).build());
        assertFalse(torch());
        assertEquals(app.getString(R.string.shake_detected), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(torch());
    }

    /**
     * Counts the registered receivers of the DetectCalls type.
     */
    private long callReceivers() {
        return shadowOf(app).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.broadcastReceiver instanceof FlashCameraService.DetectCalls).count();
    }

    @Test
    public void oneReceiverOneBlinkLoopAndOneShakeListenerPerCallAllEndingWithIt() {
        // A second start with start id 2 must not register another receiver.
        service.startCommand(0, 2); // started again, as by the app or the system
        assertEquals(1, callReceivers());

        AppPreferences.setString("blinkDelay", "100");
        AppPreferences.setBoolean("isShowAlert", true);
        AppPreferences.setBoolean("isShakeAlert", true);
        phone(TelephonyManager.EXTRA_STATE_RINGING);
        // After one 100 ms delay the first blink has turned the torch off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(torch());
        // A second ring in the middle of a cycle must not start a second loop, which would keep
        // toggling after idle.
        phone(TelephonyManager.EXTRA_STATE_RINGING); // again, between two blinks
        phone(TelephonyManager.EXTRA_STATE_IDLE);
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertFalse("after the call, " + i, torch());
        }
        // Going idle also removes the shake listener.
        assertTrue(shadowOf(sensors).getListeners().isEmpty());

        service.destroy();
        // Destroying the service unregisters its call receiver.
        assertEquals(0, callReceivers());
    }
}

/*
 * Runs as a foreground service that listens for phone-state broadcasts and flashes the camera
 * torch while a call rings. onStartCommand posts the ongoing notification and registers the inner
 * DetectCalls receiver once, and onDestroy unregisters it. On RINGING, if the isShowAlert
 * preference is true, DetectCalls posts a BlinkRunnable on a Handler to toggle the torch at a
 * fixed delay. If isShakeAlert is also true, an accelerometer listener stops the blinking on a
 * strong shake. OFFHOOK or IDLE cancels the pending toggle, removes the listener and switches the
 * torch off. The torch flag, handler and camera id are shared by onReceive, BlinkRunnable and the
 * on/off helpers.
 */
package com.calrevex.locator.callerlocation.services;

import android.app.MissingForegroundServiceTypeException;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.activities.AppStartActivity;
import com.calrevex.locator.callerlocation.utils.AppPreferences;

import java.util.Arrays;

public class FlashCameraService extends Service {

    /**
     * Non-null once onStartCommand has registered it, and onDestroy checks it before
     * unregistering.
     */
    DetectCalls receiver;
    IntentFilter intentFilter;

    @Override
    public void onCreate() {
        super.onCreate();
        // The foreground notification is posted here as well as in onStartCommand, so
        // startForeground is reached soon after the service is started in the foreground.
        createNotification();
        Log.e("Event: ", "MyService Called !");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) unregisterReceiver(receiver);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        createNotification();
        // The receiver is registered on the first start command only; later ones keep it, so
        // onDestroy unregisters the only one.
        if (receiver == null) {
            receiver = new DetectCalls();
            intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.PHONE_STATE");
            // From Android 14 a runtime receiver must declare whether it is exported; the flag
            // exists from API 33 (androidx core 1.6.0 has no ContextCompat form of this call).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED); else registerReceiver(receiver, intentFilter);
        }
        // START_STICKY asks the system to recreate the service after it is killed; the intent may
        // then be null, and this method never reads it.
        return START_STICKY;
    }

    private void createNotification() {
        Intent intent = new Intent(this, AppStartActivity.class);
        // NEW_TASK is needed to launch an activity from a service context, and CLEAR_TASK clears
        // the task AppStartActivity lands in before starting it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Request code 95 identifies this PendingIntent. FLAG_IMMUTABLE supplies the mutability
        // flag Android 12 and later require, and FLAG_UPDATE_CURRENT keeps a matching
        // PendingIntent while updating its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 95, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder notificationBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder = new Notification.Builder(getBaseContext(), "NumberLocatorServiceChannel");
        } else {
            notificationBuilder = new Notification.Builder(getBaseContext());
        }

        notificationBuilder
                .setContentTitle("Number Locator")
                .setContentText("Service is running in the background")
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(Notification.PRIORITY_MIN)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setOngoing(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the package name, and its display name is the string that was
            // passed to the builder's constructor; setChannelId below moves the notification onto
            // this channel. The sound is cleared so the notice stays silent.
            NotificationChannel channel = new NotificationChannel(getPackageName(), "NumberLocatorServiceChannel", NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("Service is running in the background");
            channel.setImportance(NotificationManager.IMPORTANCE_LOW);
            channel.setSound(null, null);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
                notificationBuilder.setChannelId(getPackageName());
            }
        }

        Notification notification = notificationBuilder.build();
        // From Android 14, startForeground needs a service type matching one declared for the
        // service in the manifest; a missing declaration throws
        // MissingForegroundServiceTypeException, which is only logged here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            try {
                startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA);
            } catch (MissingForegroundServiceTypeException e) {
                Log.d("exception", e.toString());
            }
        } else {
            // Notification id 1 is used in both branches, so each call replaces the same ongoing
            // notification.
            startForeground(1, notification);
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public class DetectCalls extends BroadcastReceiver {
        /**
         * True when the last toggle switched the torch on; it decides whether a new blink loop may
         * start, and turnOffFlashlight resets it.
         */
        private boolean isFlashlightOn = false;
        /**
         * Created lazily on the thread running onReceive, which is the main thread for a receiver
         * registered without a handler, so blink toggles run on that looper.
         */
        private Handler handler;
        private BlinkRunnable blinkRunnableInstance;
        private CameraManager cameraManager;
        /**
         * Stays empty while no camera id has been found, and the isBlank checks then skip every
         * torch call.
         */
        private String cameraId = "";
        private SensorEventListener shakeListener;


        @Override
        public void onReceive(Context context, Intent intent) {
            // Stored in the outer class's static field, so the shake listener and the other state
            // branches use the manager from the latest broadcast.
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            Log.d("Service", "isShowAlert retrieved: " + AppPreferences.getBoolean("isShowAlert"));
            Log.d("Service", "isShakeAlert retrieved: " + AppPreferences.getBoolean("isShakeAlert"));
            Log.d("Service", "BlinkCount retrieved: " + AppPreferences.getString("BlinkCount"));
            Log.d("Service", "blinkDelay retrieved: " + AppPreferences.getString("blinkDelay"));
            final String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            // A broadcast without a state extra is ignored.
            if (state != null) {
                if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                    if (AppPreferences.getBoolean("isShowAlert")) {
                        turnOnFlashlight(context);
                        if (AppPreferences.getBoolean("isShakeAlert")) {
                            // One listener per ringing call: it unregisters itself on the first
                            // shake, or when the call is answered or ends.
                            sensorManager.unregisterListener(shakeListener);
                            sensorManager.registerListener(shakeListener = new SensorEventListener() {
                                @Override
                                public void onSensorChanged(SensorEvent event) {
                                    float x = event.values[0];
                                    float y = event.values[1];
                                    float z = event.values[2];

                                    // The magnitude includes gravity, about 9.8 m/s² at rest, so
                                    // the threshold of 20 needs roughly twice that. Example: x=15,
                                    // y=10, z=9 gives sqrt(406), about 20.15, which counts as a
                                    // shake.
                                    float acceleration = (float) Math.sqrt(x * x + y * y + z * z);
                                    if (acceleration > SHAKE_THRESHOLD) {
                                        if (handler != null) {
                                            // The pending toggle is removed before
                                            // turnOffFlashlight so it cannot switch the torch back
                                            // on afterwards.
                                            handler.removeCallbacks(blinkRunnableInstance);
                                        }
                                        Toast.makeText(context, getString(R.string.shake_detected), Toast.LENGTH_SHORT).show();
                                        turnOffFlashlight(context);
                                        sensorManager.unregisterListener(this);
                                        isShake = false;
                                    }
                                }

                                @Override
                                public void onAccuracyChanged(Sensor sensor, int accuracy) {
                                }
                            }, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
                        }
                    }
                } else if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK) || state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                    if (handler != null) {
                        // Cancelling first keeps a pending toggle from relighting the torch once
                        // it has been switched off.
                        handler.removeCallbacks(blinkRunnableInstance);
                    }
                    sensorManager.unregisterListener(shakeListener);
                    turnOffFlashlight(context);
                } else {
                    turnOffFlashlight(context);
                }
            }
        }

        private void turnOnFlashlight(Context context) {
            try {
                // The camera manager and the first camera id are fetched once, then reused by
                // later calls, by BlinkRunnable and by turnOffFlashlight.
                if (cameraManager == null) {
                    cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                    String[] cameraIdList = cameraManager.getCameraIdList();
                    if (cameraIdList.length > 0) {
                        cameraId = cameraIdList[0];
                    }
                }
                // A BlinkCount of "0" blinks until stopped, and any other value blinks that many
                // times. blinkDelay is the toggle interval in ms; "0" (never saved) takes 100 ms,
                // as the screen's Test does. A non-numeric value is caught, and then no blinking starts.
                String delay = AppPreferences.getString("blinkDelay").equalsIgnoreCase("0") ? "100" : AppPreferences.getString("blinkDelay");
                if (AppPreferences.getString("BlinkCount").equalsIgnoreCase("0")) {
                    // No second loop is started while the torch is already on, and one that
                    // is between toggles is replaced.
                    if (!isFlashlightOn) {
                        if (handler == null) {
                            handler = new Handler();
                        }
                        int delayMillis = Integer.parseInt(delay);
                        handler.removeCallbacks(blinkRunnableInstance);
                        blinkRunnableInstance = new BlinkRunnable(0, delayMillis, false);
                        handler.post(blinkRunnableInstance);
                    }
                } else {
                    // Example: BlinkCount "3" with blinkDelay "0" builds BlinkRunnable(3, 100,
                    // true), which makes six toggles 100 ms apart and ends with the torch off.
                    int blinkCount = Integer.parseInt(AppPreferences.getString("BlinkCount"));
                    int delayMillis = Integer.parseInt(delay);
                    Log.e("Service", "Num of Blinks: " + blinkCount);
                    if (!isFlashlightOn) {
                        if (handler == null) {
                            handler = new Handler();
                        }
                        handler.removeCallbacks(blinkRunnableInstance);
                        blinkRunnableInstance = new BlinkRunnable(blinkCount, delayMillis, true);
                        handler.post(blinkRunnableInstance);
                    }
                }
            } catch (NumberFormatException | CameraAccessException e) {
                Log.e("exception: ", e.toString());
            }
        }

        /**
         * Toggles the torch every delayMillis and reschedules itself. When shouldStopBlinking is
         * true it stops after numOfBlinks toggles; when false it runs until its callbacks are
         * removed.
         */
        public class BlinkRunnable implements Runnable {
            int numOfBlinks;
            int delayMillis;
            boolean shouldStopBlinking;

            public BlinkRunnable(int numOfBlinks, int delayMillis, boolean shouldStopBlinking) {
                // each blink is one "on" and one "off" toggle
                this.numOfBlinks = numOfBlinks * 2;
                this.delayMillis = delayMillis;
                this.shouldStopBlinking = shouldStopBlinking;
                Log.e("delay: ", String.valueOf(delayMillis));
            }

            @Override
            public void run() {
                // The count is checked before toggling, so a count of 6 allows exactly six toggles
                // and the seventh run returns without rescheduling.
                if (numOfBlinks <= 0 && shouldStopBlinking) {
                    handler.removeCallbacks(this);
                    return;
                }

                try {
                    if (isFlashlightOn) {
                        String[] cameraIdList = cameraManager.getCameraIdList();
                        if (!cameraId.isBlank() && cameraIdList.length > 0) {
                            // The off request is sent only while the stored id still appears in
                            // the current camera list.
                            if (Arrays.asList(cameraIdList).contains(cameraId)) {
                                cameraManager.setTorchMode(cameraId, false);
                            } else {
                                Log.e("Flashlight", "Invalid cameraId: " + cameraId);
                            }
                        }
                        isFlashlightOn = false;
                    } else {
                        // The flag becomes true even on a device without a flash, so the toggle
                        // count still advances and a bounded loop still ends.
                        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                            if (!cameraId.isBlank()) {
                                cameraManager.setTorchMode(cameraId, true);
                            }
                        } else {
                            Log.e("Flashlight", "Device does not have a flashlight feature");
                        }
                        isFlashlightOn = true;
                    }
                } catch (CameraAccessException e) {
                    Log.e("Flashlight", "CameraAccessException: " + e.getMessage());
                }

                // Rescheduling comes before the decrement and also follows a
                // CameraAccessException, so a failed toggle does not end the loop.
                handler.postDelayed(this, delayMillis);

                if (shouldStopBlinking) {
                    numOfBlinks--;
                }
            }
        }

        /**
         * Does not cancel the BlinkRunnable; callers that need the torch to stay off remove its
         * callbacks before calling this.
         */
        public void turnOffFlashlight(Context context) {
            try {
                if (cameraManager == null) {
                    cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                    String[] cameraIdList = cameraManager.getCameraIdList();
                    if (cameraIdList.length > 0) {
                        cameraId = cameraIdList[0];
                    }
                }
                if (!cameraId.isBlank()) {
                    cameraManager.setTorchMode(cameraId, false);
                }
            } catch (CameraAccessException e) {
                Log.e("exception: ", e.toString());
            }
            // The flag is cleared even when the torch call fails, so the next RINGING broadcast
            // can start a new loop.
            isFlashlightOn = false;
        }
    }

    private static final float SHAKE_THRESHOLD = 20.0f;
    /**
     * Static, and reassigned from each received broadcast's context before it is used.
     */
    static SensorManager sensorManager;
    static boolean isShake;
}

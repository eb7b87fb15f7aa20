/*
 * Screen where the user switches the call flash alert on and off, picks a blink count and speed,
 * and tests the torch. The two switches save their state in AppPreferences and, once camera and
 * phone-state permissions are granted, start or stop FlashCameraService; the test button needs
 * only camera permission. A test runs on the main thread as a BlinkRunnable that reposts itself on
 * a Handler and toggles the torch each step, while an optional accelerometer listener ends it on a
 * shake. The flags isBlinking and isFlashlightOn are shared by the runnable, the listener, the
 * back handler and the lifecycle callbacks.
 */
package com.calrevex.locator.callerlocation.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.databinding.ActivityFlashAlertBinding;
import com.calrevex.locator.callerlocation.services.FlashCameraService;
import com.calrevex.locator.callerlocation.utils.AppPreferences;
import com.calrevex.locator.callerlocation.utils.InterstitialAdHandler;
import com.calrevex.locator.callerlocation.utils.LocaleHelper;

public class FlashAlertActivity extends AppCompatActivity {

    ActivityFlashAlertBinding binding;
    /**
     * Id of the radio button last checked in the blink-count dialog; it is also saved as
     * selectedBlinkId so the dialog can check the same button when it opens again.
     */
    public int selectedId;

    /**
     * Compared with the length of the raw accelerometer vector, which includes gravity (about 9.8
     * m/s² at rest), so only a hard shake goes past it.
     */
    private static final float SHAKE_THRESHOLD = 20.0f;
    SensorManager sensorManager;
    private Handler handler; // Declare Handler as a class member
    boolean isShake = false; // this is to check if device is shaking or not
    boolean isBlinking = false; // to check if blinking is started or not
    /**
     * Runnable of the current test, kept so stopBlinking and the shake listener can remove its
     * queued steps from handler; each new test replaces it.
     */
    private BlinkRunnable blinkRunnableInstance;
    private SensorEventListener shakeListener; // the shake-to-stop listener of the running test
    private ActivityResultLauncher<String[]> flashMultiplePermissionsLauncher; // this is to handle multiple permissions at a time for flash alert
    private ActivityResultLauncher<Intent> flashMultiplePermissionsActivityLauncher; // this is to open permission activity when user deny multiple permissions at a time for flash alert having do not ask again option in case both of them
    private ActivityResultLauncher<String[]> cameraPermissionLauncher; // this is to handle asking and checking  camera permission for blink tab
    private ActivityResultLauncher<Intent> cameraPermissionActivityLauncher; // this is launcher to handle asking and checking camera permission from activity in case of do not ask again for blink tab

    // Permission constants
    private static final String CAMERA_PERMISSION = android.Manifest.permission.CAMERA;
    private static final String READ_PHONE_STATE_PERMISSION = android.Manifest.permission.READ_PHONE_STATE;

    /**
     * Runs before onCreate, so the locale is wrapped into the base context before any resource is
     * loaded. The saved name is matched exactly, case included, so a value such as "english" goes
     * to the default branch.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String language = AppPreferences.getLANGUAGE();
        switch (language) { // check current selected language and accordingly set the locale to change static text language
            case "Afrikaans":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "af"));
                break;
            case "Arabic":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ar"));
                break;
            case "CZech":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "cs"));
                break;
            case "Dutch":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "nl"));
                break;
            case "English":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "en"));
                break;
            case "French":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "fr"));
                break;
            case "German":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "de"));
                break;
            case "Greek":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "el"));
                break;
            case "Hindi":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "hi"));
                break;
            case "Indonesian":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "in"));
                break;
            case "Italian":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "it"));
                break;
            case "Japanese":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ja"));
                break;
            case "Korean":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ko"));
                break;
            case "Malay":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ms"));
                break;
            case "Norwegian":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "no"));
                break;
            case "Persian":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "fa"));
                break;
            case "Portuguese":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "pt"));
                break;
            case "Russian":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ru"));
                break;
            case "Spanish":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "es"));
                break;
            case "Thai":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "th"));
                break;
            case "Vietnamese":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "vi"));
                break;
            case "Chinese":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "zh"));
                break;
            default:
                // a language without its own case (e.g. Hebrew, Turkish) takes the saved code
                super.attachBaseContext(LocaleHelper.setLocale(newBase, AppPreferences.getLANGUAGE_CODE()));
                break;
        }
    }

    /**
     * Registered enabled in onCreate, so it takes over the back action. Both branches finish the
     * activity, but a running test is stopped first so the torch goes off and the shake listener
     * is dropped.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (isBlinking) {
                stopBlinking(); // stop flashlight and remove all handler callbacks etc
                binding.btnTest.setText(getString(R.string.test));
                isBlinking = false; // update flag
                finish();
            } else {
                finish();
            }
        }
    };

    /**
     * cameraId and cameraManager are set only in turnOnFlashlight, on the first test; the torch
     * calls in turnOffFlashlight and BlinkRunnable use these values.
     */
    private String cameraId;
    private CameraManager cameraManager;
    /**
     * Torch state as last set by this class, not read back from the camera; BlinkRunnable flips it
     * each step and turnOnFlashlight starts a new runnable only while it is false.
     */
    private boolean isFlashlightOn = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFlashAlertBinding.inflate(getLayoutInflater());
        // The launcher setups that follow must run here, because registerForActivityResult has to
        // be called before the activity reaches the started state.
        setContentView(binding.getRoot());

        // Camera and phone state permission launcher
        setupFlashPermissionLauncher();
        // Only for Camera launcher
        setupOnlyCameraPermissionLauncher();

        Log.d("check", "isShowAlert: "+AppPreferences.getBoolean("isShowAlert"));
        Log.d("check", "isShakeAlert: "+AppPreferences.getBoolean("isShakeAlert"));

        // restore the switches from the last saved state
        if (AppPreferences.getBoolean("isShowAlert")) {
            // These setChecked calls run before any listener is attached below, so restoring the
            // saved state writes no preference and asks for no permission.
            binding.switchShakeAlert.setEnabled(true);
            binding.switchShakeAlert.setClickable(true);
            binding.switchShowFlashAlert.setChecked(true);
        }

        // The shake switch is enabled on its own flag too, so a saved isShakeAlert leaves it
        // enabled even while isShowAlert is false.
        if (AppPreferences.getBoolean("isShakeAlert")) {
            binding.switchShakeAlert.setEnabled(true);
            binding.switchShakeAlert.setClickable(true);
            binding.switchShakeAlert.setChecked(true);
        }

        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
        // selectedDelay holds one of the bucket tops written by the seek bar listener (10, 30, 50,
        // 70 or 100), so the thumb returns to the top of the range last picked; the listener is
        // not attached yet, so nothing is saved here.
        binding.seekbar.setProgress(AppPreferences.getInteger("selectedDelay"));
        binding.btnChooseNoBlink.setText(AppPreferences.getString("BlinkCount"));
        // Needed by startBlinking and stopBlinking; it is fetched here, before any test can start.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        // in case user opens activity and 0 times is selected by user if user open activity again it will show always
        if(AppPreferences.getString("BlinkCount").equalsIgnoreCase("0")) {
            // A stored count of "0" means blink without end, so the label shows the always text
            // instead of the digit.
            binding.btnChooseNoBlink.setText(getString(R.string.always));
        } else {
            binding.btnChooseNoBlink.setText(AppPreferences.getString("BlinkCount"));
        }

        // Going through onBackPressed lets the registered callback run, so a running test is
        // stopped before the screen closes.
        binding.backBtn.setOnClickListener(view -> {
            onBackPressed();
        });

        // proceedWithCameraFunctionality toggles on isBlinking, so a tap while a test runs stops
        // it instead of starting another.
        binding.btnTest.setOnClickListener(view -> {

            handleOnlyCameraPermission(); // for this button only camera permission is needed
        });

        binding.switchShowFlashAlert.setOnClickListener(view -> {
            // This click listener and the checked-change listener below both fire on a tap.
            handlePermissionsForCameraAndPhoneState(binding.switchShowFlashAlert.isChecked());
        });


        // Saves the alert flag and keeps the shake switch usable only while the alert is on;
        // turning the alert off also unchecks the shake switch, which fires that switch's own
        // listener with false.
        binding.switchShowFlashAlert.setOnCheckedChangeListener((compoundButton, isChecked) -> {

            AppPreferences.setBoolean("isShowAlert", isChecked);

            if(!isChecked) {
                binding.switchShakeAlert.setChecked(false);
                binding.switchShakeAlert.setEnabled(false);
                binding.switchShakeAlert.setClickable(false);
            } else {
                binding.switchShakeAlert.setEnabled(true);
                binding.switchShakeAlert.setClickable(true);
            }
        });


        binding.switchShakeAlert.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // If either permission is missing, the shake flag is not saved and the request flow of
            // the alert switch runs instead; with both granted, only the shake flag is written.
            if (ActivityCompat.checkSelfPermission(this, CAMERA_PERMISSION) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(this, READ_PHONE_STATE_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
                handlePermissionsForCameraAndPhoneState(isChecked);
            } else {
                AppPreferences.setBoolean("isShakeAlert", isChecked);
            }
        });

        // Taps on the row around the shake switch land here; when that switch is disabled or not
        // clickable, a hint toast is posted instead of any change.
        binding.layoutSwitchShakeAlert.setOnClickListener(view -> {
            Log.d("macheck", "switchShakeAlert clicked");
            if (!binding.switchShakeAlert.isEnabled() || !binding.switchShakeAlert.isClickable()) {
                // Show the Toast after a fixed 100ms delay
                binding.switchShakeAlert.postDelayed(() -> Toast.makeText(this, getString(R.string.enable_flash_alert_to), Toast.LENGTH_SHORT).show(), 100);
            }
        });


        binding.layoutBlinktimer.setOnClickListener(view -> {
            // call to dialog to set count of flashes blink and inside that dialog user set count of blinking of flash
            showBlinkingDialogToUser(this);
        });


        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Each call maps raw progress to a bucket: the bucket top goes to selectedDelay for
            // restoring the thumb, and a step length in milliseconds goes to blinkDelay. The tests
            // run in order, so a shared boundary takes the lower bucket: progress 30 matches the
            // second test and stores 30 and "200". Progress 0 matches none and stores nothing. One
            // blink is two steps, so "200" gives 200 ms on and 200 ms off.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Check which range the progress falls into and update the delay accordingly
                if (progress >= 1 && progress <= 10) {
                    AppPreferences.setInteger("selectedDelay", 10);
                    AppPreferences.setString("blinkDelay", "100");
                } else if (progress >= 10 && progress <= 30) {
                    AppPreferences.setInteger("selectedDelay", 30);
                    AppPreferences.setString("blinkDelay", "200");
                } else if (progress >= 30 && progress <= 50) {
                    AppPreferences.setInteger("selectedDelay", 50);
                    AppPreferences.setString("blinkDelay", "300");
                } else if (progress >= 50 && progress <= 70) {
                    AppPreferences.setInteger("selectedDelay", 70);
                    AppPreferences.setString("blinkDelay", "400");
                } else if (progress >= 70 && progress <= 100) {
                    AppPreferences.setInteger("selectedDelay", 100);
                    AppPreferences.setString("blinkDelay", "500");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Opens the blink-count picker. Every change is saved at once, and the close button recreates
     * the activity so onCreate reads the new count into the label.
     */
    private void showBlinkingDialogToUser(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_selectfrequency);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        RadioGroup radioGroup = dialog.findViewById(R.id.rg_blinks);

        // Check previously selected value and check that radio button in dialog
        if(AppPreferences.getString("BlinkCount").equalsIgnoreCase("0")) {
            // A stored count of "0" is shown by checking the always button, otherwise the saved id
            // is checked again; both run before the change listener is attached, so they save
            // nothing.
            RadioButton radioButton = dialog.findViewById(R.id.btnAlways);
            radioButton.setActivated(true);
            radioButton.setChecked(true);
            radioGroup.check(radioButton.getId());
        } else {
            selectedId = AppPreferences.getInteger("selectedBlinkId");
            radioGroup.check(selectedId);
        }

        // save the selected value in sharedpreference when user selects value
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // Changing the count during a running test stops the test and closes the dialog;
                // the new choice is still saved below.
                if (isBlinking) {
                    binding.btnTest.setText(getString(R.string.test));
                    stopBlinking(); // Stop blinking if it's active
                    dialog.dismiss(); // Dismiss dialog
                }

                RadioButton radioButton = dialog.findViewById(i);
                selectedId = radioGroup.getCheckedRadioButtonId();
                // if user selected always then text on btn will be always so we set that and in shared preference save BlinkCount as 0
                if(radioButton.getText().toString().equalsIgnoreCase("0")) {
                    // A button whose text is "0" shows the always label rather than the digit.
                    binding.btnChooseNoBlink.setText(getString(R.string.always));
                }
                else {
                    binding.btnChooseNoBlink.setText(radioButton.getText().toString());
                }

                // store the blink count in shared preferences
                if(radioButton.getText().toString().equalsIgnoreCase("Always")) {
                    // Only a button whose text equals "Always", in any case, is stored as "0"; any
                    // other text is stored as it reads, and turnOnFlashlight later parses it as an
                    // integer.
                    AppPreferences.setString("BlinkCount","0");
                    Log.d("Service", "BlinkCount set to 0");
                } else {
                    AppPreferences.setString("BlinkCount", radioButton.getText().toString());
                    Log.d("Service", "BlinkCount set to: " + AppPreferences.getString("BlinkCount"));
                }
                // Saving the id lets the next opening of the dialog check the same button.
                AppPreferences.setInteger("selectedBlinkId",selectedId);
            }
        });

        View btnClose = dialog.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(view -> {
            dialog.dismiss();
            // Recreating the activity makes onCreate run again and show the new BlinkCount on the
            // button.
            refreshActivity();
        });

        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Restarts this screen with its own intent, so onCreate reloads every saved value. The
     * no-animation flag and both overridePendingTransition calls keep the closing and the opening
     * from animating.
     */
    private void refreshActivity() {
        Intent intent = getIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        overridePendingTransition(0, 0); // Prevents animation
        finish();
        startActivity(intent);
        overridePendingTransition(0, 0); // Prevents animation
        Log.d("Service", "Activity refresh");
    }



    // Initialize CameraManager and get the camera ID, then start blinking
    private void turnOnFlashlight(Context context, String blinks, String delay) {
        // Picks the runnable from the two strings: count "0" with no delay blinks without end at
        // 100 ms; count "0" with a delay blinks without end at that delay; any other count blinks
        // that many times, so "3" with "200" gives six steps 200 ms apart. No runnable starts
        // while isFlashlightOn is true.
        try {
            // CameraManager and the first id from its camera list are looked up once and reused by
            // every later test.
            if (cameraManager == null) {
                cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                cameraId = cameraManager.getCameraIdList()[0];
            }

            // No count and no delay given: blink endlessly at 100ms
            if(blinks.equalsIgnoreCase("0") && delay == null) {
                if(!isFlashlightOn) {
                    // The Handler is made on the first test on the calling thread, the main thread
                    // here, so each step runs on the UI thread and may touch binding.
                    if (handler == null) {
                        handler = new Handler();
                    }
                    blinkRunnableInstance = new BlinkRunnable(0, 100, false);
                    handler.post(blinkRunnableInstance);
                }
            }else if(blinks.equalsIgnoreCase("0")) {
                int numBlinks = Integer.parseInt(blinks);
                Log.e("Flashlight", "Num Blinks: " + numBlinks);
                Log.e("Flashlight", "Delay" + delay);
                // A delay that is not a number throws NumberFormatException here; the catch below
                // logs it and no blink starts.
                int blinkDelay = Integer.parseInt(delay);

                if (!isFlashlightOn) {
                    if (handler == null) {
                        handler = new Handler();
                    }
                    blinkRunnableInstance = new BlinkRunnable(0, blinkDelay, false);
                    handler.post(blinkRunnableInstance);
                }
            } else {
                int numBlinks = Integer.parseInt(blinks);
                Log.e("Flashlight", "Num Blinks: " + numBlinks);
                Log.e("Flashlight", "Delay: " + delay);
                int blinkDelay = Integer.parseInt(delay);

                if (!isFlashlightOn) {
                    if (handler == null) {
                        handler = new Handler();
                    }

                    // Create an instance of BlinkRunnable and start blinking
                    blinkRunnableInstance = new BlinkRunnable(numBlinks, blinkDelay, true);
                    handler.post(blinkRunnableInstance);
                }
            }
        } catch (NumberFormatException | CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * One step toggles the torch and queues the next after blinkDelay. A counted run holds twice
     * the blink count as steps; a run with shouldStopBlinking false never counts down and ends
     * only when its queued step is removed.
     */
    public class BlinkRunnable implements Runnable {
        int remainingBlinks;
        int blinkDelay;
        boolean shouldStopBlinking;

        public BlinkRunnable(int blinks, int blinkDelay, boolean shouldStopBlinking) {
            this.remainingBlinks = blinks * 2;  // because on and off count as 2 blinks
            this.blinkDelay = blinkDelay;
            this.shouldStopBlinking = shouldStopBlinking;
            Log.e("delay: ", String.valueOf(blinkDelay));
        }

        @Override
        public void run() {

            if (remainingBlinks <= 0 && shouldStopBlinking) {  // Check for the stop condition only if shouldStopBlinking is true
                // Returning without reposting ends the chain; the remove clears any copy still
                // queued.
                handler.removeCallbacks(this);
                return;
            }

            try {
                // The next state comes from isFlashlightOn, so that flag has to match the torch
                // for on and off to alternate.
                if (isFlashlightOn) {
                    cameraManager.setTorchMode(cameraId, false);
                    isFlashlightOn = false;
                } else {
                    cameraManager.setTorchMode(cameraId, true);
                    isFlashlightOn = true;
                }
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }

            // Post the next flash after the specified delay
            handler.postDelayed(this, blinkDelay);

            // Decrement remainingBlinks only if shouldStopBlinking is true
            if (shouldStopBlinking && --remainingBlinks <= 0) {
                // The next step is already queued when the count hits zero, so one more run
                // follows; it meets the stop check at the top and returns without toggling. For 1
                // blink: remaining is 2, step one turns on (1 left), step two turns off (0 left,
                // test marked done), step three only returns, so the torch ends off.
                isBlinking = false;
                sensorManager.unregisterListener(shakeListener);
                binding.btnTest.setText(getString(R.string.test));
            }

        }
    }



    // this function is to turn off the flashlight
    public void turnOffFlashlight() {
        // The flag is cleared even if the camera call failed, so the next test toggles on first.
        try {
            cameraManager.setTorchMode(cameraId, false);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        isFlashlightOn = false;
    }

    /**
     * Starts the runnable through turnOnFlashlight and marks the test running; with the shake
     * option saved on, it also registers an accelerometer listener at normal rate that ends the
     * test on a hard shake.
     */
    private void startBlinking(String blinkCount, String blinkDelay) {
        if(AppPreferences.getBoolean("isShakeAlert")) {
            turnOnFlashlight(FlashAlertActivity.this, blinkCount, blinkDelay);
            isBlinking = true;
            // A listener is registered on every start. It unregisters itself after a shake, and
            // is unregistered when the test stops or runs out.
            sensorManager.registerListener(shakeListener = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent event) {
                    // values holds acceleration along x, y and z in m/s²; only the length of that
                    // vector is checked.
                    float x = event.values[0];
                    float y = event.values[1];
                    float z = event.values[2];

                    // Lying flat reads about (0, 0, 9.8), length 9.8, so nothing happens; a shake
                    // reading (15, 10, 12) has length about 21.7, above 20, and ends the test.
                    float acceleration = (float) Math.sqrt(x * x + y * y + z * z);

                    if (acceleration > SHAKE_THRESHOLD) {
                        // The queued step is removed before the torch is turned off, so no later
                        // step can turn it back on.
                        if (handler != null) {
                            handler.removeCallbacks(blinkRunnableInstance);
                        }
                        Toast.makeText(FlashAlertActivity.this, R.string.shake_detected, Toast.LENGTH_SHORT).show();
                        turnOffFlashlight();
                        sensorManager.unregisterListener(this);
                        isShake = false;
                        isBlinking = false;
                        binding.btnTest.setText(getString(R.string.test));
                    }
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int i) {
                }
            }, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            // No listener is registered here, so the test ends only through stopBlinking or, for a
            // counted run, when its steps run out.
            turnOnFlashlight(FlashAlertActivity.this, blinkCount, blinkDelay);
            isBlinking = true;
        }
    }

    private void stopBlinking() {
        // Does nothing until a test has been started once, since handler and blinkRunnableInstance
        // are created only in turnOnFlashlight. The queued step is removed before the torch goes
        // off so it cannot toggle it on again.
        if (handler != null && blinkRunnableInstance != null) {
            handler.removeCallbacks(blinkRunnableInstance);
            sensorManager.unregisterListener(shakeListener);
            turnOffFlashlight();
            isBlinking = false;
        }
    }


    /**
     * The alert service needs both permissions; with both granted the switch state goes straight
     * to the service handling, otherwise the system prompt is shown and its callback carries the
     * flow on.
     */
    private void handlePermissionsForCameraAndPhoneState(Boolean isChecked) {
        if (ActivityCompat.checkSelfPermission(this, CAMERA_PERMISSION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, READ_PHONE_STATE_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            proceedWithCameraAndPhoneStateFunctionality(isChecked);
        } else {
            flashMultiplePermissionsLauncher.launch(new String[]{CAMERA_PERMISSION, READ_PHONE_STATE_PERMISSION});
        }
    }

    /**
     * Two launchers: one handles the system permission prompt, the other handles the return from
     * the app's settings page, where permissions can still be granted once the prompt is no longer
     * shown.
     */
    private void setupFlashPermissionLauncher() {
        flashMultiplePermissionsLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                permissions -> {
                    // A permission missing from the result map counts as not granted.
                    boolean isCameraGranted = Boolean.TRUE.equals(permissions.getOrDefault(CAMERA_PERMISSION, false));
                    boolean isPhoneStateGranted = Boolean.TRUE.equals(permissions.getOrDefault(READ_PHONE_STATE_PERMISSION, false));

                    if (isCameraGranted && isPhoneStateGranted) {
                        binding.switchShakeAlert.setEnabled(true);
                        binding.switchShakeAlert.setClickable(true);
                        // On a grant, the current state of the alert switch decides whether the
                        // service starts, whichever switch started the request.
                        proceedWithCameraAndPhoneStateFunctionality(binding.switchShowFlashAlert.isChecked());
                    }
                    else {
                        // While the explanation dialog flow is open, the InterstitialAdHandler
                        // flag is set to true; a cancel or a grant from settings sets it back to
                        // false.
                        showFlashReqPermDialog();
                        Toast.makeText(this, getString(R.string.permissions_required), Toast.LENGTH_LONG).show();
                        InterstitialAdHandler.Companion.setInterstitialAdShowing(true);
                    }
                }
        );

        flashMultiplePermissionsActivityLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // The settings page returns no permission result, so both permissions are read
                    // again here. With both granted the service starts and the alert switch is
                    // checked, which fires its listener and saves isShowAlert.
                    if (ContextCompat.checkSelfPermission(this, CAMERA_PERMISSION) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(this, READ_PHONE_STATE_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
                        proceedWithCameraAndPhoneStateFunctionality(true);
                        InterstitialAdHandler.Companion.setInterstitialAdShowing(false);
                        Log.d("check", "in my check");
                        binding.switchShowFlashAlert.setChecked(true);
                        binding.switchShakeAlert.setEnabled(true);
                        binding.switchShakeAlert.setClickable(true);
                    } else {
                        showFlashReqPermDialog();
                        InterstitialAdHandler.Companion.setInterstitialAdShowing(true);
                    }
                }
        );
    }

    /**
     * Saves isChecked as isShowAlert, then starts FlashCameraService when it is true and stops it
     * when false; on API 26 and later the start uses startForegroundService. A null argument only
     * logs and changes nothing.
     */
    private void proceedWithCameraAndPhoneStateFunctionality(Boolean isChecked) {
        if (isChecked == null) {
            Log.d("Functionality", "isChecked is null. Defaulting to false.");
        } else {
            Log.d("Functionality", "isChecked is not null");
            binding.switchShakeAlert.setEnabled(true);
            binding.switchShakeAlert.setClickable(true);
            AppPreferences.setBoolean("isShowAlert", isChecked);


            Intent serviceIntent = new Intent(this, FlashCameraService.class);

            if (isChecked) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serviceIntent);
                } else {
                    startService(serviceIntent);
                }
            } else {
                stopService(serviceIntent);
            }
        }
    }



    /**
     * Explains why the permissions are needed. OK checks them again and, if still missing, either
     * shows the system prompt again or opens the app's settings page; Cancel turns the alert
     * switch off. The dialog cannot be dismissed any other way.
     */
    private void showFlashReqPermDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.permissions_required))
                .setMessage(getString(R.string.this_app_needs_access))
                .setPositiveButton(getString(R.string.ok), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    if (ContextCompat.checkSelfPermission(this, CAMERA_PERMISSION) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(this, READ_PHONE_STATE_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
                        binding.switchShakeAlert.setEnabled(true);
                        binding.switchShakeAlert.setClickable(true);
                        proceedWithCameraAndPhoneStateFunctionality(binding.switchShowFlashAlert.isChecked());
                    }
                    else {
                        if (!shouldShowRequestPermissionRationale(CAMERA_PERMISSION) &&
                                !shouldShowRequestPermissionRationale(READ_PHONE_STATE_PERMISSION)) {
                            // Both rationale checks being false is taken to mean the system prompt
                            // will not be shown, so the settings page opens; its return is handled
                            // by flashMultiplePermissionsActivityLauncher.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", getPackageName(), null));
                            flashMultiplePermissionsActivityLauncher.launch(intent);
                        } else {
                            flashMultiplePermissionsLauncher.launch(new String[]{CAMERA_PERMISSION, READ_PHONE_STATE_PERMISSION});
                        }
                    }
                }).setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    // Unchecking fires the alert switch's listener, which saves isShowAlert as
                    // false and disables the shake switch.
                    binding.switchShowFlashAlert.setChecked(false);
                    InterstitialAdHandler.Companion.setInterstitialAdShowing(false);
                })
                .setCancelable(false);

        AlertDialog dialog = builder.create();
        dialog.show(); // Show the dialog first to get a handle on the buttons
        // The OK button reads the settings wording when either rationale check is false.
        if (!shouldShowRequestPermissionRationale(CAMERA_PERMISSION) ||
                !shouldShowRequestPermissionRationale(READ_PHONE_STATE_PERMISSION)) {
            String newPositiveButtonText = getString(R.string.allow_from_settings);
            Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setText(newPositiveButtonText);
        }
    }

    /**
     * The test only drives the torch, so only camera permission is checked; once it is granted,
     * the tap goes straight to start or stop.
     */
    private void handleOnlyCameraPermission() {
        if (ActivityCompat.checkSelfPermission(this, CAMERA_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            proceedWithCameraFunctionality();
        } else {
            cameraPermissionLauncher.launch(new String[]{CAMERA_PERMISSION});
        }
    }

    /**
     * Same two-launcher pattern as the alert flow, for the camera permission alone; a grant
     * through either path starts the test at once.
     */
    private void setupOnlyCameraPermissionLauncher() {
        cameraPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                permissions -> {
                    boolean isCameraGranted = Boolean.TRUE.equals(permissions.getOrDefault(CAMERA_PERMISSION, false));

                    if (isCameraGranted) {
                        proceedWithCameraFunctionality();
                    }
                    else {
                        showOnlyCameraReqPermDialog();
                        Toast.makeText(this, getString(R.string.permissions_required), Toast.LENGTH_LONG).show();
                        InterstitialAdHandler.Companion.setInterstitialAdShowing(true);
                    }
                }
        );

        cameraPermissionActivityLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (ContextCompat.checkSelfPermission(this, CAMERA_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
                        proceedWithCameraFunctionality();
                        InterstitialAdHandler.Companion.setInterstitialAdShowing(false);
                    } else {
                        showOnlyCameraReqPermDialog();
                        InterstitialAdHandler.Companion.setInterstitialAdShowing(true);
                    }
                }
        );
    }

    /**
     * Toggles the test: with none running it starts one with the saved count and delay and shows
     * the stop label, otherwise it stops the test and shows the test label.
     */
    private void proceedWithCameraFunctionality() {
        Log.d("Functionality", "isChecked is not null");
        if (!isBlinking) {
            // flash test button will stop blinking if called again in this state
            if (AppPreferences.getString("blinkDelay").equalsIgnoreCase("0")) {
                // A stored delay of "0" is replaced with 100 ms; any other value goes through to
                // turnOnFlashlight unchanged.
                startBlinking(AppPreferences.getString("BlinkCount"), "100");
                binding.btnTest.setText(getString(R.string.stop));
            } else {
                startBlinking(AppPreferences.getString("BlinkCount"), AppPreferences.getString("blinkDelay"));
                binding.btnTest.setText(getString(R.string.stop));
            }
            // isBlinking is set even if turnOnFlashlight caught an error and started nothing, so
            // the next tap takes the stop branch.
            isBlinking = true;
        } else {
            stopBlinking();
            binding.btnTest.setText(getString(R.string.test));
            isBlinking = false;
        }
    }


    /**
     * Camera-only form of showFlashReqPermDialog: OK checks again, then asks again when a
     * rationale may be shown or else opens settings; Cancel only clears the InterstitialAdHandler
     * flag and leaves the switches alone.
     */
    private void showOnlyCameraReqPermDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.permissions_required))
                .setMessage(getString(R.string.this_app_needs_access))
                .setPositiveButton(getString(R.string.ok), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    if (ContextCompat.checkSelfPermission(this, CAMERA_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
                        proceedWithCameraFunctionality();
                    }
                    else {
                        if (shouldShowRequestPermissionRationale(CAMERA_PERMISSION)) {
                            cameraPermissionLauncher.launch(new String[]{CAMERA_PERMISSION});
                        } else {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", getPackageName(), null));
                            cameraPermissionActivityLauncher.launch(intent);
                        }
                    }
                }).setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    InterstitialAdHandler.Companion.setInterstitialAdShowing(false);
                })
                .setCancelable(false);

        AlertDialog dialog = builder.create();
        dialog.show();
        // The settings wording is used whenever the camera rationale check is false, the same case
        // in which OK opens the settings page.
        if (!shouldShowRequestPermissionRationale(CAMERA_PERMISSION)) {
            String newPositiveButtonText = getString(R.string.allow_from_settings);
            Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setText(newPositiveButtonText);
        }
    }

    @Override
    protected void onDestroy() {
        // onStop normally runs first and has already stopped any test, so this branch runs only if
        // isBlinking is still true.
        super.onDestroy();
        // stop flashing if the test is still running
        if (isBlinking) {
            stopBlinking();
            binding.btnTest.setText(getString(R.string.test));
            isBlinking = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen, such as through refreshActivity or the settings page opened for
        // permissions, stops a running test, turns the torch off and drops the shake listener.
        if (isBlinking) {
            stopBlinking();
            binding.btnTest.setText(getString(R.string.test));
            isBlinking = false;
        }
    }
}

/*
 * Runs the app's home screen. It applies the stored language, starts billing and the consent
 * check, loads ads for users who are not premium, and sends each button to a feature screen. Most
 * buttons follow one pattern: when AppPreferences reports no premium, an interstitial is shown
 * first and its completion callback starts the screen; otherwise the screen starts at once.
 * Location and notification access go through result launchers registered in onCreate, and
 * requestedActivity tells the location callbacks which screen to open once access is granted.
 * Language changes restart the activity through refreshActivity, and a back press leads to an exit
 * dialog.
 */
package com.calrevex.locator.callerlocation.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.gallarex.autoimageslider.Enums.ImageActionTypes;
import com.gallarex.autoimageslider.Enums.ImageScaleType;
import com.gallarex.autoimageslider.Interfaces.ItemsListener;
import com.gallarex.autoimageslider.Models.ImageSlidesModel;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.databinding.ActivityMainBinding;
import com.calrevex.locator.callerlocation.databinding.DialogExitBinding;
import com.calrevex.locator.callerlocation.utils.AdsHandler;
import com.calrevex.locator.callerlocation.utils.AppPreferences;
import com.calrevex.locator.callerlocation.utils.Constants;
import com.calrevex.locator.callerlocation.utils.InterstitialAdHandler;
import com.calrevex.locator.callerlocation.utils.LocaleHelper;
import com.calrevex.locator.callerlocation.utils.MyBilling;
import com.calrevex.locator.callerlocation.utils.Placements;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ItemsListener so that slider events arrive at onItemChanged, onTouched and
 * onItemClicked, and OnBillingSetup so that the billing helper can call onBillingSetupFinish once
 * its client is ready.
 */
public class MainActivity extends AppCompatActivity implements ItemsListener, MyBilling.OnBillingSetup {
    private FirebaseAnalytics firebaseAnalytics;
    ActivityMainBinding binding;
    private static final String READ_PHONE_STATE_PERMISSION = Manifest.permission.READ_PHONE_STATE;
    private static final String CAMERA_PERMISSION = Manifest.permission.CAMERA;
    /**
     * Static, so the value outlives this activity instance; the consent callback sets it to true
     * when the consent form flow ends and privacy options are required.
     */
    static boolean isGdprFailedLoadAd;

    SensorManager sensorManager;
    /**
     * Result launchers must be registered before the activity reaches STARTED, which is why the
     * setup methods that assign these fields are called from onCreate.
     */
    private ActivityResultLauncher<Intent> locationRequestActivityLauncher;
    private ActivityResultLauncher<Intent> flashMultiplePermissionsActivityLauncher;
    private ActivityResultLauncher<String> locationRequestPermissionLauncher;
    private ActivityResultLauncher<String> notificationRequestPermissionLauncher;
    private ActivityResultLauncher<String[]> flashMultiplePermissionsLauncher;
    /**
     * Screen to open once location access is granted. The speedometer and compass handlers set it
     * before they check the permission, and both location callbacks read it; while it is null, a
     * grant starts nothing.
     */
    private Class<?> requestedActivity = null;
    private MyBilling myBilling;
    /**
     * Assigned in onCreate; isPrivacyOptionsRequired and the options menu read it, so they depend
     * on onCreate having run first.
     */
    private ConsentInformation consentInformation;
    private final static String TAG = "GDPR";

    // Function to check if privacy options are required
    public boolean isPrivacyOptionsRequired() {
        // Reads the status cached by the consent library, which is only meaningful after
        // requestConsentInfoUpdate has succeeded; before that, the item stays hidden.
        return consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the saved language before any resource is loaded, so every
        // string and layout in this activity resolves in that language.
        super.attachBaseContext(LocaleHelper.setLocale(newBase, AppPreferences.getLANGUAGE_CODE()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
        }

        // The callback is created enabled, so it takes over the default back behaviour for as long
        // as this activity is shown.
        getOnBackPressedDispatcher().addCallback(onBackPressedCallback);
        myBilling = new MyBilling(this);
        // The listener is attached before initBillingClient so that the setup-finished
        // notification has a receiver when it arrives.
        myBilling.setOnBillingSetup(this);
        myBilling.initBillingClient();
        // Default parameters, with no age flag and no debug geography, so the consent library
        // decides from the device's real region.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .build();

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Initialize the ConsentInformation instance for handling user consent
        // Retrieve the Consent Information instance from UserMessagingPlatform
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // Two-stage consent flow. The update request refreshes the stored consent status, and only
        // on success does loadAndShowConsentFormIfRequired show a form, and only when one is
        // needed.
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            this,
                            loadAndShowError -> {
                                // Runs after the form is dismissed or fails to load or show; the
                                // error itself is not read. When privacy options are required,
                                // invalidateOptionsMenu makes onCreateOptionsMenu run again so the
                                // privacy item appears.
                                if (isPrivacyOptionsRequired()) {
                                    invalidateOptionsMenu();
                                    isGdprFailedLoadAd=true;
                                }
                                }
                    );
                },
                requestConsentError -> {
                    // On failure the error is only logged. The menu is not refreshed and
                    // isGdprFailedLoadAd keeps its earlier value.
                    Log.w(TAG, String.format("%s: %s",
                            requestConsentError.getErrorCode(),
                            requestConsentError.getMessage()));
                }
        );


        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older devices no
        // request is made. Here the launcher is registered only when the permission is missing,
        // and it is launched immediately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) //API 33 and above
        {
            Log.d("here","setupNotificationPermissionLauncher");
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                setupNotificationPermissionLauncher();
                notificationRequestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }

        // Registered on every create, whether or not permission is granted, because the
        // speedometer, compass and dialog paths may launch it later and registration is not
        // allowed after STARTED.
        setupLocationPermissionLauncher();

        if (!AppPreferences.isPremium()) {
            // Premium users never trigger an ad load; instead the whole container is hidden with
            // GONE so its space collapses.
            AdsHandler.INSTANCE.loadAdMobFullNativeAd(this, binding.nativeBannerAdLayout.adView, binding.adUnifiedLayout, binding.nativeBannerAdLayout, binding.adsContainer, binding.loadingAdTxt, Placements.ad_id_main_native_admob);
        } else {
            binding.adsContainer.setVisibility(View.GONE);
        }
        //Adaptive Banner Ad for AdMob
        if (!AppPreferences.isPremium()) {
            // Second, independent ad slot that follows the same premium rule as the native ad
            // above.
            AdsHandler.INSTANCE.loadAdMobAdaptiveBannerAd(this, binding.adapterAdsContainer, binding.adaptiveAdContainer, Placements.ad_id_main_inline_banner_admob, binding.adapterLoadingAdTxt, false, false, false, true);
        } else {
            binding.adapterAdsContainer.setVisibility(View.GONE);
        }

        // Both flags are cleared each time the home screen is created.
        AppPreferences.setRedmiDialogShown(false);
        AppPreferences.setIsFirstTime(false);

        binding.btnPremium.setOnClickListener(v -> {
            Intent intent = new Intent(this, PremiumPlansActivity.class);
            // The extra tells the plans screen that it was opened from here.
            intent.putExtra("isFromMainActivity", true);
            startActivity(intent);
        });

        binding.btnCallLocator.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("Phone_Number_Locator_Click", "Phone_Number_Locator_Click");
            // The event is logged on every tap, premium or not, before the ad step decides whether
            // the screen starts at once.
            firebaseAnalytics.logEvent("Phone_Number_Locator_Click", bundle);
            Log.d("firebaseAnalytics", "btnCallLocator clicked, Phone_Number_Locator_Click happened");

            if (!AppPreferences.isPremium()) {
                // The callback returns null because it implements a Kotlin function type that
                // returns Unit; the screen starts only when the ad handler invokes it.
                InterstitialAdHandler.Companion.showInterstitialAd(this, Placements.ad_id_main_interstitial_admob, () -> {
                    startActivity(new Intent(this, CallerLocatorActivity.class));
                    return null;
                });
            } else {
                startActivity(new Intent(this, CallerLocatorActivity.class));
            }
        });

        binding.btnContacts.setOnClickListener(v -> {
            if (!AppPreferences.isPremium()) {
                InterstitialAdHandler.Companion.showInterstitialAd(this, Placements.ad_id_main_interstitial_admob, () -> {
                    startActivity(new Intent(this, ContactsActivity.class));
                    return null;
                });
            } else {
                startActivity(new Intent(this, ContactsActivity.class));
            }
        });


        // Six local theme drawables, each paired with the same link string and the CENTER_INSIDE
        // scale type.
        List<ImageSlidesModel> imageList = new ArrayList<>();

        imageList.add(new ImageSlidesModel(R.drawable.theme1, "https://xyz.com", ImageScaleType.CENTER_INSIDE));
        imageList.add(new ImageSlidesModel(R.drawable.theme2, "https://xyz.com", ImageScaleType.CENTER_INSIDE));
        imageList.add(new ImageSlidesModel(R.drawable.theme3, "https://xyz.com", ImageScaleType.CENTER_INSIDE));
        imageList.add(new ImageSlidesModel(R.drawable.theme4, "https://xyz.com", ImageScaleType.CENTER_INSIDE));
        imageList.add(new ImageSlidesModel(R.drawable.theme5, "https://xyz.com", ImageScaleType.CENTER_INSIDE));
        imageList.add(new ImageSlidesModel(R.drawable.theme6, "https://xyz.com", ImageScaleType.CENTER_INSIDE));

        // The cast holds because the list was created as an ArrayList just above.
        binding.autoImageSlider.setImageList((ArrayList<ImageSlidesModel>) imageList, ImageScaleType.CENTER_INSIDE);
        binding.autoImageSlider.setDefaultAnimation();
        // Taps on individual slides arrive at onItemClicked, while the listener below covers
        // clicks on the slider view itself; both open ThemesActivity.
        binding.autoImageSlider.onItemClickListener(this);

        binding.autoImageSlider.setOnClickListener(v -> {
            if (!AppPreferences.isPremium()) {
                InterstitialAdHandler.Companion.showInterstitialAd(this, Placements.ad_id_main_interstitial_admob, () -> {
                    startActivity(new Intent(this, ThemesActivity.class));
                    return null;
                });
            } else {
                startActivity(new Intent(this, ThemesActivity.class));
            }
        });

        binding.tvMore.setOnClickListener(v -> {
            if (!AppPreferences.isPremium()) {
                InterstitialAdHandler.Companion.showInterstitialAd(this, Placements.ad_id_main_interstitial_admob, () -> {
                    startActivity(new Intent(this, ThemesActivity.class));
                    return null;
                });
            } else {
                startActivity(new Intent(this, ThemesActivity.class));
            }
        });

        binding.btnAreaCodes.setOnClickListener(v -> {
            if (!AppPreferences.isPremium()) {
                InterstitialAdHandler.Companion.showInterstitialAd(this, Placements.ad_id_main_interstitial_admob, () -> {
                    startActivity(new Intent(this, AreaCodesActivity.class));
                    return null;
                });
            } else {
                startActivity(new Intent(this, AreaCodesActivity.class));
            }
        });

        // Both buttons go through a location permission check first, so their screens open only
        // once coarse location is granted.
        binding.btnSpeedometer.setOnClickListener(v -> handleLocationPermissionForSpeedometer());

        binding.btnCompass.setOnClickListener(v -> handleLocationPermissionForCompass());

        binding.btnFlashAlert.setOnClickListener(v -> {
            if (!AppPreferences.isPremium()) {
                InterstitialAdHandler.Companion.showInterstitialAd(this, Placements.ad_id_main_interstitial_admob, () -> {
                    startActivity(new Intent(this, FlashAlertActivity.class));
                    return null;
                });
            } else {
                startActivity(new Intent(this, FlashAlertActivity.class));
            }
        });

        binding.btnPhoneInfo.setOnClickListener(v -> {
            if (!AppPreferences.isPremium()) {
                InterstitialAdHandler.Companion.showInterstitialAd(this, Placements.ad_id_main_interstitial_admob, () -> {
                    startActivity(new Intent(this, PhoneInfoActivity.class));
                    return null;
                });
            } else {
                startActivity(new Intent(this, PhoneInfoActivity.class));
            }
        });

        // Settings is the one button that opens its screen without going through the interstitial
        // step.
        binding.btnSettings.setOnClickListener(v -> startActivity(new Intent(this, SettingsActivity.class)));
    }

    @Override
    protected void onStart() {
        super.onStart();
        String locale = AppPreferences.getLOCALE();
        Log.d("Language", "Locale: " + locale);
        // Compares the saved locale with the one now applied to this context; a mismatch means the
        // activity was built in a different language and must be recreated.
        if (!locale.equals(LocaleHelper.getLocale(this))) {
            LocaleHelper.setLocale(this, AppPreferences.getLANGUAGE_CODE());
            Constants.isLanguageChanged = false; // this restart serves it: onResume doesn't start a second one
            refreshActivity();
            Log.d("Language", "Locale Unmatched: " + locale + ", " + LocaleHelper.getLocale(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is read and cleared here, and it is cleared before refreshActivity so that the
        // restarted instance does not restart again when it resumes.
        if (Constants.isLanguageChanged) {
            Constants.isLanguageChanged = false;
            refreshActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBillingSetupFinish() {
        // The in-app check flag lives on the application object, so restore runs at most once per
        // process, even if this activity is recreated after a language change or rotation.
        MyApp application = MyApp.Companion.getAppClass();
        if (!application.isInAppChecked()) {
            Log.d("isPremium", "not checked");
            application.setInAppChecked(true);
            myBilling.restore(false);
        } else {
            Log.d("isPremium", "already checked");
        }
    }


    /* GDPR ads */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.popup_menu, menu);

        // Set the visibility of the privacy settings menu item
        MenuItem privacySettingsItem = menu.findItem(R.id.privacy);
        // Hides the privacy item until the consent status says it is required; the consent
        // callback calls invalidateOptionsMenu to bring this method back once the status is known.
        privacySettingsItem.setVisible(isPrivacyOptionsRequired());
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Opens the consent library's privacy options form; a form error is only logged, and the
        // item counts as handled in either case.
        if (item.getItemId() == R.id.privacy_settings) {
            // Handle the privacy settings action
            UserMessagingPlatform.showPrivacyOptionsForm(
                    this,
                    formError -> {
                        if (formError != null) {
                            Log.d("GDPR", "FormError Code: " + formError.getErrorCode() + ", Message: " + formError.getMessage());
                        }
                    });
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onItemChanged(int i) {
        // Slide-change events are only logged; no screen state depends on them.
        Log.d("itemsListener", "onItemChanged running");
    }

    @Override
    public void onTouched(@NotNull ImageActionTypes imageActionTypes, int position) {
        // Touch events on the slider are only logged.
        Log.d("itemsListener", "onTouched running");
    }

    @Override
    public void onItemClicked(int position) {
        // Any slide position leads to the same themes screen; the position is not used.
        Log.d("itemsListener", "onItemClicked running");
        if (!AppPreferences.isPremium()) {
            InterstitialAdHandler.Companion.showInterstitialAd(this, Placements.ad_id_main_interstitial_admob, () -> {
                startActivity(new Intent(this, ThemesActivity.class));
                return null;
            });
        } else {
            startActivity(new Intent(this, ThemesActivity.class));
        }
    }

    public void showExitDialog() {
        // This local binding for the dialog layout shadows the activity's binding field inside
        // this method.
        DialogExitBinding binding = DialogExitBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(binding.getRoot());
        // Not cancelable, so only the two buttons close the dialog; a back press or an outside tap
        // does nothing.
        dialog.setCancelable(false);

        binding.btnCancel.setOnClickListener(v -> dialog.dismiss());
        binding.btnExit.setOnClickListener(v -> {
            // Resets shared static flags before leaving, so the next launch in the same process
            // starts with them cleared; finishAffinity then finishes every activity below this one
            // in the task.
            Constants.isLanguagePanelShowed = false;
            Constants.isRedmiDialogShown = false;
            Constants.countClick = 0;
            dialog.dismiss();
            finishAffinity();
        });

        // A transparent window background lets the rounded shapes of the custom layout show
        // instead of the default dialog frame.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Showing a dialog on an activity that is finishing would fail with a window token error,
        // which matters when the ad callback arrives late.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (!AppPreferences.isPremium()) {
                // Non-premium users see the exit interstitial, which uses its own placement, and
                // the exit dialog appears only from its completion callback.
                InterstitialAdHandler.Companion.showInterstitialAd(MainActivity.this, Placements.ad_id_exit_interstitial_admob, () -> {
                    showExitDialog();
                    return null;
                });
            } else {
                showExitDialog();
            }
        }
    };
    private void setupLocationPermissionLauncher() {
        // On a grant, requestedActivity starts directly, with no interstitial, and the ad-showing
        // flag is reset. On a denial, the flag is set to true, and the explanation dialog and a
        // toast appear.
        locationRequestPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    if (isGranted) {
                        if (requestedActivity != null) {
                            Intent intent = new Intent(this, requestedActivity);
                            startActivity(intent);
                            InterstitialAdHandler.Companion.setInterstitialAdShowing(false);
                        }
                    } else {
                        InterstitialAdHandler.Companion.setInterstitialAdShowing(true);
                        showLocationReqPermDialog();
                        Toast.makeText(this, getString(R.string.permissions_required), Toast.LENGTH_LONG).show();
                    }
                }
        );

        // Used when the user comes back from the app settings page. The result code is ignored and
        // the permission is checked again, because the settings screen reports nothing about what
        // changed.
        locationRequestActivityLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);

                    if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                        if (requestedActivity != null) {
                            Intent intent = new Intent(this, requestedActivity);
                            startActivity(intent);
                            InterstitialAdHandler.Companion.setInterstitialAdShowing(false);
                        }
                    } else {
                        InterstitialAdHandler.Companion.setInterstitialAdShowing(true);
                        showLocationReqPermDialog();
                    }
                });
    }

    private void handleLocationPermissionForSpeedometer() {
        // The target is stored before the check so that, if a permission request is needed, its
        // callback knows which screen to open.
        requestedActivity = SpeedometerActivity.class;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (!AppPreferences.isPremium()) {
                InterstitialAdHandler.Companion.showInterstitialAd(this, Placements.ad_id_main_interstitial_admob, () -> {
                    startActivity(new Intent(this, SpeedometerActivity.class));
                    return null;
                });
            } else {
                startActivity(new Intent(this, SpeedometerActivity.class));
            }
        } else {
            // Requests only coarse location; the callback registered in
            // setupLocationPermissionLauncher picks up from here.
            locationRequestPermissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    private void handleLocationPermissionForCompass() {
        requestedActivity = MyCompassActivity.class;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (!AppPreferences.isPremium()) {
                InterstitialAdHandler.Companion.showInterstitialAd(this, Placements.ad_id_main_interstitial_admob, () -> {
                    startActivity(new Intent(this, MyCompassActivity.class));
                    return null;
                });
            } else {
                startActivity(new Intent(this, MyCompassActivity.class));
            }
        } else {
            locationRequestPermissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    private void showLocationReqPermDialog() {
        // Create an alert dialog for requesting permissions
        // Show a dialog explaining the need for permissions
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.permissions_required))
                .setMessage(getString(R.string.this_app_needs_access))
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    // Check if the permission should be shown again
                    if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        // The system can still show its prompt, so the request is sent again.
                        dialog.dismiss();
                        locationRequestPermissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION);
                    } else {
                        // If permission is permanently denied, direct to app settings
                        dialog.dismiss();
                        // With no rationale after a denial, the system prompt will not appear
                        // again, so the user is sent to this app's details page in settings;
                        // locationRequestActivityLauncher checks the permission again on return.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        locationRequestActivityLauncher.launch(intent);
                    }
                }).setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                    // Cancelling ends the flow and clears the ad-showing flag that the denial
                    // callback had set.
                    dialog.dismiss();
                    InterstitialAdHandler.Companion.setInterstitialAdShowing(false);
                }).create();

        alertDialog.setCancelable(false);
        alertDialog.show();

        // Update the button text based on permission denial
        if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // getButton returns a button only after show has built the dialog, which is why the
            // label is changed here and not on the builder.
            Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            String newButtonText = getString(R.string.allow_from_settings);
            positiveButton.setText(newButtonText);
        }
    }

    private void setupNotificationPermissionLauncher() {
        // Grant clears the ad-showing flag. Denial shows the notification dialog and sets the flag
        // to true, and it stays true until the user grants or cancels.
        notificationRequestPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    if (isGranted) {
                        InterstitialAdHandler.Companion.setInterstitialAdShowing(false);
                        Log.d("here","Granted");
                    } else {
                        // Keeps the use of POST_NOTIFICATIONS inside the API 33 guard even in this
                        // callback.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            Log.d("here","not Granted showing showNotificationPermissionDialog");
                            showNotificationPermissionDialog();
                            InterstitialAdHandler.Companion.setInterstitialAdShowing(true);
                        }
                    }
                }
        );
    }

    private void showNotificationPermissionDialog() {
        // Use SharedPreferences to track if permission has been denied permanently
        SharedPreferences prefs = getSharedPreferences("app_prefs", MODE_PRIVATE);
        // The stored flag only records that this dialog was shown once; it does not record what
        // the user chose.
        boolean permissionDeniedPermanently = prefs.getBoolean("asked_for_notification_permission", false);

        // Only show the dialog if permission hasn't been denied permanently
        if (!permissionDeniedPermanently || shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            // Example: on the first denial the flag is false, so the dialog shows and the flag is
            // stored. On a later denial with no rationale, both sides are false and nothing is
            // shown; if a rationale is still offered, it shows again.
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.permissions_required))
                    .setMessage(getString(R.string.this_app_needs_access))
                    .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                        if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                            // Permission rationale is still needed
                            Log.d("here","shouldShowRequestPermissionRationale");
                            dialog.dismiss();
                            // The notification launcher was registered in onCreate, because this
                            // dialog only ever follows that launcher's own callback.
                            notificationRequestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                        } else {
                            // Direct the user to app settings if the permission is permanently denied
                            Log.d("here","shouldShowRequestPermissionRationale else part");
                            dialog.dismiss();
                            // Opens this app's notification settings page through the package
                            // extra. It starts with plain startActivity, so nothing checks the
                            // permission again when the user comes back.
                            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                        Log.d("here","Negative Button Clicked");
                        dialog.dismiss();
                        InterstitialAdHandler.Companion.setInterstitialAdShowing(false);
                    })
                    .create();

            alertDialog.setCancelable(false);
            alertDialog.show();

            // Store whether the user has been asked for permission before
            prefs.edit().putBoolean("asked_for_notification_permission", true).apply();
        } else {
            // If permission was denied permanently, don't show the dialog again
            Log.d("here","Permission was denied permanently, not showing dialog again");
        }
    }

    private void setupFlashPermissionLauncher() {
        // Both permissions have to be granted. getOrDefault treats a key missing from the result
        // map as denied, so a partial result falls into the dialog branch.
        flashMultiplePermissionsLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    boolean cameraGranted = Boolean.TRUE.equals(result.getOrDefault(CAMERA_PERMISSION, false));
                    boolean readPhoneStateGranted = Boolean.TRUE.equals(result.getOrDefault(READ_PHONE_STATE_PERMISSION, false));

                    if (cameraGranted && readPhoneStateGranted) {
                        // All permissions are granted, proceed with features
                        proceedWithCameraAndPhoneStateFunctionality();
                    } else {
                        // At least one permission is denied
                        showFlashReqPermDialog();
                        String permissionsRequiredText = this.getString(R.string.permissions_required);
                        Toast.makeText(this, permissionsRequiredText, Toast.LENGTH_LONG).show();
                        InterstitialAdHandler.Companion.setInterstitialAdShowing(true);
                    }
                });

        // On return from the settings page, both permissions are checked directly, since the
        // activity result carries no permission data.
        flashMultiplePermissionsActivityLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    boolean cameraGranted = ContextCompat.checkSelfPermission(this, CAMERA_PERMISSION) == PackageManager.PERMISSION_GRANTED;
                    boolean readPhoneStateGranted = ContextCompat.checkSelfPermission(this, READ_PHONE_STATE_PERMISSION) == PackageManager.PERMISSION_GRANTED;

                    if (cameraGranted && readPhoneStateGranted) {
                        // All permissions are granted, proceed with features
                        proceedWithCameraAndPhoneStateFunctionality();
                        InterstitialAdHandler.Companion.setInterstitialAdShowing(false);
                    } else {
                        // At least one permission is denied
                        showFlashReqPermDialog();

                        InterstitialAdHandler.Companion.setInterstitialAdShowing(true);
                    }
                }
        );
    }

    private void handlePermissionsForCameraAndPhoneState() {
        // When both are already granted, no request is made and the flow goes straight to the
        // flash screen step.
        if (ActivityCompat.checkSelfPermission(this, CAMERA_PERMISSION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, READ_PHONE_STATE_PERMISSION) == PackageManager.PERMISSION_GRANTED) {

            proceedWithCameraAndPhoneStateFunctionality();
        } else {
            flashMultiplePermissionsLauncher.launch(new String[]{CAMERA_PERMISSION, READ_PHONE_STATE_PERMISSION});
        }
    }

    private void showFlashReqPermDialog() {
        // Create an alert dialog for requesting permissions
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.permissions_required))
                .setMessage(getString(R.string.this_app_needs_access))
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    // If either permission can still show the system prompt, both are requested
                    // again; only when neither can does the user go to settings.
                    if (shouldShowRequestPermissionRationale(CAMERA_PERMISSION) ||
                            shouldShowRequestPermissionRationale(READ_PHONE_STATE_PERMISSION)) {

                        dialog.dismiss();
                        flashMultiplePermissionsLauncher.launch(new String[]{CAMERA_PERMISSION, READ_PHONE_STATE_PERMISSION});
                    } else {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        flashMultiplePermissionsActivityLauncher.launch(intent);
                    }
                }).setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                    dialog.dismiss();
                    InterstitialAdHandler.Companion.setInterstitialAdShowing(false);
                }).create();

        alertDialog.setCancelable(false);
        alertDialog.show();

        // Update the button text based on permission denial
        if (!shouldShowRequestPermissionRationale(CAMERA_PERMISSION) ||
                !shouldShowRequestPermissionRationale(READ_PHONE_STATE_PERMISSION)) {

            // The label is changed when at least one permission can no longer show a prompt; as
            // above, the button exists only after show.
            Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setText(getString(R.string.allow_from_settings));
        }
    }

    private void proceedWithCameraAndPhoneStateFunctionality() {
        // Same ad rule as the home buttons; the flash screen starts from the ad callback, or at
        // once for premium users.
        if (!AppPreferences.isPremium()) {
            InterstitialAdHandler.Companion.showInterstitialAd(this, Placements.ad_id_main_interstitial_admob, () -> {
                startActivity(new Intent(this, FlashAlertActivity.class));
                return null;
            });
        } else {
            startActivity(new Intent(this, FlashAlertActivity.class));
        }
    }

    private void refreshActivity() {
        // Reuses the current intent so its extras carry over; overridePendingTransition(0, 0) on
        // both sides of finish and startActivity, together with the no-animation flag, hides the
        // restart.
        Intent intent = getIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        overridePendingTransition(0, 0);
        finish();
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared static dialog flags when this instance is destroyed; they are also
        // cleared when the user exits from the dialog.
        Constants.isLanguagePanelShowed = false;
        Constants.isRedmiDialogShown = false;
    }

}

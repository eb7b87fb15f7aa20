/*
 * Shows a compass dial that turns with the device's heading and, below it, the street address of
 * the device's coarse location. onCreate builds a high-accuracy location request and a settings
 * request, wires the Compass listener and calls checkLocationEnabled. That call leads through the
 * settings check (request code 98) and the coarse-location permission request (code 99) to
 * requestLocationUpdate. Fixes from the network provider, or from two delayed last-known
 * fallbacks, reach onLocationChanged, which reverse-geocodes them, writes the first usable address
 * to the screen and dismisses the progress dialog. Compass readings go through runOnUiThread to
 * adjustArrow, which animates the dial and schedules the heading label.
 */
package com.calrevex.locator.callerlocation.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.databinding.ActivityCompassActivtiyBinding;
import com.calrevex.locator.callerlocation.utils.AppPreferences;
import com.calrevex.locator.callerlocation.utils.Compass;
import com.calrevex.locator.callerlocation.utils.ExtensionsKt;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class MyCompassActivity extends AppCompatActivity implements LocationListener {

    /**
     * Delay in milliseconds before the heading label follows the latest azimuth; adjustArrow
     * cancels any pending label update first, so a burst of readings within 10 ms changes the text
     * only once.
     */
    private static final long UPDATE_DELAY = 10;
    /**
     * Set once any non-null location reaches onLocationChanged and never cleared afterwards; the
     * two delayed fallbacks in requestLocationUpdate check it when they fire and drop their
     * location if a fix has already come in.
     */
    private boolean isOnLocationChanged = false;
    private Compass compass;
    private ImageView mCompassDialIv;
    private LocationManager locationManager;
    /**
     * Azimuth of the last reading applied to the dial, starting at 0; it is the start angle of the
     * next rotation and the value the delayed label update reads when it runs.
     */
    private float currentAzimuth;
    /**
     * Shown when location updates are requested and dismissed by onLocationChanged, either after a
     * geocoding result or on a null location.
     */
    private ProgressDialog progressDialog;
    private FusedLocationProviderClient fusedLocationProviderClient;
    private LocationRequest mLocationRequest;
    private TextView mDirectionTextTV;
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the activity; adjustArrow uses it only for the debounced label update and clears all of its
     * messages on each reading.
     */
    private final Handler handler = new Handler();
    private LocationCallback mLocationCallback;
    private LocationSettingsRequest mLocationSettingsRequest;
    private SettingsClient mSettingsClient;
    LocationSettingsRequest.Builder builder;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The saved language name is matched exactly, case included, so only the spellings below
        // select a fixed code; it must not be null, because a switch on a null String throws
        // NullPointerException.
        String LANG;
        LANG = AppPreferences.getLANGUAGE();

        switch (LANG) {
            case "English":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "en"));
                break;

            case "Spanish":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "es"));
                break;

            case "Indonesian":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "in"));
                break;

            case "French":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "fr"));
                break;

            case "Hindi":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "hi"));
                break;

            case "Arabic":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "ar"));
                break;

            case "Portuguese":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "pt"));
                break;

            case "Russian":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "ru"));
                break;

            case "German":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "de"));
                break;

            case "Japanese":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "ja"));
                break;

            case "Korean":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "ko"));
                break;

            case "Italian":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "it"));
                break;

            case "CZech":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "cs"));
                break;

            case "Thai":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "th"));
                break;

            case "Vietnamese":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "vi"));
                break;

            case "Malay":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "ms"));
                break;

            case "Afrikaans":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "af"));
                break;

            case "Dutch":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "nl"));
                break;

            case "Greek":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "el"));
                break;

            case "Norwegian":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "no"));
                break;

            case "Persian":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "fa"));
                break;

            case "Chinese":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "zh"));
                break;
            default:
                // a language without its own case (e.g. Hebrew, Turkish) takes the saved code
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, AppPreferences.getLANGUAGE_CODE()));
                break;
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCompassActivtiyBinding binding = ActivityCompassActivtiyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // Kept for the network listener registration in requestLocationUpdate, the provider check
        // in turnGPSOn and the removal of updates in onDestroy.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        mSettingsClient = LocationServices.getSettingsClient(MyCompassActivity.this);
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Asks for an update every 10000 ms and accepts them no faster than every 2000 ms; the
        // same request feeds both the settings check and the fused updates.
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(2000);
        builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        builder.setAlwaysShow(true);
        mLocationSettingsRequest = builder.build();

        // The fused updates only log here, so the address on screen comes from the network
        // listener or from the delayed last-known fallbacks, never from this callback.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                Log.d("location", "result loc res");
            }
        };


        progressDialog = new ProgressDialog(MyCompassActivity.this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setTitle(R.string.loading_please_wait);
        ImageView back = findViewById(R.id.Back);

        back.setOnClickListener(view -> {
            onBackPressed();
        });

        mCompassDialIv = findViewById(R.id.image);
        mDirectionTextTV = findViewById(R.id.tvHeading);

        // setupCompass has to run in onCreate because onStart, onResume, onPause and onStop all
        // call compass methods without a null check.
        setupCompass();
        checkLocationEnabled();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item behaves like the back button, and the call still goes on to the
        // superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Callback for turnGPSOn, where true means location settings are on or were met; the listener
     * passed by checkLocationEnabled acts only on true.
     */
    private interface OnGpsListener {
        void gpsStatus(boolean isGPSEnable);
    }

    @SuppressLint("MissingPermission")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 98 is the one passed to startResolutionForResult in turnGPSOn. Accepting the
        // settings dialog continues to the permission step, cancelling shows a toast and closes
        // the screen, and any other result code does nothing.
        switch (requestCode) {
            case 98:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        requestLocation();
                        break;
                    case Activity.RESULT_CANCELED:
                        Toast.makeText(MyCompassActivity.this, R.string.location_not_enabled, Toast.LENGTH_SHORT).show();
                        finish();
                }
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 99 matches the request made in requestLocation; a denial, or an empty result as
        // from an interrupted request, leaves the screen without location updates.
        if (requestCode == 99 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestLocationUpdate();
        }
    }

    @SuppressLint({"MissingPermission"})
    private void requestLocationUpdate() {
        Log.d("check", "requestLocationUpdate");
        // The dialog stays up until onLocationChanged dismisses it.
        progressDialog.show();
        if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // A minimum time of 0 and a minimum distance of 0 ask the network provider for every
            // update, each delivered to onLocationChanged on this activity.
            locationManager.requestLocationUpdates("network", 0, 0, this);
            LocationServices.getFusedLocationProviderClient(this)
                    .requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.getMainLooper());
            // Fall back to the last known locations if no update has arrived yet
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // After 3000 ms the fused provider's last location is used only if it is non-null
                // and no fix has reached onLocationChanged yet.
                LocationServices.getFusedLocationProviderClient(MyCompassActivity.this).getLastLocation().addOnSuccessListener(location -> {
                    if (location != null && !isOnLocationChanged) {
                        onLocationChanged(location);
                    }
                });
            }, 3000);
            // At 5000 ms the network provider's last known location gets the same check; if the
            // 3000 ms fallback already delivered a fix, isOnLocationChanged is true and this one
            // is skipped. Live network updates are not gated by the flag, so each of them still
            // reaches onLocationChanged.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                Location location = locationManager.getLastKnownLocation("network");
                if (location != null && !isOnLocationChanged) {
                    onLocationChanged(location);
                }
            }, 5000);


        }
    }

    /**
     * Delivers the fused provider's last location at once, without the isOnLocationChanged check
     * that the delayed fallback uses; a null location is dropped.
     */
    private void fetchLastFusedLocation() {
        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(MyCompassActivity.this);
        @SuppressLint("MissingPermission") Task<Location> myLocation = fusedLocationProviderClient.getLastLocation();
        myLocation.addOnSuccessListener(location -> {
            if (location != null) {
                onLocationChanged(location);
            }
        });
    }

    @SuppressLint("MissingPermission")
    private void fetchLastNetworkLocation() {
        Location location = locationManager.getLastKnownLocation("network");
        if (location != null) {
            onLocationChanged(location);
        }
    }

    /**
     * Asks for coarse location with code 99 when it is missing, so that requestLocationUpdate then
     * runs from onRequestPermissionsResult; when the permission is already granted, it starts the
     * updates directly.
     */
    private void requestLocation() {
        Log.d("check", "requestLocation");
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 99);
        } else {
            requestLocationUpdate();
        }
    }

    /**
     * Called from onCreate; an exception from the provider check leaves networkEnabled false,
     * which routes to turnGPSOn just as a disabled provider does.
     */
    private void checkLocationEnabled() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean networkEnabled = false;
        try {
            networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!networkEnabled) {
            turnGPSOn(isGPsEnable -> {
                if (isGPsEnable) requestLocation();
            });
        } else {
            requestLocation();
        }
    }

    /**
     * Checks the network provider again and, if it is off, asks the SettingsClient whether
     * mLocationSettingsRequest can be met; the listener hears true on success, and a null listener
     * is allowed.
     */
    public void turnGPSOn(MyCompassActivity.OnGpsListener onGpsListener) {
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            if (onGpsListener != null) onGpsListener.gpsStatus(true);
        } else {
            mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                    .addOnSuccessListener(MyCompassActivity.this, locationSettingsResponse -> {
                        if (onGpsListener != null) {
                            onGpsListener.gpsStatus(true);
                        }
                    }).addOnFailureListener(MyCompassActivity.this, e -> {
                        try {
                            // A failure that is not an ApiException makes this cast throw
                            // ClassCastException, which the outer catch logs, so nothing further
                            // happens.
                            int statusCode = ((ApiException) e).getStatusCode();
                            switch (statusCode) {
                                // The user can switch location on through a system dialog, whose
                                // outcome comes back to onActivityResult with code 98; a failure
                                // to launch the dialog is swallowed.
                                case CommonStatusCodes.RESOLUTION_REQUIRED:
                                    ResolvableApiException resolvableApiException = (ResolvableApiException) e;
                                    try {
                                        resolvableApiException.startResolutionForResult(MyCompassActivity.this, 98);
                                    } catch (IntentSender.SendIntentException | RuntimeException ignored) {
                                    }
                                    break;
                                // With the permission granted, this waits for the last fused
                                // location to be fetched and then starts updates whatever that
                                // location is; status codes other than these two do nothing.
                                case CommonStatusCodes.SUCCESS:
                                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(MyCompassActivity.this);
                                        fusedLocationProviderClient.getLastLocation().addOnSuccessListener(location -> {
                                            if (locationManager != null)
                                                requestLocationUpdate();
                                        });

                                    }
                            }
                        } catch (RuntimeException runtimeException) {
                            Log.d("location", "runtime exception " + runtimeException);
                        }
                    });
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onLocationChanged(Location location) {
        Log.d("check", "onLocationChanged");
        // A null location only closes the progress dialog.
        if (location != null) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            LatLng latLng = new LatLng(latitude, longitude);
            Log.d("check", "location is not null");
            // Set before geocoding, so the delayed fallbacks skip their location even if no
            // address is found or the lookup throws.
            isOnLocationChanged = true;
            try {
                // The callback is a Kotlin function returning Unit, which is why each path returns
                // null.
                ExtensionsKt.getAddressFromLatLng(MyCompassActivity.this, latLng, addressList -> {
                    if (!addressList.isEmpty()) {
                        Address address = null;

                        // Takes the first non-null entry in the list; if every entry is null the
                        // address text stays as it was, but the dialog is still dismissed.
                        for (int i = 0; i < addressList.size(); i++) {
                            if (addressList.get(i) != null) {
                                address = addressList.get(i);
                                break;
                            }
                        }

                        if (address != null) {
                            Log.d("check", "address is not null");

                            StringBuilder fullAddressBuilder = getFullAddress(address);
                            Log.d("check", "full address: " + fullAddressBuilder);

                            // The text view is set through runOnUiThread so that it is updated on
                            // the main thread, whichever thread runs this callback.
                            runOnUiThread(() -> {
                                TextView locationTextView = findViewById(R.id.locationTextView);
                                locationTextView.setText(fullAddressBuilder.toString());
                            });

                        } else {
                            Log.d("check", "address is null");
                        }
                        Log.d("check", "found");
                        progressDialog.dismiss();
                    } else {
                        Log.d("check", "not found");
                        progressDialog.dismiss();
                        Log.d("check", "No address found!");

                        return null;
                    }
                    return null;
                });
            } catch (RuntimeException e) {
                Log.d("exception", e.toString());
            }
        } else {
            Log.d("check", "location is null");
            progressDialog.dismiss();

        }
    }

    @NonNull
    private static StringBuilder getFullAddress(Address address) {
        StringBuilder fullAddressBuilder = new StringBuilder();
        if (address.getSubThoroughfare() != null) {
            fullAddressBuilder.append(address.getSubThoroughfare()).append(", ");
        }
        if (address.getThoroughfare() != null) {
            fullAddressBuilder.append(address.getThoroughfare()).append(", ");
        }
        if (address.getSubLocality() != null) {
            fullAddressBuilder.append(address.getSubLocality()).append(", ");
        }
        if (address.getLocality() != null) {
            fullAddressBuilder.append(address.getLocality()).append(", ");
        }
        if (address.getAdminArea() != null) {
            fullAddressBuilder.append(address.getAdminArea()).append(", ");
        }
        if (address.getCountryName() != null) {
            fullAddressBuilder.append(address.getCountryName());
        }
        return fullAddressBuilder;
    }

    private void setupCompass() {
        // The listener is set right after construction, before onStart calls compass.start.
        compass = new Compass(this);
        Compass.CompassListener cl = getCompassListener();
        compass.setListener(cl);
    }

    private void adjustArrow(float azimuth) {
        Log.d("MyCompassActivity", "Azimuth changed: " + azimuth);

        // Rotates the dial about its centre from the old heading to the new one, with both angles
        // negated so the dial turns opposite to the device's heading. Example: going from 350 to
        // 10 animates from -350° to -10°, a 340° sweep rather than 20°.
        RotateAnimation an = new RotateAnimation(-currentAzimuth, -azimuth, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        currentAzimuth = azimuth;
        an.setDuration(500);
        an.setRepeatCount(0);
        // fillAfter keeps the dial at the end angle once the 500 ms animation finishes, and that
        // angle is also the next animation's start.
        an.setFillAfter(true);
        mCompassDialIv.startAnimation(an);

        // Clearing every pending message first means only the last reading within UPDATE_DELAY
        // changes the label, and that update reads currentAzimuth when it runs.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> adjustSotwLabel(currentAzimuth), UPDATE_DELAY);
    }

    private void adjustSotwLabel(float azimuth) {
        // Rounds to whole degrees and takes the first matching range. The ranges share their end
        // points, so 40 gives NORTH and 90 gives EAST, while 135.6 rounds to 136 and gives SOUTH
        // EAST. A rounded value below 0 or above 360 leaves the label unchanged.
        int i_azimuth = Math.round(azimuth);
        if (i_azimuth >= 0 && i_azimuth <= 40) {
            mDirectionTextTV.setText(i_azimuth + " NORTH");
        } else if (i_azimuth >= 40 && i_azimuth <= 90) {
            mDirectionTextTV.setText(i_azimuth + " EAST");
        } else if (i_azimuth >= 90 && i_azimuth <= 140) {
            mDirectionTextTV.setText(i_azimuth + " SOUTH EAST");
        } else if (i_azimuth >= 140 && i_azimuth <= 180) {
            mDirectionTextTV.setText(i_azimuth + " SOUTH");
        } else if (i_azimuth >= 180 && i_azimuth <= 220) {
            mDirectionTextTV.setText(i_azimuth + " SOUTH WEST");
        } else if (i_azimuth >= 220 && i_azimuth <= 290) {
            mDirectionTextTV.setText(i_azimuth + " WEST");
        } else if (i_azimuth >= 290 && i_azimuth <= 320) {
            mDirectionTextTV.setText(i_azimuth + " NORTH WEST");
        } else if (i_azimuth >= 320 && i_azimuth <= 360) {
            mDirectionTextTV.setText(i_azimuth + " NORTH");
        }
    }

    /**
     * The provider callbacks are required by LocationListener and ignore their events.
     */
    @Override
    public void onProviderEnabled(@NonNull String provider) {

    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    private Compass.CompassListener getCompassListener() {
        // adjustArrow touches views, so each reading is posted to the main thread.
        return azimuth -> runOnUiThread(() -> adjustArrow(azimuth));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // start runs in both onStart and onResume, and stop runs in both onPause and onStop, so a
        // full visible cycle calls each of them twice.
        compass.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        compass.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        compass.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        compass.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location updates requested in requestLocationUpdate end with the screen.
        locationManager.removeUpdates(this);
        LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(mLocationCallback);
    }

    /**
     * Returns value of key from system properties, null otherwise.
     *
     * @param key Key to lookup.
     * @return Value for given key.
     */
    public static String getSystemProperty(final String key) {
        BufferedReader reader = null;

        try {
            // Runs the getprop shell command with the key appended after a space and reads its
            // standard output.
            Process process = Runtime.getRuntime().exec("getprop " + key);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            // Only the first output line is returned; readLine gives null if the command printed
            // nothing.
            String retval = reader.readLine();

            reader.close();
            return retval;
        } catch (IOException e) {
            // An I/O failure while starting the command or reading from it gives null; the finally
            // block closes the reader again, including on the success path where it was already
            // closed.
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.d("exception", e.toString());

                }
            }
        }
    }
}

/*
 * Measures a trip from fused location updates and shows them on a speed gauge and text readouts. A
 * GoogleApiClient connects in onCreate and onResume and disconnects in onStop. Once connected it
 * requests high-accuracy updates every 2 s, at most one per second. While a trip runs, each update
 * adds the straight-line distance from the previous fix, converts the reported speed to km/h, and
 * refreshes the gauge and the maximum, average and distance views. A handler loop redraws the
 * elapsed time every second but counts only while running. Starting a trip clears all totals and
 * keeps the screen on. Stopping clears that flag and relaunches the activity, so the next trip
 * begins with fresh fields.
 */
package com.calrevex.locator.callerlocation.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.databinding.ActivitySpeedometerBinding;
import com.calrevex.locator.callerlocation.utils.AppPreferences;
import com.calrevex.locator.callerlocation.utils.LocaleHelper;

import java.util.ArrayList;
import java.util.Locale;

public class SpeedometerActivity extends AppCompatActivity implements
        LocationListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Preferred gap between location updates in milliseconds; FASTEST_INTERVAL caps delivery at
     * one update per 1000 ms.
     */
    private static final long INTERVAL = 1000 * 2;
    private static final long FASTEST_INTERVAL = 1000;
    PowerManager pm;
    PowerManager.WakeLock wl;
    LocationRequest mLocationRequest;
    GoogleApiClient mGoogleApiClient;


    /**
     * Top of the gauge scale passed to setMaxSpeed, in the same km/h units that onLocationChanged
     * feeds the gauge.
     */
    public static final int maxSpeedd = 100;

    /**
     * Last computed speed in km/h, rounded to two decimals; it survives between updates, so the
     * first fix of a trip briefly puts the previous value on the gauge.
     */
    double speed;

    /**
     * Previous fix of the trip, the start of the next distance segment.
     */
    private double last_lat;
    private double last_lng;
    private double current_lat;
    private double current_lng;

    /**
     * True between startTimer and stopTimer; it gates both the seconds count and every step of
     * onLocationChanged.
     */
    private boolean running;
    private double maxSpeed = 0d;
    /**
     * Accumulated trip distance in metres, converted to kilometres only for display.
     */
    private double distance = 0d;
    private double start_lat;
    private double start_lng;
    /**
     * Elapsed trip time in whole seconds, advanced by the runTimer loop.
     */
    private long seconds = 0;
    /**
     * Cleared by the first fix of a trip and set again only by refreshTimer.
     */
    private boolean first = true;

    /**
     * Every speed sample of the trip in km/h, in arrival order, averaged by averageSpeed.
     */
    private ArrayList<Double> speedArray;
    private Handler handler;

    ActivitySpeedometerBinding binding;


    @Override
    protected void attachBaseContext(Context newBase) {
        // Maps the stored language name to a language code before wrapping the context; names
        // match exactly and case-sensitively, so the label CZech must match the stored name letter
        // for letter, and Indonesian uses the legacy Java code in.
        String language = AppPreferences.getLANGUAGE();
        switch (language) {
            case "English":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "en"));
                break;

            case "Spanish":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "es"));
                break;
            case "Chinese":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "zh"));
                break;

            case "Italian":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "it"));
                break;

            case "Arabic":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ar"));
                break;
            case "French":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "fr"));
                break;
            case "Greek":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "el"));
                break;

            case "German":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "de"));
                break;
            case "Hindi":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "hi"));
                break;
            case "Indonesian":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "in"));
                break;
            case "Japanese":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ja"));
                break;

            case "Korean":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ko"));
                break;

            case "Dutch":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "nl"));
                break;

            case "Norwegian":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "no"));
                break;
            case "Afrikaans":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "af"));
                break;

            case "CZech":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "cs"));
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

            case "Thai":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "th"));
                break;

            case "Vietnamese":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "vi"));
                break;
            case "Malay":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ms"));
                break;
            default:
                // a language without its own case (e.g. Hebrew, Turkish) takes the saved code
                super.attachBaseContext(LocaleHelper.setLocale(newBase, AppPreferences.getLANGUAGE_CODE()));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySpeedometerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wl = pm.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "My Tag");

        final SpeedometerActivity activity = this;

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });

        // The gauge jitters around its value, and its scale is capped at maxSpeedd.
        binding.speedView.setWithTremble(true);
        binding.speedView.setMaxSpeed(maxSpeedd);

        // Created before the timer and location client start, so refreshTimer and
        // onLocationChanged find a list.
        speedArray = new ArrayList<>();

        // Starts the clock loop at once; it shows 0:00:00 and does not count until a trip starts.
        runTimer();

        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; when it is off the user is prompted to open location
        // settings, but setup continues either way.
        boolean statusOfGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!statusOfGPS) {
            showGPSDisabledAlertToUser(this);
        }
        createLocationRequest();
        mGoogleApiClient =
                new GoogleApiClient.Builder(activity)
                        .addApi(LocationServices.API)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .build();

        // Connecting is asynchronous; location updates are requested later, in onConnected.
        mGoogleApiClient.connect();

        binding.

                startStop.

                setOnClickListener(v ->

                {
                    // One button toggles the trip: start clears totals and begins counting, stop
                    // ends the trip and relaunches the screen.
                    if (running) {
                        stopTimer();
                    } else {
                        startTimer();
                    }
                });

        binding.refreshBtn.setOnClickListener(v ->

        {
            // Acts only during a trip, where it does the same as stop; when idle the tap does
            // nothing.
            if (running) {
                stopTimer();
            }
        });

    }

    /**
     * Shows a dialog that cannot be cancelled, whose only button closes it and opens the system
     * location settings; the full-width layout parameters are applied after show().
     */
    public void showGPSDisabledAlertToUser(final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_gpspermission);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.findViewById(R.id.btnEnable).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                context.startActivity(intent);
            }
        });
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);

    }

    /**
     * The request is built before the client connects and is reused each time onConnected requests
     * updates.
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Sets the time text view running
     */
    private void runTimer() {

        // The time view is found by id rather than through binding, so the layout must already be
        // set when runTimer is called.
        final TextView timeView = findViewById(R.id.time);
        handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The time is drawn before the increment, so the display trails the counter by one
                // tick: the first tick after starting shows 0:00:00 and sets seconds to 1.
                String time = getFormattedTime(seconds);
                timeView.setText(time);
                if (running) {
                    seconds++;
                }
                // Reposts itself every 1000 ms until onDestroy removes the callback.
                handler.postDelayed(this, 1000);
            }
        });
    }

    /**
     * Keeps the screen on for the trip, clears the previous totals, then sets running so the next
     * fix starts a new trip.
     */
    public void startTimer() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        refreshTimer();
        running = true;
        binding.startStop.setText(getResources().getString(R.string.stop_trip));
    }

    /**
     * Ends the trip by finishing this activity and launching a fresh instance, so fields, timer
     * loop and location client all start over; the button text set just before shows only until
     * the relaunch.
     */
    public void stopTimer() {
        running = false;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding.startStop.setText(getResources().getString(R.string.start_trip));
        finish();
        startActivity(new Intent(this, SpeedometerActivity.class));
    }

    /**
     * Zeroes the counters and sets first again, then writes 0.00 into the three readouts and drops
     * the gauge to zero.
     */
    public void refreshTimer() {
        maxSpeed = 0d;
        distance = 0d;
        speedArray.clear();
        seconds = 0;
        first = true;

        binding.maxSpeed.setText("0.00");
        binding.avgSpeed.setText("0.00");
        binding.distance.setText("0.00");

        binding.speedView.setSpeedAt(0);
    }

    @Override
    protected void onStop() {
        // Disconnecting ends location updates while the screen is hidden; onResume reconnects, and
        // onConnected requests them again.
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The timer ticks for the life of the screen and ends with it.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        if (!mGoogleApiClient.isConnected()) {
            mGoogleApiClient.connect();
        }
        super.onResume();
    }

    @Override
    public void onLocationChanged(Location location) {

        // Fixes that arrive while no trip runs are ignored entirely, so idle time adds neither
        // distance nor samples.
        if (running) {
            // The first fix of a trip becomes both start and last point, so the segment measured
            // below is zero metres.
            if (first && location != null) {
                start_lat = location.getLatitude();
                start_lng = location.getLongitude();
                last_lat = location.getLatitude();
                last_lng = location.getLongitude();
                first = false;

                binding.speedView.setSpeedAt((float) speed);
            }

            current_lat = location.getLatitude();
            current_lng = location.getLongitude();
            // Straight-line segment between consecutive fixes; e.g. a move of 0.001 degrees of
            // latitude adds about 111 m.
            float distance_2points = calculateDistance(last_lat, last_lng, current_lat, current_lng);  // in meter
            distance += distance_2points;

            // distance calculation
            binding.distance.setText(getFormattedDistance(distance));
            last_lat = location.getLatitude();
            last_lng = location.getLongitude();

            // Location speed is in metres per second; multiplying by 3.6 gives km/h, rounded to
            // two decimals, e.g. 5.0 m/s gives 18.0 and 4.123 m/s gives 14.84.
            speed = location.getSpeed() * 3.6;
            speed = Math.round(speed * 100.0) / 100.0;

            // update speed meter
            binding.speedView.setSpeedAt((float) speed);

            // The maximum only rises during a trip; refreshTimer sets it back to 0.
            if (speed > maxSpeed) {
                maxSpeed = speed;
                binding.maxSpeed.setText(String.valueOf(Math.round(maxSpeed * 100.0) / 100.0));
            }

            // The sample is added before averaging, so averageSpeed always sees at least one value
            // from this caller.
            speedArray.add(speed);

            // average speed
            binding.avgSpeed.setText(String.valueOf(averageSpeed()));
        }
    }

    /**
     * Mean of all trip samples rounded to two decimals, e.g. 10.0, 20.0 and 25.0 give 55 / 3 =
     * 18.33; an empty list divides to NaN, and Math.round turns that into 0.0.
     */
    private double averageSpeed() {
        double totalSpeed = 0d;

        for (int i = 0; i < speedArray.size(); i++) {
            totalSpeed = totalSpeed + speedArray.get(i);
        }

        return Math.round((totalSpeed / speedArray.size()) * 100.0) / 100.0;
    }

    /**
     * Returns the distance between two points
     * start latitude
     * start longitude
     * end latitude
     * end longitude
     * distance_2points in meter
     */
    private static float calculateDistance(double start_lat, double start_lng, double end_lat, double end_lng) {
        // The two Location objects exist only to use distanceTo, which returns the distance in
        // metres as a float.
        Location startPoint = new Location("");
        startPoint.setLatitude(start_lat);
        startPoint.setLongitude(start_lng);

        Location endPoint = new Location("");
        endPoint.setLatitude(end_lat);
        endPoint.setLongitude(end_lng);

        return startPoint.distanceTo(endPoint);
    }

    @Override
    public void onConnected(Bundle bundle) {
        try {
            // Updates are requested only on a connected client and arrive in onLocationChanged on
            // this activity; if a SecurityException is thrown, no updates start.
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    mGoogleApiClient, mLocationRequest, this);
        } catch (SecurityException e) {
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnecting straight away lets onConnected request updates again.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // A failure the user can resolve (for example outdated services) is shown to them;
        // onResume connects again when they come back.
        if (connectionResult.hasResolution()) {
            try {
                // Request code 1 goes with the resolution; if its intent cannot be sent, a plain
                // reconnect is tried instead.
                connectionResult.startResolutionForResult(this, 1);
            } catch (IntentSender.SendIntentException e) {
                mGoogleApiClient.connect();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back only finishes the screen; the location client disconnects in onStop, and the timer
        // stops in onDestroy.
        finish();
    }

    /**
     * Splits a second count into h:mm:ss, with hours unpadded and unbounded, e.g. 3725 gives
     * 1:02:05 and 36000 gives 10:00:00.
     */
    public static String getFormattedTime(long second) {

        long hours = second / 3600;
        long minutes = (second % 3600) / 60;
        long seconds = second % 60;

        return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
    }

    // meters to kilometers, rounded to two decimals
    public static String getFormattedDistance(double meters) {
        // String.valueOf drops trailing zeros, so 3000 m shows as 3.0 rather than 3.00, while
        // 1234.5 m shows as 1.23.
        return String.valueOf(Math.round(meters / 1000.0 * 100.0) / 100.0);
    }

}

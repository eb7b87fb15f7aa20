/*
 * Shows an AdMob app-open ad when the process returns to the foreground, and also on request. The
 * constructor hooks into two lifecycles. Activity callbacks keep currentActivity on the latest
 * started or resumed activity, and the process lifecycle's onStart calls showAdIfAvailable.
 * fetchAd loads an ad into appOpenAd and stamps its load time, and the ad counts as usable for
 * four hours. The ad is shown over a full-screen loading dialog and dropped once it is dismissed
 * or fails to show, and a dismissal starts the next fetch. The static isShowingAd flag and the
 * interstitial handler's flag keep two full-screen ads from overlapping.
 */
package com.calrevex.locator.callerlocation.utils;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.activities.AppStartActivity;
import com.calrevex.locator.callerlocation.activities.MyApp;

import java.util.Date;

public class AppOpenManager implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    public static final String LOG_TAG = "AppOpenManager";
    private boolean isLoadingAd = false;
    private AppOpenAd appOpenAd = null;
    /**
     * Static, so any class can check it. Only onAdShowedFullScreenContent sets it true, and only
     * onAdDismissedFullScreenContent sets it false.
     */
    public static boolean isShowingAd = false;

    /**
     * Latest activity that was started or resumed. It becomes null after any activity is
     * destroyed, which makes onStart and showAdIfAvailable skip showing.
     */
    private Activity currentActivity;

    /**
     * Constructor.
     */
    public AppOpenManager(MyApp myApplication) {
        // Both registrations are needed: the activity callbacks supply the activity the ad is
        // shown over, and ProcessLifecycleOwner supplies the app-level onStart that triggers the
        // ad.
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void onStart(LifecycleOwner owner) {

        DefaultLifecycleObserver.super.onStart(owner);
        Log.d(LOG_TAG, "onStart");

        if (InterstitialAdHandler.Companion.isInterstitialAdShowing() || AppPreferences.isPremium()) {
            return;
        }

        // A null activity gives the dialog nothing to attach to, and AppStartActivity is excluded,
        // so no ad is shown from that activity.
        if (currentActivity == null || currentActivity instanceof AppStartActivity) {
            return;
        }

        {

            Log.d(LOG_TAG, "showAdIfAvailable Activity = " + currentActivity);

            // The listener here only logs, because nothing waits on this automatic show.
            showAdIfAvailable(new OnAdCompleteListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdComplete() {
                    Log.d(LOG_TAG, "onAdComplete");
                }
            });
        }
    }

    /**
     * Request an ad.
     */
    public void fetchAd(final Context context, final OnAdCompleteListener listener) {
        // A running load or a fresh ad means no new request. The listener still gets onAdLoaded
        // after a fixed 3000 ms on the main thread, whatever the running load does meanwhile.
        if (isLoadingAd || isAdAvailable()) {
            Log.d(LOG_TAG, "Will onAdLoaded.");
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }, 3000);
            return;
        }
        // Set before the request, so a second call during loading takes the early branch. Both
        // load callbacks reset it.
        isLoadingAd = true;
        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Called when an app open ad has loaded.
                        AppOpenManager.this.appOpenAd = ad;
                        AppOpenManager.this.loadTime = (new Date()).getTime();
                        // The listener runs before isLoadingAd is cleared, so a listener that
                        // calls fetchAd again from onAdLoaded takes the delayed branch.
                        if (listener != null) listener.onAdLoaded();
                        isLoadingAd = false;
                        Log.d(LOG_TAG, "App Open Ad loaded successfully");
                    }

                    // Failure also reaches the listener as onAdLoaded, so a waiting caller
                    // proceeds either way. appOpenAd keeps whatever it held before.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error.
                        if (listener != null) listener.onAdLoaded();
                        isLoadingAd = false;
                        Log.d(LOG_TAG, "App Open Ad failed to load: " + loadAdError);
                    }
                };
        AdRequest request = getAdRequest();
        // The unit id is read from Placements at each call.
        AppOpenAd.load(
                context, Placements.ad_id_app_open_admob, request,
                loadCallback);
    }

    /**
     * Creates and returns ad request.
     */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Time at which the current ad was loaded.
     */
    private long loadTime = 0;


    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // Both parts are needed: appOpenAd stays set until it is shown or fails to show, so an old
        // ad must also pass the age check.
        return appOpenAd != null && wasLoadTimeLessThanFourHoursAgo();
    }

    /**
     * Unlike showAdIfAvailable, a missing ad here only ends with onAdComplete and starts no fetch.
     * The listener is called directly, so it must not be null.
     */
    public void showAdOnlyWhenRequested(OnAdCompleteListener listener) {
        Log.d(LOG_TAG, "Show Ad only when explicitly requested");

        if (isShowingAd || InterstitialAdHandler.Companion.isInterstitialAdShowing()) {
            listener.onAdComplete();
            return;
        }
        if (isAdAvailable()) {
            showAdIfAvailable(listener);
        } else {
            listener.onAdComplete();
        }
    }

    /**
     * Show the ad if one isn't already showing.
     */
    public void showAdIfAvailable(final OnAdCompleteListener listener) {

        Log.d(LOG_TAG, "Show Ad if available.");
        // On this early exit the listener is called without a null check, so callers reaching here
        // need a non-null listener.
        if (isShowingAd || InterstitialAdHandler.Companion.isInterstitialAdShowing() || currentActivity == null) {
            listener.onAdComplete();
            return;
        }

        // A light full-screen theme with no title and no cancel covers the activity while the ad
        // opens and closes. The dialog is built on every call but shown only in the available
        // branch.
        final Dialog dialog = new Dialog(currentActivity, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(LayoutInflater.from(MyApp.Companion.getContext()).inflate(R.layout.app_open_ad_bg_loading, null, false));
        TextView loadingTxt = dialog.findViewById(R.id.loadingTxt);
        String loadingContent = currentActivity.getString(R.string.loading_content);
        // The text reads loading_ad while the ad opens and switches to loading_content on
        // dismissal. That string is captured now for the callback.
        loadingTxt.setText(currentActivity.getResources().getString(R.string.loading_ad));

        // Only show the ad if a fresh one is loaded; otherwise start loading one.
        if (isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Set the reference to null so isAdAvailable()
                            // returns false.
                            AppOpenManager.this.appOpenAd = null;
                            isShowingAd = false;
                            // Dismissal starts loading the next ad at once, with no listener.
                            fetchAd(currentActivity, null);

                            loadingTxt.setText(loadingContent);
                            if (listener != null) listener.onAdComplete();
                            try {
                                if (!currentActivity.isFinishing()) {
                                    // The dialog stays 500 ms after the ad closes, unless the
                                    // activity is finishing. A RuntimeException here is only
                                    // printed.
                                    new Handler(Looper.getMainLooper()).postDelayed(dialog::dismiss, 500);
                                }
                            } catch (RuntimeException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // The ad that failed is dropped and the loading dialog closed, so
                            // the user is not left behind it.
                            AppOpenManager.this.appOpenAd = null;
                            // isShowingAd is untouched here because it is set only once the ad has
                            // actually appeared.
                            dialog.dismiss();
                            if (listener != null) listener.onAdComplete();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };

            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            try {
                if (!currentActivity.isFinishing()) {
                    dialog.show();
                }

                // The ad shows 500 ms after the dialog. The catch schedules the same show, so a
                // RuntimeException from dialog.show() still leads to the ad. appOpenAd and
                // currentActivity are read when the delay ends.
                new Handler(Looper.getMainLooper()).postDelayed(() -> appOpenAd.show(currentActivity), 500);
            } catch (RuntimeException e) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> appOpenAd.show(currentActivity), 500);
            }

        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            // With no fresh ad, a load starts for a later show and the caller is released at once.
            fetchAd(currentActivity, null);
            if (listener != null) listener.onAdComplete();

        }
    }

    /**
     * Utility method to check if ad was loaded less than four hours ago.
     */
    private boolean wasLoadTimeLessThanFourHoursAgo() {
        // The limit is 4 × 3,600,000 = 14,400,000 ms. An ad loaded 3 h 59 min ago passes. One
        // loaded exactly four hours ago fails, because the comparison is strict. With loadTime 0
        // the difference is the whole epoch time, so it fails.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (4 * numMilliSecondsPerHour));
    }

    /**
     * ActivityLifecycleCallback methods.
     */
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    /**
     * Start and resume both update the field, so returning to an already-started activity still
     * points here.
     */
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    /**
     * Cleared for any destroyed activity, even one other than currentActivity, until the next
     * start or resume sets it again.
     */
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

}

/*
 * Runs the splash screen. It first refreshes the user's ad-consent status, shows the consent form
 * if one is required, and starts the ads SDK only when ads may be requested. Then, after three
 * seconds, it reveals a start button. Tapping the button loads an interstitial ad, shows it if one
 * arrived, and afterwards routes the user: first-time users get the language dialog, non-premium
 * users go to the premium plans screen and premium users go to the main screen. Whether consent
 * succeeds or fails, the flow continues to the splash step. mAdMobInterstitial carries the loaded
 * ad from the load callback to showInterstitialAd.
 */
package com.calrevex.locator.callerlocation.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.calrevex.locator.callerlocation.databinding.ActivitySplashBinding;
import com.calrevex.locator.callerlocation.utils.AppPreferences;
import com.calrevex.locator.callerlocation.utils.Constants;
import com.calrevex.locator.callerlocation.utils.LocaleHelper;
import com.calrevex.locator.callerlocation.utils.Placements;
import com.calrevex.locator.callerlocation.utils.SelectAppLanguage;

import java.util.concurrent.atomic.AtomicBoolean;

public class StartupActivity extends AppCompatActivity {

    ActivitySplashBinding binding;
    /**
     * Guards initializeMobileAdsSdk so MobileAds.initialize runs at most once for this activity
     * instance, even if the consent callback fires more than once.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    private ConsentInformation consentInformation;
    /**
     * The interstitial waiting to be shown; null means there is nothing to show. It is cleared
     * after the ad is dismissed, fails to show or fails to load.
     */
    private InterstitialAd mAdMobInterstitial;

    private FirebaseAnalytics firebaseAnalytics;


    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied here, before any resource is read, so every string this activity
        // inflates follows the saved language code.
        super.attachBaseContext(LocaleHelper.setLocale(newBase, AppPreferences.getLANGUAGE_CODE()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Premium users never see the "contains ads" notice.
        if (AppPreferences.isPremium()) {
            binding.tvContainAd.setVisibility(View.GONE);
        } else {
            binding.tvContainAd.setVisibility(View.VISIBLE);
        }

        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // The update runs asynchronously; the consent form, the SDK start and the splash step all
        // happen inside its callbacks, not after this call returns.
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            this,
                            loadAndShowError -> {
                                // A form error is only logged; the flow still decides on ads from
                                // canRequestAds and then continues to the splash step.
                                if (loadAndShowError != null) {
                                    Log.w("GDPR", String.format("%s: %s",
                                            loadAndShowError.getErrorCode(),
                                            loadAndShowError.getMessage()));
                                }
                                // The ads SDK starts only when ads may be requested; the splash
                                // sequence runs either way.
                                if (consentInformation.canRequestAds()) {
                                    initializeMobileAdsSdk();
                                }
                                mySplashCode();


                            }
                    );
                },
                requestConsentError -> {
                    Log.w("GDPR", String.format("%s: %s",
                            requestConsentError.getErrorCode(),
                            requestConsentError.getMessage()));
                    // If the consent request fails, the ads SDK is not started on this path, but
                    // the splash step still runs so the user reaches the start button.
                    mySplashCode();
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initializeMobileAdsSdk() {
        // getAndSet returns the previous value, so the first call sees false and proceeds, and
        // every later call sees true and returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {

            return;
        }

        // The completion listener does nothing, so no later step waits for initialization to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {


            }
        });
    }

    private void mySplashCode() {
        // The SelectAppLanguage instance is created and immediately dropped; only its constructor
        // runs here.
        new SelectAppLanguage(this, StartupActivity.this);
        Log.d("isLanguagePanelShowed", String.valueOf(Constants.isLanguagePanelShowed));

        // Posts to the main looper so the views are changed on the UI thread, 3000 ms after
        // consent handling finishes.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Reveal the start button once the splash animation has run
            binding.btnGetStarted.setVisibility(View.VISIBLE);
            // Each tap starts a fresh InterstitialAd.load with the main interstitial placement ID.
            binding.btnGetStarted.setOnClickListener(v -> loadInterstitialAd(Placements.ad_id_main_interstitial_admob));
            binding.animationView.setVisibility(View.GONE);
        }, 3000);
    }

    /**
     * Both load outcomes end in showInterstitialAd with the same routing runnable, so navigation
     * happens whether or not an ad arrived.
     */
    private void loadInterstitialAd(String admobInterstritialID) {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(StartupActivity.this, admobInterstritialID ,
                adRequest, new InterstitialAdLoadCallback(){

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        mAdMobInterstitial = interstitialAd;
                        Log.v("InterstitialAd", "AdMob Interstitial Ad Successfully Loaded!");
                        showInterstitialAd(StartupActivity.this, () -> {

                            // Routing order matters: the first-time check wins over the premium
                            // check. For example, a first-time premium user gets the language
                            // dialog, not MainActivity.
                            if (AppPreferences.isFirstTime()) {
                                new SelectAppLanguage(StartupActivity.this, StartupActivity.this).showSelectLanguageDialog(true);
                                Constants.isLanguagePanelShowed = true;
                            } else if (!AppPreferences.isPremium()) {
                                Intent intent = new Intent(StartupActivity.this, PremiumPlansActivity.class);
                                StartupActivity.this.startActivity(intent);
                            } else {
                                Intent intent = new Intent(StartupActivity.this, MainActivity.class);
                                StartupActivity.this.startActivity(intent);
                            }

                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // With the field null, showInterstitialAd takes its else branch and runs
                        // the routing immediately.
                        mAdMobInterstitial = null;
                        Log.v("InterstitialAd", "AdMob Interstitial Ad Failed to Load! " + loadAdError);
                        showInterstitialAd(StartupActivity.this, () -> {

                            if (AppPreferences.isFirstTime()) {
                                new SelectAppLanguage(StartupActivity.this, StartupActivity.this).showSelectLanguageDialog(true);
                                Constants.isLanguagePanelShowed = true;
                            } else if (!AppPreferences.isPremium()) {
                                Intent intent = new Intent(StartupActivity.this, PremiumPlansActivity.class);
                                StartupActivity.this.startActivity(intent);
                            } else {
                                Intent intent = new Intent(StartupActivity.this, MainActivity.class);
                                StartupActivity.this.startActivity(intent);
                            }

                        });
                    }

                }
        );
    }

    /**
     * When an ad is held, it is shown and onAdDismiss is deferred until the ad is dismissed or
     * fails to show. Otherwise onAdDismiss runs at once. Both paths run the same runnable exactly
     * once per call.
     */
    private void showInterstitialAd(Activity activity, Runnable onAdDismiss) {
        if (mAdMobInterstitial != null) {
            // If there's an AdMob ad loaded, show it.
            mAdMobInterstitial.show(activity);
            mAdMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    onAdDismiss.run();
                    mAdMobInterstitial = null; // Clear the ad
                    // Once an ad has been dismissed, the "contains ads" notice is hidden.
                    binding.tvContainAd.setVisibility(View.GONE);

                    // Log the splash interstitial event
                    Bundle bundle = new Bundle();
                    // The analytics event is logged only on the dismissal path, not when the ad
                    // fails to show.
                    bundle.putString("Splash_Interstitial_Click", "Splash_Interstitial_Click");
                    firebaseAnalytics.logEvent("Splash_Interstitial_Click", bundle);
                    Log.d("firebaseAnalytics", "onAdFailedToShowFullScreenContent called, Splash_Interstitial_Click happened");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    onAdDismiss.run();
                    // A failed show still runs the routing, so the user is not left on the splash
                    // screen.
                    mAdMobInterstitial = null; // Clear the ad
                }
            });
        } else {
            onAdDismiss.run();
        }
    }

    /**
     * Restarts this activity with its own intent and no transition animation; finish is called
     * before startActivity so the old instance leaves.
     */
    private void refreshActivity() {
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
    }
}

/*
 * Runs the launch screen: it first gathers ad-consent status, then either shows the language
 * picker or sends the user on to the walkthrough, plans or main screen. Whichever way the consent
 * request ends, control then reaches mySplashCode. That method forces the saved locale, restarting
 * the activity if the locale differs, and otherwise relies on timed handler posts. On the
 * language-panel path a non-premium user sees an interstitial before the language dialog, and a
 * 12-second fallback shows the dialog anyway. mAdMobInterstitial is shared by the load callbacks
 * and showInterstitialAd, and it is cleared once a shown ad ends.
 */
package com.calrevex.locator.callerlocation.activities;

import static com.calrevex.locator.callerlocation.utils.AppPreferences.isFirstTime;
import static com.calrevex.locator.callerlocation.utils.AppPreferences.isPremium;
import static com.calrevex.locator.callerlocation.utils.Constants.isLanguagePanelShowed;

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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.calrevex.locator.callerlocation.databinding.ActivitySplashBinding;
import com.calrevex.locator.callerlocation.utils.AppPreferences;
import com.calrevex.locator.callerlocation.utils.Constants;
import com.calrevex.locator.callerlocation.utils.LocaleHelper;
import com.calrevex.locator.callerlocation.utils.Placements;
import com.calrevex.locator.callerlocation.utils.SelectAppLanguage;

import java.util.concurrent.atomic.AtomicBoolean;

public class SplashActivity extends AppCompatActivity {
    ActivitySplashBinding binding;
    private InterstitialAd mAdMobInterstitial;


    @Override
    protected void attachBaseContext(Context newBase) {
        // The splash applies the saved language code directly instead of mapping a language name.
        super.attachBaseContext(LocaleHelper.setLocale(newBase, AppPreferences.getLANGUAGE_CODE()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Default parameters, with no debug geography or test devices set.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // The consent update is asynchronous. On success, the form is loaded and shown only if one
        // is required, and the inner callback runs even when no form is needed.
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                        this,
                        loadAndShowError -> {
                            if (loadAndShowError != null) {
                                // Consent gathering failed.
                                Log.w("GDPR",
                                        String.format(
                                                "%s: %s",
                                                loadAndShowError.getErrorCode(),
                                                loadAndShowError.getMessage()
                                        )
                                );
                            }

                            // On the form path, the ads SDK starts only when consent allows ad
                            // requests; the splash flow runs either way.
                            if (consentInformation.canRequestAds()) {
                                // Initialize the Google Mobile Ads SDK
                                initializeMobileAdsSdk();
                            }
                            // Runs after the consent step whether or not it reported an error, so
                            // a consent failure does not stall the launch.
                            mySplashCode();
                        }
                ),
                requestConsentError -> {
                    // Consent gathering failed.
                    Log.w("GDPR", String.format("%s: %s",
                            requestConsentError.getErrorCode(),
                            requestConsentError.getMessage()));
                    // When the consent request fails, the ads SDK is not started here, but the
                    // splash flow continues.
                    mySplashCode();
                });
    }
    @Override
    protected void onResume() {
        super.onResume();

    }
    private ConsentInformation consentInformation;

    /**
     * Lets MobileAds.initialize run at most once per activity instance.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    private void initializeMobileAdsSdk() {
        // getAndSet returns the previous value. The first call sees false, stores true and goes
        // on; any later call sees true and returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, status -> {});

    }

    private void mySplashCode(){
        SelectAppLanguage selLang = new SelectAppLanguage(this, this);
        // The saved locale is compared with the locale currently applied. matches treats the
        // current locale string as a regular expression that must cover the whole saved string, so
        // "en" against "en" passes and "en" against "es" fails.
        String locale = AppPreferences.getLOCALE();
        Log.d("Language", "Locale: "+locale);
        if (!locale.matches(LocaleHelper.getLocale(this))){
            // Re-applies the saved language code and restarts the activity so its resources load
            // in that language.
            LocaleHelper.setLocale(this, AppPreferences.getLANGUAGE_CODE());
            refreshActivity();
            Log.d("Language", "Locale Unmatched: "+locale+", "+LocaleHelper.getLocale(this));
            // The restarted screen runs the splash flow itself.
            return;
        }


        // isLanguagePanelShowed is a static flag in Constants. While it is false the
        // language-dialog path runs, and once it is true the splash routes straight to the next
        // screen.
        if (!isLanguagePanelShowed){

            Log.d("isPremium", String.valueOf(isPremium()));
            Log.d("countClick", "count: "+ Constants.countClick);
            // After 3 seconds, premium users go straight to the language dialog. Everyone else
            // goes through the interstitial load first, which ends by showing the same dialog.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // Like the fallback below, nothing is shown once the user has left the splash.
                if (SplashActivity.this.isDestroyed()) return;
                if (isPremium()) selLang.showSelectLanguageDialog(true);
                else {
                    // Load Interstitial ad
                    loadInterstitialAd(Placements.ad_id_main_interstitial_admob);
                }
            }, 3000);
            // Fallback at 12 seconds: the dialog is shown directly if the activity is still alive
            // and the flag is still false by then.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (!SplashActivity.this.isDestroyed() && !isLanguagePanelShowed){
                    selLang.showSelectLanguageDialog(true);
                }
            }, 12000);

        }
        else{
            // After one second, a first launch goes to WalkThroughActivity, a returning
            // non-premium user to PremiumPlansActivity, and a premium user to MainActivity.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (isFirstTime()){
                    startActivity(new Intent(SplashActivity.this, WalkThroughActivity.class));
                }
                else{
                    if (!isPremium()){
                        startActivity(new Intent(SplashActivity.this, PremiumPlansActivity.class));
                    }
                    else{
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    }
                }
            }, 1000);
        }
        // The ad notice shows only for non-premium users. It is set at once, before any timed step
        // fires.
        if (isPremium()){
            binding.tvContainAd.setVisibility(View.GONE);
        }
        else {
            binding.tvContainAd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both load outcomes end in showInterstitialAd. On failure the field is null, so the callback
     * runs immediately and the language dialog follows one second later.
     */
    private void loadInterstitialAd(String adId){

        // Load Interstitial from AdMob
        InterstitialAd.load(this, adId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                // Stored so that showInterstitialAd can show the ad and clear it afterwards.
                mAdMobInterstitial = interstitialAd;
                Log.v("InterstitialAd", "AdMob Interstitial Ad Successfully Loaded!");

                // show it directly
                showInterstitialAd(SplashActivity.this, () -> new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    new SelectAppLanguage(SplashActivity.this, SplashActivity.this).showSelectLanguageDialog(true);
                }, 1000));
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                mAdMobInterstitial = null;
                Log.v("InterstitialAd", "AdMob Interstitial Ad Failed to Load! "+ loadAdError);


                // show it directly
                showInterstitialAd(SplashActivity.this, () -> new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    new SelectAppLanguage(SplashActivity.this, SplashActivity.this).showSelectLanguageDialog(true);
                }, 1000));
            }
        });
    }

    // ad show and dismiss callback
    private void showInterstitialAd(Activity activity, Runnable onAdDismiss) {
        // When an ad is present, the callback waits until the ad is dismissed or fails to show. In
        // both cases the field is then set to null.
        if (mAdMobInterstitial != null) { // show AdMob ad.
            mAdMobInterstitial.show(activity);
            mAdMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    onAdDismiss.run();  // This will call the callback received as parameter
                    mAdMobInterstitial = null;
                    // After dismissal the ad notice is hidden.
                    binding.tvContainAd.setVisibility(View.GONE);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    onAdDismiss.run();  // This will call the callback received as parameter
                    mAdMobInterstitial = null;
                }
            });
        } else {
            onAdDismiss.run(); // if no ad is available, run the callback received as parameter
        }
    }

    private void refreshActivity(){
        // Reuses the launching intent so the restarted splash starts the same way as this one. The
        // no-animation flag and the zero transitions around finish and startActivity keep the
        // restart from showing.
        Intent intent = getIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        overridePendingTransition(0,0);
        finish();
        startActivity(intent);
        overridePendingTransition(0,0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}

/*
 * Runs the app's launch sequence: it gathers ad-consent status, checks for an immediate in-app
 * update, then loads remote ad and API settings and sends the user on. onCreate requests consent
 * info, and both its success and failure callbacks end by calling checkAppUpdate. checkAppUpdate
 * either starts the immediate update flow or falls through to mySplashCode. mySplashCode fills
 * Placements from Remote Config, fetches an app open ad for non-premium users and schedules a
 * 15-second fallback. Each route ends in MainActivity for premium users or PremiumPlansActivity
 * otherwise, and finishes this activity.
 */
package com.calrevex.locator.callerlocation.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.calrevex.locator.callerlocation.R
import com.calrevex.locator.callerlocation.databinding.ActivitySplashBinding
import com.calrevex.locator.callerlocation.utils.AppOpenManager
import com.calrevex.locator.callerlocation.utils.AppPreferences
import com.calrevex.locator.callerlocation.utils.Constants
import com.calrevex.locator.callerlocation.utils.InterstitialAdHandler
import com.calrevex.locator.callerlocation.utils.LocaleHelper
import com.calrevex.locator.callerlocation.utils.OnAdCompleteListener
import com.calrevex.locator.callerlocation.utils.Placements
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppStartActivity : AppCompatActivity() {
    /**
     * Set to true by showAppOpenAd as soon as showAdIfAvailable has been called, whether or not an
     * ad actually appears. The 15-second fallback in mySplashCode reads it to decide whether to
     * navigate.
     */
    var isAppOpenAdShown: Boolean = false
    private lateinit var consentInformation: ConsentInformation
    /**
     * Atomic so that getAndSet in initializeMobileAdsSdk lets MobileAds.initialize run at most
     * once, even when more than one consent callback path reaches it.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    private lateinit var binding: ActivitySplashBinding

    override fun attachBaseContext(newBase: Context) {
        // The context is wrapped before super so that this activity's resources resolve in the
        // saved language from AppPreferences.
        super.attachBaseContext(LocaleHelper.setLocale(newBase, AppPreferences.getLANGUAGE_CODE()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Built with no options, so the consent request uses the library defaults.
        val params = ConsentRequestParameters.Builder()
            .build()

        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation
            .requestConsentInfoUpdate(
                this,
                params,
                {
                    // Runs only after the consent info update succeeds. The form is shown only if
                    // the library decides it is required, and the callback gets a null error when
                    // nothing went wrong.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) { loadAndShowError ->
                        if (loadAndShowError != null) {
                            Log.w(
                                "GDPR",
                                String.format(
                                    "%s: %s",
                                    loadAndShowError.errorCode,
                                    loadAndShowError.message
                                )
                            )
                        }
                        // The ads SDK is initialized only when consent allows ad requests, but
                        // startup continues to the update check either way.
                        if (consentInformation.canRequestAds()) {
                            Log.w("GDPR", "Consent has been gathered.")
                            initializeMobileAdsSdk()
                        }
                        // The consent callbacks arrive asynchronously, so the activity may already
                        // be destroyed. In that case the rest of the launch sequence is skipped.
                        if (!isDestroyed) checkAppUpdate()
                    }
                },
                { requestConsentError ->
                    Log.w(
                        "GDPR", String.format(
                            "%s: %s",
                            requestConsentError.errorCode,
                            requestConsentError.message
                        )
                    )
                    // On a failed consent request, the ads SDK is still initialized when the error
                    // code equals 3. Any other code skips initialization but still continues to
                    // the update check.
                    if (requestConsentError.errorCode == 3) {
                        Log.w("GDPR", "Consent error code 3")
                        initializeMobileAdsSdk()
                    }
                    // Continue with app
                    if (!isDestroyed) checkAppUpdate()
                })
    }

    /**
     * Passing true makes the callback enabled at once, so back presses do nothing. It is only
     * registered inside mySplashCode, so back behaves normally during the consent and update
     * steps.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back press is ignored on the splash screen
        }
    }


    /**
     * Created anew on every checkAppUpdate call. Until that first call, resumeUpdate does nothing
     * because this is null.
     */
    private var appUpdateManager: AppUpdateManager? = null

    private fun checkAppUpdate() { //start update process
        Log.d("update", "checkAppUpdate")
        appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo
        appUpdateInfoTask?.addOnCompleteListener { task: Task<AppUpdateInfo> ->
            if (task.isSuccessful) {
                Log.d("update", "successful")
                val appUpdateInfo = task.result
                // Only IMMEDIATE updates are started here. Any other availability or update type
                // takes the else branch and the splash continues.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                        AppUpdateType.IMMEDIATE
                    )
                ) {
                    try {

                        Log.d("update", "startUpdateFlowForResult")
                        appUpdateManager?.startUpdateFlowForResult(
                            appUpdateInfo, activityResultLauncher, AppUpdateOptions.newBuilder(
                                AppUpdateType.IMMEDIATE
                            ).build()
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                        Log.d("update", "send intent exception: $e")
                        // If the update flow cannot be launched, the normal splash path runs
                        // instead.
                        mySplashCode()
                    }
                } else {
                    Log.d(
                        "update",
                        "update not available or immediate update not allowed"
                    )
                    mySplashCode()
                }

                // Runs after either branch of the successful check. One second later it asks
                // resumeUpdate to restart an update already in progress; lifecycleScope cancels
                // this if the activity is destroyed first.
                lifecycleScope.launch {
                    delay(1000)
                    withContext(Dispatchers.Main) {
                        Log.d("update", "resumeUpdate")

                        resumeUpdate()
                    }
                }
            } else {
                // A failed update-info task does not block startup; it goes straight to the splash
                // path.
                Log.d("update", "unsuccessful with: " + task.exception)
                mySplashCode()
            }
        }
    }

    /**
     * Registered in a property initializer so that registration happens before the activity is
     * started, as the Activity Result API requires. Any result other than RESULT_OK, such as a
     * cancel, calls checkAppUpdate again, so the immediate update is offered again; RESULT_OK
     * needs no action here.
     */
    private val activityResultLauncher =
        registerForActivityResult<IntentSenderRequest, ActivityResult>(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result: ActivityResult ->
            if (result.resultCode != RESULT_OK) {
                Log.d("update", "Update flow failed! Result code: " + result.resultCode)
                checkAppUpdate()
            }
        }

    fun resumeUpdate() { //resume in case updated stopped in between.
        // Acts only when an update is reported as DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS,
        // relaunching the same IMMEDIATE flow through the same launcher.
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                Log.d("update", "UPDATE_IN_PROGRESS")
                appUpdateManager?.startUpdateFlowForResult(
                    appUpdateInfo, activityResultLauncher, AppUpdateOptions.newBuilder(
                        AppUpdateType.IMMEDIATE
                    ).build()
                )
            }
        }
    }

    private fun mySplashCode() {
        onBackPressedDispatcher.addCallback(onBackPressedCallback)

        // The "contains ads" notice is hidden for premium users and shown for everyone else.
        if (AppPreferences.isPremium()) {
            binding.tvContainAd.visibility = View.GONE
        } else {
            binding.tvContainAd.visibility = View.VISIBLE
        }

        // Call Ad Ids
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // With a 60-second minimum fetch interval, a fetch within a minute of the last one is
        // served from the cached values.
        val configSettings: FirebaseRemoteConfigSettings =
            FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(60).build()

        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // Placements is filled and the user is routed only when the fetch succeeds. On failure,
        // the 15-second fallback below is the only navigation left.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task: Task<Boolean> ->
            if (task.isSuccessful) {
                Placements.ad_id_app_open_admob = mFirebaseRemoteConfig.getString(
                    "ad_id_app_open_admob"
                )
                Placements.ad_id_main_interstitial_admob = mFirebaseRemoteConfig.getString(
                    "ad_id_main_interstitial_admob"
                )
                Placements.ad_id_on_boarding_interstitial_admob =
                    mFirebaseRemoteConfig.getString(
                        "ad_id_on_boarding_interstitial_admob"
                    )

                Placements.ad_id_exit_interstitial_admob = mFirebaseRemoteConfig.getString(
                    "ad_id_exit_interstitial_admob"
                )

                Placements.ad_id_main_interstitial_admob = mFirebaseRemoteConfig.getString(
                    "ad_id_main_interstitial_admob"
                )

                Placements.ad_id_splash_inline_banner_admob = mFirebaseRemoteConfig.getString(
                    "ad_id_splash_inline_banner_admob"
                )

                Placements.ad_id_main_inline_banner_admob = mFirebaseRemoteConfig.getString(
                    "ad_id_main_inline_banner_admob"
                )

                Placements.ad_id_on_boarding_inline_banner_admob =
                    mFirebaseRemoteConfig.getString(
                        "ad_id_on_boarding_inline_banner_admob"
                    )

                Placements.ad_id_main_native_admob = mFirebaseRemoteConfig.getString(
                    "ad_id_main_native_admob"
                )

                Placements.ad_id_rewarded_admob = mFirebaseRemoteConfig.getString(
                    "ad_id_rewarded_admob"
                )
                // Besides ad unit ids, the location API key is also taken from Remote Config.
                Placements.location_api_key = mFirebaseRemoteConfig.getString(
                    "location_api_key"
                )


                Log.d("checkId", Placements.ad_id_app_open_admob)



                if (!AppPreferences.isPremium()) {

                    // For non-premium users, a loaded ad triggers showAppOpenAd. onAdComplete is
                    // left empty here because completion is handled by the listener in
                    // showAppOpenAd.
                    MyApp.appClass.getAppOpenManager().fetchAd(
                        this,
                        object : OnAdCompleteListener {
                            override fun onAdLoaded() {
                                showAppOpenAd()
                            }

                            override fun onAdComplete() {

                            }
                        }
                    )
                } else {
                    // Premium users skip ads and reach MainActivity after a fixed 2-second pause.
                    lifecycleScope.launch {
                        delay(2000)

                        goToMainActivity()
                    }
                }
            }
        }

        // Placements is read here, before the Remote Config fetch above has completed, so this
        // load uses whatever id Placements held beforehand.
        if (AppPreferences.isFirstTime()) {
            // Runs only on a first launch, which also bumps the shared Constants.countClick
            // counter once.
            InterstitialAdHandler.loadInterstitialAd(
                this,
                Placements.ad_id_main_interstitial_admob
            )
            Constants.countClick++
        }

        // Fallback navigation if no app open ad was shown within 15 seconds
        lifecycleScope.launch {
            // After 15 seconds it navigates only if no app open ad was requested, none is on
            // screen and the activity still exists. Free users go to PremiumPlansActivity and
            // premium users to MainActivity.
            delay(15000)
            if (!isAppOpenAdShown && !AppOpenManager.isShowingAd && !isDestroyed) {
                if (!AppPreferences.isPremium()) { // free user
                    Log.d("isAppOpenAdShowing", "within isAppOpenAdShowing")

                    navigateToPremiumActivity()
                } else {
                    goToMainActivity()
                }
            }
        }


    }


    private fun initializeMobileAdsSdk() {
        // getAndSet returns the previous value, so only the first caller sees false and goes on;
        // every later call returns here.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        // Initialize the Google Mobile Ads SDK.
        Log.w("GDPR", "Mobile ads initialized")
        // The completion listener is empty, so nothing waits for initialization to finish.
        MobileAds.initialize(this) {}
    }

    fun showAppOpenAd() {
        // The 2-second wait runs on Default, and the work then switches to Main because the ad
        // must be shown from the UI thread.
        lifecycleScope.launch(Dispatchers.Default) {
            delay(2000)
            withContext(Dispatchers.Main) {
                Log.d("AppOpenManager", "getAppOpenManager")
                MyApp.appClass
                    .getAppOpenManager()
                    .showAdIfAvailable(object : OnAdCompleteListener {
                        override fun onAdComplete() {
                            // Navigation to PremiumPlansActivity happens only once the ad
                            // finishes. If the ad never completes, this path does not navigate.
                            navigateToPremiumActivity()
                        }

                        override fun onAdLoaded() {

                        }
                    })

                // Set right after the show request so that the 15-second fallback stands down.
                isAppOpenAdShown = true
            }
        }
    }


    fun goToMainActivity() {
        val intent = Intent(this@AppStartActivity, MainActivity::class.java)
        startActivity(intent)
        // finish removes the splash from the back stack, so back from MainActivity does not return
        // here.
        finish()
    }

    fun navigateToPremiumActivity() {
        startActivity(Intent(this@AppStartActivity, PremiumPlansActivity::class.java))
        finish()
    }

    /**
     * Shows a transparent, non-cancelable loading dialog for 2 seconds, then dismisses it and runs
     * onDismiss. If the activity is destroyed before the 2 seconds pass, lifecycleScope cancels
     * the coroutine, so onDismiss never runs.
     */
    private fun showLoadingDialog(onDismiss: () -> Unit) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_loading_splash_ad)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()

        lifecycleScope.launch {
            delay(2000)
            dialog.dismiss()
            onDismiss()
        }
    }
}

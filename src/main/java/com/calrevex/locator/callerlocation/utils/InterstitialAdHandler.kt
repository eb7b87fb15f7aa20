package com.calrevex.locator.callerlocation.utils

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import android.view.Window
import com.calrevex.locator.callerlocation.databinding.DialogLoadingInterAdBinding
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * The app's interstitial ads, for free users only. One ad is kept per ad unit id; a kept ad is
 * shown once, dropped, and a new one is requested. The callback given to showInterstitialAd always
 * runs exactly once: at once when there is nothing to show, otherwise after the ad is dismissed or
 * fails to show. While an ad (or its loading dialog) is on screen, isInterstitialAdShowing() is
 * true, which keeps the app open ad away.
 */
class InterstitialAdHandler {

    companion object {
        private const val TAG = "InterstitialAdHandler"

        /** How long the loading dialog is shown before the ad itself. */
        private const val LOADING_DIALOG_DELAY_MS = 1000L

        private val loadedAds = HashMap<String, InterstitialAd>()
        private val loadingAdIds = HashSet<String>()
        private var interstitialAdShowing = false

        fun isInterstitialAdShowing(): Boolean = interstitialAdShowing

        fun setInterstitialAdShowing(showing: Boolean) {
            interstitialAdShowing = showing
        }

        /**
         * Requests an interstitial for adId unless the user is premium, the id is blank, or an ad
         * for that id is already held or on its way.
         */
        fun loadInterstitialAd(activity: Activity, adId: String?) {
            if (AppPreferences.isPremium()) return
            if (adId.isNullOrBlank()) {
                Log.d(TAG, "No interstitial ad unit id set; nothing to load.")
                return
            }
            if (loadedAds.containsKey(adId) || !loadingAdIds.add(adId)) return

            InterstitialAd.load(
                activity.applicationContext,
                adId,
                AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        loadingAdIds.remove(adId)
                        loadedAds[adId] = interstitialAd
                        Log.d(TAG, "Interstitial ad loaded.")
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        loadingAdIds.remove(adId)
                        Log.d(TAG, "Interstitial ad failed to load: $loadAdError")
                    }
                })
        }

        /**
         * Shows the interstitial held for adId, behind a short loading dialog, then runs callback.
         * Premium users, a finishing activity or no loaded ad run callback at once (and a new ad
         * is requested for next time).
         */
        fun showInterstitialAd(activity: Activity, adId: String?, callback: () -> Unit) {
            if (AppPreferences.isPremium()) {
                callback()
                return
            }
            val ad = adId?.let { loadedAds[it] }
            if (adId == null || ad == null || activity.isFinishing || activity.isDestroyed) {
                callback()
                loadInterstitialAd(activity, adId)
                return
            }
            // A loaded ad is used once.
            loadedAds.remove(adId)
            interstitialAdShowing = true

            val dialog = createLoadingDialog(activity)
            var finished = false
            val finish: () -> Unit = {
                if (!finished) {
                    finished = true
                    dismissQuietly(dialog)
                    interstitialAdShowing = false
                    callback()
                    loadInterstitialAd(activity, adId)
                }
            }

            ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    finish()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(TAG, "Interstitial ad failed to show: $adError")
                    finish()
                }
            })

            try {
                dialog.show()
            } catch (e: RuntimeException) {
                Log.d(TAG, "Loading dialog could not be shown: $e")
            }
            Handler(Looper.getMainLooper()).postDelayed({
                if (activity.isFinishing || activity.isDestroyed) {
                    finish()
                } else {
                    try {
                        ad.show(activity)
                    } catch (e: RuntimeException) {
                        Log.d(TAG, "Interstitial ad could not be shown: $e")
                        finish()
                    }
                }
            }, LOADING_DIALOG_DELAY_MS)
        }

        private fun createLoadingDialog(activity: Activity): Dialog {
            val dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(DialogLoadingInterAdBinding.inflate(activity.layoutInflater).root)
            dialog.window?.let {
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            return dialog
        }

        private fun dismissQuietly(dialog: Dialog) {
            try {
                if (dialog.isShowing) dialog.dismiss()
            } catch (e: RuntimeException) {
                Log.d(TAG, "Loading dialog could not be dismissed: $e")
            }
        }
    }
}

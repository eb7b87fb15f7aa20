package com.calrevex.locator.callerlocation.utils

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.calrevex.locator.callerlocation.R
import com.calrevex.locator.callerlocation.databinding.AdmobNativeAdBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import java.util.Collections
import java.util.WeakHashMap

/**
 * Banner and native ads for free users. A container shows its "loading ad" text while a request
 * runs; the text goes once the request ends. Premium users and blank ad unit ids get no request.
 * Ads are destroyed with the activity that shows them.
 */
object AdsHandler {
    private const val TAG = "AdsHandler"

    /** Size of a standard (non-adaptive) banner, in dp. */
    private const val BANNER_WIDTH_DP = 320
    private const val BANNER_HEIGHT_DP = 50

    /** Banners that have received an ad, so a later non-forced call can keep them. */
    private val loadedBanners: MutableSet<AdView> = Collections.newSetFromMap(WeakHashMap())

    /** The native ad each native ad view currently shows, destroyed when it is replaced. */
    private val shownNativeAds = WeakHashMap<NativeAdView, NativeAd>()

    /** Told once how a banner request ended. */
    interface AdLoadCallback {
        fun onAdLoaded()
        fun onAdFailedToLoad()
    }

    /**
     * Loads a banner into adaptiveAdContainer, inside nativeAdContainer, with textView as its
     * loading text.
     *
     * @param isAdaptive an anchored adaptive banner as wide as the container; otherwise a
     * standard 320x50 banner.
     * @param isGone when no ad comes, nativeAdContainer becomes GONE; otherwise INVISIBLE, keeping
     * its space.
     * @param isForceLoad always request a new banner; otherwise a banner already loaded in this
     * container is kept and reported as loaded.
     * @param isViewVisible when no ad comes, nativeAdContainer stays VISIBLE (an empty slot)
     * instead of being hidden as isGone says.
     */
    @JvmOverloads
    fun loadAdMobAdaptiveBannerAd(
        activity: Activity,
        nativeAdContainer: ViewGroup,
        adaptiveAdContainer: ViewGroup,
        adId: String?,
        textView: TextView,
        isAdaptive: Boolean,
        isGone: Boolean = true,
        isForceLoad: Boolean = false,
        isViewVisible: Boolean = false,
        callback: AdLoadCallback? = null
    ) {
        if (AppPreferences.isPremium()) {
            nativeAdContainer.visibility = View.GONE
            callback?.onAdFailedToLoad()
            return
        }

        val existing = bannersIn(adaptiveAdContainer)
        if (!isForceLoad && existing.any { it in loadedBanners }) {
            textView.visibility = View.GONE
            nativeAdContainer.visibility = View.VISIBLE
            adaptiveAdContainer.visibility = View.VISIBLE
            callback?.onAdLoaded()
            return
        }
        existing.forEach {
            loadedBanners.remove(it)
            adaptiveAdContainer.removeView(it)
            it.destroy()
        }

        val onFailed: () -> Unit = {
            textView.visibility = View.GONE
            nativeAdContainer.visibility = when {
                isViewVisible -> View.VISIBLE
                isGone -> View.GONE
                else -> View.INVISIBLE
            }
            callback?.onAdFailedToLoad()
        }

        if (adId.isNullOrBlank()) {
            Log.d(TAG, "No banner ad unit id set; nothing to load.")
            onFailed()
            return
        }

        nativeAdContainer.visibility = View.VISIBLE
        adaptiveAdContainer.visibility = View.VISIBLE
        textView.setText(R.string.loading_ad)
        textView.visibility = View.VISIBLE

        val adView = AdView(activity)
        adView.setAdUnitId(adId)
        adView.setAdSize(
            if (isAdaptive) {
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    activity, containerWidthDp(activity, adaptiveAdContainer)
                )
            } else {
                AdSize(BANNER_WIDTH_DP, BANNER_HEIGHT_DP)
            }
        )
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                Log.d(TAG, "Banner ad loaded.")
                loadedBanners.add(adView)
                textView.visibility = View.GONE
                adaptiveAdContainer.visibility = View.VISIBLE
                callback?.onAdLoaded()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d(TAG, "Banner ad failed to load: $loadAdError")
                adaptiveAdContainer.removeView(adView)
                adView.destroy()
                onFailed()
            }
        })
        adaptiveAdContainer.addView(
            adView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        onActivityDestroyed(activity) {
            loadedBanners.remove(adView)
            adView.destroy()
        }
        adView.loadAd(AdRequest.Builder().build())
    }

    /**
     * Loads a native ad into nativeAdBinding (whose NativeAdView is adView), shown inside
     * adUnifiedLayout within adsContainer. loadingAdTxt shows while it loads; when no ad comes,
     * adsContainer becomes GONE.
     */
    fun loadAdMobFullNativeAd(
        activity: Activity,
        adView: NativeAdView,
        adUnifiedLayout: ViewGroup,
        nativeAdBinding: AdmobNativeAdBinding,
        adsContainer: ViewGroup,
        loadingAdTxt: TextView,
        adId: String?
    ) {
        if (AppPreferences.isPremium()) {
            adsContainer.visibility = View.GONE
            return
        }
        if (adId.isNullOrBlank()) {
            Log.d(TAG, "No native ad unit id set; nothing to load.")
            loadingAdTxt.visibility = View.GONE
            adsContainer.visibility = View.GONE
            return
        }

        adsContainer.visibility = View.VISIBLE
        loadingAdTxt.setText(R.string.loading_ad)
        loadingAdTxt.visibility = View.VISIBLE
        // The ad card stays hidden until it has an ad to show.
        if (!shownNativeAds.containsKey(adView)) {
            nativeAdBinding.root.visibility = View.GONE
        }

        val adLoader = AdLoader.Builder(activity, adId)
            .forNativeAd { nativeAd ->
                if (activity.isDestroyed || activity.isFinishing) {
                    nativeAd.destroy()
                    return@forNativeAd
                }
                shownNativeAds.put(adView, nativeAd)?.destroy()
                populateNativeAd(nativeAd, nativeAdBinding, adView)
                loadingAdTxt.visibility = View.GONE
                adUnifiedLayout.visibility = View.VISIBLE
                nativeAdBinding.root.visibility = View.VISIBLE
                Log.d(TAG, "Native ad loaded.")
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(TAG, "Native ad failed to load: $loadAdError")
                    loadingAdTxt.visibility = View.GONE
                    if (!shownNativeAds.containsKey(adView)) {
                        adsContainer.visibility = View.GONE
                    }
                }
            })
            .build()
        onActivityDestroyed(activity) {
            shownNativeAds.remove(adView)?.destroy()
            adView.destroy()
        }
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /** Puts the ad's assets into the card's views and registers them with the NativeAdView. */
    private fun populateNativeAd(nativeAd: NativeAd, binding: AdmobNativeAdBinding, adView: NativeAdView) {
        binding.adHeadline.text = nativeAd.headline
        adView.setHeadlineView(binding.adHeadline)

        showTextOrHide(binding.adBody, nativeAd.body, View.GONE)
        adView.setBodyView(binding.adBody)

        showTextOrHide(binding.adCallToAction, nativeAd.callToAction, View.INVISIBLE)
        adView.setCallToActionView(binding.adCallToAction)

        val icon = nativeAd.icon?.drawable
        if (icon == null) {
            binding.adIcon.visibility = View.GONE
        } else {
            binding.adIcon.setImageDrawable(icon)
            binding.adIcon.visibility = View.VISIBLE
        }
        adView.setIconView(binding.adIcon)

        val media = nativeAd.mediaContent
        binding.adMedia.setMediaContent(media)
        binding.adMedia.visibility = if (media == null) View.GONE else View.VISIBLE
        adView.setMediaView(binding.adMedia)

        // Price and store are only for app install ads, which these placements do not show.
        binding.adPrice.visibility = View.GONE
        binding.adStore.visibility = View.GONE

        adView.setNativeAd(nativeAd)
    }

    private fun showTextOrHide(view: TextView, text: String?, hiddenVisibility: Int) {
        if (text.isNullOrEmpty()) {
            view.visibility = hiddenVisibility
        } else {
            view.text = text
            view.visibility = View.VISIBLE
        }
    }

    private fun bannersIn(container: ViewGroup): List<AdView> =
        (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<AdView>()

    /** The container's laid-out width in dp, or the screen width before layout. */
    private fun containerWidthDp(activity: Activity, container: View): Int {
        val metrics = activity.resources.displayMetrics
        val widthPx = if (container.width > 0) container.width else metrics.widthPixels
        return (widthPx / metrics.density).toInt()
    }

    private fun onActivityDestroyed(activity: Activity, action: () -> Unit) {
        val owner = activity as? LifecycleOwner ?: return
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    action()
                }
            }
        })
    }
}

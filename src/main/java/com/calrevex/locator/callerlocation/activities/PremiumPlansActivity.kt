/*
 * Shows the subscription plan screen and starts purchases through MyBilling. onCreate creates the
 * billing helper and registers this activity as its setup listener. When setup finishes,
 * onBillingSetupFinish fetches the plan prices and writes them into the price labels on the UI
 * thread. Tapping a plan launches its purchase at once, highlights that plan and records it in
 * three flags that the purchase button reads later. The four purchase-related buttons share one
 * debounce timestamp. The close button routes the user according to the intent extras.
 */
package com.calrevex.locator.callerlocation.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

import com.calrevex.locator.callerlocation.R
import com.calrevex.locator.callerlocation.databinding.ActivityPremiumPanelBinding
import com.calrevex.locator.callerlocation.utils.AppPreferences
import com.calrevex.locator.callerlocation.utils.InterstitialAdHandler
import com.calrevex.locator.callerlocation.utils.LocaleHelper
import com.calrevex.locator.callerlocation.utils.MyBilling
import com.calrevex.locator.callerlocation.utils.Placements
import com.calrevex.locator.callerlocation.utils.SelectAppLanguage
import com.calrevex.locator.callerlocation.utils.isVisible

class PremiumPlansActivity : AppCompatActivity(), MyBilling.OnBillingSetup {

    /**
     * Assigned in onCreate before any listener is attached, so every handler below can use it;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityPremiumPanelBinding

    /**
     * Nullable because onDestroy clears it; the callbacks that use safe calls then do nothing.
     */
    private var myBilling: MyBilling? = null

    /**
     * One of three selection flags, and each accepted non-premium plan tap sets exactly one of
     * them true. Monthly starts true, so the purchase button buys monthly until another plan is
     * tapped.
     */
    private var isMonthlySubsSelected = true

    private var isWeeklySubsSelected = false

    private var isYearlySubsSelected = false

    private val onBackPressedCallback = object: OnBackPressedCallback(true){
        override fun handleOnBackPressed() {
            // Back press is ignored on this screen; the close button is the way out.
        }

    }

    /**
     * Wraps the base context with the stored language code before any resources resolve, so this
     * screen's strings load in the chosen language.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LocaleHelper.setLocale(newBase, AppPreferences.getLANGUAGE_CODE()))

    }

    /**
     * Shared by the weekly, monthly, yearly and purchase buttons, so an accepted tap on any of
     * them blocks all four for 1000 ms. For example, weekly accepted at 5000 and purchase tapped
     * at 5600 gives 600 < 1000, and the tap is dropped.
     */
    private var mLastClickTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both extras default to false, so a launch without them takes the non-main close route.
        val isFromMainActivity = intent.getBooleanExtra("isFromMainActivity",false)
        val isFromWatchAd = intent.getBooleanExtra("isFromWatchAd", false)
        Log.d("isFromWatchAd", "$isFromWatchAd")

        // The listener is set before initBillingClient so that the setup completion reaches
        // onBillingSetupFinish.
        myBilling = MyBilling(this)
        myBilling!!.setOnBillingSetup(this)
        myBilling!!.initBillingClient()
        // The callback is created enabled, so it consumes every back press while this activity is
        // shown.
        onBackPressedDispatcher.addCallback(onBackPressedCallback)

        animatePurchaseButton()

        binding.btnWeekly.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                Log.d("shareApp","too early coming back")
                return@setOnClickListener

            }
            mLastClickTime = SystemClock.elapsedRealtime()
            // The interstitial-showing flag is set true before the billing flow opens; onResume
            // sets it back to false when this screen returns to the foreground.
            if (!AppPreferences.isPremium()){
                InterstitialAdHandler.setInterstitialAdShowing(true)
                // The purchase is launched on the tap itself; the highlight and flag updates run
                // after the call returns.
                myBilling!!.purchaseSubs("weekly3.99")
                binding.btnWeekly.setBackgroundResource(R.drawable.rect_blue_less_round)
                binding.btnMonthly.setBackgroundResource(R.drawable.rect_less_round_white)
                binding.btnYearly.setBackgroundResource(R.drawable.rect_less_round_white)
                isWeeklySubsSelected = true
                isMonthlySubsSelected = false
                isYearlySubsSelected = false

            } else {
                // For premium users the plan is still highlighted, but the selection flags stay as
                // they were.
                Toast.makeText(this@PremiumPlansActivity, getString(R.string.you_are_already_a_premium_member), Toast.LENGTH_SHORT).show()
                binding.btnWeekly.setBackgroundResource(R.drawable.rect_blue_less_round)
                binding.btnMonthly.setBackgroundResource(R.drawable.rect_less_round_white)
                binding.btnYearly.setBackgroundResource(R.drawable.rect_less_round_white)
            }
        }

        binding.btnMonthly.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                Log.d("shareApp","too early coming back")
                return@setOnClickListener

            }
            mLastClickTime = SystemClock.elapsedRealtime()
            if (!AppPreferences.isPremium()){
                InterstitialAdHandler.setInterstitialAdShowing(true)
                myBilling!!.purchaseSubs("monthly9.99")
                binding.btnMonthly.setBackgroundResource(R.drawable.rect_blue_less_round)
                binding.btnWeekly.setBackgroundResource(R.drawable.rect_less_round_white)
                binding.btnYearly.setBackgroundResource(R.drawable.rect_less_round_white)
                isMonthlySubsSelected = true
                isWeeklySubsSelected = false
                isYearlySubsSelected = false

            } else {
                Toast.makeText(this@PremiumPlansActivity, getString(R.string.you_are_already_a_premium_member), Toast.LENGTH_SHORT).show()
                binding.btnMonthly.setBackgroundResource(R.drawable.rect_blue_less_round)
                binding.btnWeekly.setBackgroundResource(R.drawable.rect_less_round_white)
                binding.btnYearly.setBackgroundResource(R.drawable.rect_less_round_white)
            }
        }

        binding.btnYearly.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                Log.d("shareApp","too early coming back")
                return@setOnClickListener

            }
            mLastClickTime = SystemClock.elapsedRealtime()

            if (!AppPreferences.isPremium()){
                InterstitialAdHandler.setInterstitialAdShowing(true)
                myBilling!!.purchaseSubs("yearly39.99")
                binding.btnYearly.setBackgroundResource(R.drawable.rect_blue_less_round)
                binding.btnMonthly.setBackgroundResource(R.drawable.rect_less_round_white)
                binding.btnWeekly.setBackgroundResource(R.drawable.rect_less_round_white)
                isYearlySubsSelected = true
                isWeeklySubsSelected = false
                isMonthlySubsSelected = false

            } else {
                Toast.makeText(this@PremiumPlansActivity, getString(R.string.you_are_already_a_premium_member), Toast.LENGTH_SHORT).show()
                binding.btnYearly.setBackgroundResource(R.drawable.rect_blue_less_round)
                binding.btnMonthly.setBackgroundResource(R.drawable.rect_less_round_white)
                binding.btnWeekly.setBackgroundResource(R.drawable.rect_less_round_white)
            }
        }

        binding.btnPurchase.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                Log.d("shareApp","too early coming back")
                return@setOnClickListener

            }
            mLastClickTime = SystemClock.elapsedRealtime()

            if (!AppPreferences.isPremium()){
                InterstitialAdHandler.setInterstitialAdShowing(true)
                // Reads the flags set by the plan buttons. If none were true, no purchase would
                // start, yet the interstitial flag above would still be set.
                if (isWeeklySubsSelected){
                    myBilling!!.purchaseSubs("weekly3.99")
                } else if (isMonthlySubsSelected) {
                    myBilling!!.purchaseSubs("monthly9.99")
                } else if (isYearlySubsSelected){
                    myBilling!!.purchaseSubs("yearly39.99")
                }
            } else {
                Toast.makeText(this@PremiumPlansActivity, getString(R.string.you_are_already_a_premium_member), Toast.LENGTH_SHORT).show()
            }
        }

        binding.btnTermsOfUse.setOnClickListener {
            openPrivacyPolicyLink()
        }

        binding.btnManageSubscription.setOnClickListener {
            openPlayStoreSubscriptions()
        }

        binding.btnRestore.setOnClickListener {
            myBilling?.restore(true)
        }

        binding.btnClose.setOnClickListener {

            // When not opened from MainActivity, an interstitial runs first and its completion
            // block picks the next step. On a first run that step is the language dialog;
            // otherwise it opens MainActivity.
            if(!isFromMainActivity){

                Log.d("isFromMainActivity", "false")

                if (AppPreferences.isFirstTime()){
                    Log.d("isFromMainActivity", "isFirstTime")

                    InterstitialAdHandler.showInterstitialAd(this, Placements.ad_id_main_interstitial_admob) {
                        SelectAppLanguage(this, this).showSelectLanguageDialog(true)
                    }
                    // Runs straight after the ad request, not inside the completion block, so the
                    // full-screen view appears while the ad is pending.
                    binding.fullScreenView.isVisible(true)
                } else {
                    Log.d("isFromMainActivity", "not isFirstTime")
                    InterstitialAdHandler.showInterstitialAd(this, Placements.ad_id_main_interstitial_admob) {
                        val intent = Intent(this@PremiumPlansActivity, MainActivity::class.java)
                        startActivity(intent)
                        // Finishing removes this screen from the back stack, so back from
                        // MainActivity does not return here.
                        finish()
                    }
                }
            }
            else {
                // Both branches finish the same way and differ only in what they log.
                if (isFromWatchAd){
                    Log.d("isFromWatchAd", "true")
                    finish()
                }else {
                    Log.d("isFromMainActivity", "true")
                    finish()
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Resets the flag the purchase handlers set, so it is true only while this screen is
        // covered.
        InterstitialAdHandler.setInterstitialAdShowing(false)
    }

    private fun animatePurchaseButton(){
        // The shake plays once per onCreate; nothing here repeats it.
        val shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake)
        binding.btnPurchase.startAnimation(shakeAnimation)
    }

    private fun openPrivacyPolicyLink(){
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://policy.example/")
        }
        // Catches RuntimeException, which covers ActivityNotFoundException when no app can open
        // the link; the failure is ignored without feedback.
        try {
            startActivity(intent)
        }catch (e: RuntimeException){}
    }

    private fun openPlayStoreSubscriptions(){
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://play.google.com/store/account/subscriptions")
            // Limiting the intent to the Play Store package means resolveActivity below fails when
            // that app is absent or disabled.
            setPackage("com.android.vending")
        }

        // Checking first avoids ActivityNotFoundException and shows a toast instead.
        if (intent.resolveActivity(packageManager) != null){
            startActivity(intent)
        }else {
            Toast.makeText(this, getString(R.string.play_store_not_available), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the helper reference so callbacks using safe calls on it do nothing after
        // destruction.
        myBilling = null
    }

    override fun onBillingSetupFinish() {
        // Reads the first pricing phase of the first offer of products 0, 1 and 2. The safe calls
        // turn a null at any level into a null price, and a null price leaves that label
        // unchanged.
        myBilling?.getSubscriptionPlanPrices {
            if (it.isNotEmpty()){
                Log.d("billing", "product details list isn't empty")
                val weeklyPrice = it[0].subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                val monthlyPrice = it[1].subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                val yearlyPrice = it[2].subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice

                // The UI writes are posted with runOnUiThread instead of assuming the price
                // callback runs on the main thread.
                this@PremiumPlansActivity.runOnUiThread{
                    // Each label is written only for a non-null, non-empty price; otherwise the
                    // layout's default text stays.
                    if (!monthlyPrice.isNullOrEmpty()){
                        binding.tvPriceWeekly.text = monthlyPrice
                        Log.d("billing", "weekly: $monthlyPrice")
                    }

                    if (!weeklyPrice.isNullOrEmpty()){
                        binding.tvPriceMonthly.text = weeklyPrice
                        Log.d("billing", "monthly: $weeklyPrice")
                    }

                    if (!yearlyPrice.isNullOrEmpty()){
                        binding.tvPriceYearly.text = yearlyPrice
                        Log.d("billing", "yearly: $yearlyPrice")
                    }
                }
            }else {
                // An empty product list leaves all three price labels at their layout defaults.
                Log.d("billing", "product details list empty")
            }
        }
    }
}

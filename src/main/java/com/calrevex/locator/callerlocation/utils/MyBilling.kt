/*
 * Sells, acknowledges and restores subscriptions through the Google Play Billing client for one
 * activity, recording results in AppPreferences and showing result dialogs. initBillingClient must
 * run first: it builds the single BillingClient, connects, and then notifies the registered
 * OnBillingSetup. purchaseSubs loads one product into productDetails and launches the purchase
 * flow. Play reports back to purchaseUpdateListener, whose coroutines pass each purchase through
 * completePurchase and acknowledgePurchase to set the plan flag and the premium flag and to show
 * the success dialog. restore rewrites the premium flag from owned subscriptions, and
 * getSubscriptionPlanPrices hands the details of all three plans to a caller.
 */
package com.calrevex.locator.callerlocation.utils

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.calrevex.locator.callerlocation.R
import com.calrevex.locator.callerlocation.activities.MainActivity
import com.calrevex.locator.callerlocation.databinding.PurchaseSuccessfulDialogBinding
import com.calrevex.locator.callerlocation.databinding.SubscriptionDialogBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every dialog, toast, string lookup and navigation in this class goes through the activity given
 * here.
 */
class MyBilling(private val activity: AppCompatActivity) {
    /**
     * Notified when a connection started by initBillingClient finishes setup, so set it before
     * calling initBillingClient or that notice can be missed.
     */
    private var onBillingSetup: OnBillingSetup? = null
    /**
     * Created once by initBillingClient. Calls made through ?. do nothing while it is null, but
     * restore dereferences it with !! and throws.
     */
    private var billingClient: BillingClient? = null

    /**
     * Holds the first result of the last purchaseSubs query; purchase() reads it to build the
     * billing flow.
     */
    private var productDetails: ProductDetails? = null

    private var purchase: Purchase? = null


    fun initBillingClient() {
        // The null check keeps a single client per instance, but a new connection is started on
        // every call.
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(activity)
                .setListener(purchaseUpdateListener)
                .enablePendingPurchases()
                .build()

        }

        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {

                // A dropped connection hands over to the retry routine, which starts fresh
                // connection attempts.
                retryBillingServiceConnection()
            }

            // The listener is called whatever the response code, so it cannot tell a successful
            // setup from a failed one here.
            override fun onBillingSetupFinished(result: BillingResult) {

                Log.d("isPremium", "billing setup finish")
                onBillingSetup?.onBillingSetupFinish()

            }

        })
    }


    /**
     * Tries to reconnect up to three times and logs an error through handleBillingError when no
     * attempt succeeds.
     */
    fun retryBillingServiceConnection() {
        var maxTries = 3
        var tries = 1
        var isConnectionEstablished = false
        // The loop runs while tries is at most maxTries (3) and no OK result has set the flag.
        // tries starts at 1 and advances only inside the setup callback or when startConnection
        // throws.
        do {
            try {
                billingClient?.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        tries++
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            isConnectionEstablished = true
                        } else if (tries == maxTries) {
                            // Inside the callback, a non-OK result reports its code only on the
                            // attempt where tries reaches maxTries.
                            handleBillingError(billingResult.responseCode)
                        }
                    }

                    override fun onBillingServiceDisconnected() {

                        // A disconnect during a retry starts the whole retry routine again, with
                        // its counters reset.
                        retryBillingServiceConnection()
                    }
                })
            } catch (e: Exception) {
                tries++
            }
        } while (tries <= maxTries && !isConnectionEstablished)
        // The -1 passed here selects the disconnected message in handleBillingError.
        if (!isConnectionEstablished) {
            handleBillingError(-1)
        }
    }


    /**
     * Receives the result of every billing flow launched by this client. An OK result with a
     * non-null list hands each purchase to completePurchase. Cancel and already-owned results are
     * only logged, and every other code goes to handleBillingError.
     */
    private val purchaseUpdateListener =
        PurchasesUpdatedListener { billingResult, purchases ->

            when {
                // purchase successful
                billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null -> {
                    for (purchase in purchases) {
                        // completePurchase suspends, so each purchase gets its own new scope on
                        // the default dispatcher. That scope is not tied to the activity's
                        // lifecycle.
                        CoroutineScope(Dispatchers.Default).launch {
                            completePurchase(purchase)
                        }
                    }
                }

                // purchase canceled
                billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> {
                    Log.d("billing ", " User cancelled purchase")
                }

                // item already owned
                billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    Log.d("billing ", " Item already purchased")
                }


                else -> {
                    Log.d("billing ", "billing error")
                    handleBillingError(billingResult.responseCode)
                }
            }
        }

    /**
     * Launches the Play purchase sheet for productDetails with the token of the first subscription
     * offer. The product needs at least one offer: a null offer list throws on !!, and an empty
     * one throws on get(0). Without productDetails it only logs.
     */
    private fun purchase() {

        productDetails?.let { product ->

            val productDetailsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(product)
                    .setOfferToken(product.subscriptionOfferDetails?.get(0)?.offerToken!!)
                    .build()
            )

            val billingFlowParams =
                BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsList)
                    .build()

            billingClient?.launchBillingFlow(activity, billingFlowParams)

        } ?: run {
            Log.d("billing ", "no products available")
        }
    }

    /**
     * Stores the purchase and acknowledges it only when its state is PURCHASED. Any other state,
     * such as pending, stops here with no flags changed.
     */
    suspend fun completePurchase(purchase: Purchase) {

        this.purchase = purchase
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {

            Log.d("billing ", "purchase complete")


            acknowledgePurchase(purchase)


        }
    }

    /**
     * Acknowledges a purchase that is not yet acknowledged and then, in the callback, sets the
     * plan and premium flags. A purchase that is already acknowledged skips all of this, so no
     * flag is written for it here.
     */
    private suspend fun acknowledgePurchase(purchase: Purchase) {
        if (!purchase.isAcknowledged) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            // The callback form of acknowledgePurchase returns without waiting, so this block
            // covers only issuing the request; the outcome is handled in the callback.
            withContext(Dispatchers.IO) {
                billingClient?.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // The flags and the dialog are handled on the main dispatcher, because the
                        // dialog works with views.
                        CoroutineScope(Dispatchers.Main).launch {
                            val productId = purchase.products.firstOrNull()
                            Log.d("productId", productId.toString())
                            productId?.let {
                                // Only the first product ID is matched. For example, "monthly9.99"
                                // sets the monthly flag, then after 500 ms sets premium and shows
                                // the dialog. An unknown ID returns early, which leaves premium
                                // unchanged and shows no dialog.
                                when (it) {
                                    "weekly3.99" -> {
                                        AppPreferences.setSubscriptionPurchaseWeekly(true)
                                    }

                                    "monthly9.99" -> {
                                        AppPreferences.setSubscriptionPurchaseMonthly(true)
                                    }

                                    "yearly39.99" -> {
                                        AppPreferences.setSubscriptionPurchaseYearly(true)
                                    }

                                    else -> {
                                        Log.d(
                                            "billing ",
                                            "no valid subscription product ID found"
                                        )
                                        return@launch
                                    }
                                }
                                Log.d("billing ", "billing successful")
                                delay(500)
                                AppPreferences.setPremium(true)
                                showPremiumMemberDialog()
                            } ?: run {
                                Log.d("billing ", "no valid subscription product ID found")
                            }
                        }

                    } else {
                        Log.d("billing ", "billing response is not ok")
                    }
                }
            }
        }
    }


    /**
     * Looks up one subscription product by ID and, if the lookup returns any details, stores the
     * first and launches the purchase flow. The billing result is not checked, so a query that
     * returns an empty list only logs.
     */
    fun purchaseSubs(productId: String) {
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    mutableListOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.SUBS).build()
                    )
                ).build()


        billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { _, productDetailsList ->
            if (productDetailsList.isNotEmpty()) {
                Log.d("billing", "ProductDetails:$productDetailsList")
                productDetails = productDetailsList[0]
                purchase()
            } else {
                Log.d("billing", "no products")
            }
        }
    }

    /**
     * Maps a response code to a message and only logs it; nothing is shown to the user. The two
     * unavailable codes share one message, and any unmapped code gets the unknown-error text.
     */
    internal fun handleBillingError(responseCode: Int) {
        val errorMessage = when (responseCode) {
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "This feature is not supported on your device."
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "You already own this item."
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "You do not own this item."
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "An error occurred while processing the request. Please try again later."
            BillingClient.BillingResponseCode.USER_CANCELED -> "The purchase has been canceled."
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "Billing service is currently unavailable. Please try again later."
            -1 -> "Billing service has been disconnected. Please try again later."
            -3 -> "Billing service timed out. Please try again later."
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "This item is not available for purchase."
            else -> {
                "An unknown error occurred."
            }
        }
        Log.d("billing", "Error Message: $errorMessage")

    }


    /**
     * Queries owned subscriptions and rewrites the premium flag from them. With isRestore true it
     * reports the outcome through dialogs and toasts. With false it works silently and relaunches
     * the activity when the flag changed. initBillingClient must have run, because the client is
     * dereferenced with !!.
     */
    fun restore(isRestore: Boolean = false) {


        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.SkuType.SUBS).build()

        billingClient!!.queryPurchasesAsync(params) { billingResult, purchaseList ->
            CoroutineScope(Dispatchers.Main).launch(Dispatchers.Main) {

                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Saved before the loop so that a change can be detected at the end.
                    val previousIsPremiumValue = AppPreferences.isPremium()
                    Log.d("isPremium", "at start: $previousIsPremiumValue")

                    if (purchaseList.isNotEmpty()) {
                        purchaseList.forEach { purchase ->
                            if (purchase != null) {
                                val productId = purchase.products.firstOrNull()
                                Log.d(
                                    "billing",
                                    "subscription_product = Product Name: $productId"
                                )
                                // Each purchase writes the flag in turn, so after the loop the
                                // flag holds what the last purchase in the list wrote: true for a
                                // PURCHASED known plan, false for anything else. With isRestore,
                                // each matching purchase shows its own restored dialog.
                                when {
                                    productId == "weekly3.99" && purchase.purchaseState == Purchase.PurchaseState.PURCHASED -> {
                                        AppPreferences.setPremium(true)
                                        if (isRestore) {
                                            showRestoredSuccessfullyDialog(activity.getString(R.string.weekly_subscription_plan_restored))
                                        }
                                    }

                                    productId == "monthly9.99" && purchase.purchaseState == Purchase.PurchaseState.PURCHASED -> {
                                        AppPreferences.setPremium(true)
                                        if (isRestore) {
                                            showRestoredSuccessfullyDialog(activity.getString(R.string.monthly_subscription_plan_restored))
                                        }
                                    }

                                    productId == "yearly39.99" && purchase.purchaseState == Purchase.PurchaseState.PURCHASED -> {
                                        AppPreferences.setPremium(true)
                                        if (isRestore) {
                                            showRestoredSuccessfullyDialog(activity.getString(R.string.yearly_subscription_plan_restored))
                                        }
                                    }

                                    else -> {

                                        AppPreferences.setPremium(false)
                                        if (isRestore) {
                                            Toast.makeText(
                                                activity,
                                                activity.getString(R.string.no_plan_available),
                                                Toast.LENGTH_SHORT
                                            )
                                                .show()
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        if (isRestore) {
                            Toast.makeText(
                                activity,
                                activity.getString(R.string.no_plan_available),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        // An OK result with no purchases always clears premium.
                        AppPreferences.setPremium(false)
                        Log.d("isPremium", "purchases empty")
                    }
                    val currentIsPremiumValue = AppPreferences.isPremium()
                    Log.d("isPremium", "after checking: $currentIsPremiumValue")

                    // Example: premium was false and the list holds one PURCHASED "yearly39.99".
                    // The flag becomes true, the two values differ, and outside a restore the
                    // activity is relaunched.
                    if (!isRestore && previousIsPremiumValue != currentIsPremiumValue) {
                        refreshActivity(activity)
                    }
                } else {
                    if (isRestore) {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.failed_to_restore),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    Log.d("isPremium", "failed to restore")

                    // A failed query leaves the premium flag as it was and only logs the mapped
                    // message.
                    handleBillingError(billingResult.responseCode)
                }
            }
        }
    }

    /**
     * Shows a non-cancelable dialog with the given restored text, and both of its buttons dismiss
     * it. On dismiss, an activity started with the isFromMainActivity extra returns RESULT_OK and
     * finishes. Any other activity finishes and opens MainActivity.
     */
    fun showRestoredSuccessfullyDialog(premiumType: String) {
        val isMainActivity = activity.intent.getBooleanExtra("isFromMainActivity", false)
        val binding = SubscriptionDialogBinding.inflate(activity.layoutInflater)
        val dialog = AlertDialog.Builder(activity).create()
        dialog.setView(binding.root)
        dialog.setCancelable(false)
        binding.btnClose.setOnClickListener {
            dialog.dismiss()
        }
        binding.btnContinue.setOnClickListener {
            dialog.dismiss()
        }
        binding.tvRestoredSuccessfully.text = premiumType
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        dialog.show()

        dialog.setOnDismissListener {
            if (isMainActivity) {
                activity.setResult(RESULT_OK)
                activity.finish()
            } else {

                activity.finish()
                val intent = Intent(activity, MainActivity::class.java)

                activity.startActivity(intent)
            }

            Log.d("billing ", "premium member")
        }
    }

    /**
     * Relaunches the given activity with its own intent, and the NO_ANIMATION flag plus
     * overridePendingTransition(0, 0) on both sides suppress the transition. The flags are added
     * to the activity's own intent object, so they stay on it afterwards.
     */
    fun refreshActivity(activity: AppCompatActivity) {
        val intent = activity.intent
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.overridePendingTransition(0, 0)
        activity.startActivity(intent)
        activity.overridePendingTransition(0, 0)
    }

    /**
     * Shows the purchase-success dialog with a shake animation on its illustration. On dismiss it
     * opens MainActivity with CLEAR_TOP and NEW_TASK, without finishing the current activity.
     */
    fun showPremiumMemberDialog() {
        Log.d("billing ", "in premium dialog")
        val binding =
            PurchaseSuccessfulDialogBinding.inflate(LayoutInflater.from(activity), null, false)
        val dialog = AlertDialog.Builder(activity).create()
        dialog.setView(binding.root)
        dialog.setCancelable(false)
        binding.btnClose.setOnClickListener {
            dialog.dismiss()
        }
        binding.btnContinue.setOnClickListener {
            dialog.dismiss()
        }


        dialog.setOnDismissListener {
            activity.overridePendingTransition(0, 0)
            val intent = Intent(activity, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
            Log.d("billing ", "premium member")

        }

        val anim = AnimationUtils.loadAnimation(activity, R.anim.shake)


        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog is shown only while the activity is not finishing and has window focus.
        // Otherwise it is skipped, and so is the navigation that its dismissal would trigger.
        if (!activity.isFinishing && activity.hasWindowFocus()) {
            Log.d("billing ", "show premium dialog")
            dialog.show()
            binding.illustSuccess.startAnimation(anim)
        } else {
            Log.d("billing ", "failed to show premium dialog")
        }

    }

    /**
     * Fetches details for the three subscription plan IDs in one request. The list goes to the
     * callback only on an OK result; on any other result the callback is never called and the
     * error is logged.
     */
    fun getSubscriptionPlanPrices(
        productDetailsCallback: (productsDetailsList: MutableList<ProductDetails>) -> Unit,
    ) {

        Log.d("billing", "query product details params")
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("weekly3.99")
                        .setProductType(BillingClient.ProductType.SUBS).build(),
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("monthly9.99")
                        .setProductType(BillingClient.ProductType.SUBS).build(),
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("yearly39.99")
                        .setProductType(BillingClient.ProductType.SUBS).build()
                )
            ).build()

        Log.d("billing", "query product details async")
        billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productsDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Log.d("billing", "product details list callback")
                productDetailsCallback.invoke(productsDetailsList)

            } else {
                handleBillingError(billingResult.responseCode)
                Log.d("billing", "Query failed: ${billingResult.debugMessage}")
            }
        }


    }


    /**
     * Replaces any earlier listener, because only one is kept.
     */
    fun setOnBillingSetup(mOnBillingSetup: OnBillingSetup) {
        this.onBillingSetup = mOnBillingSetup
    }

    /**
     * Called from initBillingClient when connection setup finishes, whatever the result.
     */
    interface OnBillingSetup {
        fun onBillingSetupFinish()
    }
}

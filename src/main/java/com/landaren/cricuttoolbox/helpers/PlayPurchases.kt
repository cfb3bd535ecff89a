package com.landaren.cricuttoolbox.helpers

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * The one billing client of the app. It keeps the application context, loads the products that
 * Constants names and buys them. Premium is reported only when billing answers a purchase as paid.
 */
class PlayPurchases private constructor() : PurchasesUpdatedListener {

    companion object {
        val shared: PlayPurchases by lazy { PlayPurchases() }
    }

    private lateinit var context: Context
    private var billingClient: BillingClient? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The callback of the last purchase. It is kept, so a purchase that billing completes later
     * still reaches the paywall.
     */
    private var purchaseCallback: ((Boolean, String) -> Unit)? = null

    private fun connect(context: Context, onReady: (BillingClient) -> Unit) {
        this.context = context.applicationContext
        val client = billingClient ?: BillingClient.newBuilder(this.context).setListener(this)
            .enablePendingPurchases().build().also { billingClient = it }
        if (client.isReady) {
            onReady(client)
            return
        }
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) onReady(client)
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    /**
     * Loads the subscriptions and the one-time products and hands them back in one list, on the
     * main thread.
     */
    fun initializeClass(context: Context, handlePackagesSuccess: (List<ProductDetails>) -> Unit) {
        connect(context) { client ->
            val subscriptionIds = listOf(Constants.WEEKLY_SUB_ID, Constants.MONTHLY_SUB_ID, Constants.YEARLY_SUB_ID, Constants.YEARLY_SUB_DISCOUNTED_ID)
            queryProducts(client, BillingClient.ProductType.SUBS, subscriptionIds) { subscriptions ->
                queryProducts(client, BillingClient.ProductType.INAPP, listOf(Constants.ONETIME_ID, Constants.ONETIME_SECONDARY_ID)) { inApps ->
                    mainHandler.post { handlePackagesSuccess(subscriptions + inApps) }
                }
            }
        }
    }

    private fun queryProducts(client: BillingClient, type: String, ids: List<String>, completion: (List<ProductDetails>) -> Unit) {
        val products = ids.map { QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build() }
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build()) { _, list ->
            completion(list)
        }
    }

    /**
     * Launches the billing flow for the product. The answer reaches the callback on the main
     * thread: true only when billing reports the purchase as paid.
     */
    fun purchasePackageNow(productDetails: ProductDetails, activity: Activity, callback: (Boolean, String) -> Unit) {
        purchaseCallback = callback
        connect(activity) { client ->
            val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
            // Subscriptions are bought through their first offer, the one whose price the paywalls show.
            productDetails.subscriptionOfferDetails?.firstOrNull()?.let { params.setOfferToken(it.offerToken) }
            val result = client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build())
            if (result.responseCode != BillingClient.BillingResponseCode.OK) onPurchasesUpdated(result, null)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val paid = billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
            purchases.orEmpty().any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        val message = if (paid) "Purchase successful" else billingResult.debugMessage.ifEmpty { "Purchase not completed" }
        mainHandler.post { purchaseCallback?.invoke(paid, message) }
    }

    /**
     * Answers on the main thread whether billing holds a paid subscription or one-time purchase.
     */
    fun getCurrentPremiumStatus(context: Context, callback: (Boolean) -> Unit) {
        connect(context) { client ->
            queryPaid(client, BillingClient.ProductType.SUBS) { subscribed ->
                queryPaid(client, BillingClient.ProductType.INAPP) { bought ->
                    mainHandler.post { callback(subscribed || bought) }
                }
            }
        }
    }

    private fun queryPaid(client: BillingClient, type: String, completion: (Boolean) -> Unit) {
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { billingResult, purchases ->
            completion(billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED })
        }
    }
}

fun ProductDetails.PricingPhases.getPricingPhase(): ProductDetails.PricingPhase {
    // With two or more phases the first one is skipped and the second is used; an empty list
    // throws.
    return if (pricingPhaseList.size > 1) {
        pricingPhaseList[1]
    } else {
        pricingPhaseList[0]
    }
}
fun ProductDetails.PricingPhases.getContinueButtonTitle(context: Context): String {
    return if (pricingPhaseList.size > 1) {
        "Try 3 days Free Trial"
    } else {
        "Subscribe"
    }
}

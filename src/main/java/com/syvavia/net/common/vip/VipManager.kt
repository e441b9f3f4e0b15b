/*
 * Manages Google Play Billing subscriptions and the app's VIP flag. init builds one BillingClient
 * and connects. A successful setup restores subscriptions: it queries owned purchases, then
 * product details, and stores the VIP flag in CacheFacade and a LiveData. launchPurchase
 * reconnects if needed, then checks owned subscriptions. An owned product is acknowledged;
 * otherwise its details are fetched and the billing flow is launched, and the result comes back
 * through the PurchasesUpdatedListener to be acknowledged. Every failure is logged through
 * IapReporter, reported to the single PurchaseListener and usually shown as a toast.
 */
package com.syvavia.net.common.vip

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.blankj.utilcode.util.ToastUtils
import com.syvavia.net.common.AppContext
import com.syvavia.net.common.ad.AdPolicy
import com.syvavia.net.common.adlib.AdState
import com.syvavia.net.common.cache.CacheFacade
import com.syvavia.net.common.cache.CacheKeys
import com.syvavia.net.common.report.IapReporter
import com.syvavia.net.common.utils.DeviceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object VipManager {
    private val TAG = VipManager::class.java.simpleName

    /**
     * Set by queryActiveSubscription before each details query and read by logPurchaseResult for
     * the "product_id" field.
     */
    var productId: String? = null
    /**
     * Cleared before each details query; it is passed to onSubsSuccess as it stands, so it can be
     * null there.
     */
    var productDetail: ProductDetails? = null
    private var purchaseListener: PurchaseListener? = null


    private var billingClient: BillingClient? = null
    /**
     * Set only by BillingStateListener; while true, connectBillingClient does nothing.
     */
    private var connected = false
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            onPurchasesUpdated(billingResult, purchases)
        }


    /**
     * Starts at 1 and is raised before each connect attempt, which allows two attempts in all.
     */
    private var retryCount = 1

    /**
     * Created on first access from the cached flag; afterwards only setVipState changes it,
     * together with the cache.
     */
    private val vipStateLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>(
            CacheFacade.getBoolean(
                CacheKeys.VIP_STATUS_KEY,
                false
            )
        )
    }


    /**
     * Used only by launchPurchase when the client is not ready. On a successful setup it resumes
     * launchSubscription for the stored activity and product. It does not set connected, so
     * BillingStateListener's restore step is not run on this path.
     */
    private class ConnectRetryListener(private val activity: Activity, private val productId: String) :
        BillingClientStateListener {
        override fun onBillingSetupFinished(p0: BillingResult) {
            val responseCode: Int = p0.responseCode
            if (responseCode == BillingResponseCode.OK) {
                launchSubscription(activity, productId)
            } else {
                logPurchaseResult(false, "174, Can not connect google play")
                purchaseListener?.onSubsFailure(BillingResponseCode.SERVICE_DISCONNECTED, "Can not connect google play")
            }
        }

        override fun onBillingServiceDisconnected() {
            logPurchaseResult(false, "179, Can not connect google play")
            purchaseListener?.onSubsFailure(BillingResponseCode.SERVICE_DISCONNECTED, "Can not connect google play")
        }
    }

    /**
     * Used by connectBillingClient. A successful setup marks the client connected and restores the
     * VIP state. A disconnect clears the flag and reconnects, within the retryCount limit.
     */
    private class BillingStateListener : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingResponseCode.OK) {
                connected = true
                restoreSubscriptions()
            }
        }

        override fun onBillingServiceDisconnected() {
            connected = false
            connectBillingClient()
        }
    }

    private fun onLaunchPurchaseResult(productId: String, activity: Activity, billingResult: BillingResult, purchaseList: MutableList<Purchase>) {
        // Moves the work onto the main dispatcher, so handlePurchase, the toasts and the listener
        // callbacks all run on the main thread.
        CoroutineScope(Dispatchers.Main).launch(Dispatchers.Main) {
            if (billingResult.responseCode == BillingResponseCode.OK) {
                val purchase = findPurchase(purchaseList, productId)
                withContext(Dispatchers.Main) {
                    handlePurchase(activity, productId, purchase)
                }
            } else {
                withContext(Dispatchers.Main) {
                    logPurchaseResult(false, "191, ${billingResult.responseCode}, ${billingResult.debugMessage}")
                    purchaseListener?.onSubsFailure(billingResult.responseCode, billingResult.debugMessage)
                    postToast("Product query fail, Please check your network and try again")
                    Log.e(TAG, "goPay Failed to query incomplete orders")
                }
            }
        }
    }

    private fun findPurchase(purchaseList: List<Purchase>?, productId: String): Purchase? {
        // Compares only the first product id of each purchase; a null list gives null.
        return purchaseList?.firstOrNull { it.products[0] == productId }
    }

    /**
     * Receives the result of every billing flow launched by this client.
     */
    private fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
            // An OK result with an empty purchase list is treated as a failure, not a success.
            if (purchases.size == 0) {
                logPurchaseResult(false, "31, purchases.size=0")
                purchaseListener?.onSubsFailure(billingResult.responseCode, "error")
                postToast("Google Play error. Please try again")
            } else {
                // Each purchase is acknowledged; success is reported only after acknowledgement,
                // in onAcknowledgeResult.
                for (purchase in purchases) {
                    acknowledgePurchase(purchase)
                }
            }
        } else if (billingResult.responseCode == BillingResponseCode.USER_CANCELED) {
            logPurchaseResult(false, "39, user cancel")
            purchaseListener?.onSubsFailure(billingResult.responseCode, "cancel")
            postToast("User cancel")
        } else {
            logPurchaseResult(false, "43, ${billingResult.responseCode}, ${billingResult.debugMessage}")
            postToast("Error")
            purchaseListener?.onSubsFailure(billingResult.responseCode, "error")
        }
    }

    private fun queryProductDetails(productId: String, productType: String, listener: ProductDetailsResponseListener) {
        // A blank id returns without calling the listener, so the caller gets no callback at all.
        if ( productId.isBlank()) {
            return
        }


        // Always a single-product query; callers read the first or the matching entry of the
        // response.
        val productList = ArrayList<QueryProductDetailsParams.Product?>()
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType(productType)
            .build()
        productList.add(product)
        val params = QueryProductDetailsParams.newBuilder()
        params.setProductList(productList)
        billingClient?.queryProductDetailsAsync(params.build(), listener)
    }

    private fun queryPurchases(productType: String, listener: PurchasesResponseListener) {
        // A client that is not ready is skipped with no callback. A null client passes this check,
        // but the safe call below then does nothing.
        if(billingClient?.isReady == false) {
            return
        }
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(productType)
            .build()
        billingClient?.queryPurchasesAsync(
            params
        ) { billingResult, purchases ->
            notifyPurchaseResult(
                listener,
                billingResult,
                purchases
            )
        }
    }

    private fun notifyPurchaseResult(listener: PurchasesResponseListener, billingResult: BillingResult, purchaseList: MutableList<Purchase>) {
        // Only OK results reach the listener; any other result is dropped without notice.
        if (billingResult.responseCode == BillingResponseCode.OK) {
            "responseCode = ${billingResult.responseCode}; purchaseList = $purchaseList"
            listener.onQueryPurchasesResponse(billingResult, purchaseList)
        }
    }

    private fun queryActiveSubscription(activity: Activity, productId: String) {
        if (billingClient?.isReady == true) {
            // Stored first so that every log line on this path carries the product id.
            this.productId = productId
            this.productDetail = null
            queryProductDetails(productId, ProductType.SUBS) {
                    billingResult: BillingResult, productDetails: MutableList<ProductDetails> ->
                onProductDetailsResponse(activity, productId, billingResult, productDetails)
            }
        } else {
            logPurchaseResult(false, "224, Can not connect google play")
            postToast("Can not connect google play, please try it later")
            // -2 marks a client that is not ready; the other codes used locally are -1 for a
            // failed details query and -3 for a missing product.
            purchaseListener?.onSubsFailure(-2, "Can not connect google play")
        }
    }

    private fun onProductDetailsResponse(activity: Activity, productId: String, billingResult: BillingResult, productDetails: MutableList<ProductDetails>) {
        if (billingResult.responseCode == BillingResponseCode.OK) {
            if (productDetails.isNotEmpty()) {
                // Picks the entry whose id matches; a null result is handled by launchBillingFlow.
                val productDetail = productDetails.firstOrNull { it.productId == productId }
                launchBillingFlow(activity, productDetail)
            } else {
                logPurchaseResult(false, "235, product list is empty")
                postToast("Error, please try again")
                purchaseListener?.onSubsFailure(-1, "Can not fetch the product list")
            }
        } else {
            logPurchaseResult(false, "242, ${billingResult.responseCode}, ${billingResult.debugMessage}")
            postToast("Error, please try again")
            purchaseListener?.onSubsFailure(-1, "Can not fetch the product list")
        }
    }

    /**
     * Restore path. Only the first purchase and its first product are checked; an empty list
     * clears VIP.
     */
    private fun onSubsPurchasesQueried(billingResult: BillingResult, purchaseList: MutableList<Purchase>) {
        if (purchaseList.isNotEmpty()) {
            val purchase = purchaseList[0]
            val subId: String = purchase.products[0]
            queryProductDetails(subId, ProductType.SUBS) { res, proList ->
                onSubsDetailsResponse(purchase, res, proList)
            }
        } else {
            setVipState(false)
        }
    }

    /**
     * A non-empty detail list with a PURCHASED purchase sets VIP. A non-empty list in any other
     * state leaves the flag unchanged. An empty list clears it.
     */
    private fun onSubsDetailsResponse(purchase: Purchase, res: BillingResult, proList: MutableList<ProductDetails>) {
        if (proList.isNotEmpty()) {
            val product = proList[0]
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                setVipState(true)
            }
        } else {
            setVipState(false)
        }
    }

    private fun setVipState(paid: Boolean) {
        // Compares with the cached value, so an unchanged state causes no write, no LiveData post
        // and no ad change.
        val current = CacheFacade.getBoolean(
                CacheKeys.VIP_STATUS_KEY,
                false
            )
        if(current != paid) {
            CacheFacade.put(CacheKeys.VIP_STATUS_KEY, paid)
            // postValue is used because billing callbacks may run off the main thread.
            vipStateLiveData.postValue(paid)
            if (paid) {
                // A paid user turns ads off directly; losing VIP leaves the new ad state to
                // AdPolicy.refreshAdState.
                AdState.isAdsAllowed = false
            } else {
                AdPolicy.refreshAdState()
            }
        }
    }

    private fun postToast(message: String) {
        // Posted to the main looper so that toasts requested from billing callbacks are shown on
        // the UI thread.
        mainHandler.post {
            showToast(message)
        }
    }

    private fun showToast(message: String) {
        ToastUtils.showShort(message)
    }

    /**
     * Called for purchases from a billing flow and for owned purchases found by
     * launchSubscription.
     */
    private fun acknowledgePurchase(purchase: Purchase) {
        if (purchase.isAcknowledged) {
            logPurchaseResult(false, "57, Purchase has been acknowledged")
            postToast("Purchase has been acknowledged")
            // An already acknowledged purchase is reported as a failure with queryPurchase = true;
            // the other failure cases pass false.
            purchaseListener?.onSubsFailure(BillingResponseCode.ERROR, "purchase has been acknowledged", purchase.products.first(), true)
        } else {
            // Only PURCHASED purchases are acknowledged; PENDING and other states end in a failure
            // callback.
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                billingClient?.acknowledgePurchase(
                    acknowledgePurchaseParams
                ) {
                        billingResult ->
                    onAcknowledgeResult(purchase, billingResult)
                }
            } else {
                if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                    //Payment in progress.
                    logPurchaseResult(false, "90, The order is pending")
                    postToast("The order is pending. Make sure you will pay the order soon and retry later")
                    purchaseListener?.onSubsFailure(BillingResponseCode.ERROR, "The order is pending", purchase.products.first(), false)
                } else {
                    logPurchaseResult(false, "97, The purchase can't be finished")
                    postToast("The purchase can't be finished. Please try later.")
                    purchaseListener?.onSubsFailure(BillingResponseCode.ERROR, "purchase state is not Purchase.PurchaseState.PURCHASED", purchase.products.first(), false)
                }
            }
        }
    }

    private fun onAcknowledgeResult(purchase: Purchase, billingResult: BillingResult) {
        if (billingResult.responseCode == BillingResponseCode.OK) {
            // The listener's success callback is inside the try, so an exception it throws becomes
            // a -1 failure. In that case setVipState is skipped, even though success has already
            // been logged.
            try {
                logPurchaseResult(true, "")
                purchaseListener?.onSubsSuccess(billingResult, purchase, this.productDetail, "sub")
                setVipState(true)
            } catch (e: Throwable) {
                logPurchaseResult(false, "77: ${e.message}")
                postToast("Server Error, please try again")
                purchaseListener?.onSubsFailure(-1, "Error")
            }
        } else {
            logPurchaseResult(false, "83: ${billingResult.responseCode}, ${billingResult.debugMessage}")
            postToast("Server Error, please try again")
            purchaseListener?.onSubsFailure(-1, "Error")
        }
    }

    /**
     * Built on the main looper and used only by postToast.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Creates the client once, using the application context, and routes billing flow results to
     * purchasesUpdatedListener. Pending purchases are enabled, and acknowledgePurchase handles
     * them by state.
     */
    private fun ensureBillingClient() {
        if(billingClient == null) {
            billingClient = BillingClient.newBuilder(AppContext.context)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build()
        }
    }

    // Gives up once the connection has been attempted too often.
    private fun connectBillingClient() {
        if (connected) {
            return
        }
        // Traced: the first call raises it to 2 and connects, the second to 3 and connects, the
        // third to 4 and returns.
        retryCount ++
        if(retryCount > 3) {
            return
        }
        ensureBillingClient()
        billingClient?.startConnection(BillingStateListener())
    }

    /**
     * An owned purchase of the product is acknowledged (or reported as already acknowledged)
     * instead of starting a second purchase.
     */
    private fun handlePurchase(activity: Activity, productId: String, purchase: Purchase?) {
        if (purchase != null) {
            acknowledgePurchase(purchase)
        } else {
            // No existing purchase found, so launch a new subscription flow
            queryActiveSubscription(activity, productId)
        }
    }

    private fun launchBillingFlow(activity: Activity, productDetail: ProductDetails?) {
        // A missing product is reported with -3. The toast here is shown directly instead of
        // through postToast.
        if (productDetail == null) {
            logPurchaseResult(false, "252, productDetail is null")
            purchaseListener?.onSubsFailure(-3, "can not find the product")
            ToastUtils.showShort("The product is offline, please contact the service")
            return
        }
        val builder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetail)
        // The first subscription offer's token is used; if there are no offer details, an empty
        // string is passed.
        val offerToken: String = productDetail.subscriptionOfferDetails?.getOrNull(0)?.offerToken ?: ""
        val productDetailsParamsList = listOf(
            builder
                .setOfferToken(offerToken)
                .build()
        )
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        billingClient?.launchBillingFlow(activity, billingFlowParams)
    }

    fun launchPurchase(context: Activity, productId: String) {
        // A client that is not ready triggers a toast and a new connection; ConnectRetryListener
        // then continues the purchase, so this call returns early. A null client skips this
        // branch, and launchSubscription then does nothing.
        if (billingClient?.isReady == false) {
            postToast("Connecting Google Play Service, please try it later")
            billingClient?.startConnection(ConnectRetryListener(context, productId))
            return
        }
        launchSubscription(context, productId)
    }

    /**
     * Checks the user's owned subscriptions before buying, so that a product already owned goes to
     * acknowledgement and not to a new billing flow.
     */
    fun launchSubscription(context: Activity, productId: String) {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(ProductType.SUBS)
            .build()
        billingClient?.queryPurchasesAsync(
            params,
        ) {
                billingResult,purchaseList ->
            onLaunchPurchaseResult(productId, context, billingResult, purchaseList)
        }
    }
    
    /**
     * Always returns true.
     */
    fun isVipFeatureEnabled() = true

    /**
     * Whether the user holds a purchased subscription (the stored VIP state).
     */
    fun isVip() = CacheFacade.getBoolean(CacheKeys.VIP_STATUS_KEY, false)

    /**
     * Called after every successful BillingStateListener setup and open to callers. Its result
     * arrives through onSubsPurchasesQueried and only updates the VIP state.
     */
    fun restoreSubscriptions() {
        queryPurchases(ProductType.SUBS) {
                billingResult, purchases ->
            onSubsPurchasesQueried(billingResult, purchases)
        }
    }

    fun setPurchaseListener(listener: PurchaseListener) {
        purchaseListener = listener
    }

    /**
     * Sends one "vip_purchase_result" event with success, a result string (empty on success), the
     * last stored product id and the mobile country code.
     */
    fun logPurchaseResult(success: Boolean, result: String) {
        val parameters = Bundle()
        parameters.putBoolean("code", success)
        parameters.putString("result", result)
        parameters.putString("product_id", productId ?: "")
        parameters.putString("mcc", DeviceInfo.getMobileCountryCode(AppContext.context))
        IapReporter.reportIap("vip_purchase_result", parameters)
    }

    fun clearPurchaseListener() {
        purchaseListener = null
    }

    /**
     * Only one listener is held at a time. setPurchaseListener replaces it and
     * clearPurchaseListener removes it, after which all results are reported only through logs and
     * toasts.
     */
    interface PurchaseListener {
        fun onSubsSuccess(billingResult: BillingResult?, purchase: Purchase?, productDetail: ProductDetails?, state: String)
        /**
         * productId and queryPurchase are set only by acknowledgePurchase; other failures use the
         * empty id and false.
         */
        fun onSubsFailure(code: Int, msg: String?, productId: String = "", queryPurchase: Boolean = false)
    }

    /**
     * Exposes the VIP state as read-only LiveData.
     */
    fun getVipStateLiveData(): LiveData<Boolean> {
        return vipStateLiveData
    }

    fun init(context: Context) {
        // Builds the client first, then connects; the connection is attempted at most twice in
        // total because of retryCount.
        ensureBillingClient()
        connectBillingClient()
    }
}

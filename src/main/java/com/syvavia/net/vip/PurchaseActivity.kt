/*
 * Shows a list of VIP subscription products loaded from a bundled JSON asset, and lets the user
 * buy one or restore earlier purchases through VipManager. onCreate inflates the edge-to-edge
 * layout, wires the buttons, starts loading the list and registers a lifecycle observer that
 * attaches the purchase listener. A purchase click reports an event, shows a loading dialog and
 * launches the billing flow. The listener then dismisses that dialog: on failure it first reports
 * the error; on success it also marks VIP in CloudSync, opens the success screen and finishes.
 * Closing or going back starts HomeActivity first when it isn't active.
 */
package com.syvavia.net.vip

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.shadowsocks.plugin.fragment.showAllowingStateLoss
import com.syvavia.net.HomeActivity
import com.syvavia.net.common.cloud.CloudSync
import com.syvavia.net.common.more.TermsOfUseActivity
import com.syvavia.net.common.report.IapReporter
import com.syvavia.net.common.ui.BaseActivity
import com.syvavia.net.common.ui.LoadingDialogFragment
import com.syvavia.net.common.utils.ActivityNavigator
import com.syvavia.net.common.utils.setBottomInsetMargin
import com.syvavia.net.common.utils.setTopInsetMargin
import com.syvavia.net.common.vip.VipManager
import com.syvavia.net.common.vip.VipProduct
import app.ui.binding.PurchaseActivityBinding
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PurchaseActivity : BaseActivity() {
    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, PurchaseActivity::class.java))
    }

    private lateinit var binding: PurchaseActivityBinding
    private var loadingDialog: LoadingDialogFragment? = null
    private val adapter by lazy { VipProductAdapter() }
    /**
     * Receives billing results from VipManager while registered by the lifecycle observer below;
     * these callbacks are the only place the loading dialog from startPurchase is dismissed.
     */
    private val iapListener = object : VipManager.PurchaseListener {

        override fun onSubsSuccess(
            result: BillingResult?,
            purchase: Purchase?,
            productDetails: ProductDetails?,
            purchaseType: String
        ) {
            // The work runs on the main dispatcher because toasts, dialog dismissal and starting
            // an activity touch the UI. Finishing after starting PurchaseSuccessActivity means
            // back from the success screen does not return here.
            lifecycleScope.launch(Dispatchers.Main) {
                ToastUtils.showShort("Success")
                dismissLoading()
                CloudSync.updateVipState(applicationContext, true, null)
                PurchaseSuccessActivity.start(this@PurchaseActivity)
                finish()
            }
        }

        // The failure is reported before the UI update is queued, so the event is logged even if
        // the scope is already cancelled.
        override fun onSubsFailure(errorCode: Int, msg: String?, productId: String, isRestore: Boolean) {
            reportFailure(errorCode, msg, productId)
            lifecycleScope.launch(Dispatchers.Main) { dismissLoading() }
        }

        private fun reportFailure(errorCode: Int, msg: String?, productId: String) {
            // A null message is sent as an empty string.
            IapReporter.reportIap("vip_purchase_fail", bundleOf(
                "errorCode" to errorCode,
                "error_msg" to (msg ?: ""),
                "product_id" to productId,
            ))
        }
    }
    /**
     * Reads and parses the asset on the IO dispatcher, then returns to the main thread to hand the
     * list to the adapter. It runs in lifecycleScope, so it is cancelled if the activity is
     * destroyed first.
     */
    private val loadListBlock = {
        lifecycleScope.launch(Dispatchers.IO) {
            val json = assets.open("vip_purchase.json").bufferedReader().use {
                it.readText()
            }
            val purchaseEntities =
                GsonUtils.fromJson<List<VipProduct>>(json, object : TypeToken<List<VipProduct>>() {}.type)
            withContext(Dispatchers.Main) { adapter.setItems(purchaseEntities) }
        }
    }

    private fun dismissLoading() {
        // Null-safe when nothing was shown. Only the most recently created dialog is referenced.
        loadingDialog?.dismissAllowingStateLoss()
    }

    private fun loadProductList() = loadListBlock()

    /**
     * Adds a bottom gap of 10 dp under every item; on a 2.0-density screen that is about 20 px.
     */
    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        val spacing = SizeUtils.dp2px(10.0f)
        override fun getItemOffsets(
            outRect: android.graphics.Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.bottom = spacing
        }
    }

    private fun initViews() {
        binding.closeButton.setOnClickListener { onCloseClicked(it) }
        IapReporter.reportIap("open_vip_purchase")
        binding.termButton.setOnClickListener { onTermsClicked(it) }
        binding.restoreButton.setOnClickListener { onRestoreClicked(it) }
        binding.purchaseButton.setOnClickListener { onPurchaseClicked(it) }
        binding.recyclerView.addItemDecoration(ItemSpacingDecoration())
        binding.recyclerView.adapter = adapter
    }

    private fun registerLifecycleObserver() {
        // An observer added during onCreate is brought up to the current state, so its onCreate
        // runs and sets the listener. onDestroy clears it so VipManager no longer calls into this
        // destroyed activity.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                VipManager.setPurchaseListener(iapListener)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                VipManager.clearPurchaseListener()
            }
        })
    }

    private fun onCloseClicked(view: View) = onBackPressed()

    private fun onTermsClicked(view: View) = TermsOfUseActivity.launch(this)

    private fun onRestoreClicked(view: View) = VipManager.restoreSubscriptions()

    /**
     * Purchases whichever item the adapter currently reports as selected, using its productId.
     */
    private fun onPurchaseClicked(view: View) = startPurchase(adapter.getSelectedItem().productId)

    private fun showLoading() {
        // Each call creates a new dialog and overwrites the reference. showAllowingStateLoss lets
        // it appear even after state has been saved.
        loadingDialog = LoadingDialogFragment()
        loadingDialog!!.showAllowingStateLoss(supportFragmentManager, "")
    }

    /**
     * Order matters: the event is reported and the loading dialog is shown before the billing flow
     * starts, so the listener always has a dialog to dismiss.
     */
    private fun startPurchase(subscriptionId: String) {
        IapReporter.reportIap("vip_purchase_buy", bundleOf("product_id" to subscriptionId))
        showLoading()
        VipManager.launchPurchase(this@PurchaseActivity, subscriptionId)
    }

    override fun onBackPressed() {
        // When HomeActivity isn't active, it is started with the ad-action extra set to true
        // before this screen finishes, so the user lands on it.
        if (!HomeActivity.isActive) {
            val intent = Intent(this, HomeActivity::class.java)
            intent.putExtra(
                "key_extra_ad_action",
                true
            )
            ActivityNavigator.startActivity(this, intent)
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PurchaseActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The layout draws behind the system bars, so the close button gets a top inset margin and
        // the root gets a bottom one.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        binding.closeButton.setTopInsetMargin(true)
        binding.root.setBottomInsetMargin(true)

        // Depends on binding being set above; the product list loads in parallel with the rest of
        // setup.
        initViews()
        loadProductList()
        registerLifecycleObserver()
    }
}

/*
 * Confirmation screen shown after a successful purchase. Its action button opens the store's
 * subscription management page in a viewer, and its close button and back key return to
 * HomeActivity, starting it first if it isn't active.
 */
package com.syvavia.net.vip

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.binding.VipUnsubscribeBinding
import com.syvavia.net.HomeActivity
import com.syvavia.net.common.ui.BaseActivity
import com.syvavia.net.common.utils.ActivityNavigator

class PurchaseSuccessActivity : BaseActivity() {

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, PurchaseSuccessActivity::class.java))
    }

    private lateinit var binding: VipUnsubscribeBinding

    /**
     * Opened through a generic ACTION_VIEW intent, so any app that handles the URL may show it.
     */
    val subscriptionsUrl: String = "https://play.google.com/store/account/subscriptions"

    private fun setupPlaceholder() {
        // Nothing to set up.
    }

    private fun bindListeners() {
        binding.closeButton.setOnClickListener { onBackClicked(it) }
        binding.unsubscribeButton.setOnClickListener { onManageSubscriptionsClicked(it) }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onManageSubscriptionsClicked(view: View) {
        // If no app can handle the intent, startActivity throws and runCatching drops the
        // exception, so the tap does nothing.
        runCatching {
            startActivity(
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(subscriptionsUrl)
                }
            )
        }
    }

    override fun onBackPressed() {
        // Same return path as PurchaseActivity: HomeActivity is started with the ad-action extra
        // only when it isn't already active.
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
        binding = VipUnsubscribeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindListeners()
        setupPlaceholder()
    }
}

/*
 * Shows a profile screen: onCreate inflates the AboutBinding layout, wires each button to a
 * handler, fills the name and ID labels, then starts observing VIP state. bindUserInfo reads a
 * cached nickname and, when none is stored, generates and saves one, so later visits show the same
 * name. VIP changes arrive through LiveData tied to this activity's lifecycle, so
 * onVipStatusChanged runs only while the views exist. Most click handlers just open another screen
 * or an external intent.
 */
package com.syvavia.net

import android.content.Context
import android.content.Intent
import android.view.View
import com.syvavia.net.common.AppContext
import com.syvavia.net.common.cache.CacheFacade
import com.syvavia.net.common.constants.HomeSpKeys
import com.syvavia.net.common.more.ProxyInfoActivity
import com.syvavia.net.common.more.TermsOfUseActivity
import com.syvavia.net.common.ui.BaseActivity
import com.syvavia.net.common.utils.DeviceInfo
import com.syvavia.net.common.vip.VipManager
import com.syvavia.net.util.ActivityLauncher
import com.syvavia.net.vip.PurchaseActivity
import app.binding.AboutBinding

class UserProfileActivity : BaseActivity() {
    private lateinit var binding: AboutBinding

    companion object {
        /**
         * Launches this screen from any Context; the intent carries no extras, so everything
         * displayed comes from the cache and device info.
         */
        fun start(context: Context) {
            val intent = Intent(context, UserProfileActivity::class.java)
            context.startActivity(intent)
        }
    }


    private fun bindUserInfo() {
        // An empty string means no name has been saved yet; nextInt's upper bound is exclusive, so
        // the suffix runs 1000 to 9998 (e.g. Byte4821), and it is stored so it stays the same on
        // later visits.
        var nickName = CacheFacade.getString(HomeSpKeys.KEY_USER_NAME, "")
        if (nickName.isEmpty()) {
            nickName = "Byte" + kotlin.random.Random(System.currentTimeMillis())
                .nextInt(1000, 9999)
            CacheFacade.put(HomeSpKeys.KEY_USER_NAME, nickName)
        }
        binding.tvName.text = nickName
        // The device ID is shown as is, with only an "ID: " prefix added.
        val deviceId = DeviceInfo.getUniqueID(AppContext.context)
        val displayId = "ID: $deviceId"
        binding.tvId.text = displayId
    }

    private fun observeVipStatus() {
        // observe(this) binds delivery to the activity lifecycle: callbacks stop after
        // destruction, and the latest value is delivered again each time the activity becomes
        // active.
        VipManager.getVipStateLiveData().observe(this) { isVip ->
            onVipStatusChanged(isVip)
        }
    }

    private fun onVipStatusChanged(isVip: Boolean) {
        // In the false branch tvVipTip keeps whatever text it already has; only tvVipTip1 changes.
        if (isVip) {
            binding.tvVipTip.text = getString(R.string.str_vip_invalid)
            binding.tvVipTip1.visibility = View.VISIBLE
        } else {
            binding.tvVipTip1.visibility = View.GONE
        }
    }

    private fun setupClickListeners() {
        // Each listener passes the clicked view along, but no handler reads it.
        binding.backButton.setOnClickListener { onBackClick(it) }
        binding.vipCardView.setOnClickListener { onManageSubscriptionClick(it) }
        binding.contactUsButton.setOnClickListener { onContactEmailClick(it) }
        binding.rateUsButton.setOnClickListener { onSettingsClick(it) }
        binding.emailButton.setOnClickListener { onSupportEmailClick(it) }
        binding.privacyButton.setOnClickListener { onPrivacyPolicyClick(it) }
        binding.termUseButton.setOnClickListener { onTermsClick(it) }
        binding.ipLocationButton.setOnClickListener { onLocationClick(it) }
        binding.networkButton.setOnClickListener { onNetworkReportClick(it) }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onManageSubscriptionClick(view: View) {
        // A VIP user gets the Play Store subscriptions page; otherwise it
        // opens the purchase screen.
        if (VipManager.isVip()) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                android.net.Uri.parse("https://play.google.com/store/account/subscriptions")
            startActivity(intent)
        } else {
            // Redirect to purchase page
            PurchaseActivity.start(this)
        }
    }

    private fun onContactEmailClick(view: View) {
        try {
            // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle e-mail.
            val emailIntent = Intent(Intent.ACTION_SENDTO)
            emailIntent.data = android.net.Uri.parse("mailto:support@app.example")
            startActivity(Intent.createChooser(emailIntent, "Email"))
        } catch (e: Exception) {
            // Ignore failures when opening an e-mail client
        }
    }

    private fun onSettingsClick(view: View) {
        ActivityLauncher.launch(this)
    }

    /**
     * Builds the same intent as onContactEmailClick.
     */
    private fun onSupportEmailClick(view: View) {
        try {
            val emailIntent = Intent(Intent.ACTION_SENDTO)
            emailIntent.data = android.net.Uri.parse("mailto:support@app.example")
            startActivity(Intent.createChooser(emailIntent, "Email"))
        } catch (e: Exception) {
            // Ignore failures when opening an e-mail client
        }
    }

    private fun onPrivacyPolicyClick(view: View) {
        // Passes the privacy page address to ProxyInfoActivity.launch.
        ProxyInfoActivity.launch(this, "https://policy.example/privacy.html")
    }

    private fun onTermsClick(view: View) {
        TermsOfUseActivity.launch(this)
    }

    private fun onLocationClick(view: View) {
        LocationActivity.start(this)
    }

    private fun onNetworkReportClick(view: View) {
        NetworkReportActivity.start(this)
    }

    override fun onBackPressed() {
        // Handle back button press to close the activity
        super.onBackPressed()
    }

    /**
     * Order matters: binding must be assigned before setupClickListeners, bindUserInfo and
     * observeVipStatus, since all three use the lateinit binding and would throw
     * UninitializedPropertyAccessException before it is set.
     */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupClickListeners()
        bindUserInfo()
        observeVipStatus()
    }
}

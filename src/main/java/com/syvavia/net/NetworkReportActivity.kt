/*
 * Shows a screen that reports the device's connection type and whether three fixed sites respond.
 * onCreate inflates the layout, then setupNetworkUi reads the connection state once. If connected,
 * it labels the network type and starts three independent coroutines, one per site; each hides its
 * own loading view and writes success or fail when its check ends. If offline, no checks run, the
 * loading views are hidden and a toast appears.
 */
package com.syvavia.net

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.NetworkReportBinding
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvavia.net.common.ui.BaseActivity
import com.syvavia.net.util.UrlChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NetworkReportActivity : BaseActivity() {

    override fun onBackPressed() {
        super.onBackPressed()
    }
    

    companion object {
        /**
         * Opens this screen from any context; no extras are passed.
         */
        fun start(context: Context) {
            val intent = Intent(context, NetworkReportActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Set in onCreate before setupNetworkUi runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: NetworkReportBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NetworkReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupNetworkUi()
    }

    /**
     * Suspending wrapper shared by the three pings, each calling it from the Default dispatcher.
     */
    private suspend fun isReachable(url: String): Boolean = UrlChecker.isReachable(url)

    private fun setupNetworkUi() {
        binding.toolbarBackIv.setOnClickListener {
            onBackPressed()
        }
        if (NetworkUtils.isConnected()) {
            // Ethernet is shown as "WIFI" as well; any type not listed here shows "UNKNOWN".
            binding.tvNetwork.text = when (NetworkUtils.getNetworkType()) {
                NetworkUtils.NetworkType.NETWORK_WIFI,
                NetworkUtils.NetworkType.NETWORK_ETHERNET -> "WIFI"

                NetworkUtils.NetworkType.NETWORK_2G -> "2G"
                NetworkUtils.NetworkType.NETWORK_3G -> "3G"
                NetworkUtils.NetworkType.NETWORK_4G -> "4G"
                NetworkUtils.NetworkType.NETWORK_5G -> "5G"
                else -> "UNKNOWN"
            }
            binding.ivNetworkCheck.visibility = View.VISIBLE
            // All three checks start without waiting on each other, so results can arrive in any
            // order; each updates only its own views.
            pingGoogle()
            pingFacebook()
            pingTiktok()
        } else {
            binding.loadGoogle.visibility = View.GONE
            binding.loadFacebook.visibility = View.GONE
            binding.loadTiktok.visibility = View.GONE
            ToastUtils.showShort(getString(R.string.network_is_not_reachable))
        }
    }

    private fun pingFacebook() {
        // The check runs off the main thread, and lifecycleScope cancels it when the activity is
        // destroyed, so no view update follows that.
        lifecycleScope.launch(Dispatchers.Default) {
            val result = isReachable("https://www.facebook.com")
            // Views may only be changed on the main thread, hence the switch before touching
            // binding.
            withContext(Dispatchers.Main) {
                binding.loadFacebook.visibility = View.GONE
                if (result) {
                    binding.tvFacebook.text = "success"
                } else {
                    binding.tvFacebook.text = "fail"
                }
            }
        }
    }

    private fun pingGoogle() {
        lifecycleScope.launch(Dispatchers.Default) {
            val result = isReachable("https://www.google.com")
            withContext(Dispatchers.Main) {
                binding.loadGoogle.visibility = View.GONE
                if (result) {
                    binding.tvGoogle.text = "success"
                } else {
                    binding.tvGoogle.text = "fail"
                }
            }
        }
    }

    private fun pingTiktok() {
        lifecycleScope.launch(Dispatchers.Default) {
            val result = isReachable("https://www.tiktok.com")
            withContext(Dispatchers.Main) {
                binding.loadTiktok.visibility = View.GONE
                if (result) {
                    binding.tvTiktok.text = "success"
                } else {
                    binding.tvTiktok.text = "fail"
                }
            }
        }
    }
}

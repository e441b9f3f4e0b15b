/*
 * Looks up the device's public network location and fills a details screen with it. onCreate
 * inflates the layout, wires the back button and calls loadLocation. That method shows a loading
 * dialog, fetches and parses JSON off the main thread, then returns to the main thread to fill the
 * fields or show a toast, and it dismisses the dialog in every case.
 */
package com.syvavia.net

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.GsonUtils
import com.syvavia.net.common.cloud.HttpTextFetcher
import com.syvavia.net.common.ui.CommonActivity
import com.syvavia.net.common.ui.LoadingDialogFragment
import com.syvavia.net.vo.LocationInfoVo
import app.binding.IpInfoBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocationActivity: CommonActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LocationActivity::class.java))
        }
    }

    private lateinit var binding: IpInfoBinding
    /**
     * Becomes true only once the fields have been filled from a response whose status is
     * "success".
     */
    private var loaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = IpInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupClickListeners()
        this.loadLocation()
    }

    private fun loadLocation() {
        val loadingDialog = LoadingDialogFragment.show(this)
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val pageTxt = HttpTextFetcher.fetchText("http://ip-api.com/json/")
                val locationVo = GsonUtils.fromJson(pageTxt, LocationInfoVo::class.java)
                // If parsing yields null, no fields are filled and no toast appears; only the
                // dialog is dismissed.
                locationVo?.let {
                    withContext(Dispatchers.Main) {
                        if (locationVo.status == "success") {
                            binding.tvIp.setText(locationVo.query);
                            binding.tvRegion.setText(locationVo.regionName);
                            binding.tvCity.setText(locationVo.city);
                            binding.tvCountry.setText(locationVo.country);
                            // Rounds to two decimals in the default locale, so 51.5074 becomes
                            // "51.51", and some locales write a comma instead.
                            binding.tvLat.setText(String.format("%.2f", locationVo.lat));
                            binding.tvLon.setText(String.format("%.2f", locationVo.lon))
                            loaded = true
                        } else {
                            ToastUtils.showShort("Server is busy now, please try later.")
                        }
                    }
                }
            } catch (ex: Exception) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort("Server is busy now, please try later.")
                }
            } finally {
                withContext(Dispatchers.Main) {
                    // The state-loss variant lets dismissal proceed even if the activity's state
                    // was already saved.
                    loadingDialog.dismissAllowingStateLoss()
                }
            }
        }
    }

    private fun setupClickListeners() {
        binding.toolbarBackIv.setOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}

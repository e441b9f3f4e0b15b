/*
 * Shows a splash screen, starts its tip animation, and closes itself after three seconds through
 * the same path as the back key. On that close, an install that is not organic and whose stored
 * service state is Connected first shows the interstitial for the hot-start scene.
 */
package com.syvavia.net.common.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ui.binding.SplashHotActivityBinding
import com.syvavia.net.common.adlib.InterstitialAds
import com.syvavia.net.common.install.InstallAttributionHandler
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.preference.MMKVStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HotAppActivity : BaseActivity() {

    private lateinit var binding: SplashHotActivityBinding

    private fun initView() {
        // Runs in lifecycleScope, so the delayed close is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(3000)
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        if (!InstallAttributionHandler.isOrganic() && MMKVStore.getState() == BaseService.State.Connected) {
            InterstitialAds.showWithScene(this@HotAppActivity, "ad_scene_hot_start")
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplashHotActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        binding.splashTip.start()
    }
}

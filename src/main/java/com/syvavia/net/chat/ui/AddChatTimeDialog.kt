/*
 * A centered dialog offers extra chat time in exchange for watching a rewarded ad. It runs the
 * callback given to setRewardCallback only from the ad's completion callback. When its view is
 * created, it starts loading an interstitial if none is ready. On confirm, it shows a rewarded ad
 * at once if one is ready; otherwise it shows a loading state, waits five seconds, and then either
 * shows the ad or restores the button with a toast. Close dismisses the dialog without running the
 * callback.
 */
package com.syvavia.net.chat.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.binding.AdOverlayBinding
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.syvavia.net.R
import com.syvavia.net.common.AppContext
import com.syvavia.net.common.adlib.InterstitialAds
import com.syvavia.net.common.adlib.RewardAdManager
import com.syvavia.net.common.adlib.RewardUtils
import com.syvavia.net.common.utils.isFastClick
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AddChatTimeDialog : DialogFragment() {
    companion object {
        fun newInstance(): AddChatTimeDialog {
            return AddChatTimeDialog()
        }
    }

    private lateinit var binding: AdOverlayBinding
    /**
     * Defaults to a no-op, so the dialog works if setRewardCallback is never called; as a plain
     * field it is lost when the fragment is recreated after a configuration change.
     */
    private var callback: () -> Unit = {}

    fun setRewardCallback(callback: () -> Unit) {
        this.callback = callback
    }

    private fun initData() {

    }

    private fun initView() {
        binding.closeButton.setOnClickListener {
            onCloseClicked(it)
        }
        binding.confirmButton.setOnClickListener {
            onWatchAdClicked(it)
        }
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onWatchAdClicked(view: View) {
        // isFastClick drops rapid repeat taps, and disabling the button stops a second ad request
        // while one is pending.
        if (view.isFastClick()) return
        view.isEnabled = false
        if (RewardAdManager.hasReadyAd()) {
            activity?.let {
                val scene = "ad_scene_plus_chat_time"
                RewardUtils.showRewardAd(it, scene) {
                    dismissAllowingStateLoss()
                    callback()
                }
            }
        } else {
            // No ad ready yet: wait, then show one or tell the user none is available
            updateLoadingState(true)
            // The coroutine is bound to the fragment lifecycle, so it is cancelled if the dialog
            // is destroyed during the wait.
            lifecycleScope.launch {
                val delayMs = 5000L
                delay(delayMs)
                // A ready ad of either kind, rewarded or interstitial, leads to the showRewardAd
                // branch below.
                if (!RewardAdManager.hasReadyAd()
                    && !InterstitialAds.isAnyReady()
                ) {
                    // Re-enables the confirm button that was disabled on tap, so the user can try
                    // again after the toast.
                    updateLoadingState(false)
                    ToastUtils.showShort(getString(R.string.no_ad_hint))
                } else {
                    activity?.let {
                        val scene = "ad_scene_plus_chat_time"
                        RewardUtils.showRewardAd(it, scene) {
                            dismissAllowingStateLoss()
                            callback()
                        }
                    }
                }
            }
        }
    }

    private fun updateLoadingState(isLoading: Boolean) {
        // While loading, the spinner replaces the ad badge and the button stays disabled; passing
        // false reverses all three.
        binding.confirmButton.isEnabled = isLoading.not()
        binding.adFlag.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.adLoading.visibility = if (isLoading) View.VISIBLE else View.GONE

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogFragmentStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AdOverlayBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            val window = this.window
            if (window != null) {
                window.statusBarColor = Color.TRANSPARENT
                val lp: WindowManager.LayoutParams = window.attributes
                lp.gravity = Gravity.CENTER
                // Width is 85% of the screen width.
                lp.width = (ScreenUtils.getScreenWidth() * 0.85f).toInt()
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = lp
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            // Taps outside the dialog do not dismiss it.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Calls loadInterstitial only when no interstitial is already ready.
        if (!InterstitialAds.isAnyReady()) {
            // Preloading here gives the five-second wait in onWatchAdClicked a chance to find an
            // interstitial ready.
            InterstitialAds.loadInterstitial(
                AppContext.context,
                "ad_scene_plus_chat_time",
                false
            )
        }
        initView()
        initData()
    }
}

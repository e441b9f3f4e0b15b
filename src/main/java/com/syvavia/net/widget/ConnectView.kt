/*
 * Shows one of three connection states (unconnected, connecting or disconnecting, connected) by
 * stacking three inflated child layouts in this frame and switching which one is visible. The
 * public calls connected(), connecting() and unConnect() each close the other two states before
 * opening their own, so they can be called in any order. The connecting state runs two
 * ValueAnimators: a looping rotation of the spinner icon and a one-shot percent counter. Both are
 * cancelled whenever that state closes, including on detach. The ripple view is passed in from
 * outside through setRippleView and rotates only while connected.
 */
package com.syvavia.net.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.syvavia.net.R
import com.syvavia.net.common.vip.VipManager

class ConnectView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {
    private var connectedView: View? = null
    private var connectingView: View? = null
    private var ivConnecting: View? = null
    /**
     * Replaced on each startLoadingAnim and set to null when stopped, so a non-null value means
     * the spinner may still be running.
     */
    var loadingAnim: ValueAnimator? = null
    private var onPause = false
    var progressAnim: ValueAnimator? = null
    private var rippleView: View? = null
    private var tvConnecting: AppCompatTextView? = null
    private var tvConnectingPercent: AppCompatTextView? = null
    private var tvCountDown: TextView? = null
    private var unConnectView: View? = null

    val connectingPercentView: AppCompatTextView?
        get() = this.tvConnectingPercent

    val remainTimeView: TextView?
        get() = this.tvCountDown

    /**
     * Also stops the ripple rotation that showConnected started; if setRippleView was never
     * called, only the connected layout is hidden.
     */
    private fun closeConnected() {
        connectedView?.visibility = GONE
        rippleView?.visibility = GONE
        rippleView?.clearAnimation()
    }

    private fun closeConnecting() {
        connectingView?.visibility = GONE
        stopPercentAnim()
        stopLoadingAnim()
    }

    private fun closeUnConnect() {
        unConnectView?.visibility = GONE
        unConnectView?.clearAnimation()
    }

    private fun showConnected() {
        connectedView?.visibility = VISIBLE
        // VIP users see the plain label, while others get a fixed starting text in the countdown
        // view, which callers can reach later through remainTimeView.
        if (VipManager.isVip()) {
            tvCountDown?.text = "Connected"
        } else {
            tvCountDown?.text = "01:00:00"
        }
        rippleView?.visibility = VISIBLE
        rippleView?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.connected_rotation))
    }

    /**
     * The percent text is reset to 1% even when animatePercent is false, so it stays at 1% unless
     * a caller changes it through connectingPercentView.
     */
    private fun showConnecting(isDisconnecting: Boolean, animatePercent: Boolean) {
        if (isDisconnecting) {
            tvConnecting?.text = "disconnecting…"
        } else {
            tvConnecting?.text = "connecting…"
        }
        connectingView?.visibility = VISIBLE
        tvConnectingPercent?.text = "1%"
        if (animatePercent) {
            startPercentAnim(isDisconnecting)
        }
        startLoadingAnim()
    }

    private fun showUnConnect() {
        unConnectView?.visibility = VISIBLE
        unConnectView?.clearAnimation()
        val loadAnimation: Animation =
            AnimationUtils.loadAnimation(context, R.anim.rotation)
        unConnectView?.startAnimation(loadAnimation)
    }

    private fun startLoadingAnim() {
        // The old spinner animator is cancelled first, so repeated connecting() calls never leave
        // two animators rotating the same icon.
        loadingAnim?.cancel()
        loadingAnim = null
        this.loadingAnim = ValueAnimator.ofFloat(0f, -360f)
        loadingAnim?.setDuration(1500)
        loadingAnim?.setInterpolator(LinearInterpolator())
        // A repeat count of -1 is ValueAnimator.INFINITE: the icon turns counterclockwise once
        // every 1.5 s until stopLoadingAnim cancels it.
        loadingAnim?.setRepeatCount(-1)
        loadingAnim?.addUpdateListener { animation: ValueAnimator ->
            ivConnecting?.setRotation(animation.getAnimatedValue() as Float)
        }
        loadingAnim?.start()
    }

    private fun startPercentAnim(isDisconnecting: Boolean) {
        if (progressAnim != null) {
            progressAnim?.cancel()
            progressAnim = null
        }
        // value / 10 is shown as the percent, so the text stops at 99%
        this.progressAnim = ValueAnimator.ofFloat(0f, 990f)
        // Disconnecting covers the same 0–990 range more slowly, in 7200 ms instead of 5000 ms; at
        // 3600 ms the value is 495, shown as 49%.
        var duration: Long = 5000
        if (isDisconnecting) {
            duration = 5000L + 2200L
        }
        progressAnim?.setDuration(duration)
        progressAnim?.setInterpolator(LinearInterpolator())
        progressAnim?.setRepeatCount(0)
        progressAnim?.addUpdateListener { animation: ValueAnimator ->
            val floatValue = (animation.getAnimatedValue() as Float) / 10.0f
            // toInt truncates, so 98.9 shows as 98%; with no repeat the text ends at 99% and stays
            // there.
            tvConnectingPercent?.text = "" + floatValue.toInt() + "%"
        }
        progressAnim?.start()
    }

    private fun stopLoadingAnim() {
        loadingAnim?.cancel()
        loadingAnim = null
    }

    private fun stopPercentAnim() {
        progressAnim?.cancel()
        progressAnim = null
    }

    fun connected() {
        closeUnConnect()
        closeConnecting()
        showConnected()
    }

    fun connecting(isDisconnecting: Boolean, animatePercent: Boolean) {
        closeUnConnect()
        closeConnected()
        showConnecting(isDisconnecting, animatePercent)
    }

    /**
     * Cancels both animators and clears the view animations once the view leaves the window, so
     * the infinite spinner does not keep running.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        closeUnConnect()
        closeConnected()
        closeConnecting()
    }

    /**
     * Children are added in this order (unconnected, connecting, connected), so later ones draw on
     * top. showUnConnect is not called here, so the unconnected layout keeps its layout-defined
     * visibility, with no rotation, until unConnect() runs.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        val unconnectedView: View? =
            LayoutInflater.from(context).inflate(R.layout.cl_unconnected, this, false)
        this.addView(unconnectedView)
        this.unConnectView = unconnectedView
        this.addView(
            LayoutInflater.from(context).inflate(R.layout.cl_stop_layout, this, false)
                .also {
                    tvConnectingPercent = it.findViewById(R.id.tv_num)
                    ivConnecting = it.findViewById(R.id.iv_duanxian)
                    tvConnecting = it.findViewById(R.id.tv1)
                    connectingView = it.apply { visibility = GONE }
                })
        this.addView(
            LayoutInflater.from(context).inflate(R.layout.cl_connected, this, false)
                .also {
                    tvCountDown = (it.findViewById(R.id.tv_count_down))
                    connectedView = it.apply { visibility = GONE }
                })
    }

    fun onPause() {
        onPause = true
    }

    fun onResume() {
        onPause = false
    }

    /**
     * The ripple view sits outside this frame and must be set before connected() for the ripple to
     * appear.
     */
    fun setRippleView(view: View) {
        this.rippleView = view
    }

    fun unConnect() {
        closeConnecting()
        closeConnected()
        showUnConnect()
    }
}

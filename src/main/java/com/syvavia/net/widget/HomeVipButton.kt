/*
 * Home-screen VIP control that inflates one layout holding two buttons and shows only one of them,
 * depending on the flag passed to updateState. The first button opens the purchase screen. The
 * second shows a success toast and then opens the purchase-success screen. Navigation happens only
 * when the view's context is an Activity.
 */
package com.syvavia.net.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.ToastUtils
import com.syvavia.net.R
import com.syvavia.net.vip.PurchaseActivity
import com.syvavia.net.vip.PurchaseSuccessActivity

class HomeVipButton(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {
    private var getVipButton: View? = null
    private var vipNowButton: View? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        val root: View? =
            LayoutInflater.from(context).inflate(R.layout.home_vip_button, this, false)
        val vipButton: View? = root?.findViewById(R.id.vip_button)
        val vipNowButton: View? = root?.findViewById(R.id.vip_now)
        this.addView(root)
        vipButton?.setOnClickListener {
            val context: Context? = getContext()
            // With any other hosting context, the click does nothing.
            if (context is Activity) {
                PurchaseActivity.start(context)
            }
        }
        vipNowButton?.setOnClickListener {
            ToastUtils.showShort(
                resources.getString(R.string.vip_activate_success)
            )
            val context: Context? = getContext()
            if (context is Activity) {
                PurchaseSuccessActivity.start(context)
            }
        }
        this.getVipButton = vipButton
        this.vipNowButton = vipNowButton
    }

    /**
     * True shows the vip_now button and hides the get-VIP one, and false does the reverse. Until
     * the first call, both keep the visibility set in the layout.
     */
    fun updateState(isShow: Boolean) {
        getVipButton?.visibility = if (isShow) GONE else VISIBLE
        vipNowButton?.visibility = if (isShow) VISIBLE else GONE
    }
}

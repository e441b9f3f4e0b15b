/*
 * Shows a full-screen dialog with a transparent background after a purchase succeeds. Both
 * clickable views close it and then run the host activity's back handling. The layout is inflated
 * in onCreateView, its click listeners are set in onViewCreated, and the window is styled in
 * onStart, once the dialog exists.
 */
package com.syvavia.net.vip

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.ui.binding.DialogPurchaseSuccessBinding
import com.syvavia.net.R

/**
 * 支付成功提示Dialog
 */

class PurchaseSuccessDialog : DialogFragment() {
    /**
     * Set in onCreateView; as a lateinit property, reading it before then throws.
     */
    private lateinit var binding: DialogPurchaseSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Net)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPurchaseSuccessBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // With no dialog or window, the styling below is skipped.
        dialog?.window?.also { win ->
            win.statusBarColor = Color.TRANSPARENT
            win.attributes = win.attributes.also {
                it.gravity = Gravity.CENTER
                it.width = WindowManager.LayoutParams.MATCH_PARENT
                it.height = WindowManager.LayoutParams.MATCH_PARENT
            }
            // Together with the MATCH_PARENT size, this transparent background lets the inflated
            // layout alone decide what covers the screen.
            win.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Only outside touches are blocked; the cancelable flag itself is left unchanged.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.dialogResultCloseBtn.setOnClickListener(::onBackButtonClick)
        binding.dialogWatchVideoNowAgainDesc.setOnClickListener(::onCloseButtonClick)
    }

    private fun onBackButtonClick(view: View) {
        // Unlike dismiss(), this does not throw if the state was already saved; the back press
        // that follows then leaves the host screen as well.
        dismissAllowingStateLoss()
        activity?.onBackPressed()
    }

    private fun onCloseButtonClick(view: View) {
        dismissAllowingStateLoss()
        activity?.onBackPressed()
    }
}

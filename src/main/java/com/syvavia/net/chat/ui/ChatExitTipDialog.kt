/*
 * Shows a centered dialog with three buttons. Two buttons only close it. The confirm button closes
 * it and then runs a callback the caller supplies. The layout is inflated in onCreateView and the
 * click listeners are attached in onViewCreated. The window is sized in onStart, once the dialog
 * window exists.
 */
package com.syvavia.net.chat.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ScreenUtils
import com.syvavia.net.R
import app.binding.ChatExitTipBinding

class ChatExitTipDialog : DialogFragment() {
    /**
     * Defaults to a no-op, so confirming is harmless if setCallback was never called; it is not
     * saved, so a recreated fragment has the no-op again.
     */
    private var callback: () -> Unit = {}
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: ChatExitTipBinding

    companion object {
        fun newInstance(): ChatExitTipDialog {
            return ChatExitTipDialog()
        }

        private fun onFirstButtonClick(self: ChatExitTipDialog, view: View) {
            self.dismissAllowingStateLoss()
        }

        private fun onSecondButtonClick(self: ChatExitTipDialog, view: View) {
            self.dismissAllowingStateLoss()
        }

        /**
         * Dismisses before invoking the callback, so the callback runs after the close has been
         * requested.
         */
        private fun onConfirmClick(self: ChatExitTipDialog, view: View) {
            self.dismissAllowingStateLoss()
            self.callback()
        }
    }

    /**
     * Needs binding, so it may only run after onCreateView.
     */
    private fun setupClickListeners() {
        binding.firstButton.setOnClickListener { onFirstButtonClick(this, it) }
        binding.secondButton.setOnClickListener { onSecondButtonClick(this, it) }
        binding.confirmButton.setOnClickListener { onConfirmClick(this, it) }
    }

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_RWPay)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ChatExitTipBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            statusBarColor = Color.TRANSPARENT
            attributes.gravity = Gravity.CENTER
            // For example, a 1080 px wide screen gives a dialog width of 918 px.
            attributes.width = (ScreenUtils.getScreenWidth() * 0.85f).toInt()
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            val params = attributes
            // Assigning attributes back pushes the edited layout params to the window; changing
            // the fields alone does not apply them.
            attributes = params
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Tapping outside the dialog no longer closes it.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }
}

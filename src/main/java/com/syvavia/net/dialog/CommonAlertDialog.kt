/*
 * A full-width dialog anchored to the bottom of the screen, showing a title, an optional
 * description and up to two buttons. Callers set the text and callbacks with the setters before
 * the view exists. In onViewCreated, initViews copies those fields into ConfirmDialogBinding once.
 * onStart then reshapes the dialog window. A button click dismisses the dialog and then runs that
 * button's stored callback.
 */
package com.syvavia.net.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.ConfirmDialogBinding
import com.syvavia.net.R

class CommonAlertDialog : DialogFragment() {
    companion object Factory {
        fun create(): CommonAlertDialog {
            return CommonAlertDialog()
        }
    }

    //region 布局相关
    private lateinit var binding: ConfirmDialogBinding
    //endregion

    //region 属性
    private var title = ""

    private var description = ""

    private var positiveText = ""

    private var positiveCallback: () -> Unit = {}

    private var negativeText = ""

    private var negativeCallback: () -> Unit = {}
    //endregion

    //region 生命周期函数
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the DialogFragment builds its dialog, or the theme is
        // ignored.
        setStyle(STYLE_NORMAL, R.style.Theme_RWPay)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without a parent, so its width and placement come from the window
        // attributes set in onStart.
        binding = ConfirmDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // onStart is the first point where the dialog's window exists and can be reshaped.
        val window = dialog?.window
        if (window != null) {
            window.statusBarColor = Color.argb(0, 0, 0, 0)
            val windowParams = window.attributes
            windowParams.gravity = Gravity.BOTTOM
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setWindowAnimations(R.style.Widget_App_DialogAnimation)
            // The changed params object is assigned back so that the gravity and size take effect.
            window.attributes = windowParams
            window.setGravity(Gravity.BOTTOM)
            // The transparent background removes the default window frame, so only the inflated
            // layout is drawn.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }
    //endregion

    //region 布局渲染函数
    private fun initViews() {
        binding.tip.text = title
        // An empty string leaves the view at the visibility the layout gives it, so these setters
        // decide which parts appear.
        if (description.isNotEmpty()) {
            binding.description.text = description
            binding.description.visibility = View.VISIBLE
        }

        if (positiveText.isNotEmpty()) {
            binding.confirmButton.visibility = View.VISIBLE
            binding.confirmButton.text = positiveText
        }

        if (negativeText.isNotEmpty()) {
            binding.cancelButton.visibility = View.VISIBLE
            binding.cancelButton.text = negativeText
        }

        // The listeners are attached even when a button stays hidden.
        binding.cancelButton.setOnClickListener(::onNegativeClick)
        binding.confirmButton.setOnClickListener(::onPositiveClick)
    }
    //endregion

    //region 事件处理函数
    private fun onNegativeClick(view: View) {
        // The callback runs after the dismissal starts, so a callback that opens another dialog
        // does not stack on top of this one.
        dismiss()
        negativeCallback.invoke()
    }

    private fun onPositiveClick(view: View) {
        dismiss()
        positiveCallback.invoke()
    }
    //endregion

    //region 属性设置函数
    fun setDescription(desc: String) {
        // Each setter only takes effect if it is called before onViewCreated, because initViews
        // reads these fields just once.
        description = desc
    }

    fun setNegativeButton(text: String, listener: () -> Unit) {
        negativeText = text
        negativeCallback = listener
    }

    fun setPositiveButton(text: String, listener: () -> Unit) {
        positiveText = text
        positiveCallback = listener
    }

    fun setTitle(title: String) {
        this.title = title
    }
    //endregion
}

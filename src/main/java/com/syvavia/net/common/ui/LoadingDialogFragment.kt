/*
 * A DialogFragment that inflates LoadingDialogBinding as its view and is shown synchronously by
 * show, so callers can test isAdded right away. An optional dismiss listener is held in a plain
 * field and is called after the framework's own dismissal.
 */
package com.syvavia.net.common.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.ui.binding.LoadingDialogBinding
import com.syvavia.net.R

/**
 * The loading dialog (`loading_dialog`): a spinner and a line of text over the screen.
 */
class LoadingDialogFragment : DialogFragment() {
    /**
     * The listener is not saved with the fragment, so after recreation there is none until it is
     * set again.
     */
    private var dismissListener: DialogInterface.OnDismissListener? = null

    companion object {
        /**
         * Shows a new loading dialog over the activity at once and returns it.
         */
        @JvmStatic
        fun show(activity: FragmentActivity): LoadingDialogFragment {
            val dialog = LoadingDialogFragment()
            // showNow commits at once, so the returned dialog is already added.
            dialog.showNow(activity.supportFragmentManager, LoadingDialogFragment::class.java.simpleName)
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the no-title style applies to it.
        setStyle(STYLE_NO_TITLE, R.style.DialogFragmentStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LoadingDialogBinding.inflate(inflater, container, false).root
    }

    fun isShowing(): Boolean = dialog?.isShowing == true

    fun setDismissListener(listener: DialogInterface.OnDismissListener?) {
        dismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }
}

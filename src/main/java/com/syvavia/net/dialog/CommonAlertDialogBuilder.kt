/*
 * Gathers dialog text and callbacks through chained setters. build() copies them into a new
 * CommonAlertDialog and adds it at once. The host is the given context when that is a
 * FragmentActivity, and otherwise ActivityUtils' top activity.
 */
package com.syvavia.net.dialog

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils

class CommonAlertDialogBuilder(val context: Context) {
    private var title: String = ""

    private var description = ""

    private var positiveText = ""

    private var positiveButtonClickListener: () -> Unit = {}

    private var negativeText = ""

    private var negativeButtonClickListener: () -> Unit = {}

    fun setTitle(title: String): CommonAlertDialogBuilder {
        this.title = title
        return this
    }

    fun setDescription(description: String): CommonAlertDialogBuilder {
        this.description = description
        return this
    }

    fun setPositiveButton(text: String, block: () -> Unit): CommonAlertDialogBuilder {
        this.positiveText = text
        this.positiveButtonClickListener = block
        return this
    }

    fun setNegativeButton(text: String, block: () -> Unit): CommonAlertDialogBuilder {
        this.negativeText = text
        this.negativeButtonClickListener = block
        return this
    }

    fun build(): DialogFragment {
        val dialog = CommonAlertDialog()
        dialog.setTitle(this.title)
        dialog.setDescription(this.description)
        dialog.setPositiveButton(this.positiveText, this.positiveButtonClickListener)
        dialog.setNegativeButton(this.negativeText, this.negativeButtonClickListener)

        // A Context that is not a FragmentActivity, such as an application context, falls back to
        // the current top activity.
        val systemContext = when (this.context) {
            is FragmentActivity -> this.context
            else -> ActivityUtils.getTopActivity()
        }

        val fragmentManager = if (systemContext is FragmentActivity) {
            systemContext.supportFragmentManager
        } else {
            null
        }

        // The dialog's toString() serves as the fragment tag. If no FragmentActivity was found,
        // the whole chain is skipped and nothing is added.
        fragmentManager?.beginTransaction().also { it?.add(dialog, dialog.toString()) }?.commit()

        // The dialog is returned whether or not a transaction was committed.
        return dialog
    }
}

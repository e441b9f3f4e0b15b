package com.syvavia.net.common.widget

import androidx.fragment.app.DialogFragment

/**
 * The app's base dialog; each dialog sets up its own window.
 */
open class BaseDialogFragment : DialogFragment()

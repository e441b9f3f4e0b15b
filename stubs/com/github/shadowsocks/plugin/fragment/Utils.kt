// Replacement for the shadowsocks plugin library's fragment helpers
// (com.github.shadowsocks.plugin.fragment.Utils), which no registry serves: showAllowingStateLoss
// shows a dialog unless its fragment manager has saved its state.
@file:JvmName("Utils")

package com.github.shadowsocks.plugin.fragment

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

fun DialogFragment.showAllowingStateLoss(fragmentManager: FragmentManager, tag: String?) {
    if (!fragmentManager.isStateSaved) show(fragmentManager, tag)
}

// Replacement for the shadowsocks plugin library's fragment helper (obfuscated a_2), which no
// registry serves: shows a dialog unless its fragment manager has saved its state.
package com.github.shadowsocks.plugin.fragment

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

object a_2 {
    fun b(dialog: DialogFragment, manager: FragmentManager, tag: String?) {
        if (!manager.isStateSaved) dialog.show(manager, tag)
    }
}

/*
 * Leaves the given container unchanged; attach does nothing.
 */
package com.syvavia.net.plugin

import android.widget.FrameLayout

object EmptyHandler {

    fun attach(container: FrameLayout) {
        // Do nothing
    }
}

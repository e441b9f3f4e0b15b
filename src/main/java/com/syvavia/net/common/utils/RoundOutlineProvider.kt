/*
 * Gives a view a rounded-rectangle outline over its full bounds, with the corner radius in pixels;
 * a null view yields a 0 by 0 outline.
 */
package com.syvavia.net.common.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundOutlineProvider(private val radius: Int = 0) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        val width = view?.width ?: 0
        val height = view?.height ?: 0
        outline?.setRoundRect(0, 0, width, height, radius.toFloat())
    }
}

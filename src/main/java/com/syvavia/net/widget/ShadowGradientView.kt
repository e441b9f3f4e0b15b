/*
 * A View that paints itself as a fading shadow: each setGradientColor call builds a new two-color
 * rectangle and sets it as the background.
 */
package com.syvavia.net.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

class ShadowGradientView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    // Linear gradient running from transparent to the given color
    fun setGradientColor(bottomColor: Int) {
        val topColor = Color.TRANSPARENT
        // GradientDrawable's default top-to-bottom orientation puts index 0 at the top, so the
        // view fades in toward its bottom edge.
        val colors = intArrayOf(topColor, bottomColor)

        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.colors = colors
        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        background = gradientDrawable
    }
}

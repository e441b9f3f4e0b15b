/*
 * Image view locked to FIT_CENTER, which scales the bitmap with its aspect ratio kept until it
 * fits, leaving the spare sides empty.
 */
package com.syvavia.net.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Shows one photo whole, centred in the view (the role photo viewer).
 */
class PhotoView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {
    init {
        scaleType = ScaleType.FIT_CENTER
    }

    fun showBitmap(bitmap: Bitmap) {
        setImageBitmap(bitmap)
    }
}

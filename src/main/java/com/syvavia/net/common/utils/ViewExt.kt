/*
 * View helpers for window-inset margins and padding, fast-click filtering, drawable appending,
 * shared click listeners and rounded outlines. Each inset helper registers a ViewCompat insets
 * listener that applies the system bar inset to a margin or padding, or removes it when passed
 * false. The work is skipped while the top activity is an AdActivity. Fast-click detection keeps
 * the last accepted click time in a tag on each view.
 */
package com.syvavia.net.common.utils

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.gms.ads.AdActivity

fun getNavigationBarHeight(context: Context) = readNavigationBarHeight(context)

/**
 * ActivityUtils reports the top activity; while a Google Mobile Ads AdActivity is on top, block is
 * not run.
 */
private fun runIfNotAdActivity(block: () -> Unit) {
    if (ActivityUtils.getTopActivity() !is AdActivity) block()
}

private fun readNavigationBarHeight(context: Context): Int {
    // getIdentifier returns 0 when the platform has no such dimen, giving a height of 0; this is
    // the resource size, not whether a bar is shown.
    val resourceId = context.resources.getIdentifier(
        "navigation_bar_height", "dimen", "android"
    )
    return if (resourceId > 0) {
        context.resources.getDimensionPixelSize(resourceId)
    } else {
        0
    }
}

// View tag key holding the time of the last accepted click
private const val clickTimeTagKey = 0x84382453.toInt()

private const val defaultClickInterval = 500

/**
 * @return true if it is fast click
 */
fun View.isFastClick(): Boolean = isFastClickWithin(0)

/**
 * With the 500 ms default, the first click finds no tag, stores the time and returns false. A
 * click 200 ms later returns true and leaves the stored time alone. A click 600 ms after the first
 * returns false and stores the new time.
 */
fun View.isFastClickWithin(interval: Long): Boolean {
    val clickInterval = if (interval == 0L) defaultClickInterval.toLong() else interval
    val currentClickTime = System.currentTimeMillis()
    var lastClickTime = 0L
    if (getTag(clickTimeTagKey) != null) lastClickTime = getTag(clickTimeTagKey) as Long
    val delta = currentClickTime - lastClickTime
    return when {
        // The clock went backwards; the stored time is reset to 0 so the next call is accepted.
        lastClickTime > currentClickTime -> {
            setTag(clickTimeTagKey, 0L)
            false
        }
        delta < clickInterval -> {
            true
        }
        else -> {
            setTag(clickTimeTagKey, currentClickTime)
            false
        }
    }
}

fun View.setBottomInsetMargin(apply: Boolean) {
    if (apply) {
        // The margin is captured once, at registration, so each insets dispatch adds the inset to
        // the same base instead of stacking on the last result.
        val initialBottomInset = (layoutParams as? ViewGroup.MarginLayoutParams)
            ?.bottomMargin ?: 0
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
            applyBottomInsets(initialBottomInset, v, insets)
        }
    } else {
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
    }
}

private inline fun applyBottomInsets(
    initialBottomInset: Int,
    v: View,
    insets: WindowInsetsCompat
): WindowInsetsCompat {
    val bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
    runIfNotAdActivity {
        // For example, base 16, inset 48 and dimen 48 give a bottom margin of 64, while an inset
        // of 60 leaves the margin untouched. The view must have MarginLayoutParams or the cast
        // throws.
        if (bottomInset <= getNavigationBarHeight(v.context)) {
            val layoutMargins = v.layoutParams as ViewGroup.MarginLayoutParams
            layoutMargins.setMargins(
                layoutMargins.leftMargin,
                layoutMargins.topMargin,
                layoutMargins.rightMargin,
                initialBottomInset + bottomInset
            )
            v.layoutParams = layoutMargins
        }
    }
    // Insets are returned unconsumed so child views still receive them.
    return insets
}

fun appendDrawableToText(
    text: String,
    targetView: TextView,
    drawable: Drawable?,
    width: Int,
    height: Int,
) {
    if (drawable == null) return
    // Example: "Hi" becomes "Hi  " of length 4, and the ImageSpan covers indexes 2 to 4, drawing
    // the image once in place of both spaces.
    val appended = "$text  "
    val start = appended.length
    val ssb = SpannableStringBuilder(appended)
    drawable.setBounds(0, 0, width, height)
    ssb.setSpan(ImageSpan(drawable), start - 2, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    targetView.text = ssb
}

inline fun setOnClickListeners(
    views: Array<View?>,
    crossinline block: (View) -> Unit
) {
    // One listener is shared by all views and null entries are skipped; block is crossinline
    // because it runs inside this object, not the inline body.
    val listener = object : View.OnClickListener {
        override fun onClick(v: View) {
            block(v)
        }
    }
    views.forEach { it?.setOnClickListener(listener) }
}

fun setOnLongClickListeners(
    views: Array<View?>,
    block: (View) -> Boolean
) {
    val listener = object : View.OnLongClickListener {
        override fun onLongClick(v: View): Boolean {
            return block(v)
        }
    }
    views.forEach { it?.setOnLongClickListener(listener) }
}

fun View.setRoundOutline(radius: Int = 0) {
    clipToOutline = true
    outlineProvider = RoundOutlineProvider(radius)
}

fun View.setTopInsetMargin(apply: Boolean) {
    if (apply) {
        val initialTopInset = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
            applyTopInsets(initialTopInset, v, insets)
        }
    } else {
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
    }
}

private fun View.applyTopInsets(initialTopInset: Int, v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    val topInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).let {
        // In landscape the top inset counts as 0, so the margin returns to its initial value.
        if (isLandscape) 0
        else it.top
    }
    runIfNotAdActivity {
        val layoutMargins = v.layoutParams as ViewGroup.MarginLayoutParams
        layoutMargins.setMargins(
            layoutMargins.leftMargin,
            initialTopInset + topInset,
            layoutMargins.rightMargin,
            layoutMargins.bottomMargin
        )
        v.layoutParams = layoutMargins
    }
    return insets
}

fun View.setTopInsetPadding(apply: Boolean) {
    if (apply) {
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
            applyTopInsetPadding(v, insets)
        }
    } else {
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
    }
}

/**
 * Top padding is set to the inset itself, not added to it, so layout padding is replaced;
 * landscape sets it to 0.
 */
private fun View.applyTopInsetPadding(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    val topInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).let {
        if (isLandscape) 0
        else it.top
    }
    runIfNotAdActivity {
        v.setPadding(v.paddingLeft, topInset, v.paddingRight, v.paddingBottom)
    }
    return insets
}

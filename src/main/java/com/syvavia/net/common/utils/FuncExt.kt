/*
 * Extension helpers for ViewPager listeners, activity and URL launching, view visibility, a mobile
 * country code check and clickable highlighted text. Each ViewPager helper builds a listener,
 * registers it on the pager and returns it so the caller can later remove it. The full variant
 * delegates to PageChangeListener, with empty defaults for the callbacks left out.
 * openUrlUnlessMarket filters out store links before handing the URL to openUrl, which starts an
 * ACTION_VIEW intent.
 */
package com.syvavia.net.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

fun ViewPager.addOnPageChangeListener(
    onPageScrollStateChanged: (state: Int) -> Unit = {},
    onPageScrolled: (
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) -> Unit = { _, _, _ -> },
    onPageSelected: (position: Int) -> Unit = {},
): ViewPager.OnPageChangeListener {
    return PageChangeListener(
        onPageScrollStateChanged,
        onPageScrolled,
        onPageSelected
    ).also {
        // Inside the lambda this resolves to ViewPager's own member
        // addOnPageChangeListener(listener), since members win over extensions, so it does not
        // recurse into this helper.
        addOnPageChangeListener(it)
    }
}

/**
 * Forwards only onPageSelected, and the other two callbacks do nothing; like the helpers below, it
 * returns the listener for removeOnPageChangeListener.
 */
fun ViewPager.addOnPageSelectedListener(action: (Int) -> Unit): ViewPager.OnPageChangeListener {
    return object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            action(position)
        }

    }.also {
        addOnPageChangeListener(it)
    }
}

fun ViewPager.addOnPageScrolledListener(
    action: (
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) -> Unit
): ViewPager.OnPageChangeListener {
    return object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            action(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
        }

    }.also {
        addOnPageChangeListener(it)
    }
}

fun ViewPager.addOnPageScrollStateChangedListener(action: (Int) -> Unit): ViewPager.OnPageChangeListener {
    return object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            action(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
        }

    }.also {
        addOnPageChangeListener(it)
    }
}

inline fun <reified T : Activity> Activity.startTypedActivity(bundle: Bundle? = null) {
    // The reified type lets T::class.java be read at runtime; a null bundle adds no extras.
    val intent = Intent(this, T::class.java).also { bundle?.let(it::putExtras) }
    startActivity(intent)
}

fun Context.openUrl(url: String) {
    Intent().apply {
        // NEW_TASK lets this start from a non-Activity context such as the application context; if
        // no app handles the URI, startActivity throws ActivityNotFoundException.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        action = Intent.ACTION_VIEW
        data = Uri.parse(url)
        startActivity(this)
    }
}

fun Context.openUrlUnlessMarket(url: String) {
    if (url.isBlank()) return
    // The scheme test is an exact, case-sensitive match, and the host prefix test is
    // case-sensitive too (ignoreCase is false). So a market: URI or a store web link is dropped,
    // and anything else goes to openUrl.
    val uri = Uri.parse(url)
    // A URI without a host, such as a relative path or a mailto: link, passes the host check.
    if (uri.scheme != "market" && uri.host?.startsWith("play.google.com", false) != true) {
        openUrl(url)
    }
}

// View
fun View.hide() {
    // GONE also removes the view from layout, unlike INVISIBLE.
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

private val mccCodes = arrayListOf(
    "310", // US
    "302", // CA
    "346", // KY
    "208", // FR
    "262", // DE
    "440", // JP
    "520", // TH
)

private val countryCodes = arrayListOf(
    "SA", // KSA
    "AE", // United Arab Emirates
    "MY", // Malaysia
    "TR", // Turkey
    "RU", // Russian Federation
    "BR", // Brazil
    "UA", // Ukraine
    "US", // United State
    "CA", // Canada
    "GB", // United Kingdom
    "FR", // France
    "DE", // Germany
    "JP", // Japan
    "TH", // Thailand
)

/**
 * True only when the code from DeviceInfo exactly equals one of the mccCodes strings.
 */
fun Context.isInAllowedMcc(): Boolean {
    return DeviceInfo.getMobileCountryCode(this)
        .let(mccCodes::contains)
}

fun TextView.setClickableHighlightText(
    str: String, discolorStr: String, color: Int, callBack: ((View) -> Unit)
) {
    // HTML tags are rendered to spans first, and the builder copies them so new spans can be
    // added.
    var spanned = Html.fromHtml(str)
    val spannedFactory = SpannableStringBuilder()
    spannedFactory.append(spanned)
    val clickSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            callBack.invoke(widget)
        }
    }
    // Paints the matched text in color with the underline turned off.
    val discolorSpan = object : UnderlineSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = false
        }
    }
    // The search runs over the rendered text, so discolorStr must match text after HTML tags are
    // removed. If it is not found, start is -1 and no span is set.
    var start = spannedFactory.toString().indexOf(discolorStr, 0)
    val end = start + discolorStr.length
    if (start >= 0) {
        // Only the first occurrence gets the spans.
        spannedFactory.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannedFactory.setSpan(discolorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan.
    movementMethod = LinkMovementMethod.getInstance()
    text = spannedFactory
}

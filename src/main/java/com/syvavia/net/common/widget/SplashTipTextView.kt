/*
 * Types a fixed tip out on the main thread: start() resets the count and posts the runnable, which
 * reposts itself every 70 ms until done, and detaching cancels it.
 */
package com.syvavia.net.common.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class SplashTipTextView : AppCompatTextView {
    private val tip = "Smart & Security"
    private var index = 0
    private val mHandler = Handler(Looper.getMainLooper())


    // Reveals the tip one character at a time until the whole text is shown
    private val runnable = object : Runnable {
        override fun run() {
            // The 16-character tip shows prefixes for index 0 through 16, so there are 17 steps
            // and the last one shows the full text.
            if (index <= tip.length) {
                text = tip.substring(0, index)
                index += 1
                mHandler.postDelayed(this, 70)
            } else {
                mHandler.removeCallbacks(this)
            }
        }
    }

    constructor(context: Context, set: AttributeSet) : super(context, set)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mHandler.removeCallbacks(runnable)
    }

    fun start() {
        index = 0
        // Dropping any pending run first keeps a restart from running two reveal chains at once.
        mHandler.removeCallbacks(runnable)
        mHandler.post(runnable)

    }
}

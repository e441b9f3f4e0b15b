/*
 * Adapts three lambdas to ViewPager.OnPageChangeListener, passing each pager callback's arguments
 * unchanged to the matching lambda. The ViewPager.addOnPageChangeListener extension builds it,
 * using empty defaults for callbacks the caller leaves out.
 */
package com.syvavia.net.common.utils

import androidx.viewpager.widget.ViewPager

class PageChangeListener(
    private val stateChangedListener: (Int) -> Unit,
    private val scrolledListener:
        (position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit,
    private val selectedListener: (Int) -> Unit
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        scrolledListener.invoke(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        selectedListener.invoke(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        stateChangedListener.invoke(state)
    }
}

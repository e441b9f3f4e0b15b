/*
 * Shows a three-page swipeable intro built from string and drawable resources, then moves on to
 * the home screen. onCreate inflates the layout and calls setupViewPager. That method attaches the
 * adapter, registers a page callback that keeps the dot row in step and reveals the start button
 * on the last page, and wires that button's click.
 */
package com.syvavia.net

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.syvavia.net.common.ui.CommonActivity
import com.syvavia.net.common.ui.ImageInfoAdapter
import com.syvavia.net.common.utils.ActivityNavigator
import app.binding.ImageBannerBinding
import app.config.GuideItem

class GuideActivity: CommonActivity() {

    private lateinit var binding: ImageBannerBinding
    /**
     * Lazy, so getString runs on first use in setupViewPager, after the activity has a context.
     * Its size decides which page counts as the last.
     */
    private val imageList by lazy {
        arrayListOf(
            GuideItem(getString(R.string.guide_title_1), getString(R.string.guide_content_1), R.drawable.home_guide_1),
            GuideItem(getString(R.string.guide_title_2), getString(R.string.guide_content_2), R.drawable.home_guide_2),
            GuideItem(getString(R.string.guide_title_3), getString(R.string.guide_content_3), R.drawable.home_guide_3)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        binding = ImageBannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViewPager()
    }

    private fun setupViewPager() {
        binding.bannerPager.adapter = ImageInfoAdapter(imageList)
        binding.bannerPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // On the last page, show the start button instead of the dots
                if (binding.bannerPager.currentItem == imageList.size - 1) {
                    binding.connectText.visibility = View.VISIBLE
                    binding.dotIndicator.visibility = View.GONE
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateIndicator(position)
            }
        })
        binding.connectText.setOnClickListener { goHome() }
        // Selects the first dot at once, so the row is marked before any page-change callback
        // arrives.
        updateIndicator(0)
    }

    private fun updateIndicator(position: Int) {
        val indicatorCount = binding.dotIndicator.childCount
        // With position 1 and three dots, only the second child ends up selected. If the row has
        // fewer children than pages, later pages select none.
        repeat(indicatorCount) {
            binding.dotIndicator.getChildAt(it).isSelected = position == it
        }
    }

    private fun goHome() {
        val intent = Intent(this, HomeActivity::class.java).apply {
            putExtra("key_extra_ad_action", true)
        }
        ActivityNavigator.startActivity(this, intent)
        // Finishing removes the guide from the back stack, so back from the home screen does not
        // return here.
        finish()
    }


}

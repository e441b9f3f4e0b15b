package app.config

import androidx.annotation.DrawableRes

/**
 * One page of the first-run guide: its title, its text and its picture.
 */
data class GuideItem(val title: String, val content: String, @DrawableRes val imageRes: Int)

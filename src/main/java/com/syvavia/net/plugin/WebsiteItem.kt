package com.syvavia.net.plugin

import androidx.annotation.DrawableRes

/**
 * One site shortcut: the address it opens, its name and its icon.
 */
data class WebsiteItem(val url: String, val name: String, @DrawableRes val iconRes: Int)

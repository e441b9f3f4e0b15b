/*
 * Shorthands that set a view's visibility; hide uses GONE, so the view also gives up its layout
 * space.
 */
package com.syvavia.net.common.tool

import android.view.View

fun View.hide(){
    this.visibility = View.GONE
}

fun View.show(){
    this.visibility = View.VISIBLE
}

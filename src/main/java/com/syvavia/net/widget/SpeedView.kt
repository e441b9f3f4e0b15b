/*
 * Shows a speed level as a row of bars: update picks a color and a lit-bar count, then rebuilds
 * its content from the speed_view layout.
 */
package com.syvavia.net.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.syvavia.net.R

class SpeedView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    // Colors the first `proportion` bars of the inflated layout by speed level, the rest in the base color
    fun update(speed: Int) {
        val primaryColor: Int
        val proportion:Int
        val secondaryColor =  Color.parseColor("#426774")
        // Level 1 and values outside -1..4 take the else branch, the same as 0 and -1; for
        // example, speed 3 lights three bars in the same green as level 4.
        when (speed) {
            0,-1 -> {
                primaryColor= Color.parseColor("#FA6D6D")
                proportion=1
            }
            2 -> {
                primaryColor= Color.parseColor("#FACD6D")
                proportion=2
            }
            3 -> {
                primaryColor= Color.parseColor("#6DFA82")
                proportion=3
            }
            4 -> {
                primaryColor= Color.parseColor("#6DFA82")
                proportion=4
            }
            else -> {
                primaryColor= Color.parseColor("#FA6D6D")
                proportion=1
            }
        }
        // Each call adds a new row, so clearing first leaves a single row as the only child.
        removeAllViews()
        // Passing false makes inflate return the row itself rather than this view, so its bars are
        // colored before addView attaches it.
        val container = LayoutInflater.from(context).inflate(R.layout.speed_view, this, false) as LinearLayout
        for (i in 0 until proportion) {
            container.getChildAt(i).setBackgroundColor(primaryColor)
        }
        for (index in proportion until container.childCount) {
            container.getChildAt(index).setBackgroundColor(secondaryColor)
        }
        addView(container)
    }
}

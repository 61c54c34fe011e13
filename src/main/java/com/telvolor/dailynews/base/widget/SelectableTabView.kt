/*
 * A tab item that inflates selectable_tabs_view. setSelectedState marks its label as selected and
 * swaps the indicator icon, so selector styles in the layout and the icon change together.
 */
package com.telvolor.dailynews.base.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.example.framework_login.R

class SelectableTabView : FrameLayout {

    @JvmField
    val label: TextView?
    val icon: ImageView?

    constructor(context: Context) : super(context, null, 0){
        LayoutInflater.from(context).inflate(R.layout.selectable_tabs_view, this)
        label = findViewById(R.id.tab_text)
        icon = findViewById(R.id.tab_icon)
    }

    /**
     * Sets the label's selected flag, which drives any state-based color, and switches the icon
     * between the selected and unselected indicator drawables.
     */
    fun setSelectedState(selected: Boolean) {
        label?.isSelected = selected
        if (selected) {
            icon?.setImageResource(R.drawable.mstyle_tab_nav_bar_selected_indicator)
        } else {
            icon?.setImageResource(R.drawable.mstyle_tab_nav_bar_unselected_indicator)
        }
    }

}

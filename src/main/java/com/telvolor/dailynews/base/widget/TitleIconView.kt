/*
 * A row with an icon, title, subtitle and divider, inflated from title_icon_view. setIconAndTitle
 * fills the icon and title and clears the subtitle, so setSubtitle must be called after it for a
 * subtitle to show.
 */
package com.telvolor.dailynews.base.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.example.framework_login.R

class TitleIconView : FrameLayout {

    val icon: ImageView?
    val title: TextView?
    val subtitle: TextView?
    val divider: View?


    constructor(context: Context) : super(context, null, 0){
        LayoutInflater.from(context).inflate(R.layout.title_icon_view, this)
        icon = findViewById(R.id.iv_left)
        title = findViewById(com.example.framework_login.R.id.tv_title)
        subtitle = findViewById(com.example.framework_login.R.id.tv_sub_title)
        divider = findViewById(R.id.divider)
    }

    /**
     * Only 0 hides the icon. A null iconResId skips the image update, leaving the icon visible
     * with whatever it showed before.
     */
    fun setIconAndTitle(iconResId: Int?, titleResId: Int?) {
        icon?.visibility =
            if (iconResId == 0) View.GONE else View.VISIBLE
        if (iconResId != null) {
            icon?.setImageResource(iconResId)
        }
        // A null titleResId clears the title.
        title?.text = if (titleResId == null) null else resources.getText(titleResId)
        subtitle?.text = ""
    }

    fun setSubtitle(subtitlStr: String?) {
        subtitle?.text = subtitlStr
    }
}

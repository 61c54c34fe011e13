/*
 * A FrameLayout title bar that inflates action_bar into itself and keeps references to its left
 * icon, right icon, title and split view. Clicking the left icon closes the hosting Activity. The
 * setters change the icons and the title. Its one constructor takes an AttributeSet, as layout
 * inflation does.
 */
package com.telvolor.dailynews.base.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.example.framework_login.R

/**
 * 标题条
 */
open class CommonActionBar : FrameLayout {

    companion object {
        /**
         * Passed as defStyleAttr; 0 means no theme attribute supplies default styling.
         */
        private const val defaultStyle = 0
    }

    var ivLeft: ImageView? = null
    var ivRight: ImageView? = null
    var tvTitle: TextView? = null
    var viewSplit: View? = null



    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
        defaultStyle
    ){
        // Inflating with this as root attaches the children here, so the findViewById lookups
        // below must follow it.
        LayoutInflater.from(context).inflate(R.layout.action_bar, this)
        ivLeft = findViewById(R.id.iv_left)
        ivRight = findViewById(R.id.iv_right)
        tvTitle = findViewById(com.example.framework_login.R.id.tv_title)
        viewSplit = findViewById(R.id.view_split)

        // The as? cast makes the click do nothing when the context is not an Activity, such as a
        // wrapped context.
        ivLeft?.setOnClickListener { (context as? Activity)?.finish() }//点击事件
    }

    fun setLeftImg(drawableId: Int) {
        ivLeft?.setImageResource(drawableId)
    }

    fun setRightImg(drawableId: Int) {
        ivRight?.setImageResource(drawableId)
    }

    /**
     * textId must name a string resource; getText keeps any styled spans in the text.
     */
    fun setTitle(textId: Int) {
        tvTitle?.text = resources.getText(textId)
    }

    fun setTitle(titleStr: String){
        tvTitle?.text = titleStr
    }

}

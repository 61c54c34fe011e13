/*
 * A clickable search entry that inflates the search_bar layout into itself and, when tapped, logs
 * a click_ve event for /home/search/x and opens SearchActivity with pve_pre set to /home/x/x.
 */
package com.telvolor.dailynews.business.search

import android.content.Context
import android.content.Intent
import params.ParamBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import analytics.EventCollector
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvolor.dailynews.R
import util2.Logger

class SearchBar : ConstraintLayout {
    /**
     * The constructor's context, used for inflating, event logging and starting the activity.
     */
    private lateinit var mActivity:Context

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mActivity = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mActivity = context
        initView()
    }
    private fun initView() {
        // Inflating with this as root attaches the layout and returns this bar, so the click
        // listener below covers the whole bar.
        val view = LayoutInflater.from(mActivity).inflate(R.layout.search_bar,this)
        view.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val map = ParamBuilder.mapOf("pve_cur", "/home/search/x")
                if (!TextUtils.isEmpty("click_ve")) {
                    EventCollector.collect(mActivity, "click_ve", map)
                } else {
                    Logger.w("PlayItStatusHelper", "can't collect()")
                }
                val intent = Intent(mActivity,SearchActivity::class.java)
                intent.putExtra("pve_pre","/home/x/x")
                mActivity.startActivity(intent)
            }
        })
    }
}

/*
 * A login bar view that inflates its layout into itself and wires a tap on the login text. The tap
 * records a click event with a fixed page path, then opens LoginActivity with three flags from
 * DspStateUtil for Facebook, Google and phone login.
 */
package com.telvolor.dailynews.business.login

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.example.framework_login.LoginActivity
import com.telvolor.common.ad.dsp.DspStateUtil
import com.telvolor.dailynews.R

import analytics.EventCollector

import util2.Logger

class LoginBar : ConstraintLayout {
    /**
     * Set in each constructor before initView reads it; it must be an Activity context, because
     * the click handler casts it to Activity.
     */
    private lateinit var mActivity: Context

    /**
     * Both constructors take a non-null AttributeSet, so the bar is built from XML inflation only.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mActivity = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        mActivity = context
        initView()
    }

    private fun initView() {
        // Passing this as the root attaches the layout's children to the bar, so the returned view
        // is the bar itself.
        val view: View = LayoutInflater.from(mActivity).inflate(R.layout.login_bar, this)

        view.findViewById<TextView>(R.id.tvUserLogin).setOnClickListener {
            val eventName = "click_content"
            val params = hashMapOf("pve_cur" to "/me/login")
            if (!TextUtils.isEmpty(eventName)) {
                EventCollector.collect(mActivity, eventName, params)
            } else {
                Logger.d("PlayItStatusHelper", "can't collect()")
            }
            // The event is collected before the launch, so the click is logged even if the screen
            // then changes.
            LoginActivity.launch(
                mActivity as Activity,
                "",
                "com.telvolor.dailynews.MainActivity",
                DspStateUtil.isShowFacebookLogin(),
                DspStateUtil.isShowGoogleLogin(),
                DspStateUtil.isShowPhoneLogin()
            )
        }
    }
}

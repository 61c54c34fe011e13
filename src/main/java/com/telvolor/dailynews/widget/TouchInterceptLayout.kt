/*
 * Takes over a gesture from its children once the finger moves. It records the raw down position
 * and intercepts when a later event has drifted far enough. After that, the children receive
 * ACTION_CANCEL and this layout's own touch handling gets the rest of the gesture.
 */
package com.telvolor.dailynews.widget

import android.content.Context
import android.view.MotionEvent
import android.widget.RelativeLayout
import kotlin.math.abs

class TouchInterceptLayout(context: Context):RelativeLayout(context) {

    private var downX = 0f
    private var downY = 0f
    private var currentX = 0f
    private var currentY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        return super.dispatchTouchEvent(ev)
    }


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {

        currentX = ev.rawX
        currentY = ev.rawY

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = currentX
                downY = currentY
            }
            MotionEvent.ACTION_MOVE -> {
                // A move counts at 5 px on either axis, while the up branch below needs 5 px on
                // both axes.
                if (abs(currentX - downX) >= 5F || abs(currentY - downY) >= 5F) {

                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                if (abs(currentX - downX) >= 5F && abs(currentY - downY) >= 5F) {

                    return true;
                }
            }
        }

        return super.onInterceptTouchEvent(ev)
    }
}

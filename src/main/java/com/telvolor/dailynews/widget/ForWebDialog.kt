/*
 * Shows a centred dialog with a title, a message and up to two buttons, styled by CustomDialog and
 * its animation style. All texts come from the constructor and are applied in onCreate. An empty
 * button label hides that button instead of showing a blank one. Each button that is shown only
 * dismisses the dialog. Touching outside the dialog or pressing back cannot close it.
 */
package com.telvolor.dailynews.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.example.framework_login.R
import com.telvolor.dailynews.MainActivity

/**
 * 带标题、内容及取消/确认按钮的弹窗
 *
 */
class ForWebDialog(mContext: MainActivity, private val titleName: String, private val contentText: String, private val btCancelText: String, private val btConfirmText: String) : Dialog(mContext, R.style.CustomDialog) {

    var listener: ForWebDialogListener? = null
    /**
     * Kept as a plain Context for inflating the layout and reading the screen width.
     */
    private val context: Context = mContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mView: View = LayoutInflater.from(context).inflate(R.layout.dialog_for_web, null, false)
        setContentView(mView)
        // Must come after setContentView: inflating with a null root leaves layoutParams unset,
        // and the content view is given params only when it is added. The width is the full screen
        // width in pixels.
        mView.layoutParams.width = context.resources.displayMetrics.widthPixels
        window?.setGravity(Gravity.CENTER)
        window?.setWindowAnimations(R.style.CustomDialogAnimStyle)
        //点击外面是否可关闭
        setCanceledOnTouchOutside(false)
        // Also makes the back key ignored, so the buttons are the only way to close the dialog.
        setCancelable(false)


        val tvTitle: TextView = findViewById<View>(R.id.tv_title) as TextView
        val tvContent: TextView = findViewById<View>(R.id.tv_content) as TextView
        val tvCancel: TextView = findViewById<View>(R.id.tv_cancel) as TextView
        val tvConfirm: TextView = findViewById<View>(R.id.tv_confirm) as TextView

        tvTitle.text = titleName
        tvContent.text = contentText
        // For example, passing "" as btCancelText hides the cancel button and leaves only the
        // confirm button.
        if (TextUtils.isEmpty(btCancelText)){
            tvCancel.visibility = View.GONE
        }else{
            tvCancel.text = btCancelText
        }
        if (TextUtils.isEmpty(btConfirmText)){
            tvConfirm.visibility = View.GONE
        }else{
            tvConfirm.text = btConfirmText
        }

        //取消按钮点击事件
        tvCancel.setOnClickListener {
            dismiss()
        }

        tvConfirm.setOnClickListener {
            dismiss()
        }

    }

    interface ForWebDialogListener
}

package com.applovin.impl.mediation.debugger.ui.a

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View

import com.telvolor.common.widget.CommonDialog
import com.telvolor.dailynews.base.widget.CommTitleDialog
import com.telvolor.dailynews.business.reward.WebViewMaticooWrapper
import com.telvolor.dailynews.widget.NovelPopularCardView
import com.telvolor.dailynews.widget.PermissionDialog

/** Click listener that forwards to one of several handlers, chosen by [n], for the stored target. */
class i_2(@JvmField val t: Any?, @JvmField val n: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kinds 0-4, 8, 9 and 12 onwards called AppLovin, myTarget, Vungle and Yandex internals that no
        // file holds, or click members that the project's screens now set themselves (sign-in
        // fragments, SearchResultBar) or that were never written (MoreCoinsDialog); no caller builds
        // them, so they are not built.
        when (n) {
            5 -> {
                val dialog = t as CommonDialog
                // Without a listener the click has no effect. This branch never dismisses the
                // dialog.
                if (dialog.listener != null) {
                    dialog.listener!!.onConfirm(dialog)
                }
            }

            6 -> {
                val dialog2: Dialog = t as CommTitleDialog
                dialog2.dismiss()
            }

            7 -> {
                val wrapper = t as WebViewMaticooWrapper
                // A null url throws here rather than loading nothing.
                wrapper.webView.loadUrl(wrapper.url!!)
            }

            10 -> {
                val cardView = t as NovelPopularCardView
                // Without a retry listener the click is ignored.
                if (cardView.onRetryClickListener != null) {
                    cardView.onRetryClickListener!!.onClick(view)
                }
            }

            11 -> {
                val dialog3 = t as PermissionDialog
                // With a callback set, only onAgree runs. Without one, the click opens this app's
                // system details screen.
                if (dialog3.callback != null) {
                    dialog3.callback!!.onAgree()
                } else {
                    val context = dialog3.context
                    try {
                        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        // The "package:" scheme plus the package name selects this app's own
                        // details screen.
                        intent.data = Uri.parse("package:" + context.packageName)
                        // NEW_TASK lets the start succeed when the dialog's context is not an
                        // Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // Any failure to start the settings screen is dropped, so the dialog is
                        // still cancelled below.
                        context.startActivity(intent)
                    } catch (unused: Exception) {
                    }
                }
                // The dialog is cancelled on both paths, after the callback or settings attempt.
                dialog3.cancel()
            }

        }
    }
}

package com.applovin.impl.a.a

import android.view.View

import com.applovin.impl.a.a.b.a.c_2
import com.example.framework_login.ui.EnterNumFragment
import com.my.target.h4_2
import com.my.target.j8_2
import com.brivatix.mads.nativead.reportAndGotoGP
import com.telvolor.common.ad.dsp.DspRenderView
import com.telvolor.dailynews.base.widget.UpdateDialog
import com.telvolor.dailynews.business.reward.WebDialogListener
import com.telvolor.dailynews.business.search.SearchResultBar
import com.telvolor.dailynews.widget.ForWebDialog
import com.telvolor.dailynews.widget.PermissionDialog
import com.yandex.div.core.view2.errors.ErrorView

import san.adview.toString

/** Click listener that forwards to one of several handlers, chosen by [n], for the stored target. */
class b_2(@JvmField val t: Any?, @JvmField val n: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // Any n outside 0 to 13 runs the last branch.
        when (n) {
            0 -> a_2.e(this.t as a_2?, view)
            1 -> c_2.a(
                this.t as c_2?, view)
            2 -> com.applovin.impl.adview.activity.b.a_2.f(
                this.t as com.applovin.impl.adview.activity.b.a_2?, view)
            3 -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.c(
                this.t as com.applovin.impl.mediation.debugger.ui.testmode.a_2?, view)
            4 -> EnterNumFragment.back(this.t as EnterNumFragment?, view)

            5 -> h4_2.a(
                this.t as h4_2?, view)
            6 -> j8_2.a(
                this.t as j8_2?, view)
            7 -> reportAndGotoGP.a(
                this.t as reportAndGotoGP?, view)
            8 -> DspRenderView.onTitleClick(this.t as DspRenderView?, view)
            9 -> {
                this.t as UpdateDialog
                // While unusedFlag is set, the click does nothing: no cancel callback and the
                // dialog stays open.
                if (!this.t.unusedFlag) {
                    if (this.t.listener != null) {
                        // The listener hears the cancel before the dialog is dismissed.
                        t.listener!!.onCancel()
                    }
                    t.dismiss()
                }
            }

            10 -> SearchResultBar.onSearchResultBarClick(this.t as SearchResultBar?, view)
            11 -> {
                 // This cast is non-nullable, so a null t throws before anything else happens.
                 t as ForWebDialog
                // The continue script runs only when a listener is set. The dialog is dismissed
                // either way.
                if (t.listener != null) {
                     (t.listener as WebDialogListener).handler.`this$0`.loadJs("javascript:onWebContinueClick()")
                }
                 t.dismiss()
            }

            12 -> {
                 t as PermissionDialog
                // onRefuse runs before cancel, while the dialog is still showing.
                if (t.callback != null) {
                     t.callback!!.onRefuse()
                }
                 t.cancel()
            }

            13 -> ErrorView.a(this.t as ErrorView?, view)
            else -> toString.e(this.t as toString?, view)
        }
    }
}

package com.applovin.impl.a.a

import android.view.View

import com.telvolor.dailynews.widget.PermissionDialog

/** Click listener that forwards to one of several handlers, chosen by [n], for the stored target. */
class b_2(@JvmField val t: Any?, @JvmField val n: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // Only kind 12 (PermissionDialog's cancel button) is built. The other kinds called AppLovin,
        // myTarget, Yandex and ad-SDK internals that no file holds, or click members that the
        // project's screens now set themselves; no caller builds them.
        when (n) {
            12 -> {
                 t as PermissionDialog
                // onRefuse runs before cancel, while the dialog is still showing.
                if (t.callback != null) {
                     t.callback!!.onRefuse()
                }
                 t.cancel()
            }
        }
    }
}

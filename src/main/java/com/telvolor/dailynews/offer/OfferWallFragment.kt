/*
 * Shows a web-based offer wall in a fragment, loading a page chosen by build type into a web view
 * wrapper once the view exists. When the view is created the fragment registers with a shared
 * listener registry for two keys, and it unregisters when the view is destroyed. One key supplies
 * the name of a page callback, and the other makes the page call updateCoinsAccount. While a
 * callback name is set, onResume and onPause are sent to the page as JSON, and goBack lets a host
 * use back presses for in-page navigation.
 */
package com.telvolor.dailynews.offer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.talnero.base.core.utils.app.BuildType
import com.telvolor.dailynews.databinding.FragmentOfferwallBinding
import melletor.app.AppBuildInfo
import melletor.report.EventReporter
import melletor.web.WebRequest
import listener.ChangedListener
import event.ListenerRegistry

@Suppress("unused")
class OfferWallFragment: Fragment(), ChangedListener {
    /**
     * Non-null only between onCreateView and onDestroyView, and every use goes through safe calls,
     * so calls outside that window do nothing.
     */
    private var binding: FragmentOfferwallBinding? = null
    /**
     * Stays null until the registry delivers a String for the lifecycle key, and until then no
     * lifecycle events reach the page.
     */
    private var callbackName: String? = null

    // Release builds load the production offer wall, every other build type the test one
    private val url: String
        get() = if (AppBuildInfo.buildType() == BuildType.RELEASE) {
            "https://active.offers.example/relat/task/index.html?screen=vertical&titlebar=hide&theme=immr&cache=open&portal=hometab&isTab=true&from=out"
        } else {
            "https://active-test.offers.example/relat/task/index.html?screen=vertical&titlebar=hide&theme=immr&cache=open&portal=hometab&isTab=true&from=out"
        }

    /**
     * Can return true if back web page if the page can goBack
     */
    fun goBack(): Boolean {
        // Returns false without a binding, so the host then handles back itself.
        return if (binding?.mWebViewWrapper?.canGoBack() == true) {
            binding?.mWebViewWrapper?.goBack()
            true
        } else false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOfferwallBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Unregistering first means no notification reaches a wrapper that has already been
        // recycled.
        ListenerRegistry.Holder.instance.unregister(LIFECYCLE_CALLBACK_NAME, this)
        ListenerRegistry.Holder.instance.unregister(REFRESH_OFFER_WALL, this)

        binding?.mWebViewWrapper?.recycle()
        binding = null
        super.onDestroyView()
    }

    override fun onListenerChange(key: String, value: Any?) {
        // A non-String value for the lifecycle key is ignored and the old name is kept.
        if (key == LIFECYCLE_CALLBACK_NAME && value is String) {
            this.callbackName = value
        } else if (key == REFRESH_OFFER_WALL) {
            binding?.mWebViewWrapper?.resultBack?.call("updateCoinsAccount", null)
        }
    }

    override fun onResume() {
        super.onResume()
        callbackName?.run {
            // The result of jsonOf("0"), with a lifecycle field added, is passed as a string to
            // the page function named by callbackName.
            val jsonObject = EventReporter.jsonOf("0")
            jsonObject.put("lifecycle", "onResume")
            binding?.mWebViewWrapper?.resultBack?.call(this, jsonObject.toString())
        }
    }

    override fun onPause() {
        super.onPause()
        callbackName?.run {
            val jsonObject = EventReporter.jsonOf("0")
            jsonObject.put("lifecycle", "onPause")
            binding?.mWebViewWrapper?.resultBack?.call(this, jsonObject.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init must come before load.
        binding?.mWebViewWrapper?.init(WebRequest(url))
        binding?.mWebViewWrapper?.load()

        ListenerRegistry.Holder.instance.register(LIFECYCLE_CALLBACK_NAME, this)
        ListenerRegistry.Holder.instance.register(REFRESH_OFFER_WALL, this)
    }

    companion object {
        private const val LIFECYCLE_CALLBACK_NAME = "lifecycleCallbackName"
        private const val REFRESH_OFFER_WALL = "refresh_offer_wall"
    }
}

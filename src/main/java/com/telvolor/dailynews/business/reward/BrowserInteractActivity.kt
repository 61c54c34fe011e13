/*
 * Shows a web page for a URL passed in the launching intent and lets the page's JavaScript close
 * the screen or open a link outside the app through an object named JsCallAndroid. onCreate must
 * run first, because it sets the lateinit wrapper that back handling, the JavaScript callbacks and
 * onDestroy all use. Back presses walk the WebView history before leaving the screen.
 */
package com.telvolor.dailynews.business.reward

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import com.telvolor.common.base.BaseActivity
import com.telvolor.dailynews.R
import com.telvolor.dailynews.util.setStatusBarStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BrowserInteractActivity : BaseActivity() {
    companion object {
        const val KEY_EXTRAS_URL_INTERACT = "interact_url"
    }

    lateinit var mWebViewWrapper: WebViewMaticooWrapper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser_interact)
        mWebViewWrapper = findViewById(R.id.webViewWrapper)
        // A missing extra yields an empty string, which is still assigned and loaded.
        val url = intent.extras?.getString(KEY_EXTRAS_URL_INTERACT)  ?: ""
        with(mWebViewWrapper) {
            this.url = url
            with(webView)
            {
                loadUrl(url)
            }
        }
        setStatusBarStyle(Color.BLACK, false)
        initInterface()


    }

    private fun initInterface() {
        // Only the methods marked @JavascriptInterface, close and openBrowser, become callable
        // from page scripts.
        mWebViewWrapper.webView.addJavascriptInterface(this, "JsCallAndroid")
    }



    @JavascriptInterface
    fun close(){

        // JavaScript callbacks arrive off the main thread, so this hops to Main. Calling super
        // skips the WebView history check in the override.
        lifecycleScope.launch(Dispatchers.Main) {
            Log.d("muccc","back")
            super.onBackPressed()
        }

    }

    @JavascriptInterface
    open fun openBrowser(url: String) {
        try {
            // URIs starting with "intent" are parsed as intent URIs; anything else becomes a plain
            // VIEW intent. Any exception, such as a malformed URI or no matching activity, is
            // ignored.
            var intent: Intent? = if (url.startsWith("intent")) {

                Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            } else {

                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            }
            if (intent != null) {
                // On Huawei devices, pin the intent to the default browser
                if (isHw()) {
                    intent.setPackage(getDefaultBrowser())
                }
                // Clearing the component and selector leaves only browsable activities able to
                // match. The flags are replaced, not added to.
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)


        } catch (e: Exception) {
        }

    }

    open fun getDefaultBrowser(): String? {
        val arrayList = mutableListOf<String>()
        val intent = Intent("android.intent.action.VIEW", Uri.parse("https://"))
        var defaultBrowserPackageNames = packageManager.resolveActivity(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )?.activityInfo?.packageName
        // "android" is what the system chooser resolves to when no default is set.
        if (defaultBrowserPackageNames == null || defaultBrowserPackageNames == "android") {
            defaultBrowserPackageNames =
                packageManager.queryIntentActivities(intent, 0).filter {
                    if (it.activityInfo.flags and ApplicationInfo.FLAG_SYSTEM == ApplicationInfo.FLAG_SYSTEM) {
                        it.activityInfo.packageName
                    } else {
                        arrayList.add(it.activityInfo.packageName)
                        null
                    }
                    // The filter only collects non-system handlers, and run ignores its result.
                    // For example, if Chrome is a non-system handler it is returned; otherwise
                    // null or "android" comes back unchanged.
                    false
                }.run { if (arrayList.contains("com.android.chrome")) "com.android.chrome" else defaultBrowserPackageNames }
        }
        return defaultBrowserPackageNames
    }

    open fun isHw(): Boolean {
        return "huawei".equals(Build.MANUFACTURER, ignoreCase = true)
    }

    override fun onBackPressed() {
        Log.d("muccc","click_back")
        if(mWebViewWrapper.webView.canGoBack()) {
            mWebViewWrapper.webView.goBack()
        }else{
            super.onBackPressed()
        }
    }

    override fun onDestroy() {

        // After destroy the WebView must not be used again.
        mWebViewWrapper.webView.visibility = View.GONE
        mWebViewWrapper.webView.destroy()

        super.onDestroy()
    }

}

/*
 * Shows the web page named by the "url" extra inside a WebViewMaticooWrapper and lets the page
 * take part in back navigation. The activity registers itself as the JavaScript object adBridge,
 * so the page can close it through goBack. Back presses are first offered to the page's
 * clickBackButton function. On destroy, the web view is hidden and destroyed before the base class
 * runs.
 */
package com.telvolor.dailynews.business.browser

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface

import androidx.lifecycle.lifecycleScope

import com.example.framework_login.R
import com.telvolor.common.base.BaseActivity
import com.telvolor.dailynews.business.reward.WebViewMaticooWrapper
import com.telvolor.dailynews.util.setStatusBarStyle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BrowserMaticooActivity : BaseActivity() {

    lateinit var mWebViewWrapper: WebViewMaticooWrapper

    @SuppressLint("JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maticoo_webview)
        mWebViewWrapper = findViewById(R.id.webViewWrapper)
        // A missing extra becomes an empty string, which is stored and loaded as it is.
        mWebViewWrapper.url = intent.extras?.getString("url") ?: ""

        mWebViewWrapper.webView.loadUrl(mWebViewWrapper.url)

        setStatusBarStyle(Color.BLACK, false)

        initInterface()
    }

    private fun initInterface() {
        // The page can reach only the methods marked @JavascriptInterface, here goBack.
        mWebViewWrapper.webView.addJavascriptInterface(this, "adBridge")
    }

    @JavascriptInterface
    fun goBack() {
        // JavaScript interface calls arrive on a WebView background thread, so the close is posted
        // to the main thread. super.onBackPressed is used so the page is not asked again, which
        // would loop through clickBackButton.
        lifecycleScope.launch (Dispatchers.Main){
            super.onBackPressed()
        }
    }

    override fun onBackPressed() {
        // Back is handed to the page's clickBackButton when the page defines it, and the activity
        // then closes when the page calls adBridge.goBack; otherwise the activity closes directly.
        mWebViewWrapper.webView.evaluateJavascript(
            "(function(){if(typeof clickBackButton==='function'){clickBackButton();return true;}return false;})()"
        ) { result ->
            if (result != "true") {
                // evaluateJavascript returns the result as JSON text, so a true result arrives as
                // "true". Any other value, including "null" when the script fails, closes the
                // activity.
                super.onBackPressed()
            }
        }
    }


    override fun onDestroy() {
        mWebViewWrapper.webView.visibility = View.GONE
        mWebViewWrapper.webView.destroy()
        super.onDestroy()
    }
}

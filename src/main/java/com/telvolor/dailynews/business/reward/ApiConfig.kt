/*
 * Builds the reward-wall page URL by joining a base host with country and language query
 * parameters. The base host depends on the installed version name. A version name that contains
 * neither "test" nor "0.0.1" always gets the https production host. Any other version reads the
 * "override_build_type" preference. RELEASE keeps the production host, ALPHA picks the pre host,
 * and any other stored value picks the test host.
 */
package com.telvolor.dailynews.business.reward

import android.util.Log
import app.AppContextHolder
import com.talnero.core.utils.Utils
import com.telvolor.dailynews.business.net.NewsHostConfig
import com.talnero.base.core.utils.app.BuildType
import util2.PrefStore

internal object ApiConfig {

    @JvmField
    val type = 0

    private val host: String = NewsHostConfig.Holder.INSTANCE.getHost(false)

    fun apiUrlByCountryAndLang(country: String, language: String): String {
        val builder = StringBuilder()
        Log.i("NewsApiHost", "\u72b6\u60011\uff1a" + Utils.getVersionName(AppContextHolder.context, AppContextHolder.context.packageName).contains("test"))
        Log.i("NewsApiHost", "\u72b6\u60012\uff1a" + Utils.getVersionName(AppContextHolder.context, AppContextHolder.context.packageName).contains("0.0.1"))
        Log.i("NewsApiHost", "\u72b6\u60013\uff1afalse")
        val baseUrl: String
        // The version name is read again for each check, and both substrings must be absent before
        // the production host is used without looking at the preference.
        if (!Utils.getVersionName(AppContextHolder.context, AppContextHolder.context.packageName).contains("test")
            && !Utils.getVersionName(AppContextHolder.context, AppContextHolder.context.packageName).contains("0.0.1")) {
            Log.i("NewsApiHost", "\u79ef\u5206\u5899\u5730\u5740\uff1ahttps://wall.example/")
            baseUrl = "https://wall.example/"
        } else {
            // Test builds pick the host from the overridden build type
            Log.i("NewsApiHost", "release:" + PrefStore(AppContextHolder.context).getString("override_build_type"))
            if (PrefStore(AppContextHolder.context).getString("override_build_type") != BuildType.RELEASE.toString()) {
                if (PrefStore(AppContextHolder.context).getString("override_build_type") == BuildType.ALPHA.toString()) {
                    Log.i("NewsApiHost", "\u79ef\u5206\u5899\u5730\u5740\uff1ahttp://pre-wall.example/")
                    baseUrl = "http://pre-wall.example/"
                } else {
                    Log.i("NewsApiHost", "\u79ef\u5206\u5899\u5730\u5740\uff1ahttp://test-wall.example/")
                    baseUrl = "http://test-wall.example/"
                }
            } else {
                Log.i("NewsApiHost", "\u79ef\u5206\u5899\u5730\u5740\uff1ahttps://wall.example/")
                baseUrl = "https://wall.example/"
            }
        }
        builder.append(baseUrl).append("?appname=newsbees&country=").append(country).append("&lang=")
        return builder.append(language).toString()
    }
}

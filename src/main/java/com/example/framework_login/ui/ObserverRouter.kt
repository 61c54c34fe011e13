/*
 * Forwards a LiveData value to a handler picked by routeId, casting target and value to the types
 * that route expects. Route 1 starts the splash action on MainActivity with a string. Any route
 * above 1 treats the value as a package name, reports a finished install to RewardToJs and then
 * collects a result_content event.
 */
package com.example.framework_login.ui

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.telvolor.dailynews.MainActivity
import com.telvolor.dailynews.business.reward.RewardFragment
import com.telvolor.dailynews.business.reward.RewardToJs
import org.json.JSONObject
import analytics.EventCollector
import util2.Logger
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Observer that hands a LiveData value to one of several handlers, chosen by routeId; route 0 (a
 * verification code result) has none.
 */
class ObserverRouter(val target: Any, val routeId: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (routeId) {
            0 -> Unit
            1 -> MainActivity.startSplashAction(target as MainActivity, value as String)
            else -> {
                val js = target as RewardToJs
                val pkgName = value as String
                // Only install types below 3 are handled; for 3 and above the value is ignored.
                if (js.installType < 3) {
                    // Stores the package in RewardFragment.adPackage before notifying the JS side
                    // with a code of 0L.
                    RewardFragment.adPackage = pkgName
                    js.notifyInstallResult(0L, pkgName)
                    val resultMap = LinkedHashMap<String, String>()
                    resultMap["pkg_name"] = pkgName
                    resultMap["result"] = "success"
                    // install type 1 means the package came from the CDN, anything else from Google Play
                    resultMap["install_type"] = if (js.installType == 1) "cdn" else "gp"
                    var activity: MainActivity? = js.activity
                    val params = HashMap<String, String>()
                    // A missing activity is only logged here; the event is then skipped below with
                    // a warning.
                    if (activity == null) {
                        Logger.d("PlayItStatusHelper", "iContext is null")
                        activity = null
                    }
                    params["pve_cur"] = "/H5/tasklist/install"
                    // Example: package com.x with install type 1 gives item_tabname
                    // {"pkg_name":"com.x","result":"success","install_type":"cdn"}.
                    params["item_tabname"] = JSONObject(resultMap as Map<*, *>).toString()
                    if (activity != null && !TextUtils.isEmpty("result_content")) {
                        EventCollector.collect(activity, "result_content", params)
                    } else {
                        Logger.w("PlayItStatusHelper", "can't collect()")
                    }
                }
            }
        }
    }
}

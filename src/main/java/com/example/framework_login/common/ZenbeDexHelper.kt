/*
 * Wraps the FMAgent SDK in a stateless singleton. initSdk and loadSdk both set up production mode
 * with the same domain and collect level, and each logs any exception at level 6 instead of
 * throwing. getBlackBox returns what FMAgent.onEvent gives for the app context, filtered to a
 * usable string.
 */
package com.example.framework_login.common

import android.content.Context
import android.text.TextUtils
import util2.Logger
import cn.zenbedex.android.shell.FMAgent
import app.global.AppGlobals
import java.util.HashMap

/**
 * 同盾风控sdk帮助类
 */
object ZenbeDexHelper {

    private const val TAG = "ZenbeDexHelper"

    /**
     * 初始化同盾SDK
     * @param context
     */
    fun initSdk(context: Context) {
        try {
            val builder = FMAgent.Builder()
                .production(true)
                .domain("https://sgfp.zenbedex.net")
                .collectLevel(FMAgent.COLLECT_LEVEL_M)
            FMAgent.init(context, builder.build())
        } catch (e: Exception) {
            Logger.log(TAG, 6, "init sdk fail", e)
        }
    }


    fun loadSdk(context: Context) {
        try {
            val map = HashMap<String, String>()
            map[FMAgent.OPTION_DOMAIN] = "https://sgfp.zenbedex.net"
            map[FMAgent.OPTION_COLLECT_LEVEL] = FMAgent.COLLECT_LEVEL_M
            // The empty callback means the result of collection and reporting is not used here.
            FMAgent.collectAndReportInNeeded(context, FMAgent.ENV_PRODUCTION, map) {}
        } catch (e: Exception) {
            Logger.log(TAG, 6, "init sdk fail", e)
        }
    }

    /**
     * A null or empty result, or one starting with '{' such as a JSON error text, becomes an empty
     * string.
     */
    fun getBlackBox(): String =
        FMAgent.onEvent(AppGlobals.appContext).takeIf { TextUtils.isEmpty(it).not() }?.takeIf { it.startsWith("{").not() } ?: ""
}

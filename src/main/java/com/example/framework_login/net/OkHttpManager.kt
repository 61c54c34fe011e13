/*
 * Builds one shared OkHttpClient when the object is first used, and exposes it to callers and to
 * OkHttpProvider. Each request first passes an interceptor that computes an MD5 sign from the JSON
 * body and adds account, device, locale and risk headers. It then passes a logging interceptor.
 * The client has a 20 MiB disk cache, 30-second timeouts and a limit of seven requests per host.
 * The URL-encoding helpers for the country code and advertising ID feed those headers and return
 * an empty string on error.
 */
package com.example.framework_login.net

import deviceinfo.AdvertisingIdUtil
import analytics.Analytics
import android.content.Context
import android.os.Build
import android.text.TextUtils
import androidx.annotation.RequiresApi
import app.AppContextHolder
import app.lannerex.LannerexIdHelper
import com.example.framework_login.account.AccountManager
import com.example.framework_login.common.ZenbeDexHelper
import com.example.framework_login.country.CountryCodeHelper
import com.example.framework_login.utils.MD5Utils
import com.talnero.core.utils.Utils
import java.io.IOException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.concurrent.TimeUnit
import settings.LanguageHelper
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import util2.Logger

@RequiresApi(Build.VERSION_CODES.KITKAT)
object OkHttpManager {

    /**
     * 20 shl 20 is 20 × 1,048,576 = 20,971,520 bytes, the disk cache limit.
     */
    private const val CACHE_SIZE = (20 shl 20).toLong()
    private const val MAX_REQUESTS_PER_HOST = 7
    /**
     * Used for both the connect and the read timeout: 3 * 10 = 30 seconds.
     */
    private const val API_TIMEOUT_S = 3 * 10
    private val UTF8 = StandardCharsets.UTF_8
    private val TAG = "OkHttp"

    /**
     * Assigned once in the init block below, which runs when the object is initialized.
     */
    private val okHttpClient: OkHttpClient

    @JvmStatic
    fun clearAllCache() {
        try {
            // The safe call covers a client without a cache. An IOException from eviction is
            // logged at level 3 and swallowed.
            okHttpClient.cache?.evictAll()
        } catch (e: IOException) {
            Logger.log(
                TAG, 3, "", e
            )
        }
    }

    @JvmStatic
    fun init() {
        // Hands this object's single client instance to OkHttpProvider.INSTANCE.
        OkHttpProvider.INSTANCE.inject(okHttpClient)
    }

    @JvmStatic
    fun getOkHttpClient(): OkHttpClient {
        return okHttpClient
    }

    @JvmStatic
    fun getEncodeCountryCode(context: Context): String {
        return try {
            // Any exception while reading or encoding the country code gives an empty header value
            // instead of failing the request.
            var value = CountryCodeHelper.getCountryCode(context)
            value = URLEncoder.encode(value, "UTF-8")
            Logger.d(TAG, "encodeCountryCode: $value")
            value
        } catch (e: java.lang.Exception) {
            Logger.log(TAG, 6, "encode error", e)
            ""
        }
    }

    /**
     * 获取gaid，并进行URL编码
     */
    @JvmStatic
    fun getEncodeGAid(): String {
        return try {
            // A null or empty ID is replaced by an empty string before encoding, so the gaid
            // header is then empty.
            val value = if (TextUtils.isEmpty(AdvertisingIdUtil.getAdvertisingId(AppContextHolder.appContext))) "" else AdvertisingIdUtil.getAdvertisingId(AppContextHolder.appContext)
            URLEncoder.encode(value, "UTF-8")
        } catch (e: java.lang.Exception) {
            Logger.log(TAG, 6, "encode gaid error", e)
            ""
        }
    }

    init {
        val cacheDir = Cache.OkHttp.createDirectory()
        val cache = okhttp3.Cache(cacheDir, CACHE_SIZE)

        val logging = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                Logger.d(TAG, message)
            }
        })
        logging.level = HttpLoggingInterceptor.Level.BASIC
        val dispatcher = Dispatcher()
        // Raises the per-host concurrency limit from OkHttp's default of 5 to 7.
        dispatcher.maxRequestsPerHost = MAX_REQUESTS_PER_HOST


        val builder = OkHttpClient.Builder().apply {
            connectTimeout(API_TIMEOUT_S.toLong(), TimeUnit.SECONDS)
            readTimeout(API_TIMEOUT_S.toLong(), TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
            dispatcher(dispatcher)
            // Added before the logging interceptor, so the logger receives the request already
            // rebuilt with the headers below.
            addInterceptor(object : Interceptor {

                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    val originalRequest = chain.request()
                    val originalBody = originalRequest.body
                    val currentTimeMillis = System.currentTimeMillis()

                    // sign is MD5 of timestamp + cmd_id + biz_type + data. Example: time 1000,
                    // cmd_id "login", biz_type 2 and no data give MD5 of "1000login2null", because
                    // a null data is appended as the text null. A body that is not JSON, or that
                    // lacks cmd_id or biz_type, throws JSONException and leaves sign empty. A
                    // request without a body also sends an empty sign.
                    val signStr = if (originalBody != null) {
                        val buffer = Buffer()
                        // Copies the whole body into memory so it can be read as UTF-8 text; the
                        // request is still sent with the original body object.
                        originalBody.writeTo(buffer)
                        val requestBody = buffer.readString(UTF8)
                        try {
                            val jsonObject = JSONObject(requestBody)
                            val data = if (jsonObject.has("data")) jsonObject.get("data") as String else null
                            MD5Utils.getMD5(currentTimeMillis.toString() + (jsonObject.get("cmd_id") as String) + (jsonObject.get("biz_type") as Int) + data)
                        } catch (e: JSONException) {
                            Logger.log(TAG, 6, "parse request body error", e)
                            ""
                        }
                    } else {
                        ""
                    }
                    // header() replaces any header of the same name already on the request, so
                    // these values override the caller's.
                    val request = originalRequest.newBuilder().apply {
                        // A missing user ID or token falls back to the literal placeholders userId
                        // and userToken.
                        header("user_id", if (TextUtils.isEmpty(AccountManager.getUserId())) "userId" else AccountManager.getUserId())
                        header("identity_id", if (TextUtils.isEmpty(AccountManager.getToken())) "userToken" else AccountManager.getToken())
                        header("app_id", Analytics.getAppId(AppContextHolder.appContext))
                        header("app_version_name", Utils.j(AppContextHolder.appContext, AppContextHolder.appContext.packageName))
                        header("app_version_code", Utils.i(AppContextHolder.appContext).toString())
                        header("api_version", "1")
                        header("lannerex_id", LannerexIdHelper.getLannerexId())
                        header("gaid", getEncodeGAid())
                        header("os_type", "Android")
                        header("os_version", Build.VERSION.SDK_INT.toString())
                        header("country", getEncodeCountryCode(AppContextHolder.appContext))
                        // Uses the in-app language when one is set, otherwise the language code of
                        // the device's default locale.
                        header("lang", if (TextUtils.isEmpty(LanguageHelper.getLanguage())) Locale.getDefault().language else LanguageHelper.getLanguage())
                        // Empty when the risk SDK returns nothing usable.
                        header("black_box", ZenbeDexHelper.getBlackBox())
                        header("sign", signStr)
                        // The same currentTimeMillis that went into sign, so both headers carry
                        // one value.
                        header("time_stamp", currentTimeMillis.toString())
                        // Keeps the original method and body unchanged.
                        method(originalRequest.method, originalRequest.body)
                    }.build()
                    return chain.proceed(request)
                }
            })
            addInterceptor(logging)
            cache(cache)
        }

        okHttpClient = builder.build()
    }
}

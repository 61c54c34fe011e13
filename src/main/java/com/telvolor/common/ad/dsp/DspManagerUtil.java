/*
 * Fetches ad models from the ad server by resource ID, reports impressions and warnings, and
 * carries out clicks on fetched ads. adSourceFromRequest blocks while it POSTs a JSON body with
 * app and device data in the headers, then parses the data field of a code-200 reply into a
 * DspDiversionAdModel; reportCount and reportWarn build the same headers but post from TaskRunner
 * tasks. clickDspAd takes a model, opens a market, web page or Google Play according to its
 * diversion type, fires the tracking URL in the background, and logs an analytics click event.
 * getInstance hands out one shared instance, whose mutable state is mResourceId.
 */
package com.telvolor.common.ad.dsp;


import params.ParamBuilder;
import app.AppContextHolder;
import app.lannerex.LannerexIdHelper;

import analytics.EventCollector;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.media.b_2;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.google.gson.Gson;
import task.TaskRunner.Task;
import com.talnero.core.utils.Utils;

import task.TaskRunner;

import market.ApkInstaller;
import deviceinfo.AdvertisingIdUtil;

import util2.Logger;
import app.track.TrackHttpClient;

import geo.CountryCodeUtil;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import analytics.Analytics;

import org.json.JSONException;
import org.json.JSONObject;

public class DspManagerUtil {
    /**
     * Lazy singleton, created on the first getInstance call.
     */
    private static DspManagerUtil mInstance = null;
    private static final String DEFAULT_REFERRER = "referrer=utm_source%3DSplayer";
    private static final String DEFAULT_UTMSOURCE = "Splayer";
    /**
     * Last resource id passed to adSourceFromRequest or reportWarn; every call overwrites it, and
     * all users of the singleton share it.
     */
    private String mResourceId;

    private final String DSP_SOURCE_URL_TEST = "http://test.adplatform.example/advert/get";
    private final String DSP_REPORT_WARN_URL_TEST = "http://test.adplatform.example/advert/reportWarn";
    private final String DSP_REPORT_COUNT_URL_TEST = "http://test.adplatform.example/advert/reportCount";

    private final String DSP_SOURCE_URL_PRE = "http://pre.adplatform.example/advert/get";
    private final String DSP_REPORT_WARN_URL_PRE = "http://pre.adplatform.example/advert/reportWarn";
    private final String DSP_REPORT_COUNT_URL_PRE = "http://pre.adplatform.example/advert/reportCount";

    /**
     * The requests in this class go to these _PROD endpoints; the test and pre entries mirror the
     * same three paths.
     */
    private final String DSP_SOURCE_URL_PROD = "https://api.adplatform.example/advert/get";
    private final String DSP_REPORT_WARN_URL_PROD = "https://api.adplatform.example/advert/reportWarn";
    private final String DSP_REPORT_COUNT_URL_PROD = "https://api.adplatform.example/advert/reportCount";


    /**
     * Extra keys under which startWebClientActivity stores the page title and the URL.
     */
    public final static String KEY_EXTRAS_WEB_TITLE = "web_title";
    public final static String KEY_EXTRAS_URL = "url";
    private DspManagerUtil.DownLoadListener mDownLoadListener;

    /**
     * Fills the device's Android ID into the tracking URL and fires it through TrackHttpClient
     * with no extra headers. Every exception is swallowed, including the one a null url or context
     * causes, so a failed track never reaches the caller.
     */
    public static void sendTrackUrl(Context context, String url) {
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            // String.replace hits every occurrence: "x?android_id=&y=1" with the id "abc" becomes
            // "x?android_id=abc&y=1"; a URL without the placeholder is sent unchanged.
            String replace = url.replace("android_id=", "android_id=" + androidId);

            HashMap<String, String> extraHeaders = new HashMap<>();
            TrackHttpClient.getForTracker(replace, extraHeaders);
        } catch (Exception e) {
        }
    }

    /**
     * Callbacks for the stages of a download: start, failure, a progress value and completion.
     */
    public interface DownLoadListener {
        void loadSatart();

        void loadFailed();

        void loadProgress(int progress);

        void loadComplete();
    }

    /**
     * synchronized so that two concurrent first calls cannot create two instances.
     */
    public static synchronized DspManagerUtil getInstance() {
        if (mInstance == null) {
            mInstance = new DspManagerUtil();
        }
        return mInstance;
    }


    /**
     * Builds the analytics payload for an ad click and sends it as a click_dune event, together
     * with the model's pve_cur value.
     */
    private void clickEventDsp(DspDiversionAdModel bottomAdModel) {
        LinkedHashMap itemTabName = new LinkedHashMap();
        itemTabName.put("appid", bottomAdModel.getDiversion_detail().getPackage_name());
        itemTabName.put("app_token", "YOUR_APP_TOKEN");
        itemTabName.put("scene", bottomAdModel.getScene_name());
        itemTabName.put("pid", bottomAdModel.getResourceId());
        itemTabName.put("adid", bottomAdModel.getId());
        // Only isSafe == 2 reports the "bottome" strategy; every other value, including 0, reports
        // "normal".
        if (bottomAdModel.getIsSafe() != 2) {
            itemTabName.put("strategy", "normal");
        } else {
            itemTabName.put("strategy", "bottome");
        }
        sendBottomAdStatus(AppContextHolder.appContext, itemTabName, "click_dune", bottomAdModel.getPve_cur());
    }

    /**
     * Wraps the map into one JSON string under item_tabname, adds pve_cur when it is present, and
     * hands the result to EventCollector. A null context or an empty event name only logs a
     * warning, so nothing is sent; a null context is logged twice.
     */
    private void sendBottomAdStatus(Context iContext, Map map, String str, String pveCur) {
        HashMap jsountilities = new HashMap();
        if (iContext == null) {
            Logger.debug("PlayItStatusHelper", "iContext is null");
        }
        JSONObject jSONObject = new JSONObject(map);
        jsountilities.put("item_tabname", jSONObject.toString());
        if (pveCur == null) {
            Logger.debug("PlayItStatusHelper", "pveCur is null");
        } else {
            jsountilities.put("pve_cur", pveCur);
        }
        if (iContext == null || TextUtils.isEmpty(str)) {
            Logger.warn("PlayItStatusHelper", "can't collect()");
        } else {
            EventCollector.onEvent(iContext, str, jsountilities);
        }
    }

    /**
     * 根据资源ID从接口拿信息
     */
    public DspDiversionAdModel adSourceFromRequest(String id) {
        // Blocks the calling thread for up to the 15-second connect and read timeouts. The body is
        // {"resource_dic_id": id}; app and device data travel in the request headers.
        mResourceId = id;
        DspDiversionAdModel adResource = null;
        // The request body is the JSON form of the map returned by ParamBuilder.mapOf.
        HashMap resource_posID = ParamBuilder.mapOf("resource_dic_id", id);

        // reportCount and reportWarn build this header map in the same way. The country header
        // takes the URL-encoded code from CountryCodeUtil, or the default locale's country when
        // that code is empty, for example "US" on a US-locale device.
        HashMap<String, String> params = new HashMap<>();

        //app_id
        params.put("app_id", Analytics.getAppId(AppContextHolder.appContext));
        //版本版本号app_version_name
        params.put("app_version_name", Utils.j(AppContextHolder.appContext, AppContextHolder.appContext.getPackageName()));
        //版本版本码app_version_code：
        params.put("app_version_code", String.valueOf(Utils.i(AppContextHolder.appContext)));
        //接口版本号api_version：
        params.put("api_version", String.valueOf(1));
        //生成beyla_id：
        params.put("lannerex_id", LannerexIdHelper.getLannerexId());
        //gaid
        params.put("gaid", getEncodeGAid());
        //os_type
        params.put("os_type", "Android");
        //os_version
        params.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
        //country
        params.put("country", !TextUtils.isEmpty(getEncodeCountryCode(AppContextHolder.appContext)) ? getEncodeCountryCode(AppContextHolder.appContext) : Locale.getDefault().getCountry());
        //lang
        params.put("lang", Locale.getDefault().getLanguage());

        try {
            JSONObject jsonRequst = new JSONObject(resource_posID);
            Log.d("DUNP", "============requst=请求参数=" + jsonRequst + "======请求header参数===" + params);
            InvokeResult invokeResult = DspHttpUtil.postData(
                    DSP_SOURCE_URL_PROD, // 请求的地址
                    params, // 请求头
                    // 请求的数据,注意要把字符串转为byte[]
                    jsonRequst.toString().getBytes(StandardCharsets.UTF_8),
                    15 * 1000, // 连接超时的时间
                    15 * 1000);// 获取数据的超时时间
            String content = invokeResult.getContent();
            Log.d("DUNP", "===resourceId===" + id + "======response.getContent()返回数据==" + content);
            JSONObject jsonObject = new JSONObject(content);
            int code = jsonObject.optInt("code");
            // Only a reply whose code field is 200 yields a model; any other code, or a missing
            // code (optInt gives 0), returns null. IOException and JSONException also return null,
            // while a Gson error while parsing data is not caught and propagates.
            if (code == 200) {
                String data = jsonObject.optString("data");
                adResource = new Gson().fromJson(data, DspDiversionAdModel.class);
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();

        }
        return adResource;
    }


    /**
     * encode出来的国家码
     */
    public static String getEncodeCountryCode(Context context) {
        // Returns "" when the lookup or the encoding fails, so callers test for emptiness rather
        // than null; a null code is turned into "" before encoding.
        String encodeCountryCode = "";
        String localCountryCode;
        try {
            localCountryCode = CountryCodeUtil.getCountryCode(context);
            if (TextUtils.isEmpty(localCountryCode)) {
                localCountryCode = "";
            }
            // UTF-8 URL encoding leaves plain letter codes such as "GB" unchanged; only reserved
            // characters are escaped.
            encodeCountryCode = URLEncoder.encode(localCountryCode, "UTF-8");
            Logger.debug("DspManagerUtil", "encodeCountryCode: " + encodeCountryCode);
        } catch (Exception e) {
            Logger.log("DspManagerUtil", 6, "encode error", e);
        }
        return encodeCountryCode;
    }


    /**
     * encode出来的gaid
     */
    public static String getEncodeGAid() {
        String encodeGAid = "";
        try {
            // Queries the advertising ID twice, once for the emptiness test and once for the
            // value; a null or empty ID encodes to "", and any exception also leaves "".
            encodeGAid = URLEncoder.encode(TextUtils.isEmpty(AdvertisingIdUtil.getAdvertisingId(AppContextHolder.appContext)) ? "" : AdvertisingIdUtil.getAdvertisingId(AppContextHolder.appContext), "UTF-8");
        } catch (Exception e) {
            Logger.log("DspManagerUtil", 6, "encode gaid error", e);
        }
        return encodeGAid;
    }


    /**
     * The implicit action is limited by setPackage to this app's own package, so only a component
     * of this app can receive it.
     */
    public static void startWebClientActivity(Context context, String url, String title) {
        try {
            Intent intent = new Intent();
            intent.setAction("cow.downloader.mobz.action.WEB_CLIENT");
            intent.setPackage(context.getPackageName());
            intent.putExtra(KEY_EXTRAS_WEB_TITLE, title);
            intent.putExtra(KEY_EXTRAS_URL, url);
            // NEW_TASK is needed because the context may be an application context, and such a
            // context cannot start an activity without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // Failures, such as no matching activity, are logged and dropped.
            Logger.debug("WebClientActivity", "execute event execption: " + e);
        }

    }

    private void uploadTrackUrl(Context context, String strUrl) {
        // Moves the tracking request onto TaskRunner so that the caller's thread never waits for
        // it.
        TaskRunner.execute(() -> sendTrackUrl(context, strUrl));

    }


    /**
     * Reports one impression for ad_id on a TaskRunner task: the body {"advert_id": ad_id} goes to
     * the count endpoint with the same headers as adSourceFromRequest. The method returns at once;
     * the reply is parsed only for logging, and failures are printed, not returned.
     */
    public void reportCount(String ad_id) {
        TaskRunner.execute(new Task() {
            @Override
            public void execute() {
                HashMap advert_id = new HashMap<>();
                advert_id.put("advert_id", ad_id);

                HashMap<String, String> params = new HashMap<>();
                // 请求头

                //app_id
                params.put("app_id", Analytics.getAppId(AppContextHolder.appContext));
                //版本版本号app_version_name
                params.put("app_version_name", Utils.j(AppContextHolder.appContext, AppContextHolder.appContext.getPackageName()));
                //版本版本码app_version_code：
                params.put("app_version_code", String.valueOf(Utils.i(AppContextHolder.appContext)));
                //接口版本号api_version：
                params.put("api_version", String.valueOf(1));
                //生成beyla_id：
                params.put("lannerex_id", LannerexIdHelper.getLannerexId());
                //gaid
                params.put("gaid", getEncodeGAid());
                //os_type
                params.put("os_type", "Android");
                //os_version
                params.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
                //country
                params.put("country", !TextUtils.isEmpty(getEncodeCountryCode(AppContextHolder.appContext)) ? getEncodeCountryCode(AppContextHolder.appContext) : Locale.getDefault().getCountry());
                //lang
                params.put("lang", Locale.getDefault().getLanguage());
                try {
                    JSONObject jsonRequst = new JSONObject(advert_id);
                    Log.d("DUNP", "========曝光====requst=请求参数=" + jsonRequst + "======请求header参数===" + params);
                    InvokeResult invokeResult = DspHttpUtil.reportMsg(
                     DSP_REPORT_COUNT_URL_PROD, // 请求的地址
                     params, // 请求头
                     // 请求的数据,注意要把字符串转为byte[]
                     jsonRequst.toString().getBytes(StandardCharsets.UTF_8),
                     15 * 1000, // 连接超时的时间
                     15 * 1000);// 获取数据的超时时间
                    String content = invokeResult.getContent();
                    Log.d("DUNP", "===广告id===" + ad_id + "======曝光response.getContent()返回数据==" + content);
                    JSONObject jsonObject = new JSONObject(content);
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        String data = jsonObject.optString("data");
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();

                }

            }
        });
    }

    public void reportWarn(String resource_dic_id, String type, String cdn_url) {
        // Records the resource id synchronously, before the background report starts.
        mResourceId = resource_dic_id;

        TaskRunner.execute(new Task() {
            @Override
            public void execute() {
                HashMap advert_id = new HashMap<>();
                advert_id.put("resource_dic_id", resource_dic_id);
                // Type "4" adds dune_safe_status=1 and type "5" adds cdn_status=1 with cdn_url;
                // any other type sends only resource_dic_id, app_id and type.
                if ("4".equals(type)) {
                    advert_id.put("dune_safe_status", "1");
                } else if ("5".equals(type)) {
                    advert_id.put("cdn_status", "1");
                    advert_id.put("cdn_url", cdn_url);
                }
                // app_id is sent both in the body and in the headers.
                advert_id.put("app_id", Analytics.getAppId(AppContextHolder.appContext));
                advert_id.put("type", type);
                HashMap<String, String> params = new HashMap<>();
                // 请求头

                //app_id
                params.put("app_id", Analytics.getAppId(AppContextHolder.appContext));
                //版本版本号app_version_name
                params.put("app_version_name", Utils.j(AppContextHolder.appContext, AppContextHolder.appContext.getPackageName()));
                //版本版本码app_version_code：
                params.put("app_version_code", String.valueOf(Utils.i(AppContextHolder.appContext)));
                //接口版本号api_version：
                params.put("api_version", String.valueOf(1));
                //生成beyla_id：
                params.put("lannerex_id", LannerexIdHelper.getLannerexId());
                //gaid
                params.put("gaid", getEncodeGAid());
                //os_type
                params.put("os_type", "Android");
                //os_version
                params.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
                //country
                params.put("country", !TextUtils.isEmpty(getEncodeCountryCode(AppContextHolder.appContext)) ? getEncodeCountryCode(AppContextHolder.appContext) : Locale.getDefault().getCountry());
                //lang
                params.put("lang", Locale.getDefault().getLanguage());
                try {
                    JSONObject jsonRequst = new JSONObject(advert_id);
                    Log.d("DUNP", "=======报警=====requst=请求参数=" + jsonRequst + "======请求header参数===" + params);
                    InvokeResult invokeResult = DspHttpUtil.reportMsg(
                     DSP_REPORT_WARN_URL_PROD, // 请求的地址
                     params, // 请求头
                     // 请求的数据,注意要把字符串转为byte[]
                     jsonRequst.toString().getBytes(StandardCharsets.UTF_8),
                     15 * 1000, // 连接超时的时间
                     15 * 1000);// 获取数据的超时时间
                    String response = invokeResult.getContent();
                    Log.d("DUNP", "===resourceId===" + resource_dic_id + "=====报警=response.getContent()返回数据==" + response);
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        String data = jsonObject.optString("data");
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Returns without logging anything when the model or its diversion detail is null. Otherwise
     * it routes by diversion type and then logs the click, even for a type outside 1 to 3 that
     * opens nothing.
     */
    public void clickDspAd(Context context, DspDiversionAdModel bottomAdModel, TextView v, DownLoadListener listener) {
        if (bottomAdModel == null || bottomAdModel.getDiversion_detail() == null) return;
        //getDiversion_type    1.下载安装 2。外链。 3.GP下载
        int strategy_type = bottomAdModel.getDiversion_type();

        // Turning the int into a string still makes these plain integer checks: type 1 gives "1".
        if ("1".equals(strategy_type + "")) {
            downloadApks(context, bottomAdModel);
        } else if ("2".equals(strategy_type + "")) {
            // A missing material gives an empty page title.
            startWebClientActivity(context, bottomAdModel.getDiversion_detail().getForward_url(), (bottomAdModel.getMaterial() != null) ? bottomAdModel.getMaterial().getTitle() : "");
        } else if ("3".equals(strategy_type + "")) {
            jumpGp(context, bottomAdModel);
        }
        clickEventDsp(bottomAdModel);

    }

    /**
     * Opens download_url as a VIEW intent through ApkInstaller with its list of market packages,
     * then fires the detail's tracking URL on a background task.
     */
    public void downloadApks(Context context, DspDiversionAdModel bottomAdModel) {
        String download_url = bottomAdModel.getDiversion_detail().getDownload_url();
        final Uri marketUri = Uri.parse(download_url);
        ArrayList marketPkg = ApkInstaller.marketPackages;
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ApkInstaller.openMarket(context, marketIntent, marketPkg);

        uploadTrackUrl(context, bottomAdModel.getDiversion_detail().getTrack_url());
    }

    //跳GP下载
    public void jumpGp(Context context, DspDiversionAdModel bottomAdModel) {
        // Hands the download URL and the package name to ApkInstaller's Google Play opener, then
        // fires the tracking URL on a background task.
        ApkInstaller.openGooglePlay(context, bottomAdModel.getDiversion_detail().getDownload_url(), bottomAdModel.getDiversion_detail().getPackage_name());
        uploadTrackUrl(context, bottomAdModel.getDiversion_detail().getTrack_url());
    }
}

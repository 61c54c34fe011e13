package ads.tracking;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.brivatix.ads.TaskHelper;
import com.brivatix.utils.SettingsStore;
import com.telvolor.dailynews.util.report.DeviceUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import app.lannerex.LannerexIdHelper;
import app.global.AppGlobals;
import app.track.TrackHttpClient;
import app.track.TrackResponse;
import util2.Logger;

public final class TrackReporter {
    /**
     * Counts the redirect hops followed by the current chain of recursive calls. It is reset to 0
     * when a chain ends with 200, another non-302 status, an exception or the hop limit. Being
     * static, it is one counter for the whole process.
     */
    public static int redirectCount = 0;

    public static boolean reportTrackUrl(String url, String adId) {
        Logger.d("IncentiveSDK", "reportTrackUrlWithUA: url = " + url + ",adId = " + adId);
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Read before substitution; when nothing was stored, an empty string is sent as the
        // User-Agent header.
        String userAgent = new SettingsStore(AppGlobals.appContext, "device_settings").getString("WebSettings_UA", "");
        long currentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(url)) {
            // Each placeholder is matched only in all upper or all lower case, so mixed case such
            // as {Timestamp} stays in the URL unchanged.
            if (url.contains("{TIMESTAMP}") || url.contains("{timestamp}")) {
                String timestamp = String.valueOf(System.currentTimeMillis());
                url = url.replace("{TIMESTAMP}", timestamp).replace("{timestamp}", timestamp);
            }
            if (url.contains("{GAID}") || url.contains("{gaid}")) {
                Context context = AppGlobals.appContext;
                String gaid;
                // The advertising id is cached in DeviceUtils.gaid and the lookup below is a
                // blocking call. When the lookup throws, the field keeps its old value, and the
                // placeholder stays in the URL if that value is still empty.
                if (!TextUtils.isEmpty(DeviceUtils.gaid)) {
                    gaid = DeviceUtils.gaid;
                } else {
                    try {
                        DeviceUtils.gaid = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
                    } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
                        // advertising id unavailable, keep the cached value
                    }
                    gaid = DeviceUtils.gaid;
                }
                if (!TextUtils.isEmpty(gaid)) {
                    url = url.replace("{GAID}", gaid).replace("{gaid}", gaid);
                }
            }
            if (url.contains("{ANDROIDID}") || url.contains("{androidid}")) {
                String androidId = DeviceUtils.getAndroidId(AppGlobals.appContext);
                if (!TextUtils.isEmpty(androidId)) {
                    url = url.replace("{ANDROIDID}", androidId).replace("{androidid}", androidId);
                }
            }
            // Both the {ANDROIDID} and {ANDROID_ID} spellings are filled with the same Android id.
            if (url.contains("{ANDROID_ID}") || url.contains("{android_id}")) {
                String androidId = DeviceUtils.getAndroidId(AppGlobals.appContext);
                if (!TextUtils.isEmpty(androidId)) {
                    url = url.replace("{ANDROID_ID}", androidId).replace("{android_id}", androidId);
                }
            }
            if (url.contains("{LANNEREX_ID}") || url.contains("{lannerex_id}")) {
                String lannerexId = LannerexIdHelper.getLannerexId();
                if (!TextUtils.isEmpty(lannerexId)) {
                    url = url.replace("{LANNEREX_ID}", lannerexId).replace("{lannerex_id}", lannerexId);
                }
            }
            if (url.contains("{DEVICE_ID}") || url.contains("{device_id}")) {
                Context context = AppGlobals.appContext;
                // Resolves the device id in order: the in-memory cache, then the value persisted
                // in device_settings, then a freshly built id. A built id is the IDType tag, a dot
                // and the raw value, and it is persisted so later runs reuse it.
                if (TextUtils.isEmpty(DeviceUtils.deviceId)) {
                    String storedId = new SettingsStore(AppGlobals.appContext, "device_settings").getString("device_id", "");
                    if (TextUtils.isEmpty(storedId) || DeviceUtils.isInvalidDeviceId(storedId)
                            || DeviceUtils.isInvalidAndroidId(storedId)) {
                        DeviceUtils.IDType type = DeviceUtils.IDType.MAC;
                        String rawId;
                        try {
                            // The fallback order is MAC address, then a valid Android id, then a
                            // generated UUID; any exception jumps straight to the UUID.
                            rawId = DeviceUtils.getMacAddress(context);
                            if (TextUtils.isEmpty(rawId)) {
                                type = DeviceUtils.IDType.ANDROID;
                                rawId = DeviceUtils.getAndroidId(context);
                                if (DeviceUtils.isInvalidAndroidId(rawId)) {
                                    rawId = null;
                                }
                            }
                            if (TextUtils.isEmpty(rawId)) {
                                type = DeviceUtils.IDType.UUID;
                                long random = (long) (Math.random() * 9.223372036854776E18);
                                // The high half is random and the low half is the hash of the
                                // build fingerprint, so two devices with the same build still get
                                // different ids.
                                rawId = new UUID(random, Build.FINGERPRINT.hashCode()).toString();
                            }
                        } catch (Exception e) {
                            Logger.w("Helper", "can't get real device id, generate one by random instead");
                            type = DeviceUtils.IDType.UUID;
                            long random = (long) (Math.random() * 9.223372036854776E18);
                            rawId = new UUID(random, Build.FINGERPRINT.hashCode()).toString();
                        }
                        storedId = type.getTag() + "." + rawId;
                        new SettingsStore(AppGlobals.appContext, "device_settings").putString("device_id", storedId);
                    }
                    DeviceUtils.deviceId = storedId;
                }
                String deviceId = DeviceUtils.deviceId;
                if (!TextUtils.isEmpty(deviceId)) {
                    url = url.replace("{DEVICE_ID}", deviceId).replace("{device_id}", deviceId);
                }
            }
            if (url.contains("{clickid}") || url.contains("{CLICKID}")) {
                // A new random UUID is made per call, so every redirect hop whose URL still has
                // the placeholder gets its own click id.
                String uuid = UUID.randomUUID().toString();
                url = url.replace("{clickid}", uuid).replace("{CLICKID}", uuid);
            }
            if (url.contains("{os_version}") || url.contains("{OS_VERSION}")) {
                String osVersion = Build.VERSION.RELEASE;
                url = url.replace("{os_version}", osVersion).replace("{OS_VERSION}", osVersion);
            }
        }
        if (url.startsWith("market://")) {
            url = url.replace("market://", "https://play.google.com/store/apps/");
        }
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("User-Agent", userAgent);
            TrackResponse response = TrackHttpClient.getForTracker(url, hashMap);
            Log.d("IncentiveSDK", "trackurl==== " + url);
            Log.d("IncentiveSDK", "trackurl====content=== " + response.content);
            // A 302 whose first Location differs from the current URL is followed recursively.
            // Traced from 0, hops are taken while the counter is 0 to 9, so 10 redirects are
            // followed and the 11th resets the counter and returns false.
            if (response.statusCode == 302) {
                Log.d("IncentiveSDK", "trackurl====response.getStatusCode()=== 302");
                List list = (List) response.headers.get("Location");
                if (list != null && !TextUtils.equals((CharSequence) list.get(0), url)) {
                    int i = redirectCount;
                    redirectCount = i + 1;
                    if (i < 10) {
                        return reportTrackUrl((String) list.get(0), adId);
                    }
                    redirectCount = 0;
                }
            } else if (response.statusCode != 200) {
                redirectCount = 0;
            } else {
                Log.d("IncentiveSDK", "trackurl====response.getStatusCode()=== 200");
                redirectCount = 0;
                return true;
            }
        } catch (Exception e) {
            redirectCount = 0;
            Log.d("IncentiveSDK", "trackurl====response.getStatusCode()==异常= ");
        }
        return false;
    }

    /**
     * When viewId is non-empty, each click URL has its __VIEWID__ token replaced by viewId. Each
     * URL is then handed to TaskHelper as its own TrackUrlTask.
     */
    public static void reportClick(String adId, String viewId, ArrayList<String> arrayList) {
        for (int i = 0; i < arrayList.size(); i++) {
            Logger.d("IncentiveSDK", "#trackReportClick clickUrl" + i + "=" + ((String) arrayList.get(i)));
            String str2 = (String) arrayList.get(i);
            String str3 = "__VIEWID__";
            if (!(TextUtils.isEmpty(str3) || TextUtils.isEmpty(viewId) || !str2.contains(str3))) {
                str2 = str2.replace(str3, viewId);
            }
            TaskHelper.getInstance().run(new TrackUrlTask(str2, adId));
        }
    }
}

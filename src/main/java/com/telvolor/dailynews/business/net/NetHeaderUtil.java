/*
 * Builds the header map sent with every news API request. It gathers account, device, app, locale
 * and network values into a new HashMap on each call. buildHeaders is the entry point and gets the
 * country code, advertising ID and device IP from the other three methods here. encodeCountryCode
 * and getEncodedGaid turn any exception into an empty string, and getLocalIp returns null when it
 * finds no address. Every lookup goes through AppContextHolder.appContext, so that context has to
 * be set before the first call.
 */
package com.telvolor.dailynews.business.net;

import app.AppContextHolder;
import app.LannerexIdProvider;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.example.framework_login.account.AccountHelper;
import com.example.framework_login.account.AccountManager;
import com.example.framework_login.common.ZenbeDexHelper;
import com.example.framework_login.country.CountryCodeHelper;
import com.talnero.core.utils.Utils;
import com.talnero.core.utils.device.DeviceHelper;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;

import analytics.Analytics;
import deviceinfo.AdvertisingIdUtil;
import util2.Logger;

public final class NetHeaderUtil {

    /**
     * URL-encodes the country code as UTF-8 so it fits in a header value. Any exception from the
     * lookup or the encoding, such as a null code reaching URLEncoder, is logged and gives back an
     * empty string.
     */
    public static String encodeCountryCode(Context context) {
        try {
            String country = CountryCodeHelper.getCountryCode(context);
            String encodeCountry = URLEncoder.encode(country, "UTF-8");
            Logger.debug("NetHeaderUtil", "encodeCountryCode: " + encodeCountry);
            return encodeCountry;
        } catch (Exception e) {
            Logger.log("NetHeaderUtil", 6, "encode error", e);
        }
        return "";
    }

    /**
     * A null or empty advertising ID is replaced by an empty string before encoding. The ID is
     * fetched twice, once for the check and once for the value. Any exception also yields an empty
     * string.
     */
    public static String getEncodedGaid() {
        try {
            return URLEncoder.encode(TextUtils.isEmpty(AdvertisingIdUtil.getAdvertisingId(AppContextHolder.appContext)) ? "" : AdvertisingIdUtil.getAdvertisingId(AppContextHolder.appContext), "UTF-8");
        } catch (Exception e) {
            Logger.log("NetHeaderUtil", 6, "encode gaid error", e);
        }
        return "";
    }

    public static HashMap<String, String> buildHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // When the account has no user ID, the encoded advertising ID is used instead, so for a
        // signed-out user user_id and gaid normally carry the same value.
        headers.put("user_id", TextUtils.isEmpty(AccountManager.getUserId()) ? getEncodedGaid() : AccountManager.getUserId());
        headers.put("device_id", DeviceHelper.getDeviceId(AppContextHolder.appContext));
        headers.put("app_id", Analytics.getAppId(AppContextHolder.appContext));
        headers.put("country_code", encodeCountryCode(AppContextHolder.appContext));
        // This value can be null: getLocalIp returns null when offline or when no address is
        // found, and HashMap stores the null as is.
        headers.put("ip", getLocalIp(AppContextHolder.appContext));
        ZenbeDexHelper zenbeDexHelper = ZenbeDexHelper.INSTANCE;
        headers.put("black_box", zenbeDexHelper.getBlackBox());
        headers.put("app_version_name", Utils.getVersionName(AppContextHolder.appContext, AppContextHolder.appContext.getPackageName()));
        headers.put("app_version_code", String.valueOf(Utils.getVersionCode(AppContextHolder.appContext)));
        headers.put("lannerex_id", LannerexIdProvider.getLannerexId());
        headers.put("gaid", getEncodedGaid());
        headers.put("os_type", "Android");
        headers.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
        headers.put("lang", Locale.getDefault().getLanguage());
        headers.put("identity_id", AccountManager.getToken());
        // time_stamp and sign each read the clock on their own, so the two values can differ if
        // the millisecond changes between the reads.
        headers.put("time_stamp", String.valueOf(System.currentTimeMillis()));
        headers.put("sign", String.valueOf(System.currentTimeMillis()));
        // getLocalIp runs a second time instead of reusing the ip value, so each header build does
        // the network lookup twice.
        headers.put("X-Forwarded-For", getLocalIp(AppContextHolder.appContext));
        headers.put("trace_id", Utils.newTraceId());
        // app_version repeats the numeric version code already sent as app_version_code; only
        // app_version_name carries the version name.
        headers.put("app_version", String.valueOf(Utils.getVersionCode(AppContextHolder.appContext)));
        headers.put("s", AccountHelper.checkParamsNew(AccountHelper.getPrivateParams()));
        return headers;
    }

    /**
     * Chooses how to find the address from the active network's type. It returns null when no
     * network is active or connected, when the type is none of the three handled here, and on the
     * mobile path when no address is found or listing the interfaces fails.
     */
    public static String getLocalIp(Context context) {
        String ipAddress = null;

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {

            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                try {
                    // Takes the first non-loopback IPv4 address over all interfaces in enumeration
                    // order, not only the mobile one; IPv6 addresses are passed over.
                    for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                        NetworkInterface intf = en.nextElement();
                        for (Enumeration<InetAddress> inetAddresses = intf.getInetAddresses(); inetAddresses.hasMoreElements(); ) {
                            InetAddress mInetAddress = inetAddresses.nextElement();
                            if (!mInetAddress.isLoopbackAddress() && mInetAddress instanceof Inet4Address) {
                                ipAddress = mInetAddress.getHostAddress();
                                return ipAddress;
                            }
                        }
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                }
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                int ipAdress = wifiInfo.getIpAddress();
                // The int is read low byte first to build the dotted form, so 0x0101A8C0 becomes
                // 192.168.1.1.
                ipAddress = (ipAdress & 0xFF) + "." + ((ipAdress >> 8) & 0xFF) + "." + ((ipAdress >> 16) & 0xFF) + "."
                        + (ipAdress >> 24 & 0xFF);
                return ipAddress;
            } else if (info.getType() == 9) {
                // Ethernet
                try {
                    for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                        NetworkInterface intf = en.nextElement();
                        for (Enumeration<InetAddress> inetAddresses = intf.getInetAddresses(); inetAddresses.hasMoreElements(); ) {
                            InetAddress mInetAddress = inetAddresses.nextElement();
                            if (!mInetAddress.isLoopbackAddress() && mInetAddress instanceof Inet4Address) {
                                ipAddress = mInetAddress.getHostAddress();
                                return ipAddress;
                            }
                        }
                    }
                } catch (SocketException e) {
                }
                ipAddress = "0.0.0.0";
                return ipAddress;
            }
        }
        return null;
    }
}

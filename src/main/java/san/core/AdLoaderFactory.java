/*
 * Creates an ad loader by reflection for a requested network, placement and format, then schedules
 * its load on the task helper. loadAd builds an AdInfo, gets the loader class name from the
 * format, and calls that class's two-argument constructor, whose first parameter type is named by
 * the string decodeKey builds from loaderKey. The static initializer fills loaderKey before any
 * call. A failed construction ends in an unsupported-type error to the listener, while a success
 * is wrapped in a LoadTask.
 */
package san.core;

import android.content.Context;

import com.brivatix.ads.AdError;
import com.brivatix.ads.AdFormat;
import com.brivatix.ads.AdInfo;
import com.brivatix.ads.AdSize;
import com.brivatix.ads.TaskHelper;
import com.brivatix.ads.base.IAdListener;
import com.brivatix.ads.base.SANBaseAd;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import san.log.Logger;
import san.o.AdFunnelStats;

public final class AdLoaderFactory {

    public static final Map<String, String> loaderNames = new HashMap<>();

    public static final Map<String, String> loaderCache = new HashMap<>();

    public static void loadAd(Context context, String networkId, String placementId, String spotId, AdFormat adFormat, AdSize adSize, IAdListener.AdLoadInnerListener adLoadInnerListener) {
        // A fresh random UUID is the third AdInfo argument, so each call gets its own value even
        // for the same placement and spot.
        AdInfo adInfo = new AdInfo(placementId, spotId, UUID.randomUUID().toString());
        adInfo.setAdFormat(adFormat);
        adInfo.setAdSize(adSize);
        adInfo.setLevel(0);
        adInfo.setNetworkId(networkId);
        long currentTimeMillis = System.currentTimeMillis();
        String loaderClassName = adInfo.getLoaderClassName(adFormat);
        String spotId2 = adInfo.getSpotId();
        SANBaseAd adLoader = null;
        try {
            // Any exception from class lookup, constructor lookup, access or construction is
            // caught below and leaves adLoader null.
            Constructor<?> constructor = Class.forName(loaderClassName)
                    .getDeclaredConstructor(Class.forName(decodeKey()), String.class);
            constructor.setAccessible(true);
            // The context is passed as the first argument, so the decoded parameter type has to
            // accept it.
            adLoader = (SANBaseAd) constructor.newInstance(context, spotId2);
        } catch (Exception e) {
            Logger.log("TestSuiteInnerHelper", "createMediationLoader " + e);
        }
        if (adLoader == null) {
            adInfo.getDetailId();
            // Load status 3 marks the unsupported case; the listener gets the error directly and
            // no load task is scheduled.
            adInfo.updateLoadStatus(3);
            AdError adNotFoundError = AdError.UN_SUPPORT_TYPE_ERROR;
            AdFunnelStats.reportNotSupport(context, adInfo, adNotFoundError);
            adLoadInnerListener.onAdLoadError(adInfo, adNotFoundError);
            return;
        }
        adLoader.setAdLoadListener(adLoadInnerListener);
        adInfo.setAdSize(adSize);
        adInfo.updateLoadStatus(1);
        adInfo.getDetailId();
        System.currentTimeMillis();
        // The start time, taken before reflection, is passed into LoadTask, so it also covers the
        // time spent constructing the loader.
        TaskHelper.getInstance().run(new LoadTask(adInfo, loaderClassName, currentTimeMillis, adLoader), 4);
    }

    public static byte[] loaderKey = null;

    // Decodes loaderKey into a 23-character string.
    private static String decodeKey() {
        byte[] loaderKey = AdLoaderFactory.loaderKey;
        byte[] decoded = new byte[23];
        int i = 3;
        int decodedI;
        int intermediate;
        if (loaderKey == null) {
            decodedI = 0;
            intermediate = i + -22 - 8;
            i = 3;
        } else {
            intermediate = 97;
            decodedI = 0;
        }
        // With a key present, the first byte is 97 and each later byte is the previous one minus
        // loaderKey[i] minus 8, with i running from 4 to 25. The loop returns once index 22 is
        // written, giving 23 bytes, and String(bytes, 0) turns each byte into a char whose high
        // byte is zero.
        while (true) {
            i++;
            decoded[decodedI] = (byte) intermediate;
            if (decodedI == 22) {
                return new String(decoded, 0);
            }
            decodedI++;
            intermediate = intermediate + -loaderKey[i] - 8;
        }
    }

    public static int DEFAULT_PRIORITY = 0;
    public static void initKey() {
        byte[] keyBytes = new byte[]{73, 119, 112, -77, -21, 2, -22, -5, -2, -3, 46, -61, -20, -7, -14, 7, -17, -14, 62, -29, -52, -7, -14, 7, -27, -4};
        loaderKey = keyBytes;
        DEFAULT_PRIORITY = 66;
    }

    static {
        initKey();
    }
}

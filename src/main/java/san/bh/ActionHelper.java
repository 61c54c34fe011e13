/*
 * Selects which cached ad click to use for a request key by running each click through a fixed
 * series of checks and then a material check. dispatch loads the clicks from BoxerClickHandler,
 * stamps the request tag and extra on them, and filters them through resolveClick. It then either
 * takes the first click of the sorted wrapper order or walks the stored ClickGroup chain to match
 * a source and ad id. It returns a status code paired with the chosen click. filterClicks does a
 * similar pass with isEligible and returns every eligible click grouped by ClickWrapper. Clicks
 * that fail a check go through prepareClick, which drops the source of expired clicks from the
 * handler cache.
 */
package san.bh;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ViewConfiguration;

import com.brivatix.utils.ClickComparators;
import com.brivatix.utils.ContextHolder;
import com.brivatix.utils.MaterialChecker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import san.cipher.CipherState;
import san.device.AppChecker;
import san.model.ClickGroup;
import san.model.ClickInfo;
import san.model.LoadConfig;
import san.model.NetworkId;
import san.stats.ClickStats;
import san.time.ServerClock;

public class ActionHelper {
    /**
     * Set lazily by getInstance; the static methods below do not read it.
     */
    private static ActionHelper instance = null;
    /**
     * Added nowhere and subtracted from every character in transform after the offset is applied,
     * so changing it changes the output of every call.
     */
    public static int shiftKey = 188;
    // Rolling counters updated throughout the class.
    private static int tickA = 1;
    private static int tickB = 0;

    // Checks one click and returns a status code together with whether the click can be used.
    private static Pair<Integer, Boolean> resolveClick(ClickInfo clickInfo) {
        // The checks run in a fixed order and the first failure decides the code: 9302 for no load
        // config, 9303 for a cold start, 9304 for expired, then the limit checks, then the
        // material check.
        LoadConfig loadMode = clickInfo.getLoadMode();
        if (loadMode == null) {
            return new Pair<>(9302, false);
        }
        clickInfo.getPlacement();
        clickInfo.getSource();
        clickInfo.getAdId();
        if (clickInfo.isColdStart()) {
            return new Pair<>(9303, false);
        }
        if (clickInfo.isExpired()) {
            Pair<Integer, Boolean> expired = new Pair<>(9304, false);
            int tick = tickB + 39;
            tickA = tick % 128;
            int parity = tick % 2;
            return expired;
        }
        int adType = clickInfo.getAdType();
        boolean skipLimits;
        // Ad types 1 and 5 skip the interval, limit, installed-app and deep-link checks and go
        // straight to the material check.
        if (adType == 1 || clickInfo.getAdType() == 5) {
            skipLimits = true;
        } else {
            int tick = tickA + 29;
            tickB = tick % 128;
            int parity = tick % 2;
            skipLimits = false;
        }
        int statusCode = -1;
        if (!skipLimits) {
            int placementStartLimit = loadMode.getPlacementStartLimit();
            int spotIdLimit = loadMode.getSpotIdLimit();
            long minInterval = loadMode.getMinInterval();
            int loadEndLimit = loadMode.getLoadEndLimit();
            // The distance is absolute, so a placement end time on either side of the server clock
            // counts. Example: server time 10000, end time 9500, minInterval 1000 gives 500 <
            // 1000, which is rejected with 9304.
            if (Math.abs(ServerClock.getInstance().getCurrentTime() - clickInfo.getPlacementEndTime()) < minInterval) {
                Pair<Integer, Boolean> tooSoon = new Pair<>(9304, false);
                int tick = tickA + 101;
                tickB = tick % 128;
                int parity = tick % 2;
                return tooSoon;
            }
            if (clickInfo.getLoadEndTime() >= loadEndLimit) {
                int tick = tickA + 69;
                tickB = tick % 128;
                if (tick % 2 != 0) {
                    throw null;
                }
                // A limit of -1 turns this check off, so a click that passes the comparison only
                // against -1 falls through to the next check.
                if (loadEndLimit != -1) {
                    return new Pair<>(9305, false);
                }
            }
            // As above, -1 disables the placement-start and spot-id limits; otherwise reaching the
            // limit rejects the click.
            if (clickInfo.getPlacementStartTime() >= placementStartLimit && placementStartLimit != -1) {
                return new Pair<>(9306, false);
            }
            if (clickInfo.getSpotId() >= spotIdLimit && spotIdLimit != -1) {
                return new Pair<>(9307, false);
            }
            NetworkId networkId = clickInfo.getNetworkId();
            // An app ad whose package is already installed on the device is rejected with 9308;
            // action type 6 is exempt, and a missing networkId skips the check.
            if (clickInfo.getActionType() != 6 && clickInfo.isAppAd() && networkId != null
                    && AppChecker.isInstalled(ContextHolder.getContext(), networkId.getPackageName())) {
                android.text.TextUtils.indexOf("", "", 0);
                ViewConfiguration.getScrollBarFadeDuration();
                android.os.Process.myPid();
                networkId.getPackageName();
                return new Pair<>(9308, false);
            }
            // The deep-link check needs a networkId; a click with a deep link but no networkId
            // goes on to the material check unchecked.
            if (clickInfo.getDeepLink() != null) {
                int tick = tickA;
                int deepLinkTick = tick + 103;
                tickB = deepLinkTick % 128;
                int parity = deepLinkTick % 2;
                if (networkId != null) {
                    tick += 101;
                    tickB = tick % 128;
                    int crashFlag = tick % 2;
                    networkId.getPackageName();
                    clickInfo.getSource();
                    clickInfo.getAdId();
                    boolean canHandle = com.brivatix.bridge.ActionHelper.canHandleDeepLink();
                    if (crashFlag != 0) {
                        int crash = 7 / 0;
                    }
                    if (!canHandle) {
                        return new Pair<>(9309, false);
                    }
                }
            }
        }
        // first holds the usable flag and second the material type string. The result is reported
        // to ClickStats before any retry, so the report reflects the first check.
        Pair material = MaterialChecker.checkMaterial(clickInfo);
        ClickStats.reportMaterialCheck(((Boolean) material.first).booleanValue(), clickInfo.getPlacement(), clickInfo.getSource(), clickInfo.getAdId(), clickInfo.isAppAd(), (String) material.second);
        boolean usable = (Boolean) material.first;
        // The material type sets the status code whatever the usable flag is. A type other than
        // image, video or landingpage leaves the code at -1.
        if ("image".equals(material.second)) {
            statusCode = 9310;
        } else if ("video".equals(material.second)) {
            int tick = tickB + 123;
            tickA = tick % 128;
            int parity = tick % 2;
            statusCode = 9311;
        } else if ("landingpage".equals(material.second)) {
            statusCode = 9312;
        }
        // Only a non-app image ad gets a retry by downloading the image. The code becomes 9313
        // whether or not the download succeeds, and the download result replaces the usable flag.
        if (!usable && "image".equalsIgnoreCase((String) material.second) && !clickInfo.isAppAd()) {
            long startTime = System.currentTimeMillis();
            usable = MaterialChecker.downloadImage(clickInfo);
            ClickStats.reportImageDownload(usable, clickInfo.getPlacement(), clickInfo.getSource(), clickInfo.getAdId(), startTime);
            statusCode = 9313;
        }
        if (!usable) {
            String materialType = (String) material.second;
        } else {
            int tick = tickA + 75;
            tickB = tick % 128;
            int parity = tick % 2;
            clickInfo.getSource();
            clickInfo.getAdId();
        }
        // A usable click can carry a material code such as 9310 here; callers read second to
        // decide whether to keep the click.
        return new Pair<>(statusCode, usable);
    }

    /**
     * Double-checked creation under the class lock, so concurrent first calls share one instance.
     */
    public static ActionHelper getInstance() {
        if (instance == null) {
            synchronized (ActionHelper.class) {
                if (instance == null) {
                    instance = new ActionHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Runs on clicks that failed a check. Only an expired click has its whole source removed from
     * the BoxerClickHandler cache; other failed clicks stay cached.
     */
    private static void prepareClick(ClickInfo clickInfo) {
        int tick = tickB + 49;
        tickA = tick % 128;
        int parity = tick % 2;
        if (clickInfo.isExpired()) {
            BoxerClickHandler.getInstance().removeSource(clickInfo.getSource());
            int t = tickB + 101;
            tickA = t % 128;
            int parity2 = t % 2;
        }
    }

    /**
     * Returns the click of the first wrapper in ClickComparators.DEFAULT_ORDER that holds a
     * non-null click, or null for an empty list.
     */
    private static ClickInfo pickFirstClick(List<ClickInfo> list) {
        List<ClickWrapper> filter = ClickWrapper.filter(list);
        Collections.sort(filter, ClickComparators.DEFAULT_ORDER);
        ClickWrapper.sortAndLog(filter);
        // Relies on ClickWrapper.filter returning an ArrayList; any other List type would fail
        // this cast.
        ArrayList arrayList = (ArrayList) filter;
        if (arrayList.isEmpty()) {
            int t = tickB + 103;
            tickA = t % 128;
            int parity = t % 2;
            return null;
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            int t = tickA + 47;
            tickB = t % 128;
            int parity = t % 2;
            ClickInfo click = ((ClickWrapper) it.next()).getClick();
            if (click != null) {
                int t3 = tickA + 61;
                tickB = t3 % 128;
                if (t3 % 2 == 0) {
                    return click;
                }
                throw null;
            }
        }
        return null;
    }

    /**
     * Repeats the resolveClick checks as a plain boolean, but applies the interval and limit
     * checks to every ad type, including 1 and 5.
     */
    private static boolean isEligible(ClickInfo clickInfo) {
        LoadConfig loadMode = clickInfo.getLoadMode();
        if (loadMode != null) {
            clickInfo.getPlacement();
            clickInfo.getSource();
            clickInfo.getAdId();
            if (clickInfo.isColdStart()) {
                return false;
            }
            if (clickInfo.isExpired()) {
                return false;
            }
            int placementStartLimit = loadMode.getPlacementStartLimit();
            int spotIdLimit = loadMode.getSpotIdLimit();
            long minInterval = loadMode.getMinInterval();
            int loadEndLimit = loadMode.getLoadEndLimit();
            if (Math.abs(ServerClock.getInstance().getCurrentTime() - clickInfo.getPlacementEndTime()) < minInterval) {
                return false;
            }
            // -1 disables the load-end limit, as in resolveClick.
            if (clickInfo.getLoadEndTime() >= loadEndLimit && loadEndLimit != -1) {
                clickInfo.getLoadEndTime();
                return false;
            }
            if (clickInfo.getPlacementStartTime() >= placementStartLimit && placementStartLimit != -1) {
                int t6 = tickB + 17;
                tickA = t6 % 128;
                int parity = t6 % 2;
                clickInfo.getPlacementStartTime();
                return false;
            }
            // A spot id at or above the limit rejects the click unless the limit is -1.
            if (clickInfo.getSpotId() >= spotIdLimit) {
                int t8 = tickA + 101;
                tickB = t8 % 128;
                if (t8 % 2 != 0) {
                    throw null;
                }
                if (spotIdLimit != -1) {
                    clickInfo.getSpotId();
                    return false;
                }
            }
            NetworkId networkId = clickInfo.getNetworkId();
            // Same installed-app rule as resolveClick: non-6 action type, app ad, and the
            // networkId package already installed.
            if (clickInfo.getActionType() != 6 && clickInfo.isAppAd()) {
                int t10 = tickA + 71;
                tickB = t10 % 128;
                if (t10 % 2 != 0) {
                    throw null;
                }
                if (networkId != null && AppChecker.isInstalled(ContextHolder.getContext(), networkId.getPackageName())) {
                    int t11 = tickA + 81;
                    tickB = t11 % 128;
                    int parity = t11 % 2;
                    SystemClock.uptimeMillis();
                    ViewConfiguration.getLongPressTimeout();
                    TextUtils.lastIndexOf("", '0');
                    networkId.getPackageName();
                    return false;
                }
            }

            // With a deep link and a networkId, the bridge answer becomes the result directly and
            // the material check is skipped.
            if (clickInfo.getDeepLink() != null) {
                int t12 = tickA + 51;
                tickB = t12 % 128;
                int parity = t12 % 2;
                if (networkId != null) {
                    networkId.getPackageName();
                    clickInfo.getSource();
                    clickInfo.getAdId();
                    boolean canHandle = com.brivatix.bridge.ActionHelper.canHandleDeepLink();
                    if (!canHandle) {
                        int t13 = tickB + 25;
                        tickA = t13 % 128;
                        int parity2 = t13 % 2;
                        clickInfo.getSource();
                        if (parity2 == 0) {
                            throw null;
                        }
                    }
                    return canHandle;
                }
            }

            // Same material check and image-download retry as resolveClick, without the status
            // codes.
            Pair material = MaterialChecker.checkMaterial(clickInfo);
            ClickStats.reportMaterialCheck(((Boolean) material.first).booleanValue(), clickInfo.getPlacement(), clickInfo.getSource(), clickInfo.getAdId(), clickInfo.isAppAd(), (String) material.second);
            boolean usable = (Boolean) material.first;
            if (!usable && "image".equalsIgnoreCase((String) material.second) && !clickInfo.isAppAd()) {
                long startTime = System.currentTimeMillis();
                usable = MaterialChecker.downloadImage(clickInfo);
                ClickStats.reportImageDownload(usable, clickInfo.getPlacement(), clickInfo.getSource(), clickInfo.getAdId(), startTime);
            }
            if (!usable) {
                String materialType = (String) material.second;
            }
            return usable;
        }
        return false;
    }

    // Decodes an encoded string: shifts each char, rotates the result and optionally reverses it.
    private static String transform(boolean reverse, String source, int length, int rotation, int offset) {
        char[] charArray = source != null ? source.toCharArray() : null;
        // index, currentChar and rotation live in shared static CipherState fields, so the whole
        // decode holds CipherState.LOCK to keep concurrent calls from overwriting them.
        synchronized (CipherState.LOCK) {
            char[] result = new char[length];
            CipherState.index = 0;
            // Reads the first length chars of source, so source must have at least length chars.
            while (true) {
                int position = CipherState.index;
                if (position >= length) {
                    break;
                }
                CipherState.currentChar = charArray[position];
                // Each output char is the input char plus offset minus shiftKey, wrapped to 16
                // bits by the char cast.
                result[CipherState.index] = (char) (CipherState.currentChar + offset);
                int target = CipherState.index;
                result[target] -= shiftKey;
                CipherState.index = target + 1;
            }
            // Rotates left by rotation places: chars from rotation onward move to the front and
            // the first rotation chars move to the end. Example: "abcde" with rotation 2 becomes
            // "cdeab". rotation must not exceed length.
            if (rotation > 0) {
                CipherState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                int tail = CipherState.rotation;
                System.arraycopy(copy, 0, result, length - tail, tail);
                int head = CipherState.rotation;
                System.arraycopy(copy, head, result, 0, length - head);
            }
            // Reversal runs after the rotation, so "cdeab" reversed becomes "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                CipherState.index = 0;
                while (true) {
                    int position = CipherState.index;
                    if (position >= length) {
                        break;
                    }
                    reversed[position] = result[length - position - 1];
                    position++;
                    CipherState.index = position;
                }
                result = reversed;
            }
            return new String(result);
        }
    }

    /**
     * Returns all eligible clicks for the key with tag and extra set, in wrapper order, or null
     * when no wrapper remains. The list can be empty if every wrapper holds no clicks.
     */
    public static List<ClickInfo> filterClicks(String key, String tag, String extra) {
        ArrayList arrayList = new ArrayList();
        List<ClickInfo> cachedClicks = BoxerClickHandler.getInstance().getCachedClicks(key);
        cachedClicks.size();
        ArrayList<ClickInfo> arrayList2 = new ArrayList<>();
        Iterator<ClickInfo> it = cachedClicks.iterator();
        while (it.hasNext()) {
            int t = tickB + 113;
            tickA = t % 128;
            if (t % 2 != 0) {
                ClickInfo click = it.next();
                // Consumed or disabled clicks are skipped outright without prepareClick. Clicks
                // that fail isEligible go through prepareClick so expired sources are dropped.
                if (!click.isConsumed() && !click.isDisabled()) {
                    if (!isEligible(click)) {
                        int t2 = tickA + 123;
                        tickB = t2 % 128;
                        prepareClick(click);
                        if (t2 % 2 != 0) {
                            int crash = 92 / 0;
                        }
                    } else {
                        arrayList2.add(click);
                    }
                }
                continue;
            }
            it.next().isConsumed();
            throw null;
        }
        // Eligible clicks are grouped and ordered by ClickWrapper and DEFAULT_ORDER before they
        // are flattened.
        List<ClickWrapper> filter = ClickWrapper.filter(arrayList2);
        Collections.sort(filter, ClickComparators.DEFAULT_ORDER);
        ClickWrapper.sortAndLog(filter);
        ArrayList arrayList3 = (ArrayList) filter;
        if (arrayList3.size() <= 0) {
            return null;
        }
        // Every click of every non-empty wrapper is kept, not just the first, and each is stamped
        // with this request's tag and extra.
        for (ClickWrapper wrapper : (ArrayList<ClickWrapper>) arrayList3) {
            List<ClickInfo> wrapperClicks = wrapper.getClicks();
            ArrayList<ClickInfo> arrayList4 = (ArrayList) wrapperClicks;
            if (arrayList4.isEmpty()) {
                continue;
            }
            for (ClickInfo next : arrayList4) {
                next.setRequestTag(tag);
                next.setRequestExtra(extra);
            }
            arrayList.addAll(wrapperClicks);
        }
        int t5 = tickA + 111;
        tickB = t5 % 128;
        int parity = t5 % 2;
        return arrayList;
    }

    /**
     * Returns (-1, click) on a clean pick. It returns (9317, click) when no ClickGroup exists but
     * a fallback click was found. It returns a code with null otherwise: 9300 for no clicks, 9316,
     * 9319, or the last failure code.
     */
    public static Pair<Integer, ClickInfo> dispatch(String key, String tag, String extra) {
        int t = tickB + 105;
        tickA = t % 128;
        int parity = t % 2;
        List<ClickInfo> clicks = BoxerClickHandler.getInstance().loadClicks(key);
        // A null or empty click list falls through to (9300, null).
        if (clicks != null) {
            int t2 = tickA + 81;
            tickB = t2 % 128;
            int parity2 = t2 % 2;
            if (clicks.size() > 0) {
                // Tag and extra are set on every loaded click before any filtering, so rejected
                // clicks carry them too.
                Iterator<ClickInfo> it = clicks.iterator();
                while (it.hasNext()) {
                    int t4 = tickB + 67;
                    tickA = t4 % 128;
                    int loopParity = t4 % 2;
                    ClickInfo next = it.next();
                    next.setRequestTag(tag);
                    next.setRequestExtra(extra);
                }
                ArrayList<ClickInfo> arrayList = new ArrayList<>();
                int statusCode = -1;
                Iterator<ClickInfo> it2 = clicks.iterator();
                while (it2.hasNext()) {
                    ClickInfo next2 = it2.next();
                    next2.setContext(ContextHolder.getContext());
                    // First pass: only ad types 1 and 5 are resolved. Other types just set 9301
                    // and wait for the second pass.
                    if (next2.getAdType() != 1 && next2.getAdType() != 5) {
                        int t6 = tickB + 11;
                        tickA = t6 % 128;
                        int typeParity = t6 % 2;
                        int t7 = tickA + 89;
                        tickB = t7 % 128;
                        int skipParity = t7 % 2;
                        statusCode = 9301;
                    } else {
                        Pair<Integer, Boolean> pair = resolveClick(next2);
                        if (!pair.second) {
                            statusCode = pair.first;
                            prepareClick(next2);
                        } else {
                            arrayList.add(next2);
                        }
                    }
                }
                arrayList.size();
                // If a type-1 or type-5 click survives, the first one in wrapper order is returned
                // at once. 9314 marks that survivors existed but none yielded a click.
                if (arrayList.size() > 0) {
                    ClickInfo pickedClick = pickFirstClick(arrayList);
                    if (pickedClick != null) {
                        return new Pair<>(-1, pickedClick);
                    }
                    statusCode = 9314;
                }
                // Second pass: every click is resolved again, including types 1 and 5. Failures
                // overwrite statusCode, so the code returned later comes from the last failing
                // click.
                ArrayList<ClickInfo> arrayList2 = new ArrayList<>();
                for (ClickInfo next3 : clicks) {
                    Pair<Integer, Boolean> pair2 = resolveClick(next3);
                    if (pair2.second) {
                        arrayList2.add(next3);
                        continue;
                    }
                    statusCode = pair2.first;
                    prepareClick(next3);
                }
                for (ClickInfo clickInfo : arrayList2) {
                    clickInfo.getSource();
                    clickInfo.getAdId();
                }
                // Without a stored group, the first click in wrapper order is returned with 9317,
                // or null with 9316.
                ClickGroup group = BoxerClickHandler.getInstance().getClickGroup(key);
                if (group == null) {
                    ClickInfo pickedClick2 = pickFirstClick(arrayList2);
                    if (pickedClick2 == null) {
                        return new Pair<>(9316, null);
                    }
                    return new Pair<>(9317, pickedClick2);
                }
                group.getCount();
                group.getOrder();
                int startOrder = group.getOrder();
                // Walks the group chain from the stored group until ClickGroup.next returns to the
                // starting order, looking in each group for a surviving click with the same source
                // and ad id.
                do {
                    Iterator<ClickInfo> it5 = arrayList2.iterator();
                    while (it5.hasNext()) {
                        ClickInfo clickInfo2 = it5.next();
                        if (clickInfo2.getSource().equals(group.getSource())) {
                            int t12 = tickB + 51;
                            tickA = t12 % 128;
                            int matchParity = t12 % 2;
                            if (clickInfo2.getAdId().equals(group.getAdId())) {
                                group.getOrder();
                                // The matched group is saved for the key, so the next dispatch
                                // starts its walk from this group.
                                BoxerClickHandler.getInstance().saveClickGroup(key, group);
                                return new Pair<>(-1, clickInfo2);
                            }
                        }
                        // Set for every surviving click that does not match the current group,
                        // including a source match with a different ad id. If no click survived
                        // the second pass, statusCode keeps its earlier value.
                        statusCode = 9318;
                    }
                    // A null next group ends the search with 9319 instead of completing the cycle.
                    group = ClickGroup.next(group);
                    if (group == null) {
                        return new Pair<>(9319, null);
                    }
                } while (group.getOrder() != startOrder);
                // A full cycle with no match returns the last code seen, usually 9318.
                return new Pair<>(statusCode, null);
            }
        }
        return new Pair<>(9300, null);
    }
}

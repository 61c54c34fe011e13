/*
 * Holds the ads that share one ad id and answers questions about them; the groups are built by
 * groupByRunning. getAvailableAds, firstAvailableAd and sortGroups sort the list in place with
 * AdSorter.COMPARATOR, and the first two then filter it against the device's network state through
 * matches. The "first" accessors therefore report whatever order the last sort, or the original
 * insertion, left. Each group also carries a lazily drawn random id.
 */
package san.db;

import android.util.Pair;

import com.brivatix.utils.AdSorter;
import com.brivatix.utils.ContextHolder;
import com.brivatix.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import san.ad.AdData;
import san.ad.LoadMode;

public final class AdGroup {
    /**
     * Filled only by groupByRunning. It is reordered in place by the sorting methods.
     */
    private final List<AdData> ads = new ArrayList<>();
    /**
     * Created on the first getRandomId call and reused after that, so the group's id stays fixed.
     */
    private RandomId randomId;

    /**
     * An empty group gives 0; spot ids 3, 5 and 7 give 15.
     */
    public final int sumSpotIds() {
        int sum = 0;
        for (AdData ad : ads) {
            sum += ad.getSpotId();
        }
        return sum;
    }

    /**
     * Reads index 0, so the result depends on the current order of ads. -1 marks an empty group.
     */
    public final int firstLoadTiming() {
        if (ads.isEmpty()) {
            return -1;
        }
        return ads.get(0).getLoadTiming();
    }

    public final int getRandomId() {
        if (randomId == null) {
            randomId = new RandomId();
        }
        return randomId.id;
    }

    /**
     * Sorts first so the result keeps comparator order among the ads that pass matches. The
     * network state is read once and applied to every ad, and an empty list comes back when
     * nothing matches.
     */
    public final List<AdData> getAvailableAds() {
        Collections.sort(ads, AdSorter.COMPARATOR);
        Pair<Boolean, Boolean> connectivityInfo = NetworkUtils
                .getNetworkState(ContextHolder.getContext());
        List<AdData> availableAds = new ArrayList<AdData>();
        for (AdData ad : ads) {
            if (matches(ad, connectivityInfo)) {
                ad.getAdId();
                Objects.toString(connectivityInfo.first);
                Objects.toString(connectivityInfo.second);
                availableAds.add(ad);
            }
        }
        return availableAds;
    }

    /**
     * An empty group gives 0; otherwise the code of whichever ad is currently first.
     */
    public final long firstErrorCode() {
        if (ads.isEmpty()) {
            return 0L;
        }
        return ads.get(0).getErrorCode();
    }

    /**
     * Uses the same sort and network check as getAvailableAds but stops at the first match.
     * Returns null when none matches.
     */
    public final AdData firstAvailableAd() {
        Collections.sort(ads, AdSorter.COMPARATOR);
        Pair<Boolean, Boolean> connectivityInfo = NetworkUtils
                .getNetworkState(ContextHolder.getContext());
        for (AdData ad : ads) {
            if (matches(ad, connectivityInfo)) {
                ad.getAdId();
                Objects.toString(connectivityInfo.first);
                Objects.toString(connectivityInfo.second);
                return ad;
            }
        }
        return null;
    }

    /**
     * Keys on getAdId and keeps input order inside each group. The groups come back in HashMap
     * iteration order, which is unspecified. Empty input yields an empty list.
     */
    public static List<AdGroup> groupByRunning(List<AdData> ads) {
        List<AdGroup> groups = new ArrayList<>();
        Map<String, AdGroup> groupMap = new HashMap<>();
        for (AdData ad : ads) {
            String groupKey = ad.getAdId();
            AdGroup adGroup = groupMap.get(groupKey);
            if (adGroup == null) {
                adGroup = new AdGroup();
                groupMap.put(groupKey, adGroup);
            }
            adGroup.ads.add(ad);
        }
        for (Map.Entry<String, AdGroup> entry : groupMap.entrySet()) {
            groups.add(entry.getValue());
        }
        return groups;
    }

    /**
     * Reorders each group's ads in place; the group list keeps its own order.
     */
    public static void sortGroups(List<AdGroup> groups) {
        for (AdGroup group : groups) {
            Collections.sort(group.ads, AdSorter.COMPARATOR);
            for (AdData ad : group.ads) {
                ad.getCreativeId();
                ad.getPlacementStartTime();
                ad.getCreativeId();
            }
        }
    }

    // Load mode 1 needs the second network flag, 2 needs either flag, 3 needs neither; other modes always match.
    private static boolean matches(AdData ad,
                                   Pair<Boolean, Boolean> connectivityInfo) {
        LoadMode loadMode = ad.getLoadMode();
        // An ad with no load mode is accepted whatever the connectivity.
        if (loadMode == null) {
            return true;
        }
        switch (ad.getLoadMode().getMode()) {
            case 1:
                return connectivityInfo.second;
            case 2:
                return connectivityInfo.first || connectivityInfo.second;
            case 3:
                return !(connectivityInfo.first || connectivityInfo.second);
            default:
                return true;
        }
    }

    public static final class RandomId {
        public final int id;

        public RandomId() {
            // Seeded from System.nanoTime; yields a value from 0 to 999 inclusive.
            this.id = new Random(System.nanoTime()).nextInt(1000);
        }
    }

}

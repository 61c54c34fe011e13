/*
 * Defines two shared comparators, one for the loading order of ad spots and one for the reporting
 * order of ranked ads. Each compares its keys in a fixed cascade and moves to the next key only on
 * a tie or when a key is skipped.
 */
package com.brivatix.utils;

import java.util.Comparator;

import san.rank.RankedAd;
import san.spot.AdSpot;

public final class AdComparators {
    // Later load timing first (when both have a load mode), then lower spot id, then higher detail id.
    public static Comparator<AdSpot> loadOrderComparator = new Comparator<AdSpot>() {
        @Override
        public final int compare(AdSpot first, AdSpot second) {
            int result;
            // Load timing counts only when both spots have a load mode; otherwise the order starts
            // at the spot id. With timings 5 and 3 the result is 3 - 5 = -2, so the timing-5 spot
            // sorts first.
            if (first.getLoadMode() != null && second.getLoadMode() != null) {
                result = second.getLoadTiming() - first.getLoadTiming();
                if (result != 0) {
                    return result;
                }
            }

            result = first.getSpotId() - second.getSpotId();
            if (result == 0) {
                result = second.getDetailId() - first.getDetailId();
            }

            return result;
        }
    };
    // Higher priority first (ignoring -1), then newer timestamp, then lower order, then higher weight.
    public static Comparator<RankedAd> reportComparator = new Comparator<RankedAd>() {
        @Override
        public final int compare(RankedAd first, RankedAd second) {
            int result;
            if (first.getPriority() != -1 && second.getPriority() != -1) {
                result = second.getPriority() - first.getPriority();
                if (result != 0) {
                    return result;
                }
            }

            // A priority of 0 on either side skips the timestamps, but a priority of -1 does not.
            // The long difference is reduced to its sign, not cast to int.
            if (first.getPriority() != 0 && second.getPriority() != 0) {
                long diff = second.getTimestamp() - first.getTimestamp();
                if (diff != 0L) {
                    return diff > 0L ? 1 : -1;
                }
            }

            result = first.getOrder() - second.getOrder();
            if (result == 0) {
                result = second.getWeight() - first.getWeight();
            }

            return result;
        }
    };
}

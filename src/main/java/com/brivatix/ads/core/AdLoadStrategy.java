/*
 * Groups the enums for how ad items are sorted, how loads run and when a load starts; each
 * constant carries an int code and gives its lowercase constant name, e.g. ECPM gives "ecpm".
 */
package com.brivatix.ads.core;

public interface AdLoadStrategy {

    public enum AdItemSortMode {
        ECPM(10),
        LEVEL(20);

        int mSortMode;

        AdItemSortMode(int sortMode) {
            mSortMode = sortMode;
        }

        public final String getName() {
            // Lowercases with the default locale.
            return name().toLowerCase();
        }
    }

    public enum AdLoadMode {
        SERIAL_STRICT(10),
        SERIAL_SOFT(20);

        int mAdLoadMode;

        AdLoadMode(int adLoadMode) {
            mAdLoadMode = adLoadMode;
        }

        public final String getName() {
            return name().toLowerCase();
        }
    }

    enum AdLoadTiming {
        DEFAULT(0),
        PRELOAD(10),
        PRELOAD_AFTER_SHOWN(20),
        START_LOAD(30),
        START_LOAD_IN_TIME(40);

        int mLoadTiming;

        AdLoadTiming(int loadTiming) {
            mLoadTiming = loadTiming;
        }

        /**
         * Only the timing enum exposes its int code; the other two keep theirs in package-visible
         * fields.
         */
        public final int getIntValue() {
            return mLoadTiming;
        }

        public final String getName() {
            return name().toLowerCase();
        }
    }
}

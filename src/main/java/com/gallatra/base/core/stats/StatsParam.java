/*
 * Mutable holder for one stats event: a collect mode, a category, an event name and a string
 * parameter map, all public fields with no validation or defaults.
 */
package com.gallatra.base.core.stats;

import java.util.HashMap;

public final class StatsParam {

    public enum CollectType {
        ContainMetis(0),

        NotContainMetis(1),

        OnlyMetis(2);

        private int mValue;

        private CollectType(int value) {
            mValue = value;
        }

        public static CollectType fromInt(int value) {
            for (CollectType t : values()) {
                if (t.mValue == value) {
                    return t;
                }
            }

            // Any code matching no constant, for example 7, falls back to NotContainMetis instead
            // of throwing.
            return CollectType.NotContainMetis;
        }

        public int getValue() {
            return mValue;
        }
    }

    public CollectType collectType;
    public String category;
    public String eventName;
    public HashMap<String, String> params;
}

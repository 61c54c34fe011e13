package san.bw;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Date;

import san.ar.FeatureSwitch;

/**
 * Checks whether a boxer click should be blocked by count and interval rules.
 */
public final class BoxerClickHandler {

    private static String flag;

    /**
     * Check if boxer should be blocked based on interval rules.
     * Returns true while the configured interval since the last time has not passed.
     *
     * @param context application context
     * @param boxStyleId box style identifier
     * @return true if should block (interval not reached), false if should allow
     */
    public static boolean isWithinInterval(@NonNull Context context, @NonNull String boxStyleId) {
        
        CapStore stickyManager = CapStore.getInstance(context);
        
        // Check interval by boxing time (cache)
        long lastBoxingTime = 0;
        String lastBoxingKey = "".concat(String.valueOf(boxStyleId));
        if (stickyManager.lastTimes.containsKey(lastBoxingKey)) {
            lastBoxingTime = stickyManager.lastTimes.get(lastBoxingKey);
        }
        
        long intervalThreshold = 0;
        if (stickyManager.rules.containsKey(boxStyleId)) {
            CapRule rule = stickyManager.rules.get(boxStyleId);
            if (rule != null) {
                intervalThreshold = rule.getInterval();
            }
        }
        
        long currentTime = System.currentTimeMillis();
        if (TextUtils.equals(flag, "1")) {
        }
        if (intervalThreshold > 0 && (currentTime - lastBoxingTime) < intervalThreshold) {
            return true;
        }
        
        // Check interval by boxing time (stored)
        long lastBoxingTimestamp = stickyManager.settings.getLong("".concat(String.valueOf(boxStyleId)), 0L);
        if (stickyManager.rules.containsKey(boxStyleId)) {
            CapRule rule = stickyManager.rules.get(boxStyleId);
            if (rule != null) {
                intervalThreshold = rule.getInterval();
            }
        }
        
        currentTime = System.currentTimeMillis();
        if (TextUtils.equals(flag, "1")) {
        }
        if (intervalThreshold > 0 && (currentTime - lastBoxingTimestamp) < intervalThreshold) {
            return true;
        }
        
        return false;
    }

    /**
     * Check if boxer should be blocked based on capping by count.
     * Returns true once the total or the daily count limit is reached.
     *
     * @param context application context
     * @param boxStyleId box style identifier
     * @return true if should block (count limit reached), false if should allow
     */
    private static boolean isCappedByCount(@NonNull Context context, @NonNull String boxStyleId) {
        CapStore stickyManager = CapStore.getInstance(context);
        
        // Check by cache count
        String cacheKey = stickyManager.countKeyPrefix + boxStyleId;
        int cachedCount = stickyManager.settings.getInt(cacheKey, 0);
        
        int capCount = Integer.MAX_VALUE;
        if (stickyManager.rules.containsKey(boxStyleId)) {
            CapRule rule = stickyManager.rules.get(boxStyleId);
            if (rule != null) {
                capCount = rule.getCountCap();
            }
        }
        
        if (cachedCount >= capCount) {
            if (TextUtils.equals(flag, "1")) {
            }
            return true;
        }
        
        // Check by daily count
        String currentDate = stickyManager.dateFormat.format(new Date(System.currentTimeMillis()));
        String fileCacheKey = "DATA-" + currentDate + "" + boxStyleId;
        int fileCount = stickyManager.settings.getInt(fileCacheKey, 0);
        
        capCount = Integer.MAX_VALUE;
        if (stickyManager.rules.containsKey(boxStyleId)) {
            CapRule rule = stickyManager.rules.get(boxStyleId);
            if (rule != null) {
                capCount = rule.getDailyCountCap();
            }
        }
        
        boolean blocked = (fileCount >= capCount);
        if (TextUtils.equals(flag, "1")) {
        }
        return blocked;
    }

    /**
     * Alternative count capping check.
     */
    private static boolean isCappedByCountAlt(@NonNull Context context, @NonNull String boxStyleId) {
        CapStore stickyManager = CapStore.getInstance(context);
        
        // Check by cache count (alternative)
        String cacheKey = stickyManager.altCountKeyPrefix + boxStyleId;
        int cachedCount = stickyManager.settings.getInt(cacheKey, 0);
        
        int capCount = Integer.MAX_VALUE;
        if (stickyManager.rules.containsKey(boxStyleId)) {
            CapRule rule = stickyManager.rules.get(boxStyleId);
            if (rule != null) {
                capCount = rule.getAltCountCap();
            }
        }
        
        boolean blocked = (cachedCount >= capCount);
        if (TextUtils.equals(flag, "1")) {
        }
        if (blocked) return true;
        
        // Check by daily count (alternative)
        String currentDate = stickyManager.dateFormat.format(new Date(System.currentTimeMillis()));
        String fileCacheKey = "DATA-" + currentDate + "" + boxStyleId;
        int fileCount = stickyManager.settings.getInt(fileCacheKey, 0);
        
        capCount = Integer.MAX_VALUE;
        if (stickyManager.rules.containsKey(boxStyleId)) {
            CapRule rule = stickyManager.rules.get(boxStyleId);
            if (rule != null) {
                capCount = rule.getAltDailyCountCap();
            }
        }
        
        blocked = (fileCount >= capCount);
        if (TextUtils.equals(flag, "1")) {
        }
        if (blocked) return true;
        
        return false;
    }

    /**
     * Entry point - checks the count caps.
     * Returns true if boxer should be blocked, false if boxing is allowed.
     *
     * @param context application context
     * @param boxStyleId box style identifier
     * @param preEventCount whether the alternative count cap is checked first
     * @return true if should block, false if allows
     */
    public static boolean shouldBlock(@NonNull Context context, @NonNull String boxStyleId, boolean preEventCount) {
        if (TextUtils.equals(flag, "1")) {
        }
        
        // Check count capping alt
        boolean blocked = false;
        if (preEventCount) {
            blocked = isCappedByCountAlt(context, boxStyleId);
        }
        if (TextUtils.equals(flag, "1")) {
        }
        if (blocked) {
            return true;
        }
        
        // Check count capping
        blocked = isCappedByCount(context, boxStyleId);
        if (TextUtils.equals(flag, "1")) {
        }
        return blocked;
    }

    /**
     * Returns true if the flag is "1" and the feature switch is on.
     */
    public static boolean isFlagAndEnabled() {
        if (TextUtils.equals(flag, "1")) {
            return FeatureSwitch.isEnabled();
        }
        return false;
    }
    
    public static void checkFlag() {
        if (TextUtils.equals(flag, "1")) {
        }
    }

    /**
     * Set flag value.
     */
    public static void setFlag(String newFlag) {
        flag = newFlag;
    }

    /**
     * Check if boxer should be blocked based on interval rules with InfoItem optId.
     * Returns true while the configured interval since the last time has not passed.
     *
     * @param context application context
     * @param boxStyleId box style identifier
     * @param infoOptId info optId for specific interval configuration
     * @return true if should block (interval not reached), false if should allow
     */
    public static boolean isWithinInterval(@NonNull Context context, @NonNull String boxStyleId, @NonNull String infoOptId) {
        CapStore stickyManager = CapStore.getInstance(context);
        
        // Check interval by boxing time (cache)
        long lastBoxingTime = 0;
        String lastBoxingKey = boxStyleId + infoOptId;
        if (stickyManager.lastTimes.containsKey(lastBoxingKey)) {
            lastBoxingTime = stickyManager.lastTimes.get(lastBoxingKey);
        }
        
        long intervalThreshold = 0;
        if (stickyManager.rules.containsKey(boxStyleId)) {
            CapRule rule = stickyManager.rules.get(boxStyleId);
            if (rule != null) {
                intervalThreshold = rule.getItemInterval(infoOptId);
            }
        }
        
        long currentTime = System.currentTimeMillis();
        if (TextUtils.equals(flag, "1")) {
        }
        if (intervalThreshold > 0 && (currentTime - lastBoxingTime) < intervalThreshold) {
            return true;
        }
        
        // Check interval by boxing time (stored)
        long lastBoxingTimestamp = stickyManager.settings.getLong(boxStyleId + infoOptId, 0);
        if (stickyManager.rules.containsKey(boxStyleId)) {
            CapRule rule = stickyManager.rules.get(boxStyleId);
            if (rule != null) {
                intervalThreshold = rule.getItemStoredInterval(infoOptId);
            }
        }
        
        currentTime = System.currentTimeMillis();
        if (TextUtils.equals(flag, "1")) {
        }
        if (intervalThreshold > 0 && (currentTime - lastBoxingTimestamp) < intervalThreshold) {
            return true;
        }
        
        return false;
    }

    /**
     * Check if boxer should be blocked based on capping by count with InfoItem optId.
     * Returns true once the total or the daily count limit is reached.
     *
     * @param context application context
     * @param boxStyleId box style identifier
     * @param infoOptId info optId for specific cap configuration
     * @return true if should block (count limit reached), false if should allow
     */
    private static boolean isCappedByCount(@NonNull Context context, @NonNull String boxStyleId, @NonNull String infoOptId) {
        CapStore stickyManager = CapStore.getInstance(context);
        
        // Check by cache count
        String cacheKey = stickyManager.itemCountKeyPrefix + boxStyleId + infoOptId;
        int cachedCount = stickyManager.settings.getInt(cacheKey, 0);
        
        int capCount = Integer.MAX_VALUE;
        if (stickyManager.rules.containsKey(boxStyleId)) {
            CapRule rule = stickyManager.rules.get(boxStyleId);
            if (rule != null) {
                capCount = rule.getItemCountCap(infoOptId);
            }
        }
        
        if (TextUtils.equals(flag, "1")) {
        }
        if (cachedCount >= capCount) {
            return true;
        }
        
        // Check by daily count
        String currentDate = stickyManager.dateFormat.format(new Date(System.currentTimeMillis()));
        String fileCacheKey = "DATA-" + currentDate + "" + boxStyleId + infoOptId;
        int fileCount = stickyManager.settings.getInt(fileCacheKey, 0);
        
        capCount = Integer.MAX_VALUE;
        if (stickyManager.rules.containsKey(boxStyleId)) {
            CapRule rule = stickyManager.rules.get(boxStyleId);
            if (rule != null) {
                capCount = rule.getItemDailyCountCap(infoOptId);
            }
        }
        
        if (TextUtils.equals(flag, "1")) {
        }
        if (fileCount >= capCount) {
            return true;
        }
        
        return false;
    }

    /**
     * Alternative count capping check with InfoItem optId.
     */
    private static boolean isCappedByCountAlt(@NonNull Context context, @NonNull String boxStyleId, @NonNull String infoOptId) {
        CapStore stickyManager = CapStore.getInstance(context);
        
        // Check by cache count (alternative)
        String cacheKey = stickyManager.altItemCountKeyPrefix + boxStyleId + infoOptId;
        int cachedCount = stickyManager.settings.getInt(cacheKey, 0);
        
        int capCount = Integer.MAX_VALUE;
        if (stickyManager.rules.containsKey(boxStyleId)) {
            CapRule rule = stickyManager.rules.get(boxStyleId);
            if (rule != null) {
                capCount = rule.getItemAltCountCap(infoOptId);
            }
        }
        
        boolean blocked = (cachedCount >= capCount);
        if (TextUtils.equals(flag, "1")) {
        }
        if (blocked) return true;
        
        // Check by daily count (alternative)
        String currentDate = stickyManager.dateFormat.format(new Date(System.currentTimeMillis()));
        String fileCacheKey = "DATA-" + currentDate + "" + boxStyleId + infoOptId;
        int fileCount = stickyManager.settings.getInt(fileCacheKey, 0);
        
        capCount = Integer.MAX_VALUE;
        if (stickyManager.rules.containsKey(boxStyleId)) {
            CapRule rule = stickyManager.rules.get(boxStyleId);
            if (rule != null) {
                capCount = rule.getItemAltDailyCountCap(infoOptId);
            }
        }
        
        blocked = (fileCount >= capCount);
        if (TextUtils.equals(flag, "1")) {
        }
        if (blocked) return true;
        
        return false;
    }

    /**
     * Entry point with InfoItem optId - checks the count caps.
     * Returns true if boxer should be blocked, false if boxing is allowed.
     *
     * @param context application context
     * @param boxStyleId box style identifier
     * @param infoOptId info optId for specific configuration
     * @param preEventCount whether the per-item count cap is checked first
     * @return true if should block, false if allows
     */
    public static boolean shouldBlock(@NonNull Context context, @NonNull String boxStyleId, @NonNull String infoOptId, boolean preEventCount) {
        if (TextUtils.equals(flag, "1")) {
        }
        
        // Check count capping
        boolean blocked = false;
        if (preEventCount) {
            blocked = isCappedByCount(context, boxStyleId, infoOptId);
        }
        if (TextUtils.equals(flag, "1")) {
        }
        if (blocked) {
            return true;
        }
        
        // Check count capping alt
        blocked = isCappedByCountAlt(context, boxStyleId, infoOptId);
        if (TextUtils.equals(flag, "1")) {
        }
        return blocked;
    }
}

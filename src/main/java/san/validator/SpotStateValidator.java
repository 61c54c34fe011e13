/*
 * Validates one layer spot's state against its timestamps, after the base pid and start/end order
 * checks. A waiting spot must have no start time, and a running one a start but no end. Any other
 * status needs a positive start no later than a positive end. Status 2 with zero duration requires
 * cachedAd, and cachedAd is allowed only with status 2. Each failure records a reason through
 * markInvalid and returns false, and getInstance shares one lazily built instance.
 */
package san.validator;

import android.text.TextUtils;

import san.event.BaseEvent;
import san.event.RHEvent;

public class SpotStateValidator extends BaseValidator {
    private static SpotStateValidator instance = null;

    public static SpotStateValidator getInstance() {
        if (instance == null) {
            synchronized (SpotStateValidator.class) {
                if (instance == null) {
                    instance = new SpotStateValidator();
                }
            }
        }
        return instance;
    }

    private SpotStateValidator() {
        super();
    }

    @Override
    public final boolean check(BaseEvent event) {
        // Non-spot events return false without a reason.
        if (!(event instanceof RHEvent.LayerSpot)) {
            return false;
        }
        if (!super.check(event)) {
            return false;
        }
        RHEvent.LayerSpot spotEvent = (RHEvent.LayerSpot) event;
        if (TextUtils.isEmpty(spotEvent.source) || TextUtils.isEmpty(spotEvent.spotId)) {
            event.markInvalid("has no spot info");
            return false;
        }
        // status: -1 waiting, 1 running, 2 succeeded, anything else ended
        if (spotEvent.status == -1) {
            if (spotEvent.startTs > 0) {
                event.markInvalid("is wating, but has startTs " + spotEvent.startTs);
                return false;
            }
            return true;
        } else {
            long startTs = spotEvent.startTs;
            if (spotEvent.status == 1) {
                // A running spot needs startTs > 0 and endTs <= 0; e.g. start 500 with end 0
                // passes, while end 600 fails.
                if (startTs > 0 && spotEvent.endTs <= 0) {
                    return true;
                } else {
                    event.markInvalid("is running, startTs=" + spotEvent.startTs + ", endTS=" + spotEvent.endTs);
                    return false;
                }
            } else if (startTs <= 0 || spotEvent.endTs <= 0 || spotEvent.endTs < startTs) {
                event.markInvalid("is ending, startTs=" + spotEvent.startTs + ", endTS=" + spotEvent.endTs);
                return false;
            } else {
                // A zero duration, with start equal to end, is accepted for a succeeded spot only
                // when cachedAd is set.
                if (spotEvent.status == 2 && spotEvent.endTs == startTs && !spotEvent.cachedAd) {
                    event.markInvalid("is suc with 0s, but not cachedAd");
                    return false;
                }

                // The reverse also holds: cachedAd with any ended status other than 2 fails.
                if (spotEvent.cachedAd && spotEvent.status != 2) {
                    event.markInvalid("is cachedAd, but not succeed");
                    return false;
                }
            }
        }
        return true;
    }
}

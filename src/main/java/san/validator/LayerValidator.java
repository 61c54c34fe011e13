/*
 * Validates an RHEvent and its layer spots, after the base pid and start/end order checks. When
 * the event status is 1, it works out the winner as the highest-priority spot with status 2, and
 * the recorded winner source and spot id must match that spot. It then walks the spots in list
 * order up to the first waiting one. Each spot must start within the event's time range, end no
 * later than the event, and not start before a reference start time. Each failure calls
 * markInvalid with a reason and returns false, and getInstance lazily builds one shared instance
 * with double-checked locking.
 */
package san.validator;

import android.text.TextUtils;

import java.util.List;

import san.event.BaseEvent;
import san.event.RHEvent;

public class LayerValidator extends BaseValidator {
    private static LayerValidator instance = null;

    public static LayerValidator getInstance() {
        if (instance == null) {
            synchronized (LayerValidator.class) {
                if (instance == null) {
                    instance = new LayerValidator();
                }
            }
        }
        return instance;
    }

    private LayerValidator() {
        super();
    }

    @Override
    public final boolean check(BaseEvent event) {
        // Other event types are rejected without markInvalid, so they carry no reason.
        if (!(event instanceof RHEvent)) {
            return false;
        }
        // A failure in the shared checks has already marked the event, so it is returned as is.
        if (!super.check(event)) {
            return false;
        }

        RHEvent rhEvent = (RHEvent) event;
        List<RHEvent.LayerSpot> layerSpots = rhEvent.layerSpots;
        if (rhEvent.status == 1) {
            if (TextUtils.isEmpty(rhEvent.winnerSource) || TextUtils.isEmpty(rhEvent.winnerSpotId)) {
                event.markInvalid("sts == 1 but has no winner info");
                return false;
            }
            RHEvent.LayerSpot correctWinner = null;
            if (layerSpots != null && !layerSpots.isEmpty()) {
                for (RHEvent.LayerSpot scopeSpot : layerSpots) {
                    if (scopeSpot == null) {
                        continue;
                    }
                    // Keeps the status-2 spot with the highest priority, skipping null entries;
                    // the strict < means a tie keeps the earlier spot, e.g. status-2 priorities 3,
                    // 5, 5 pick the first 5.
                    if (scopeSpot.status == 2 && (correctWinner == null || correctWinner.priority < scopeSpot.priority)) {
                        correctWinner = scopeSpot;
                    }
                }
            }
            if (correctWinner == null) {
                event.markInvalid("sts == 1 but cannot find out the winner layer");
                return false;
            }

            // Both recorded winner fields are already known to be non-empty here, so a null field
            // on the chosen spot cannot count as a match.
            if (!TextUtils.equals(rhEvent.winnerSource, correctWinner.source) || !TextUtils.equals(rhEvent.winnerSpotId, correctWinner.spotId)) {
                event.markInvalid("the winner layer not equals");
                return false;
            }
        }

        if (layerSpots != null && !layerSpots.isEmpty()) {
            long spotStartMin = rhEvent.startTs;
            long spotEndMax = rhEvent.endTs;
            // Zero means no reference yet; it becomes the mads spot's start if there is one, or
            // else the first checked spot's start.
            long lastStartTs = 0;

            // The start time of the "mads" layer, if any, is the reference for the following layers
            for (RHEvent.LayerSpot spot : layerSpots) {
                if (TextUtils.equals(spot.source, "mads")) {
                    lastStartTs = spot.startTs;
                    break;
                }
            }

            for (RHEvent.LayerSpot spot : layerSpots) {
                if (spot.status == -1) {
                    // Stops at the first waiting spot, so the spots after it in the list are not
                    // checked.
                    break;
                }
                long spotStartTs = spot.startTs;
                if (spotStartTs <= 0) {
                    rhEvent.markInvalid("layer start with startTS==0 " + spot);
                    return false;
                }
                if (spotStartTs < spotStartMin) {
                    rhEvent.markInvalid("layer start earlier than RHEvent's " + spot);
                    return false;
                }
                // The upper bound applies only once the event has a positive endTs.
                if (spotEndMax > 0 && spot.endTs > spotEndMax) {
                    rhEvent.markInvalid("layer end later than RHEvent's " + spot);
                    return false;
                }
                // Running spots are exempt because their endTs may still be unset.
                if (spot.status != 1 && spot.endTs < spotStartTs) {
                    rhEvent.markInvalid("layer endTs is earlier than startTs " + spot);
                    return false;
                }
                // lastStartTs is only assigned while it is zero, so every spot is compared with
                // that one reference; e.g. a reference of 100 accepts later starts of 150 and then
                // 120.
                if (lastStartTs != 0) {
                    if (lastStartTs > spotStartTs) {
                        rhEvent.markInvalid("layer start earlier than pre one " + spot);
                        return false;
                    }
                } else {
                    lastStartTs = spotStartTs;
                }
            }
        }
        return true;
    }
}

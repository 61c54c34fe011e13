/*
 * Stateless ActionTrackerBase attached with ActionReporter to handler-bound download requests.
 */
package san.i;

import san.as.ActionTrackerBase;

final class ActionTracker
        implements ActionTrackerBase {

    public ActionTracker() {
    }

}

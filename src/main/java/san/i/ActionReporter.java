/*
 * Stateless ActionReporterBase attached to requests sent to the registered download handler.
 */
package san.i;

import san.download.ActionReporterBase;

final class ActionReporter
        implements ActionReporterBase {

    public ActionReporter() {
    }

}

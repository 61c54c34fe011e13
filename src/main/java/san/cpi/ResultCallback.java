/*
 * Callback that takes one success flag; ReportUrlsTask calls it once for each URL it reports.
 */
package san.cpi;

public interface ResultCallback {
    void onResult(boolean isSuccess);
}

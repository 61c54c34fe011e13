/*
 * Decides whether an operation identified by name may run again, using the timestamps of its last
 * success and last failure kept in the "Settings" store. record writes the current time under
 * "RB_" + name + ".SUCC" or ".FAIL". shouldRetry takes whichever outcome is more recent and checks
 * that its age, in milliseconds, exceeds the threshold for that outcome.
 */
package san.retry;

import android.content.Context;
import android.support.v4.media.d_2;

public final class RetryPolicy {

    private String name;
    private Context context;
    private long succThreshold;
    private long failThreshold;

    private RetryPolicy(Context context, String name, long succ, long fail) {
        this.context = context;
        this.name = name;
        this.succThreshold = succ;
        this.failThreshold = fail;
    }

    public static RetryPolicy create(Context context, String name, long succ, long fail) {
        return new RetryPolicy(context, name, succ, fail);
    }

    public final boolean shouldRetry() {
        String succKey = d_2.C(new StringBuilder("RB_"), name, ".SUCC");
        String failKey = d_2.C(new StringBuilder("RB_"), name, ".FAIL");
        long current = System.currentTimeMillis();
        long lastSuccInterval = current - new com.brivatix.utils.SettingsStore(context, "Settings").getLong(succKey, 0L);
        long lastFailInterval = current - new com.brivatix.utils.SettingsStore(context, "Settings").getLong(failKey, 0L);

        boolean flag = false;
        // Example: a success 10000 ms ago and a failure 60000 ms ago make the success the more
        // recent, so the result is 10000 > succThreshold. With nothing recorded, both stored
        // values read 0 and the intervals are equal. Equal intervals take the failure branch, so
        // the age equals the current epoch time.
        if (lastSuccInterval < lastFailInterval) {
            flag = true;
        }

        if (flag) {
            return lastSuccInterval > succThreshold;
        }
        return lastFailInterval > failThreshold;
    }

    public final void record(boolean isSuccess) {
        com.brivatix.utils.SettingsStore adMonitor = new com.brivatix.utils.SettingsStore(context, "Settings");
        adMonitor.putLong("RB_" + name + (isSuccess ? ".SUCC" : ".FAIL"), System.currentTimeMillis());
    }
}

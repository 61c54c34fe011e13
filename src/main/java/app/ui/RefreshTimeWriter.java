/*
 * A Runnable that saves a Date's millisecond time under a key in RefreshTimeConfig's shared store,
 * and skips null or empty keys.
 */
package app.ui;

import android.text.TextUtils;

import java.util.Date;

import util2.PrefStore;

public final class RefreshTimeWriter implements Runnable {
    public final String key;
    public final Date timestamp;

    public RefreshTimeWriter(String str, Date date) {
        this.key = str;
        this.timestamp = date;
    }

        @Override
        public final void run() {
            String key = this.key;
            if (TextUtils.isEmpty(key)) {
                return;
            }
            long time = this.timestamp.getTime();
            PrefStore prefStore = RefreshTimeConfig.refreshTimeStore;
            // putLong takes the value first and the key second; a Date at epoch 0 with the key
            // "feed" stores 0 under "feed".
            prefStore.putLong(time, key);
        }
}

package ads;

import android.content.Context;

import util2.PrefStore;

/**
 * Records ad values (when and how often an ad showed) in a preferences file of their own.
 */
public final class ValueRecorder extends PrefStore {
    public ValueRecorder(Context context, String name) {
        super(context, name);
    }

    public void record(String key, String value) {
        putString(key, value);
    }
}

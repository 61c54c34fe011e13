/*
 * Holds a volatile shared instance and a raw listener list, and declares a success or failure
 * callback.
 */
package app.ui;

import java.util.ArrayList;

public final class ListenerHub {
    public static volatile ListenerHub instance;

    public final ArrayList listeners = new ArrayList();

    public interface ResultCallback {
        void onFailure();

        void onSuccess();
    }
}

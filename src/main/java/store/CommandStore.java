/*
 * Keeps handled push command ids as keys in the "command_store" preferences. isHandled tests
 * whether the id is a key, markHandled stores it with the current time in milliseconds, and remove
 * deletes it so the id reads as new again.
 */
package store;

import android.content.Context;
import android.content.SharedPreferences;

/** Remembers which push commands have run, so that a command sent twice runs once. */
public final class CommandStore {
    private static CommandStore instance;

    public static synchronized CommandStore getInstance() {
        if (instance == null) {
            instance = new CommandStore();
        }
        return instance;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("command_store", Context.MODE_PRIVATE);
    }

    public boolean isHandled(Context context, String id) {
        return prefs(context).contains(id);
    }

    public void markHandled(Context context, String id) {
        // apply updates memory before it returns, so an isHandled call straight after already sees
        // the id.
        prefs(context).edit().putLong(id, System.currentTimeMillis()).apply();
    }

    public void remove(Context context, String id) {
        prefs(context).edit().remove(id).apply();
    }
}

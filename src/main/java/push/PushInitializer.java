/*
 * Passes a context to CommandManager initialization, one caller at a time through the class lock.
 */
package push;

import android.content.Context;

import app.zenvitec.CommandManager;

public final class PushInitializer {
    public static synchronized void init(Context context) {
        CommandManager.getInstance().getClass();
        CommandManager.initialize(context);
    }
}

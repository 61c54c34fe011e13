package pushapi;

import android.content.Context;

/** Runs the action of a push command: when the command arrives, or when its notification is clicked. */
public interface CommandHandler {
    boolean handleCommand(Context context, String id, int actionType, String param, boolean flag, String extra);

    boolean handleAction(Context context, String id, int actionType, String param);
}

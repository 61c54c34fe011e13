/*
 * Hands each received push message to the shared CommandManager, which, while enabled, drops its
 * pending commands, adds those from the message and runs them with the given context.
 */
package push;

import android.content.Context;
import android.util.Log;

import app.zenvitec.CommandManager;

import org.json.JSONObject;

import pushservice.PushMessages;
import util2.Logger;

public final class CommandProxy implements PushMessages.Listener {
    @Override // pushservice.PushMessages.Listener
    public final void onMessageReceived(Context context, JSONObject message) {
        Logger.debug("CommandProxy", "/--CommandProxy onMessageReceived = " + message);
        Log.i("FcmPushService", "Command receiver");
        CommandManager manager = CommandManager.getInstance();
        // Locking the manager keeps the clear, add and execute steps of concurrent messages from
        // interleaving.
        synchronized (manager) {
            if (manager.enabled) {
                manager.clearPending();
                manager.addCommands(message);
                manager.executeCommands(context);
            }
        }
    }
}

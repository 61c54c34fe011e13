/*
 * Singleton queue for push commands. addCommands splits each message into pending commands,
 * registerHandler maps a type to a BaseCmdHandler, and executeCommands drains the queue, giving
 * each command to the handler for its "type". The mutating methods synchronize on the instance, so
 * adding and draining never interleave. executeCommands uses the context passed to it, not the
 * stored one.
 */
package app.zenvitec;

import android.content.Context;

import com.talnero.ccm.handler.BaseCmdHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util2.Logger;

/**
 * Receives the push commands (a message holds one command, or several under "cmds") and hands each
 * to the handler registered for its "type".
 */
public final class CommandManager {
    private static CommandManager instance;

    public final HashMap<String, BaseCmdHandler> handlers = new HashMap<>();
    private final List<JSONObject> pending = new ArrayList<>();
    public volatile Context context;
    /** Commands are taken only once initialize() has run. */
    public volatile boolean enabled;
    public volatile boolean initialized;

    public static synchronized CommandManager getInstance() {
        if (instance == null) {
            instance = new CommandManager();
        }
        return instance;
    }

    public static void initialize(Context context) {
        CommandManager manager = getInstance();
        // Locks the same monitor as the synchronized methods, so both fields change together
        // relative to them.
        synchronized (manager) {
            // The application context is stored rather than the caller's, so no activity is held.
            manager.context = context.getApplicationContext();
            manager.enabled = true;
        }
    }

    public synchronized void registerHandler(String type, BaseCmdHandler handler) {
        // A second handler for the same type replaces the first.
        handlers.put(type, handler);
    }

    public synchronized void clearPending() {
        pending.clear();
    }

    public synchronized void addCommands(JSONObject message) {
        // optJSONArray gives null when "cmds" is missing or not an array, and then the whole
        // message counts as one command. For {"cmds":[{"type":"a"},5]} only {"type":"a"} is
        // queued, because optJSONObject gives null for 5.
        JSONArray commands = message.optJSONArray("cmds");
        if (commands == null) {
            pending.add(message);
            return;
        }
        for (int i = 0; i < commands.length(); i++) {
            JSONObject command = commands.optJSONObject(i);
            if (command != null) {
                pending.add(command);
            }
        }
    }

    public synchronized void executeCommands(Context context) {
        for (JSONObject command : pending) {
            // A command with no "type" is looked up under the empty string.
            BaseCmdHandler handler = handlers.get(command.optString("type"));
            if (handler == null) {
                Logger.warn("CommandManager", "no handler for " + command.optString("type"));
                // Commands with no handler are logged and then dropped, because the queue is
                // cleared after the loop.
                continue;
            }
            // Handlers run while the lock is held. If one throws, the loop stops before the clear,
            // so all pending commands stay queued for the next call.
            handler.execute(context, command);
        }
        pending.clear();
    }
}

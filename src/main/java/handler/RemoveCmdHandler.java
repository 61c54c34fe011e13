/*
 * Command handler whose handle step reads the cmd_ids array of an incoming command and removes
 * each listed id from the store given to its constructor.
 */
package handler;

import android.content.Context;

import com.talnero.ccm.handler.BaseCmdHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import store.CommandStore;

/** Remove commands: forget the commands listed in "cmd_ids", so that they may run again. */
public class RemoveCmdHandler extends BaseCmdHandler {
    public RemoveCmdHandler(Context context, CommandStore store) {
        super(context, store);
    }

    @Override
    protected boolean handle(Context context, String id, JSONObject command) {
        JSONArray ids = command.optJSONArray("cmd_ids");
        // Without the array the command is reported unhandled (false); an empty array still
        // returns true.
        if (ids == null) {
            return false;
        }
        for (int i = 0; i < ids.length(); i++) {
            store.remove(context, ids.optString(i));
        }
        return true;
    }
}

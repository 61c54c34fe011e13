/*
 * Default CommandHandler whose two callbacks do nothing and return false, so a subclass overrides
 * only the callbacks it acts on.
 */
package push;

import android.content.Context;

import pushapi.CommandHandler;

public class BasePushHandler implements CommandHandler {
    @Override // pushapi.CommandHandler
    public boolean handleCommand(Context context, String id, int actionType, String param, boolean flag, String extra) {
        return false;
    }

    @Override // pushapi.CommandHandler
    public boolean handleAction(Context context, String id, int actionType, String param) {
        return false;
    }
}

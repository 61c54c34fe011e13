package handler;

import android.content.Context;

import com.talnero.ccm.handler.BaseCmdHandler;

import store.CommandStore;

/** Ad commands: their action runs when they arrive. */
public class AdCmdHandler extends BaseCmdHandler {
    public AdCmdHandler(Context context, CommandStore store) {
        super(context, store);
    }
}

package handler;

import android.content.Context;

import com.talnero.ccm.handler.BaseCmdHandler;

import store.CommandStore;

/** Commands for this user: their action runs when they arrive. */
public class PersonalCmdHandler extends BaseCmdHandler {
    public PersonalCmdHandler(Context context, CommandStore store) {
        super(context, store);
    }
}

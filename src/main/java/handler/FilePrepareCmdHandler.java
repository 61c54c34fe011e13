package handler;

import android.content.Context;

import com.talnero.ccm.handler.BaseCmdHandler;

import store.CommandStore;

/** File prepare commands: their action runs when they arrive. */
public class FilePrepareCmdHandler extends BaseCmdHandler {
    public final boolean flag;

    public FilePrepareCmdHandler(Context context, CommandStore store, boolean flag) {
        super(context, store);
        this.flag = flag;
    }
}

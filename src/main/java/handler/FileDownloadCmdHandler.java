package handler;

import android.content.Context;

import com.talnero.ccm.handler.BaseCmdHandler;

import store.CommandStore;

/** File download commands: their action runs when they arrive. */
public class FileDownloadCmdHandler extends BaseCmdHandler {
    public FileDownloadCmdHandler(Context context, CommandStore store) {
        super(context, store);
    }
}

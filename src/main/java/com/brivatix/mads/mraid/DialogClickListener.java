/*
 * Dialog click handler that opens the stored URL: for any button, it builds a UrlTask from the
 * stored context and the callback wrapped in a TaskCallbackAdapter, then hands it to TaskExecutor.
 */
package com.brivatix.mads.mraid;

import android.content.Context;
import android.content.DialogInterface;

import san.util.TaskExecutor;

final class DialogClickListener implements DialogInterface.OnClickListener {

    final Context context;
    final String url;
    final MraidActionHandler.Callback callback;
    final MraidActionHandler owner;

    public DialogClickListener(MraidActionHandler owner, Context context, String url, MraidActionHandler.Callback callback) {
        this.owner = owner;
        this.context = context;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        MraidActionHandler.UrlTask onClickTask = new MraidActionHandler.UrlTask(this.context, new TaskCallbackAdapter(this.callback));
        // The URL goes in as the single element of the task's argument array.
        TaskExecutor.execute(onClickTask, new String[]{this.url});
    }
}

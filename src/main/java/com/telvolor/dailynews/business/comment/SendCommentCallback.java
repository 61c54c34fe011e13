/*
 * Follow-up step queued by SendCommentTask after a successful post. It clears the input, resets
 * the comment list to its first page and reloads it, then refreshes the title with the already
 * incremented count.
 */
package com.telvolor.dailynews.business.comment;

import task.TaskRunner;

public final class SendCommentCallback extends TaskRunner.AsyncCallback {

    public final SendCommentTask task;

    public SendCommentCallback(SendCommentTask task) {
        super();
        this.task = task;
    }


    @Override
    public final void callback(Exception e) {
        SendCommentTask sendCommentTask = this.task;
        sendCommentTask.activity.etInput.setText("");
        // The page index is reset before the reload so that loading starts again from the first
        // page.
        sendCommentTask.activity.commentListFragment.resetPageIndex();
        sendCommentTask.activity.commentListFragment.loadDataForFirstTime();
        sendCommentTask.activity.updateCommentNum(task.activity.commentCount);
    }
}

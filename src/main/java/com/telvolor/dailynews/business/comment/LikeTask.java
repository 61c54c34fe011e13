/*
 * Background like request for a CommentFunView: execute sends the view's news id, the current user
 * id and action "1" through NewsNetFacade.getTagJson. A non-null reply posts a callback to the
 * main thread that reports button 1 to the view's click listener; the reply is logged either way.
 */
package com.telvolor.dailynews.business.comment;

import com.example.framework_login.account.AccountManager;
import com.telvolor.dailynews.business.net.NewsNetFacade;

import java.util.HashMap;

import util2.Logger;

import task.TaskRunner;

public final class LikeTask extends TaskRunner.AsyncTask2 {

    public final CommentFunView view;

    public LikeTask(CommentFunView view) {
        super();
        this.view = view;
    }

    @Override
    public final void callback(Exception exception) {

    }

    @Override
    public final void execute() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("newsId", view.newsId);
        params.put("userId", AccountManager.getUserId());
        params.put("action", "1");
        String result = NewsNetFacade.getTagJson(params);
        // A null reply notifies no listener.
        if (result != null) {
            TaskRunner.runOnMainThread(new TaskRunner.AsyncCallback() {
                @Override
                public final void callback(Exception exception) {
                    // The listener is read on the main thread when the callback runs, so one set
                    // or cleared after execute started is what counts.
                    CommentFunView.OnFunButtonClickListener listener = view.onBtClickListener;
                    if (listener != null) {
                        listener.onButtonClick(1);
                    }
                }
            });
        }
        Logger.debug("CommentFunView", "点赞接口返回码=====" + result);
    }
}

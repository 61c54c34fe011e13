/*
 * Runs on the task runner: execute sends the stored parameter map through NewsNetFacade.getTagJson
 * and only logs the reply; the callback does nothing with the result.
 */
package com.telvolor.dailynews.business.comment;

import com.telvolor.dailynews.business.net.NewsNetFacade;

import java.util.HashMap;

import util2.Logger;

import task.TaskRunner;

public final class ActionTask extends TaskRunner.AsyncTask2 {

    /**
     * Passed as-is to the network call when the task executes.
     */
    public final HashMap params;

    public ActionTask(HashMap params) {
        this.params = params;
    }

    @Override
    public final void callback(Exception exception) {

    }

    @Override
    public final void execute() throws Exception {
        String result = NewsNetFacade.getTagJson(params);
        Logger.debug("CommentFunView", "点赞接口返回码=====" + result);
    }
}

/*
 * Posts one comment for the activity's news item through the NewsApi service found by
 * ServiceLocator. execute sends the news id, user id and text. It throws MobileClientException
 * when no NewsApi is registered. On a non-null reply, it raises the activity's comment count,
 * marks the result flag, queues SendCommentCallback and runs the daily-task upload. A null reply
 * leaves the activity untouched.
 */
package com.telvolor.dailynews.business.comment;

import com.example.framework_login.account.AccountManager;
import com.telvolor.dailynews.business.model.CommentItemModel;
import com.telvolor.dailynews.business.net.NewsApi;
import com.telvolor.dailynews.business.net.NewsNetFacade;
import com.talnero.net.rmframework.client.MobileClientException;

import java.util.HashMap;
import java.util.Map;

import service.ServiceLocator;
import task.TaskRunner;
import util2.Logger;

public final class SendCommentTask extends TaskRunner.AsyncTask2 {
    public final CommentListActivity activity;
    public final String content;
    public SendCommentTask(CommentListActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public final void execute() throws Exception {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("newsId", this.activity.newId);
        map.put("userId", AccountManager.getUserId());
        map.put("content", this.content);

        int defaultCode = NewsNetFacade.defaultCode;
        NewsApi api = ServiceLocator.getInstance().getService(NewsApi.class);
        if (api == null) {
            throw new MobileClientException(-1005, "TagList is null!");
        }
        String comment = api.postNewsComment(map);
        // The count goes up before SendCommentCallback is queued, so the title refresh reads the
        // new value, for example 12 becoming 13.
        if(comment!=null){
            this.activity.commentCount++;
            Logger.debug("sendComment","====commentCount=="+this.activity.commentCount);
            this.activity.needToSetResult = true;
            TaskRunner.execute(new SendCommentCallback(this));
            this.activity.uploadDailyComment();
        }
    }
    @Override
    public final void callback(Exception e) {
    }
}

/*
 * Sends the user's label selection, or with null tags only reads it, and stores the returned
 * comma-separated id string on the activity and in its settings under userSelectLabelListServer.
 * When the activity has no local selection yet, the server string becomes that selection. Once
 * TagLoader has filled the tag group, a usable server string is split into ids and handed to
 * ServerTagsCallback, which marks the matching tags.
 */
package com.telvolor.dailynews.business;

import app.StringChecker;

import task.TaskRunner;

import com.example.framework_login.account.AccountManager;
import com.telvolor.dailynews.business.net.NewsNetFacade;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class LabelSaver extends TaskRunner.AsyncTask2 {


    final LabelSelectActivity outer;
    /**
     * Comma-separated label ids to send; null means only the server's current selection is read.
     */
    String tags;

    public LabelSaver(LabelSelectActivity activity, String tags) {
        this.outer = activity;
        this.tags = tags;
    }


    @Override
    public final void execute() throws Exception {
        LabelSelectActivity localActivity = outer;
        try {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("userId", AccountManager.getUserId());
            map.put("labels", tags);
            // The response replaces the activity's copy before any check, so an empty or "null"
            // reply also overwrites the stored value.
            localActivity.userSelectLabelListServer = NewsNetFacade.getLabelJson(map);
            localActivity.settings.putString("userSelectLabelListServer", localActivity.userSelectLabelListServer);
            if (StringChecker.isEmpty(localActivity.mSbLabels) && StringChecker.isNotEmpty(localActivity.userSelectLabelListServer)) {

                localActivity.mSbLabels = localActivity.userSelectLabelListServer;
            }

            // View updates wait until TagLoader has built at least one child; before that only the
            // string fields and settings change.
            if (localActivity.mLabelModels != null && localActivity.mTagGroup != null && localActivity.mTagGroup.getChildCount() > 0) {

                if (StringChecker.isNotEmpty(localActivity.userSelectLabelListServer) && !localActivity.userSelectLabelListServer.equals("null")) {
                    localActivity.mArrayTags = Arrays.asList(localActivity.userSelectLabelListServer.split(","));

                    TaskRunner.run(new ServerTagsCallback(this));

                } else {
                    // When a fetch returns no selection but a local one exists, the local
                    // labels are resent once, which starts another LabelSaver.
                    if (tags == null && StringChecker.isNotEmpty(localActivity.mSbLabels)) {
                        localActivity.getPutUserSelectLable(localActivity.mSbLabels);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();


        }

    }


    @Override
    public final void callback(Exception e) {

    }
}

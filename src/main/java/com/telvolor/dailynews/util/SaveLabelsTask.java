/*
 * Background task that sends the user id and labelIds to NewsNetFacade.getLabelJson. It stores the
 * returned string as the manager's selectedIds, persists it in PrefStore under the key
 * LabelManager reads at startup, and reparses it into selectedIdList.
 */
package com.telvolor.dailynews.util;

import com.example.framework_login.account.AccountManager;
import com.telvolor.dailynews.business.net.NewsNetFacade;

import task.TaskRunner;

import java.util.HashMap;

public final class SaveLabelsTask extends TaskRunner.Task {
    public final LabelManager manager;
    public final String labelIds;

    public SaveLabelsTask(LabelManager manager) {
        this.manager = manager;
        this.labelIds = null;
    }

    @Override
    public final void execute() throws Exception {
        try {
            HashMap<String, String> labels = new HashMap<>();
            labels.put("userId", AccountManager.getUserId());
            labels.put("labels", this.labelIds);
            // The three steps depend on each other in this order: the field must hold the new
            // value before it is persisted and before parseSelectedIds reads it. An exception at
            // any step stops the rest.
            this.manager.selectedIds = NewsNetFacade.getLabelJson(labels);
            this.manager.prefs.putString("userSelectLabelListServer", this.manager.selectedIds);
            this.manager.parseSelectedIds();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void callback(Exception exception) {

    }
}

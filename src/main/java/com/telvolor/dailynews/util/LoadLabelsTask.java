/*
 * Background task that fetches labels through NewsNetFacade and, when the list is non-empty, posts
 * it to the manager's labelList. It then queues SaveLabelsTask. Exceptions are printed and
 * swallowed, so a failed fetch leaves the current LiveData value as it was.
 */
package com.telvolor.dailynews.util;

import com.telvolor.dailynews.business.model.LabelModel;
import com.telvolor.dailynews.business.net.NewsNetFacade;

import task.TaskRunner;

import util2.Logger;

import java.util.ArrayList;

public final class LoadLabelsTask extends TaskRunner.Task {
    public final LabelManager manager;

    public LoadLabelsTask(LabelManager manager) {
        this.manager = manager;
    }

    @Override
    public final void execute() throws Exception {
        try {
            ArrayList<LabelModel> labelList = NewsNetFacade.getLabelList();
            if (labelList != null && labelList.size() > 0) {
                this.manager.labelList.postValue(labelList);
                // Runs only after a successful non-empty fetch, so the selected ids are refreshed
                // only when labels were loaded.
                TaskRunner.exec(new SaveLabelsTask(manager));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public final void callback(Exception exception) {
        Logger.debug("callback====", Thread.currentThread().getName() + "=====");
    }

}

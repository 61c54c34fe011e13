/*
 * Loads the label catalogue in execute and falls back to the cached copy when the network list is
 * empty or the call throws. In callback it builds one tappable TextView per label into the tag
 * group. Labels whose ids are in the selection are shown selected in white. If no server selection
 * has arrived yet, the local one is sent through a new LabelSaver.
 */
package com.telvolor.dailynews.business;

import app.StringChecker;

import android.content.Context;
import android.widget.TextView;

import task.TaskRunner;

import com.example.framework_login.R;
import com.telvolor.dailynews.business.model.LabelModel;
import com.telvolor.dailynews.business.net.NewsNetFacade;

import java.util.ArrayList;
import java.util.Arrays;

import util.Analytics;

import util2.Logger;

public final class TagLoader extends TaskRunner.AsyncTask2 {
    final LabelSelectActivity outer;

    public TagLoader(LabelSelectActivity outer) {
        this.outer = outer;
    }


    @Override
    public final void execute() throws Exception {
        LabelSelectActivity localActivity = outer;
        try {
            ArrayList<LabelModel> responseData = NewsNetFacade.getLabelList();
            if (responseData != null && responseData.size() > 0) {
                localActivity.mLabelModels = responseData;
            } else {
                localActivity.initTagsFromLocal();
            }

        } catch (Exception e) {
            localActivity.initTagsFromLocal();
            e.printStackTrace();

        }


    }

    @Override
    public final void callback(Exception e) {

        Logger.d("callback====", Thread.currentThread().getName() + "=====");

        LabelSelectActivity localActivity = outer;
        // A server string, when present, decides which tags start selected; otherwise mArrayTags
        // keeps its value from initView and a non-empty local selection is pushed to the server.
        if (StringChecker.isNotEmpty(localActivity.userSelectLabelListServer)) {
            localActivity.mArrayTags = Arrays.asList(localActivity.userSelectLabelListServer.split(","));
        } else {
            if (StringChecker.isNotEmpty(localActivity.mSbLabels)) {
                localActivity.getPutUserSelectLable(localActivity.mSbLabels);
            }
        }
        for (int i = 0; i < localActivity.mLabelModels.size(); i++) {
            Context activity = localActivity.getApplicationContext();
            TextView textView = new TextView(activity);
            textView.setTextColor(activity.getResources().getColor(com.telvolor.common.R.color.dialog_title_color));
            // Unit 2 is scaled pixels and gravity 17 centers the text, giving centered 16sp labels
            // 36dp high.
            textView.setTextSize(2, 16);
            textView.setGravity(17);
            textView.setBackgroundResource(com.telvolor.common.R.drawable.tag_text_bg);
            textView.setHeight(Analytics.dp2px(activity, 36.0f));
            textView.setClickable(true);
            localActivity.mLabelModels.get(i).getName();
            textView.setText(localActivity.mLabelModels.get(i).getName());
            // The id is the view tag that TagClickListener adds to or removes from mSbLabels; the
            // match uses its string form, e.g. id 7 against "7".
            textView.setTag(localActivity.mLabelModels.get(i).getId());
            if (localActivity.mArrayTags.contains(String.valueOf(localActivity.mLabelModels.get(i).getId()))) {
                textView.setSelected(true);
                textView.setTextColor(localActivity.getApplicationContext().getResources().getColor(R.color.color_ffffff));
            }
            textView.setOnClickListener(new TagClickListener(this, textView));
            textView.setPadding(20, 10, 20, 10);
            // Children are appended in list order, which ServerTagsCallback relies on when it
            // indexes them.
            localActivity.mTagGroup.addView(textView);
        }
        // Enabled only for a non-empty selection string, the same rule TagClickListener applies
        // after each tap.
        localActivity.mSureTags.setEnabled((localActivity.mSbLabels.split(",").length >= 1 && !StringChecker.isEmpty(localActivity.mSbLabels)));
    }
}

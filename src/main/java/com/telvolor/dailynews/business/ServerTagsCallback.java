/*
 * After LabelSaver reads the server selection, highlights the tag views whose label ids are in
 * mArrayTags. It then re-enables confirm half a second later, or disables it when the list is
 * empty.
 */
package com.telvolor.dailynews.business;

import android.widget.TextView;

import task.TaskRunner;

import com.example.framework_login.R;

class ServerTagsCallback extends TaskRunner.AsyncCallback {
    LabelSaver saver;

    @Override
    public final void callback(Exception e) {


        // Relies on TagLoader adding children in mLabelModels order, so child i shows model i.
        for (int i = 0; i < saver.outer.mLabelModels.size(); i++) {

            if (saver.outer.mArrayTags.contains(String.valueOf(saver.outer.mLabelModels.get(i).getId()))) {
                saver.outer.mTagGroup.getChildAt(i).setSelected(true);
                ((TextView) saver.outer.mTagGroup.getChildAt(i)).setTextColor(saver.outer.getApplicationContext().getResources().getColor(R.color.color_ffffff));
            }
        }

        if (saver.outer.mArrayTags.size() < 1) {
            saver.outer.mSureTags.setEnabled(false);
        } else {
            saver.outer.mSureTags.postDelayed(new EnableSureButton(this), 500L);
        }
    }

    public ServerTagsCallback(LabelSaver saver) {
        this.saver = saver;
    }
}

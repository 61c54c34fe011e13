/*
 * Toggles one tag view on tap and keeps the activity's comma-separated selection string in step.
 * Selecting appends the tag id and logs a click event with the tab name, and deselecting removes
 * that id. The confirm button is then enabled only while the string is non-empty.
 */
package com.telvolor.dailynews.business;

import app.StringChecker;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import analytics.EventCollector;

import com.example.framework_login.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import util2.Logger;

public final class TagClickListener implements View.OnClickListener {
    final TagLoader loader;
    final TextView tagView;

    public TagClickListener(TagLoader loader, TextView textView) {
        this.loader = loader;
        this.tagView = textView;
    }

    @Override
    public final void onClick(View view) {

        TextView textView = tagView;
        textView.setSelected(!textView.isSelected());
        TagLoader fragment = loader;
        if (textView.isSelected()) {
            textView.setTextColor(fragment.outer.getApplicationContext().getResources().getColor(R.color.color_ffffff));
            LabelSelectActivity activity = fragment.outer;
            // Example: "" plus tag 7 gives "7", and "3" plus 7 gives "3,7", so no leading comma
            // appears.
            if (activity.mSbLabels.equals("")) {
                activity.mSbLabels = textView.getTag().toString();
            } else {
                activity.mSbLabels = activity.mSbLabels.concat("," + textView.getTag());
            }

            HashMap<String, String> map = new HashMap();
            LabelSelectActivity iContext = activity;
            if (iContext == null) {
                Logger.d("PlayItStatusHelper", "iContext is null");
            }
            map.put("pve_cur","/interest/content_tab/x");
            map.put("item_tabname", textView.getText().toString());

            if (iContext != null && !TextUtils.isEmpty("click_ve")) {
                EventCollector.collect(iContext, "click_ve", map);
            } else {
                Logger.w("PlayItStatusHelper", "can't collect()");
            }

        } else {
            textView.setTextColor(fragment.outer.getApplicationContext().getResources().getColor(R.color.color_191919));
            LabelSelectActivity mActivity = fragment.outer;
            // remove the whole tag id only, so that e.g. "1" does not also cut into "12"
            List<String> tags = new ArrayList<>(Arrays.asList(mActivity.mSbLabels.split(",")));
            // Deselecting 7 from "3,7,12" splits it into [3, 7, 12], removes the first "7" element
            // and joins the rest back into "3,12"; removing the only id leaves "".
            tags.remove(textView.getTag().toString());
            mActivity.mSbLabels = TextUtils.join(",", tags);
        }
        // After the last deselection the string is "", whose split still has length one, so the
        // emptiness test decides.
        fragment.outer.mSureTags.setEnabled((fragment.outer.mSbLabels.split(",").length >= 1 && !StringChecker.isEmpty(fragment.outer.mSbLabels)));
    }
}

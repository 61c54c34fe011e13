/*
 * Action bar for the history screen that wires its left icon to BackClickListener and its right
 * icon, shown as the edit icon, to EditClickListener. Both listeners read and change mode and
 * reach the activity through clickListener.
 */
package com.telvolor.dailynews.business.history;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvolor.dailynews.base.widget.CommonActionBar;
import com.telvolor.dailynews.R;

public class HistoryActionBar extends CommonActionBar {
    public final Context context;

    /**
     * 0 默认
     * 1 编辑
     */
    public int mode = 0;
    /**
     * Set by the activity. The click listeners cast it to HistoryActivity.ActionBarListener and
     * skip activity updates while it is null.
     */
    public ActionBarClickListener clickListener;


    public HistoryActionBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        getIvLeft().setOnClickListener(new BackClickListener(this));
        getIvRight().setImageResource(R.drawable.history_edit);
        getIvRight().setVisibility(VISIBLE);
        getIvRight().setOnClickListener(
                new EditClickListener(this));
    }

    public void setOnActionBarClickListener(ActionBarClickListener listener) {
        clickListener = listener;
    }

    public interface ActionBarClickListener {
    }

}

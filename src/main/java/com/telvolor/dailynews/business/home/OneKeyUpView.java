/*
 * Back-to-top control for the news tab: tapping its icon scrolls the fragment's list to position
 * 0, clears the fragment's oneKeyUpShowed flag, hides the fragment's one-key view and records a
 * click event. The note text beside the icon is toggled by changeNoteVisable, which the countdown
 * callback calls once the fragment's timer reaches zero.
 */
package com.telvolor.dailynews.business.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.framework_login.R;

import java.util.HashMap;

import util2.Logger;
import analytics.EventCollector;

public class OneKeyUpView extends ConstraintLayout {
    public interface OnOneKeyClickListener {

    }

    private TextView mNoteTextView;
    /**
     * Only the two-argument constructor sets this field; the click handler casts it to
     * OneKeyClickHandler to reach the fragment, so it must be that type and non-null before any
     * tap.
     */
    private OnOneKeyClickListener mOneKeyClickListener;

    public OneKeyUpView(@NonNull Context context, OnOneKeyClickListener listener) {
        super(context);
        this.mOneKeyClickListener = listener;
        initView(context);
    }

    public OneKeyUpView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public OneKeyUpView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OneKeyUpView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public OneKeyUpView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_one_key_up, this);
        ImageView iconButton = inflate.findViewById(R.id.btn_top);
        mNoteTextView = inflate.findViewById(R.id.tv_note);
        iconButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsTabFragment fragment = ((OneKeyClickHandler) mOneKeyClickListener).fragment;
                // A tap does nothing while the fragment has no recycler view.
                if (fragment.mRecyclerView != null) {
                    fragment.mRecyclerView.scrollToPosition(0);
                    fragment.oneKeyUpShowed = false;
                    fragment.mOneKeyView.setVisibility(View.GONE);
                    Context context = fragment.mContext;
                    HashMap<String, String> classContext = new HashMap<>();
                    if (context == null) {
                        Logger.d("PlayItStatusHelper", "iContext is null");
                        context = null;
                    }
                    // The event is sent as "click_ve" with "pve_cur" set to the back-to-top path,
                    // and it is skipped with a warning when the fragment's context is null.
                    classContext.put("pve_cur", "/home/back_to_top");
                    if (context == null || TextUtils.isEmpty("click_ve")) {
                        Logger.w("PlayItStatusHelper", "can't collect()");
                    } else {
                        EventCollector.onEvent(context, "click_ve", classContext);
                    }
                }
            }
        });
    }

    /**
     * Flips the note between VISIBLE and INVISIBLE, so the layout keeps its space either way; with
     * no note view it does nothing.
     */
    public void changeNoteVisable() {
        if (mNoteTextView != null) {
            if (mNoteTextView.getVisibility() == View.VISIBLE) {
                mNoteTextView.setVisibility(View.INVISIBLE);
            } else {
                mNoteTextView.setVisibility(View.VISIBLE);
            }
        }
    }
}

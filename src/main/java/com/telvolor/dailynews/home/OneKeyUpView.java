/*
 * Inflates a floating layout with a close button and a note text into this ConstraintLayout. Every
 * constructor calls initView, but only the one taking a OneKeyClickListener stores the listener.
 * The close button's click handler needs that listener to scroll a news tab to the top.
 * changeNoteVisable flips the note between visible and invisible.
 */
package com.telvolor.dailynews.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvolor.dailynews.R;

import common.ui.OneKeyUpClickHandler;

public class OneKeyUpView extends ConstraintLayout {


    /**
     * Stays null unless the listener constructor was used.
     */
    private OneKeyClickListener mOneKeyClickListener;

    private TextView mNoteTextView;

    public OneKeyUpView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * Sets the listener before initView, although the click handler reads the field only at click
     * time.
     */
    public OneKeyUpView(@NonNull Context context, OneKeyClickListener listener) {
        super(context);
        mOneKeyClickListener = listener;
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
        // Passing this as the root attaches the inflated layout to this view and returns this
        // view, so the lookups below search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_float_clean_up, this);
        ImageView closeBtn = (ImageView) view.findViewById(R.id.close_btn);
        mNoteTextView = (TextView) view.findViewById(R.id.note_text_view);
        closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Only the listener constructor sets mOneKeyClickListener; without it the click does
                // nothing. Otherwise the casts require it to be a OneKeyUpClickHandler whose fragment
                // is a NewsTabFragment, or the click throws.
                if (mOneKeyClickListener == null) {
                    return;
                }
                NewsTabFragment.scrollToTop((NewsTabFragment) ((OneKeyUpClickHandler) mOneKeyClickListener).fragment);
            }
        });
    }

    /**
     * Toggles between VISIBLE and INVISIBLE, so the note keeps its space; a note set to GONE
     * becomes VISIBLE. Does nothing if the text view was not found.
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


    /**
     * Declares no methods; the click handler casts it to OneKeyUpClickHandler to reach its
     * fragment.
     */
    public interface OneKeyClickListener {
    }
}

/*
 * Variant of the action bar that inflates a second layout containing an extra clickable area. That
 * area is reported to the listener as button 4, and it shows the comment count in its own text
 * view instead of the usual comment counter.
 */
package com.telvolor.dailynews.business.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.framework_login.R;

import common.ClickAction;

public class CommentFunView2 extends CommentFunView {
    public CommentFunView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final View inflateLayout(Context context) {
        // Called during the superclass constructor through initView, before this class's
        // constructor body runs.
        return View.inflate(context, R.layout.layout_comment_fun_view_2, this);
    }

    /**
     * Declared without an initializer, so the value assigned in initView during the super
     * constructor survives. An explicit initializer would run afterwards and reset it to null.
     */
    public TextView tvAltCount;

    @Override
    public final void initView(Context context) {
        super.initView(context);

        findViewById(R.id.cl_alt).setOnClickListener(new ClickAction() {
            @Override
            public void onClickAction() {
                if (onBtClickListener != null) {
                    onBtClickListener.onButtonClick(4);
                }

            }
        });

        tvAltCount = findViewById(R.id.tv_alt);
    }

    @Override
    public final void setCommentCount(int count){
        // The inherited comment counter stays hidden whatever the count. The extra area applies
        // the same positive-count and "1k+" rules instead.
        tvCommentCount.setVisibility(INVISIBLE);

        tvAltCount.setVisibility(count>0?VISIBLE:INVISIBLE);
        tvAltCount.setText(formatCount(count));
    }
}

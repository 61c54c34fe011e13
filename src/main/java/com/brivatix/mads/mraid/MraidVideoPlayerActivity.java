/*
 * Activity that plays an MRAID video: onCreate builds a VideoViewController from the launching
 * intent's extras, with this activity as both its context and its ContentHost, and show calls back
 * into onSetContentView to install the controller's layout.
 */
package com.brivatix.mads.mraid;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

public class MraidVideoPlayerActivity extends Activity implements BaseVideoViewController.ContentHost {
    public static final int DEFAULT_FLAG = 0;

    @Nullable
    private BaseVideoViewController controller;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry extras with a "video_url" entry, which the controller reads from
        // this bundle.
        controller = new VideoViewController(this, getIntent().getExtras(), this);
        controller.show();
    }

    @Override
    public void onSetContentView(final View view) {
        setContentView(view);
    }

}

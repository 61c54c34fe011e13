/*
 * Click listener that closes the video player activity hosting the given controller; the cast
 * requires that host type.
 */
package com.brivatix.mads.mraid;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final BaseVideoViewController code;

    public CloseClickListener(BaseVideoViewController code) {
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        ((MraidVideoPlayerActivity) code.getContentHost()).finish();
    }
}

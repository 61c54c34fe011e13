package com.brivatix.mads.mraid;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final MraidVideoController code;

    public CloseClickListener(MraidVideoController code) {
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        ((MraidVideoPlayerActivity) code.getActivity()).finish();
    }
}

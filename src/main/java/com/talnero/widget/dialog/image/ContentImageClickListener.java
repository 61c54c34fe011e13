package com.talnero.widget.dialog.image;

import android.view.View;

/**
 * Click listener that passes every click on to the given image dialog controller's confirm(); it
 * is used for the single flat button.
 */
public final class ContentImageClickListener implements View.OnClickListener {

    public final ContentImageDialog.ImageController controller;

    public ContentImageClickListener(ContentImageDialog.ImageController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        controller.confirm();
    }
}

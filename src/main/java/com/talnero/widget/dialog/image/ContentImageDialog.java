/*
 * Builds a dialog that shows a configurable content image with either one flat button or the
 * presenter's standard buttons. The Builder holds an ImageController. Its bindView fills or hides
 * the image from config.contentImage, and its bindButtons picks the button layout from
 * config.showFlatButton.
 */
package com.talnero.widget.dialog.image;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnero.widget.R;
import com.talnero.widget.dialog.base.DialogBuilder;
import com.talnero.widget.dialog.base.DialogPresenter;
import com.talnero.widget.dialog.base.SIDialogFragment;

import viewutil.ClickUtil;

public class ContentImageDialog extends SIDialogFragment {


    public static Builder builder() {
        return new Builder();
    }

    public static final class ImageController extends DialogPresenter {

        @Override
        public final int getLayoutId() {
            return R.layout.widget_dialog_content_image_layout;
        }

        @Override
        public final void bindView(View root) {
            super.bindView(root);
            View contentImageView = root.findViewById(R.id.content_img);
            // A contentImage of -1 means no image; in that case, or when config is missing, the
            // image view is hidden rather than left empty.
            if (contentImageView != null
                    && config != null && config.contentImage != -1) {
                ClickUtil.setImageRes((ImageView) contentImageView, config.contentImage);
            } else if (contentImageView != null) {
                contentImageView.setVisibility(View.GONE);
            }
        }

        @Override
        public final void bindButtons(View root) {
            // Flat mode hides the operate_view group and uses widget_button alone. The button
            // keeps its layout text when okButton is empty, and a click on it runs confirm().
            if (config != null && config.showFlatButton) {
                View viewGroup = root.findViewById(R.id.operate_view);
                viewGroup.setVisibility(View.GONE);
                View button = root.findViewById(R.id.widget_button);
                if (button != null) {
                    if (!TextUtils.isEmpty(config.okButton)) {
                        ((TextView) button).setText(config.okButton);
                    }
                    button.setOnClickListener(new ContentImageClickListener(this));
                }
            } else {
                // Otherwise widget_button is hidden and the inherited button binding handles the
                // rest of the layout.
                root.findViewById(R.id.widget_button).setVisibility(View.GONE);
                super.bindButtons(root);
            }

        }
    }

    public static final class Builder extends DialogBuilder<Builder> {

        public final ImageController controller = new ImageController();


        @Override
        public final DialogPresenter build() {
            return controller;
        }
    }
}

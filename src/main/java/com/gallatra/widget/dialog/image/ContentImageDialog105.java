/*
 * Provides the image dialog again, with its own _105 layouts and a Builder that passes
 * ContentImageDialog105.class to DialogBuilder. ContentView shows or hides the image based on
 * params.imageResId, and sets button text, click handling and cancel visibility from params.
 * initView and initButtons are final, so HorizontalBtnContentView changes only the layout
 * resource.
 */
package com.gallatra.widget.dialog.image;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallatra.widget.R;
import com.gallatra.widget.dialog.base.SIDialogFragment;

import core.dialog.BaseController;
import core.dialog.DialogBuilder;
import core.image.ImageUtils;

/**
 * 自定义内容dialog
*
*/
public class ContentImageDialog105 extends SIDialogFragment {

    /**
     * Builds with the default ContentView.
     */
    public static ContentImageDialog105.Builder builder() {
        return new ContentImageDialog105.Builder();
    }

    public static ContentImageDialog105.Builder builder(boolean horizontalBtn) {
        return new ContentImageDialog105.Builder(horizontalBtn);
    }


    public static class ContentView extends BaseController {

        @Override
        public int getLayoutId() {
            return R.layout.widget_dialog_content_image_layout105;
        }

        @Override
        public final void initView(View root) {
            super.initView(root);
            View contentImgView = root.findViewById(R.id.content_img);
            if (contentImgView != null){
                // Hidden when params is null or imageResId is -1.
                if (params != null && params.imageResId != -1){
                    ImageUtils.setImageRes((ImageView) contentImgView, params.imageResId);
                }else {
                    contentImgView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public final void initButtons(View rootView) {
            View ok = rootView.findViewById(R.id.quit_ok);
            View cancel = rootView.findViewById(R.id.quit_cancel);

            if (ok != null) {
                // A null or empty okText leaves the layout's own text.
                if (!TextUtils.isEmpty(params.okText)) {
                    ((TextView) ok).setText(params.okText);
                }
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onOkClick();
                    }
                });
            }

            if (cancel != null) {
                // With showCancel false, the cancel view is hidden and gets no click listener.
                if (params.showCancel) {
                    if (!TextUtils.isEmpty(params.cancelText)) {
                        ((TextView) cancel).setText(params.cancelText);
                    }
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onCancelClick();
                        }
                    });
                } else {
                    cancel.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Shares all behaviour with ContentView except the layout.
     */
    public static final class HorizontalBtnContentView extends ContentView {

        @Override
        public final int getLayoutId() {
            return R.layout.widget_dialog_content_horizontal_btn_mage_layout105;
        }
    }


    public static final class Builder extends DialogBuilder<ContentImageDialog105.Builder> {

        /**
         * Chosen once in the constructor and returned by every getContentView call.
         */
        public final ContentView contentView;

        public Builder() {
            super(ContentImageDialog105.class);
            contentView = new ContentView();
        }

        public Builder(boolean horizontalBtn){
            super(ContentImageDialog105.class);
            // true maps to HorizontalBtnContentView and false to the default ContentView.
            if(horizontalBtn){
                contentView = new HorizontalBtnContentView();
            }else {
                contentView = new ContentView();
            }
        }

        @Override
        public final BaseController getContentView() {
            return contentView;
        }
    }

}

/*
 * Adds an optional checkbox row to the image dialog by subclassing ContentImageDialog and its
 * ContentView. CheckboxContentView uses its own layout and runs the parent's image and button
 * setup. Then, if params.showCheckbox is set, it inflates a ViewStub into the row, applies the
 * icon and label from params, and attaches a CheckboxClickListener given this controller and the
 * icon view. The Builder always uses this controller and passes ContentImageDialog104.class to
 * DialogBuilder.
 */
package com.gallatra.widget.dialog.image;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallatra.widget.R;

import core.dialog.BaseController;
import core.dialog.DialogBuilder;
import core.image.ImageUtils;

/**
 * 带选中框的提示消息样式窗口
*
*/
public class ContentImageDialog104 extends ContentImageDialog {

    /**
     * Named build rather than builder: the inherited static builder() still returns
     * ContentImageDialog.Builder, which creates the base dialog.
     */
    public static Builder build() {
        return new Builder();
    }

    public static final class CheckboxContentView extends ContentView{
        /**
         * Starts false for each new controller; no code in this class changes it.
         */
        public boolean checkboxChecked = false;

        @Override
        public final int getLayoutId() {
            return R.layout.widget_dialog_104_content_image_layout;
        }

        @Override
        public final void initView(View root) {
            super.initView(root);
            if (params.showCheckbox) {
                // A ViewStub inflates only once, since inflate replaces it in the hierarchy, so a
                // second initView on the same root would find no stub.
                View checkboxLayout = ((ViewStub) root.findViewById(R.id.checkbox_view_stub)).inflate();
                final ImageView checkboxImageView = checkboxLayout.findViewById(R.id.checkbox);
                // A value of -1 keeps the icon defined by the layout.
                if (params.checkboxResId != -1){
                    ImageUtils.setImageRes(checkboxImageView, params.checkboxResId);
                }
                TextView checkinfo = checkboxLayout.findViewById(R.id.checkinfo);
                // An empty checkboxText keeps the label from the layout.
                if (!TextUtils.isEmpty(params.checkboxText)) {
                    checkinfo.setText(params.checkboxText);
                }
                checkboxLayout.setOnClickListener(new CheckboxClickListener(this, checkboxImageView));
            }
        }

        @Override
        public final void onOkClick() {
            super.onOkClick();
        }

        @Override
        public final void onCancelClick() {
            super.onCancelClick();
        }
    }

    public static final class Builder extends DialogBuilder<ContentImageDialog104.Builder> {

        public final CheckboxContentView contentView = new CheckboxContentView();

        public Builder() {
            super(ContentImageDialog104.class);
        }

        @Override
        public final BaseController getContentView() {
            return contentView;
        }
    }

}

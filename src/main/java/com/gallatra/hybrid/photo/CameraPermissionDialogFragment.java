/*
 * Builds a dialog that asks for camera permission. The static builder returns a Builder whose
 * arguments mark the dialog as cancelable and ask for a cancel control, and whose getContent
 * returns its own CameraContent controller. CameraContent supplies the layout id and, in
 * bindContent, fills in the image, the message, the authorize button and one inflated permission
 * row. It sends the authorize click to onConfirmClick and the quit click to onCancelClick.
 * Back-key presses fetch the controller and are then passed on to the base handler.
 */
package com.gallatra.hybrid.photo;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallatra.hybrid.R;
import com.gallatra.widget.dialog.base.SIDialogFragment;

import melletor.dialog.BaseController;
import melletor.dialog.DialogBuilder;
import melletor.image.ImageUtils;

public class CameraPermissionDialogFragment extends SIDialogFragment
{
    /**
     * The caller configures the returned builder; its content field is the controller that gets
     * bound into the dialog view.
     */
    public static CameraPermissionDialogFragment.Builder builder()
    {
        return new CameraPermissionDialogFragment.Builder();
    }

    @Override
    public boolean handleOnKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            CameraContent content = (CameraContent) getController();
            content.getClass();
        }
        // Every key, including back, falls through to the base handler, so this override never
        // consumes the press itself.
        return super.handleOnKeyDown(keyCode, event);
    }

    @Override
    public int navColor()
    {
        // Returns a colour resource id, not a resolved colour int.
        return R.color.anyshare_common_mask_background_color;
    }

    public static final class Builder extends DialogBuilder
    {
        /**
         * One controller is created eagerly per builder, and getContent always returns this same
         * instance.
         */
        public final CameraContent content = new CameraContent();

        public Builder()
        {
            super(CameraPermissionDialogFragment.class);
            arguments.putBoolean("dialog_could_cancel", true);
            arguments.putBoolean("show_cancel", true);
        }

        @Override
        public final BaseController getContent()
        {
            return content;
        }
    }

    public static final class CameraContent extends BaseController
    {
        @Override
        public final int getLayoutId()
        {
            return R.layout.hybrid_dialog_image_content_layout;
        }

        @Override
        public final void bindContent(View contentView)
        {
            ImageView contentImg = (ImageView) contentView.findViewById(R.id.content_img);
            ImageUtils.loadImage(contentImg, R.drawable.permission_top_camera);

            TextView msgView = (TextView) contentView.findViewById(R.id.msg_view);
            msgView.setText(R.string.hybrid_camera_permission_dialog_msg_top);

            // The generic widget_button view becomes the authorize button; its text is set here
            // rather than taken from the layout.
            final TextView jumpSetBtn = (TextView) contentView.findViewById(R.id.widget_button);
            jumpSetBtn.setText(R.string.string_authorize_now_caps);
            jumpSetBtn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public final void onClick(View v)
                {
                    onConfirmClick();
                }
            });

            View quitBtn = contentView.findViewById(R.id.quit_cancel);
            quitBtn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public final void onClick(View v)
                {
                    onCancelClick();
                }
            });

            // The container is cast to LinearLayout but held as a ViewGroup, since only addView is
            // used on it.
            ViewGroup rootView = (LinearLayout) contentView.findViewById(R.id.container_view);
            int textResource = R.string.hybrid_camera_permission_dialog_msg;
            // Because it is inflated with a null parent, the row's root layout attributes from XML
            // are dropped, and addView gives it the container's default layout params.
            View itemView = View.inflate(context, R.layout.widget_permission_dialog_item_view, null);
            rootView.addView(itemView);
            ImageView itemImage = (ImageView) itemView.findViewById(R.id.permission_item_icon);
            // The row's icon is hidden, so only its message text shows.
            itemImage.setVisibility(View.GONE);
            TextView itemText = (TextView) itemView.findViewById(R.id.permission_item_text);
            itemText.setText(textResource);

            final LinearLayout dialogContent = (LinearLayout) contentView.findViewById(R.id.dialog_content);
            // Setting even a null listener makes the inner panel clickable, so taps on it are
            // consumed there and do not reach the backdrop listener below.
            dialogContent.setOnClickListener(null);

            // Clicks on the backdrop do nothing
            contentView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public final void onClick(View v)
                {
                }
            });
        }
    }
}

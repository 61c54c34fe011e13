/*
 * Provides a confirm dialog whose builder picks one of two controllers by a flag, and whose
 * message text can be replaced while it is shown.
 */
package com.gallatra.widget.dialog.confirm;

import android.widget.TextView;

import com.gallatra.widget.R;
import com.gallatra.widget.dialog.base.SIDialogFragment;

import melletor.confirm.ConfirmController;
import melletor.confirm.ConfirmVariantController;
import melletor.dialog.BaseController;
import melletor.dialog.DialogBuilder;
import melletor.dialog.DialogController;

public class ConfirmDialogFragment extends SIDialogFragment {

    public static ConfirmBuilder builder(boolean show) {
        return new ConfirmBuilder(show);
    }

    @Override
    public int navColor() {
        return R.color.anyshare_common_mask_background_color;
    }

    public void updateMessage(String message) {
        DialogController controller = getController();
        // Nothing happens if there is no controller, if it is not a ConfirmController, or if its
        // messageView is null.
        if (controller != null && controller instanceof ConfirmController) {
            TextView tvMessage = ((ConfirmController) controller).messageView;
            if (tvMessage != null) {
                tvMessage.setText(message);
            }
        }
    }

    public static final class ConfirmBuilder extends DialogBuilder<ConfirmBuilder> {

        public final ConfirmController controller;

        public ConfirmBuilder(boolean show) {
            super(ConfirmDialogFragment.class);
            // true selects ConfirmVariantController and false selects ConfirmController. The class
            // handed to the superclass is this fragment.
            if (show) {
                controller = new ConfirmVariantController();
            } else {
                controller = new ConfirmController();
            }
        }

        @Override
        public final BaseController createController() {
            // The same instance is returned on every call, so settings made on builder.controller
            // are the ones the fragment uses.
            return controller;
        }
    }
}

/*
 * Builds a confirm dialog whose presenter is a ConfirmDialogController, and lets callers change
 * the shown message after the dialog exists. The Builder owns one controller instance and returns
 * it from build(), and updateMessage later reaches that kind of controller through
 * getController().
 */
package com.talnero.widget.dialog.confirm;

import dialogcontroller.ConfirmDialogController;

import com.talnero.widget.dialog.base.DialogBuilder;
import com.talnero.widget.dialog.base.DialogContract;
import com.talnero.widget.dialog.base.DialogPresenter;
import com.talnero.widget.dialog.base.SIDialogFragment;

public class ConfirmDialogFragment extends SIDialogFragment {

    public static Builder builder() {
        return new Builder();
    }

    /**
     * 更新message内容
     *
     * @param msgText 更新的内容
     */
    public void updateMessage(String msgText) {
        // This does nothing when no controller is attached, when the controller is another type,
        // or when its message view has not been bound yet.
        DialogContract controller = getController();

        if (controller == null || !(
                controller instanceof ConfirmDialogController)) {
            return;
        }
        ConfirmDialogController confirmController = (ConfirmDialogController) controller;

        if (confirmController.messageView != null) {
            confirmController.messageView.setText(msgText);
        }
    }

    public static final class Builder extends DialogBuilder<Builder> {

        /**
         * build() returns this same instance on every call, so configure it before building.
         */
        public final ConfirmDialogController controller = new ConfirmDialogController();


        @Override
        public final DialogPresenter build() {
            return controller;
        }
    }
}

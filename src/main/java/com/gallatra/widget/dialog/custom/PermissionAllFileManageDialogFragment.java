/*
 * Shows a dialog about all-files access whose layout depends on the device ROM. The builder
 * creates a PermissionController and stores false under "dialog_could_cancel" in its args. The
 * controller picks a layout, then wires the cancel and allow buttons to the BaseController
 * callbacks onCancelClicked and onAllowClicked.
 */
package com.gallatra.widget.dialog.custom;

import android.view.View;
import android.widget.TextView;

import com.gallatra.widget.R;
import com.gallatra.widget.dialog.base.SIDialogFragment;

import melletor.device.RomChecker;
import melletor.dialog.BaseController;
import melletor.dialog.DialogBuilder;

public class PermissionAllFileManageDialogFragment extends SIDialogFragment {

    public static PermissionBuilder builder() {
        return new PermissionBuilder();
    }

    @Override
    public int navColor() {
        return R.color.color_8000000;
    }

    public static final class PermissionBuilder extends DialogBuilder {

        public final PermissionController controller;

        public PermissionBuilder() {
            super(PermissionAllFileManageDialogFragment.class);
            controller = new PermissionController();

            // The flag goes into the args inherited from DialogBuilder, under the key
            // "dialog_could_cancel".
            args.putBoolean("dialog_could_cancel", false);
        }

        @Override
        public final BaseController createController() {
            return controller;
        }
    }


    public static final class PermissionController extends BaseController {

        public final boolean showLogo;

        public PermissionController() {
            showLogo = true;
        }

        @Override
        public final int getLayoutId() {
            // The checks run in a fixed order and the first matching ROM wins. A device matching
            // none of them gets the default layout.
            if (RomChecker.isRom("VIVO")) {
                return R.layout.permission_all_file_manage_dialog_vivo;
            }
            if (RomChecker.isRom("EMUI")) {
                return R.layout.permission_all_file_manage_dialog_huawei;
            }
            if (RomChecker.isRom("GOOGLE")) {
                return R.layout.permission_all_file_manage_dialog_google;
            }
            if (RomChecker.isRom("MIUI")) {
                return R.layout.permission_all_file_manage_dialog_mi;
            }
            if (RomChecker.isRom("SAMSUNG")) {
                return R.layout.permission_all_file_manage_dialog_samsung;
            }
            if (RomChecker.isRom("OPPO")) {
                return R.layout.permission_all_file_manage_dialog_oppo;
            }
            return R.layout.permission_all_file_manage_dialog_default;
        }

        @Override
        public final void bindView(View view) {
            // Every layout that getLayoutId can return needs cancel_btn and allow_btn, because
            // both are used without a null check.
            TextView cancelView = view.findViewById(R.id.cancel_btn);
            TextView sureView = view.findViewById(R.id.allow_btn);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCancelClicked();
                }
            });
            sureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAllowClicked();
                }
            });
            // The ll_logo_bg view is only looked up when showLogo is false, so only then must the
            // layout contain it.
            if (!showLogo) {
                view.findViewById(R.id.ll_logo_bg).setVisibility(View.GONE);
            }
        }
    }
}

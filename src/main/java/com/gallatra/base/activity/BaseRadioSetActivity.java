/*
 * Base for dialog-style settings screens: onCreate fixes the orientation, inflates a shared
 * container dialog layout, sets its title from getTitleRes and calls initContainerView. It then
 * wires the ok and cancel buttons to the onOkAction and onCancelAction hooks, which do nothing
 * here so subclasses supply the behaviour. finish plays a dialog exit animation.
 */
package com.gallatra.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gallatra.base.core.utils.device.DeviceHelper;
import com.gallatra.frame.R;
import com.talnero.core.utils.Utils;

public class BaseRadioSetActivity extends BaseActivity {

    public void onCancelAction() {
    }

    public void onOkAction() {
    }

    public int getTitleRes() {
        return -1;
    }

    public void initContainerView() {
    }

    private void initButtonView() {
        findViewById(R.id.quit_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseRadioSetActivity.this.onOkAction();
            }
        });
        findViewById(R.id.quit_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseRadioSetActivity.this.onCancelAction();
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tablets follow the sensor (4), phones stay in portrait (1)
        Utils.setScreenOrientation(this, DeviceHelper.getDeviceType(this) == DeviceHelper.DEVICETYPE.DEVICE_PAD ? 4 : 1);
        // Orientation is requested before super.onCreate, ahead of any layout being inflated.
        super.onCreate(bundle);
        setContentView(R.layout.widget_container_dialog_layout);
        ((TextView) findViewById(R.id.title_text)).setText(getTitleRes());
        // Runs after setContentView, so subclass code can find views inside the container layout.
        initContainerView();
        initButtonView();
        // getWindow is checked for null before the navigation bar colour is applied.
        if (getWindow() != null) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.anyshare_common_mask_background_color));
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish so these animations replace the default exit transition.
        overridePendingTransition(R.anim.bf_common_dialog_stable, R.anim.bf_common_dialog_out);
    }

    @Override
    public boolean isUseWhiteTheme() {
        return true;
    }

    @Override
    public boolean isLightNavBar() {
        return false;
    }

    @Override
    public int getPrimaryDarkColorReal() {
        return R.color.transparent;
    }

    @Override
    public String getFeatureId() {
        return "Settings";
    }
}

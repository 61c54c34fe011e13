/*
 * Dialog-style base activity that shows a titled window with OK and Cancel buttons, leaving the
 * content and button actions to subclasses. onCreate sets the orientation, drops the title bar,
 * inflates the shared layout and sets the title from getTitleRes. It then calls the
 * initContainerView hook and wires both buttons to their action hooks. finish plays a dialog exit
 * animation.
 */
package com.talnero.base.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.talnero.core.utils.Utils;
import com.talnero.frame.R;

public class BaseRadioSetActivity extends BaseActivity {

    /**
     * Subclasses must override this, since -1 is no valid string resource and setText in onCreate
     * would throw.
     */
    public int getTitleRes() {
        return -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // pads follow the sensor, other devices stay in portrait
        Utils.m(this,
                Utils.d(this) == Utils.DEVICETYPE.DEVICE_PAD ? 4
                        : 1);
        // Must precede setContentView, because window features cannot be requested once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_container_dialog_layout);

        TextView titleView = (TextView) findViewById(R.id.title_text);
        titleView.setText(getTitleRes());
        // Runs after the layout is inflated, so overrides can find its views.
        initContainerView();
        initButtonView();
    }

    public void initContainerView() {
    }

    private void initButtonView() {
        findViewById(R.id.quit_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOkAction();
            }
        });
        findViewById(R.id.quit_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelAction();
            }
        });
    }

    public void onOkAction(){
    }

    public void onCancelAction() {

    }

    @Override
    public void finish() {
        super.finish();
        // Called right after finish so that it replaces the default exit transition.
        overridePendingTransition(R.anim.bf_common_dialog_stable, R.anim.bf_common_dialog_out);
    }

    @Override
    public String getFeatureId() {
        return "Settings";
    }


    @Override
    public boolean isUseWhiteTheme() {
        return true;
    }

    @Override
    public int getPrimaryDarkColor() {
        return R.color.common_color_transparent;
    }

}

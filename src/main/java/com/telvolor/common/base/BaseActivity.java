/*
 * Base activity that can hide the support action bar before creation, paints the navigation bar
 * with a colour resource after creation, and shows short toasts from any thread. showToast posts
 * to the UI thread, which calls the static makeToast, which in turn calls the private
 * showToastMessage. setHideTitleBar only takes effect if it is called before onCreate runs.
 */
package com.telvolor.common.base;

import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.telvolor.common.R;

public class BaseActivity extends AppCompatActivity {
    /**
     * Read only in onCreate, so changing it afterwards neither hides nor shows the bar.
     */
    private boolean isHideTitleBar = false;

    public void setHideTitleBar(boolean hideTitleBar) {
        this.isHideTitleBar = hideTitleBar;
    }

    public static void makeToast(BaseActivity baseActivity, String str) {
        baseActivity.showToastMessage(str);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void showToast(final String str) {
        // Posting through runOnUiThread lets worker threads call this, because the toast is then
        // built and shown on the UI thread.
        runOnUiThread(() -> makeToast(this, str));
    }

    private void showToastMessage(String str) {
        Toast makeText = Toast.makeText(this, str, Toast.LENGTH_SHORT);
        makeText.show();
    }

    public void toastResultInUi(final String str) {
        if (isDestroyed()) {
            showToast(str);
            return;
        }
        showToast(str);
    }

    private void setNavigationBar() {
        Window window = getWindow();
        window.setNavigationBarColor(getResources().getColor(R.color.black_bg_color));
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (isHideTitleBar && getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        super.onCreate(bundle);
        setNavigationBar();
    }
}

package com.talnero.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's pages: a page names its feature and the page it came from, and says whether
 * it uses the white theme, whose status bar takes the page's primary dark colour.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract String getFeatureId();

    public String getPvePre() {
        return "default";
    }

    public boolean isUseWhiteTheme() {
        return true;
    }

    public boolean isStatusBarTintEnable() {
        return false;
    }

    public int getPrimaryColor() {
        return android.R.color.white;
    }

    public int getPrimaryDarkColor() {
        return android.R.color.white;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isStatusBarTintEnable()) {
            getWindow().setStatusBarColor(getResources().getColor(getPrimaryDarkColor(), getTheme()));
        }
    }
}

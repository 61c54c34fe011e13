/*
 * Resolves the operates-view style that the download and operations widgets use to pick their
 * drawables and animation folder. Each call first reads the "operates_view_style" preference, and
 * a non-empty stored name overrides the cached value. When nothing is stored or cached, style A is
 * used. The result is kept in a static field, so later calls without a stored value return the
 * earlier result.
 */
package com.talnero.listplayer.widget;

import app.AppContextHolder;

import android.text.TextUtils;

import java.util.HashMap;

import util2.ConfigManager;
import util2.PrefStore;

public final class VideoOperatesViewHelper {
    public static final class OperatesViewAbTest {
        /**
         * Shared across the process; null until the first resolution.
         */
        public static OperatesViewStyle currentStyle;

        public enum OperatesViewStyle {
            A, B, C, D
        }
    }

    // A locally stored style takes precedence; otherwise falls back to style A
    public static OperatesViewAbTest.OperatesViewStyle getOperatesViewStyle() {
        // A stored name that is not one of A to D makes valueOf throw here, because this lookup
        // sits outside the try below.
        if (!TextUtils.isEmpty(new PrefStore(AppContextHolder.appContext, "operates_view_style").getString("operates_view_style", null))) {
            OperatesViewAbTest.currentStyle = OperatesViewAbTest.OperatesViewStyle.valueOf(new PrefStore(AppContextHolder.appContext, "operates_view_style").getString("operates_view_style", null));
        }
        if (OperatesViewAbTest.currentStyle == null) {
            HashMap defaults = AppContextHolder.defaults;
            ConfigManager localAbConfigManager = ConfigManager.get();
            // Here style is the name of A, so the lookup below yields A, and the catch also
            // assigns A.
            String style = OperatesViewAbTest.OperatesViewStyle.A.toString();
            ConfigManager.Provider provider = ((ConfigManager.Provider) localAbConfigManager);
            try {
                OperatesViewAbTest.currentStyle = OperatesViewAbTest.OperatesViewStyle.valueOf(style);
            } catch (Exception ignored) {
                OperatesViewAbTest.currentStyle = OperatesViewAbTest.OperatesViewStyle.A;
            }
        }
        return OperatesViewAbTest.currentStyle;
    }

}

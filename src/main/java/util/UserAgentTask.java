/*
 * Background task that finds the WebView user-agent string and hands it to UserAgentCallback. It
 * looks first in the AppGlobals map under "ua", then in the "device_settings" preferences, and
 * only then builds the string from WebSettings. Each value it finds is written back to the earlier
 * layers, so later runs stop sooner.
 */
package util;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.global.AppGlobals;
import background.BackgroundTasks;

public final class UserAgentTask extends BackgroundTasks.BackgroundTask {
    public final List items;

    public UserAgentTask(ArrayList list) {
        super();
        items = list;
    }

    @Override
    public final void run() {
        Analytics.checkNotNull("ua");
        HashMap values = AppGlobals.valueMap;
        Object value;
        // The lookup holds the map's monitor, so it cannot interleave with code that writes under
        // the same lock.
        synchronized (values) {
            value = values.get("ua");
        }
        String valueToString = (String) value;
        if (TextUtils.isEmpty(valueToString)) {
            Context appContext = AppGlobals.appContext;
            valueToString = appContext.getSharedPreferences("device_settings", 0).getString("WebSettings_UA", "");
            if (!TextUtils.isEmpty(valueToString)) {
                AppGlobals.putValue(valueToString, "ua");
            } else {
                try {
                    // WebSettings is built by reflection, without a WebView; any throwable, such
                    // as a missing constructor, falls back to creating a real WebView instead.
                    Constructor<WebSettings> declaredConstructor = WebSettings.class.getDeclaredConstructor(Context.class, WebView.class);
                    declaredConstructor.setAccessible(true);
                    valueToString = declaredConstructor.newInstance(AppGlobals.appContext, null).getUserAgentString();
                    declaredConstructor.setAccessible(false);
                } catch (Throwable unused) {
                    try {
                        valueToString = new WebView(AppGlobals.appContext).getSettings().getUserAgentString();
                    } catch (Throwable unused2) {
                    }
                }
                // If both attempts fail, nothing is stored and the next run tries again, but the
                // callback still receives the empty value.
                if (!TextUtils.isEmpty(valueToString)) {
                    appContext.getSharedPreferences("device_settings", 0).edit().putString("WebSettings_UA", valueToString).apply();
                    AppGlobals.putValue(valueToString, "ua");
                }
            }
        }
        BackgroundTasks.execute(new UserAgentCallback(this, valueToString));
    }

}

/*
 * Sends app analytics events to Firebase Analytics through the shared application context, and
 * tracks page visits with a static PageState. onPageIn stores the page name in pageInfo and logs
 * "PageIn"; onPageOut logs "PageOut" only for that same name, so calls must come in as in, then
 * out, for the same page. The start and stop hooks do nothing.
 */
package tracking;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

import analytics.BaseAnalyticsTracker;
import analytics.PageParams;
import app.AppContextHolder;

public final class AnalyticsTracker extends BaseAnalyticsTracker {
    public static final PageState pageInfo = new PageState();

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void logEvent2(Context context, String str) {
        // Logs the event with no parameters at all.
        FirebaseAnalytics.getInstance(context).logEvent(str, null);
    }

    @Override
    public final void logEventWithLabel(Context context, String str, String str2) {
        Bundle newBundleWithString = new Bundle();
        newBundleWithString.putString("label", str2);
        FirebaseAnalytics.getInstance(context).logEvent(str, newBundleWithString);
    }

    @Override
    public final void logEventWithParams(Context context, String str, HashMap<String, String> hashMap) {
        // Entries with a null key or value are dropped, since only String pairs go into the
        // Bundle; an empty map still logs the event with an empty Bundle.
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (!(key == null || value == null)) {
                bundle.putString(key, value);
            }
        }
        FirebaseAnalytics.getInstance(context).logEvent(str, bundle);
    }

    @Override
    public final void onPageOut(String str, PageParams pageContext, String str2) {
        // The page name is str; the pageContext and str2 arguments are not used.
        Context context = AppContextHolder.appContext;
        // The name must be non-null because equals is called on it; before any onPageIn,
        // lastPageName is null and nothing is logged.
        String name = str;
        // PageOut is logged only when the name matches the one onPageIn last recorded.
        if (!name.equals(pageInfo.lastPageName)) {
            return;
        }
        System.currentTimeMillis();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        FirebaseAnalytics.getInstance(context).logEvent("PageOut", bundle);
    }

    @Override
    public final void onPageIn(String str, PageParams pageContext, String str2) {
        Context context = AppContextHolder.appContext;
        String name = str;
        System.currentTimeMillis();
        PageState pageState = pageInfo;
        // A later page-in overwrites the stored name, so after pages A then B, onPageOut for A is
        // ignored.
        if (!name.equals(pageState.lastPageName)) {
            pageState.lastPageName = name;
        }
        Bundle newBundleWithString = new Bundle();
        newBundleWithString.putString("name", name);
        FirebaseAnalytics.getInstance(context).logEvent("PageIn", newBundleWithString);
    }

    public static final class PageState {
        public String lastPageName;
    }
}

package web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * Opens a news page from a list in the article screen; numbers stay numbers in the extras, since
 * the screen reads its counters with getInt.
 */
public final class Analytics {

    public static void openNewsDetail(Context context, String url, Map<String, Object> extras) {
        Intent intent = new Intent().setClassName(context, "com.telvolor.dailynews.business.browser.InfoDetailActivity")
                .putExtra("url", url);
        for (Map.Entry<String, Object> extra : extras.entrySet()) {
            if (extra.getValue() instanceof Integer) {
                intent.putExtra(extra.getKey(), (int) (Integer) extra.getValue());
            } else {
                intent.putExtra(extra.getKey(), String.valueOf(extra.getValue()));
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

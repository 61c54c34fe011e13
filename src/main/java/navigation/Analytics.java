package navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens the news pages whose results come back to the caller: the article screen and its comment
 * list.
 */
public final class Analytics {

    /** Opens url in the article screen; its counters come back through onActivityResult. */
    public static void openLink(Activity activity, String url, Bundle extras) {
        Intent intent = new Intent().setClassName(activity, "com.telvolor.dailynews.business.browser.InfoDetailActivity")
                .putExtra("url", url).putExtras(extras);
        activity.startActivityForResult(intent, 1000);
    }

    public static void openCommentList(Activity activity, Bundle extras, int requestCode) {
        Intent intent = new Intent().setClassName(activity, "com.telvolor.dailynews.business.comment.CommentListActivity")
                .putExtras(extras);
        activity.startActivityForResult(intent, requestCode);
    }
}

package update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.example.framework_login.R;
import com.telvolor.dailynews.base.widget.UpdateDialog;

/**
 * Offers a newer version: a confirm on UpdateDialog opens the app's store page.
 */
public final class UpdateChecker {

    private UpdateChecker() {
    }

    public static void showUpdate(final Context context, final String packageName) {
        new UpdateDialog(context, context.getString(R.string.me_update_found), new UpdateDialog.UpdateListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                // NEW_TASK lets a context that is not an Activity, such as the application, start
                // the page.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }
}

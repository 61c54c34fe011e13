/*
 * Builds and posts a push notification with a custom layout holding an optional image, a title and
 * a body. It first sets a launcher badge, then parses the info's click and delete uris into
 * intents. If either uri fails to parse, nothing is shown. The info's n field serves as the
 * notification id and also sets the request codes of both pending intents.
 */
package push;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.example.framework_login.R;
import com.talnero.ccm.base.DisplayInfos$NotifyInfo;

import app.global.AppGlobals;

import java.net.URISyntaxException;

import me.leolin.shortcutbadger.ShortcutBadgeException;
import me.leolin.shortcutbadger.ShortcutBadger;

public final class NotificationHelper {
    public static void showNotification(Context context, Bitmap bitmap, String primaryText, String secondaryText, DisplayInfos$NotifyInfo info) {
        Intent contentIntent;
        Intent deleteIntent;
        try {
            // Badge count is a random number from 1 to 6
            int badgeCount = ((int) ((6.0d * Math.random()) + 1.0d));
            // A badge failure, such as on an unsupported launcher, is only logged at debug level
            // and does not stop the notification.
            try {
                ShortcutBadger.applyCountOrThrow(context, badgeCount);
            } catch (ShortcutBadgeException e) {
                if (Log.isLoggable("ShortcutBadger", 3)) {
                    Log.d("ShortcutBadger", "Unable to execute badge", e);
                }
            }
            // Both uris must parse; a syntax error in either one leaves both intents null and
            // skips the notification below.
            contentIntent = Intent.parseUri(info.b0, 0);
            deleteIntent = Intent.parseUri(info.d0, 0);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            contentIntent = null;
            deleteIntent = null;
        }
        if (contentIntent != null && deleteIntent != null) {
            int notificationId = info.n;
            String channelId = info.v;
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            if (Build.VERSION.SDK_INT >= 26) {
                // Channels exist only from API 26, and importance 4 is
                // NotificationManager.IMPORTANCE_HIGH.
                manager.createNotificationChannel(new NotificationChannel("CUPID_PUSH", "CUPID_PUSH_NOTIFICATION", 4));
            }
            int sdkInt = Build.VERSION.SDK_INT;
            // Request codes notificationId and notificationId + 1 keep the click and delete
            // pending intents distinct; for example, id 40 uses 40 and 41. FLAG_IMMUTABLE is added
            // from API 23, the first level where it exists.
            PendingIntent contentPendingIntent = PendingIntent.getActivity(context, notificationId, contentIntent, sdkInt >= 23 ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent deletePendingIntent = PendingIntent.getActivity(context, notificationId + 1, deleteIntent, sdkInt >= 23 ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
            // The builder always uses the fixed CUPID_PUSH channel, so the info's channel id is
            // only logged.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(AppGlobals.appContext, "CUPID_PUSH").setSmallIcon(R.mipmap.ic_launcher).setPriority(4).setContentIntent(contentPendingIntent).setDeleteIntent(deletePendingIntent).setAutoCancel(true);
            StringBuilder sb = new StringBuilder("==========channelId===========");
            sb.append(channelId);
            sb.append("=====notificationId====");
            sb.append(notificationId);
            Log.d("gg", sb.toString());
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.push_notification_layout);
            // Without a bitmap, the image view is left as the layout defines it.
            if (bitmap != null) {
                remoteViews.setImageViewBitmap(R.id.push_notify_image, bitmap);
            }
            remoteViews.setTextViewText(R.id.push_notify_title, primaryText);
            remoteViews.setTextViewText(R.id.push_notify_text, secondaryText);
            builder.setContent(remoteViews);
            // Posting with the same id as an earlier notification replaces that notification.
            manager.notify(notificationId, builder.build());
        }
    }
}

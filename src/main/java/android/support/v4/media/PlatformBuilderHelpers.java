/*
 * Forwarders that adapt argument order or type for platform builders and services, each returning
 * the platform result or nothing.
 */
package android.support.v4.media;

import android.app.AppOpsManager;
import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.media.MediaDescription;
import android.net.Uri;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;

public final class PlatformBuilderHelpers {
    /**
     * Reorders the arguments for Icon.createWithData, which uses length bytes of data starting at
     * offset.
     */
    public static Icon createIconFromData(int offset, int length, byte[] data) {
        return Icon.createWithData(data, offset, length);
    }

    public static Object getAppOpsService(Context context) {
        // The return type is Object, so callers must cast the result to AppOpsManager.
        return context.getSystemService(AppOpsManager.class);
    }

    public static void setBigLargeIcon(Notification.BigPictureStyle style, Icon b) {
        style.bigLargeIcon(b);
    }

    public static void setMediaUriOnBuilder(MediaDescription.Builder builder, Uri mediaUri) {
        builder.setMediaUri(mediaUri);
    }

    public static void setTextDirectionOnBuilder(StaticLayout.Builder builder, TextDirectionHeuristic textDir) {
        builder.setTextDirection(textDir);
    }
}

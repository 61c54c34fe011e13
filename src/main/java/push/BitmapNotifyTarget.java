/*
 * Glide target that turns an image load into a push notification. On success it passes the decoded
 * bitmap and on failure it passes null, and both cases use the info's w and x fields as the title
 * and body text.
 */
package push;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talnero.ccm.base.DisplayInfos$NotifyInfo;

public final class BitmapNotifyTarget extends CustomTarget<Bitmap> {
    public final Context context;
    public final DisplayInfos$NotifyInfo info;

    public BitmapNotifyTarget(Context context, DisplayInfos$NotifyInfo info) {
        super();
        this.context = context;
        this.info = info;
    }

    /**
     * Nothing to release here, because the bitmap is handed straight to the notification and this
     * target keeps no reference to it.
     */
    @Override
    public final void onLoadCleared(@Nullable Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(@Nullable Drawable drawable) {
        DisplayInfos$NotifyInfo notifyInfo = this.info;
        String primaryText = notifyInfo.w;
        String secondaryText = notifyInfo.x;
        // A failed image load still produces a notification, just without the picture.
        NotificationHelper.showNotification(this.context, null, primaryText, secondaryText, notifyInfo);
    }

    @Override
    public final void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        Bitmap bitmap = resource;
        DisplayInfos$NotifyInfo notifyInfo = this.info;
        String primaryText = notifyInfo.w;
        String secondaryText = notifyInfo.x;
        NotificationHelper.showNotification(this.context, bitmap, primaryText, secondaryText, notifyInfo);
    }
}

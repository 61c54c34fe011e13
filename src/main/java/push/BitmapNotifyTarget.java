package push;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.ccm.base.DisplayInfos$NotifyInfo;

import imagetarget.ImageTarget;
import imagetransition.ImageTransition;

public final class BitmapNotifyTarget extends ImageTarget {
    public final Context context;
    public final DisplayInfos$NotifyInfo info;

    public BitmapNotifyTarget(Context context, DisplayInfos$NotifyInfo info) {
        super(0);
        this.context = context;
        this.info = info;
    }

    @Override // imagetarget.ImageTarget
    public final void onLoadCleared(@Nullable Drawable drawable) {
        DisplayInfos$NotifyInfo notifyInfo = this.info;
        String primaryText = notifyInfo.w;
        String secondaryText = notifyInfo.x;
        NotificationHelper.showNotification(this.context, null, primaryText, secondaryText, notifyInfo);
    }

    @Override // imagetarget.ImageTarget
    public final void onResourceReady(@NonNull Object resource, @Nullable ImageTransition transition) {
        Bitmap bitmap = (Bitmap) resource;
        DisplayInfos$NotifyInfo notifyInfo = this.info;
        String primaryText = notifyInfo.w;
        String secondaryText = notifyInfo.x;
        NotificationHelper.showNotification(this.context, bitmap, primaryText, secondaryText, notifyInfo);
    }
}

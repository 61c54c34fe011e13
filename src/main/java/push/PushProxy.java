/*
 * NotificationProxy whose only working method is showNotification. The lifecycle methods are
 * empty, isReady reports false, isEnabled reports true and getToken returns null. A notification
 * is shown only when the info has a click uri. With no image url it is posted at once without a
 * picture; otherwise Glide loads the image and BitmapNotifyTarget posts the notification when the
 * load ends, with or without the bitmap.
 */
package push;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.util.Preconditions;
import com.talnero.ccm.base.DisplayInfos$NotifyInfo;

import pushapi.NotificationProxy;
import util2.Logger;

public final class PushProxy implements NotificationProxy {
    @Override // pushapi.NotificationProxy
    @WorkerThread
    public final void initialize() {
    }

    @Override // pushapi.NotificationProxy
    public final void start() {
    }

    @Override // pushapi.NotificationProxy
    public final void stop() {
    }

    @Override // pushapi.NotificationProxy
    public final void register() {
    }

    @Override // pushapi.NotificationProxy
    public final void unregister() {
    }

    @Override // pushapi.NotificationProxy
    @WorkerThread
    public final void sync() {
    }

    @Override // pushapi.NotificationProxy
    public final boolean isReady() {
        return false;
    }

    @Override // pushapi.NotificationProxy
    public final boolean isEnabled() {
        return true;
    }

    @Override // pushapi.NotificationProxy
    public final String getToken() {
        return null;
    }

    @Override // pushapi.NotificationProxy
    public final void showNotification(Context context, DisplayInfos$NotifyInfo info) {
        Logger.log("PushProxy", "==showNotification==" + info.toString());
        String clickUri = info.b0;
        // An empty click uri drops the notification without any log or fallback.
        if (!TextUtils.isEmpty(clickUri)) {
            String imageUrl = info.A;
            if (TextUtils.isEmpty(imageUrl)) {
                NotificationHelper.showNotification(context, null, info.w, info.x, info);
                return;
            }
            // Load the image as a bitmap in its original size before showing the notification
            RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().override(Integer.MIN_VALUE, Integer.MIN_VALUE);
            // PREFER_RGB_565 decodes at two bytes per pixel instead of the four of ARGB_8888 where
            // the image allows, halving the memory of the notification bitmap.
            DecodeFormat decodeFormat = DecodeFormat.PREFER_RGB_565;
            builder.getClass();
            Preconditions.checkNotNull(decodeFormat);
            // The format is set on both the bitmap and GIF decode options, so GIF sources honour
            // it too.
            builder = builder.set(Downsampler.DECODE_FORMAT, decodeFormat).set(GifOptions.DECODE_FORMAT, decodeFormat).load(imageUrl);
            // The load is asynchronous, so the notification is posted later from the target's
            // callbacks, not before this method returns.
            builder.into(new BitmapNotifyTarget(context, info));
        }
    }

    @Override // pushapi.NotificationProxy
    public final void clear() {
    }

    @Override // pushapi.NotificationProxy
    public final void reset() {
    }

    @Override // pushapi.NotificationProxy
    public final void release() {
    }

    @Override // pushapi.NotificationProxy
    public final void remove() {
    }
}

package image;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/** Loads images into views with Glide, on the main thread. */
public final class ImageLoader {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ImageLoader() {
    }

    /** Loads url into view, showing placeholderRes until it arrives and when it fails. */
    public static void load(Context context, String url, ImageView view, int placeholderRes) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes))
                .into(view);
    }

    public static void load(final ImageTarget target) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    load(target);
                }
            });
            return;
        }
        target.request.into(target.view);
    }
}

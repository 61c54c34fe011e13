package image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

/** A prepared Glide request and the view it loads into. */
public final class ImageTarget {

    public final RequestBuilder<Drawable> request;
    public final ImageView view;

    public ImageTarget(RequestBuilder<Drawable> request, ImageView view) {
        this.request = request;
        this.view = view;
    }
}

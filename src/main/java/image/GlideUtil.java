package image;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** The Glide request manager tied to a fragment's lifecycle. */
public final class GlideUtil {

    private GlideUtil() {
    }

    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }
}

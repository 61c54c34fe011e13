/*
 * Maps a content type to the drawable resource shown when an item has no icon of its own. Apps and
 * games share one icon, and every type not listed falls back to the generic file icon.
 */
package content.icons;

import com.talnero.core.lang.ContentType;
import com.talnero.frame.R;

public final class ContentIcons {
    public static int getDefaultIconRes(ContentType contentType) {
        switch (contentType) {
            case APP:
            case GAME:
                return R.drawable.common_app_default_icon;
            case VIDEO:
                return R.drawable.common_video_default_icon;
            case PHOTO:
                return R.drawable.common_photo_default_icon;
            case CONTACT:
                return R.drawable.common_contact_default_icon;
            case MUSIC:
                return R.drawable.music_player_list_default_icon;
            default:
                return R.drawable.common_file_default_icon;
        }
    }
}

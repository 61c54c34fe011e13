/*
 * Keeps media-picker state in static lists shared by every caller: selected, pending and camera
 * media, the folder list and the current folder. Only clearSelected and getSelectedMedia are
 * synchronized, and the other methods read the lists without a lock.
 */
package app.picture.state;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.ArrayList;

public final class PictureSelection {

    public static final ArrayList<LocalMedia> selectedMedia = new ArrayList<>();

    public static final ArrayList<LocalMedia> pendingMedia = new ArrayList<>();

    public static final ArrayList<LocalMedia> cameraMedia = new ArrayList<>();

    public static final ArrayList<LocalMediaFolder> folders = new ArrayList<>();

    public static LocalMediaFolder currentFolder;

    public static synchronized void clearSelected() {
        if (selectedMedia.size() > 0) {
            selectedMedia.clear();
        }
    }

    public static int selectedCount() {
        return selectedMedia.size();
    }

    /**
     * Returns the shared list itself, so any change the caller makes alters the global selection.
     */
    public static synchronized ArrayList<LocalMedia> getSelectedMedia() {
        return selectedMedia;
    }

    /**
     * Gives an empty string when nothing is selected, otherwise the path of the earliest added
     * item.
     */
    public static String getFirstPath() {
        return selectedMedia.size() > 0 ? selectedMedia.get(0).getPath() : "";
    }
}

/*
 * Chooses a content type for items from their file MIME types, and loads photo or video thumbnails
 * into ImageViews through Glide or ImageLoader. Both loaders fall back from an empty filePath to a
 * MediaStore URI built from mediaId. The video loader picks path-based or item-based loading from
 * the file suffix and a ROM check. isFlymeRom runs a getprop command and caches the answer in
 * RomUtils.FlymeState for later calls.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.talnero.content.base.ContentItem;
import com.talnero.core.lang.ContentType;
import com.talnero.core.utils.Utils;

import app.StringChecker;
import files.FileNames;
import imageload.ImageLoadOptions;
import imageload.ImageLoader;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;
import mime.MimeTypes;
import rom.RomUtils;
import transition.BitmapTransitionFactory;
import transition.CrossFadeFactory;

public final class ThumbnailLoader {

    /**
     * Only FILE items are refined. The extension comes from fileName, or from the name in filePath
     * when fileName is empty, and is lower-cased with a leading dot to form the key into
     * MimeTypes.extensionToMime. For example, if the extension is "MP3", the key is ".mp3", and an
     * audio/ MIME type gives MUSIC. A missing extension, an unknown MIME type or an unmatched type
     * leaves FILE, and every other type is returned unchanged.
     */
    public static final ContentType resolveContentType(ContentItem item) {
        ContentType nType = item.contentType;
        if (nType == ContentType.FILE) {
            String extension = FileNames.getExtension(TextUtils.isEmpty(item.fileName) ? FileNames.getFileName(item.filePath) : item.fileName);
            if (!StringChecker.isEmpty(extension)) {
                String mime = (String) MimeTypes.extensionToMime.get("." + extension.toLowerCase(Locale.US));
                if (!StringChecker.isEmpty(mime)) {
                    if (mime.startsWith("image/")) {
                        nType = ContentType.PHOTO;
                    } else if (mime.startsWith("audio/")) {
                        nType = ContentType.MUSIC;
                    } else if (mime.startsWith("video/")) {
                        nType = ContentType.VIDEO;
                    } else if (mime.equalsIgnoreCase("application/vnd.android.package-archive")) {
                        nType = ContentType.APP;
                    } else if (mime.equalsIgnoreCase("text/x-vcard")) {
                        nType = ContentType.CONTACT;
                    }
                }
            }
            if (nType != null) {
                return nType;
            }
        }
        return item.contentType;
    }

    public static void loadPhotoThumbnail(Context context, ContentItem item, ImageView target, int placeholder) {
        String path = item.filePath;
        if (TextUtils.isEmpty(path)) {
            // With mediaId "42", the path becomes the external images content URI with "/42"
            // appended.
            path = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, item.mediaId).toString();
        }
        com.bumptech.glide.request.a_2 baseOptions = (com.bumptech.glide.request.g_2) new com.bumptech.glide.request.g_2().m(placeholder);
        com.bumptech.glide.request.g_2 requestOptions = ((com.bumptech.glide.request.g_2) baseOptions
                .t(DownsampleStrategy.c, new com.bumptech.glide.load.resource.bitmap.i_2()))
                .n(Priority.HIGH);
        // Builds a Bitmap request from the path string with the placeholder, downsampling and HIGH
        // priority options, then sets a transition built from BitmapTransitionFactory around
        // CrossFadeFactory before binding the request to target.
        com.bumptech.glide.d_2<Bitmap> builder = Glide.c(context).b(context).i().E(path).y(requestOptions);
        com.bumptech.glide.e_2 transition = new com.bumptech.glide.a_2();
        transition.n = new BitmapTransitionFactory(new CrossFadeFactory(300, false));
        builder.H(transition).B(target);
    }

    public static void loadVideoThumbnail(Context context, ContentItem item, ImageView target, int placeholder) {
        String path = item.filePath;
        if (TextUtils.isEmpty(path)) {
            path = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, item.mediaId).toString();
        }
        com.bumptech.glide.request.a_2 baseOptions = (com.bumptech.glide.request.g_2) new com.bumptech.glide.request.g_2().m(placeholder);
        com.bumptech.glide.request.g_2 requestOptions = ((com.bumptech.glide.request.g_2) baseOptions
                .t(DownsampleStrategy.c, new com.bumptech.glide.load.resource.bitmap.i_2()))
                .n(Priority.HIGH);
        // The item-based branch passes the whole ContentItem, so the MediaStore fallback path
        // computed above is used only by the path-based branch.
        boolean tsv = !TextUtils.isEmpty(path) && path.endsWith(".tsv");
        boolean dsv = !TextUtils.isEmpty(path) && path.endsWith(".dsv");
        // .tsv/.dsv files and Flyme ROMs load from the item, everything else from the path.
        if (!tsv && !dsv && !isFlymeRom()) {
            ImageLoader.load(context, path, target, ImageLoadOptions.DEFAULT, requestOptions);
        } else {
            ImageLoader.load(context, item, target, ImageLoadOptions.DEFAULT, requestOptions);
        }
    }

    private static boolean isFlymeRom() {
        Boolean cached = RomUtils.FlymeState.isFlyme;
        // A cached answer from an earlier call skips running the command again.
        if (cached != null) {
            return cached;
        }
        String property = "";
        synchronized (RomUtils.class) {
            BufferedReader reader = null;
            Process process = null;
            try {
                // Only the first output line is read; a null line, an empty line or any Throwable
                // leads to false below.
                process = Runtime.getRuntime().exec("getprop ro.build.display.id");
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
                property = reader.readLine();
            } catch (Throwable e) {
                property = "";
            } finally {
                // The reader is closed and the process destroyed even when the command fails.
                Utils.closeQuietly(reader);
                if (process != null) {
                    process.destroy();
                }
            }
        }
        if (TextUtils.isEmpty(property)) {
            RomUtils.FlymeState.isFlyme = Boolean.FALSE;
        } else if (property.contains("flyme") || property.toLowerCase().contains("flyme")) {
            RomUtils.FlymeState.isFlyme = Boolean.TRUE;
        } else {
            RomUtils.FlymeState.isFlyme = Boolean.FALSE;
        }
        return RomUtils.FlymeState.isFlyme.booleanValue();
    }

}

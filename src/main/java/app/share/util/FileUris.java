/*
 * Turns an SFile into a Uri for other apps: from API 24 a FileProvider content Uri under the
 * package name plus ".fileProvider" authority, because file Uris then raise
 * FileUriExposedException, otherwise a plain file Uri.
 */
package app.share.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.talnero.core.io.sfile.SFile;

import java.io.File;

public final class FileUris {
    public static Uri toContentUri(Context context, SFile sFile) {
        File file = sFile.p();
        Uri contentUri;
        if (Build.VERSION.SDK_INT >= 24) {
            contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        } else {
            contentUri = Uri.fromFile(file);
        }
        return contentUri;
    }
}

/*
 * Static helpers for sharing. copyToClipboard puts a link on the system clipboard as plain text
 * with a short toast, and copyFile copies one file to another path by a channel transfer.
 */
package evsarix;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.annotation.NonNull;

import app.AppContextHolder;

import com.talnero.core.io.sfile.SFile;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import toast.ToastUtil;

public final class ShareUtils {


    public static void copyToClipboard(String link) {
        ClipboardManager clipManager = (ClipboardManager) AppContextHolder.appContext.getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData clipData = ClipData.newPlainText("Label", link);
        if (clipData == null) {
            ToastUtil.show(300,"Link copy failed");
        } else {
            ToastUtil.show(300,"Link copied");
            clipManager.setPrimaryClip(clipData);
        }
    }

    public static void copyFile(@NonNull String from, @NonNull String to) throws IOException {
        // Paths equal ignoring case count as the same file and nothing is copied. The source
        // channel is opened before the destination.
        if (from.equalsIgnoreCase(to)) return;
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;

        try {
            inputChannel = new FileInputStream(SFile.c(from).p()).getChannel();
            outputChannel = new FileOutputStream(SFile.c(to).p()).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
        } finally {
            if (inputChannel != null) inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        }


    }
}

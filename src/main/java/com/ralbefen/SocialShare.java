/*
 * Singleton entry point for sharing. The FragmentManager overloads open the bottom-sheet share
 * dialog with its arguments bundled. The Context overloads build ACTION_SEND or
 * ACTION_SEND_MULTIPLE intents, and each of them ends in one of the two share(Context, Intent,
 * ...) methods, which pin the intent to one target package and start it. The query methods list
 * candidate targets for a send intent. shareSelf copies the app's own installed package file into
 * the cache directory before opening the dialog with it.
 */
package com.ralbefen;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import app.share.util.FileUris;
import app.share.util.ShareUtils;

import com.ralbefen.defaultImpl.DefaultShareDialog;
import com.ralbefen.defaultImpl.ShareCallback;
import com.talnero.core.io.sfile.SFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import share.ShareEntry;

public enum SocialShare {
    INSTANCE;

    /**
     * Stores the invite URL, file path and "pve_cur" value under the keys the dialog reads back.
     * pveCur must hold a non-null "pve_cur" entry because its toString() result is stored.
     */
    public void share(FragmentManager fragmentManager, String inviteUrl, String filePath, boolean shareWithChannel, HashMap pveCur) {
        DefaultShareDialog shareDialog = new DefaultShareDialog(shareWithChannel);
        Bundle bundle = new Bundle();
        bundle.putString("key_invite_string", inviteUrl);
        bundle.putString("key_file_path", filePath);
        bundle.putString("pve_cur", pveCur.get("pve_cur").toString());
        shareDialog.setArguments(bundle);
        shareDialog.show(fragmentManager, "share_dialog");
    }
    /**
     * Same as the overload above, but replaces the dialog's default listener. A share tap then
     * calls shareCallback and afterwards dismisses the dialog through ShareResultListener.
     */
    public void share(FragmentManager fragmentManager, String inviteUrl, String filePath, boolean shareWithChannel, HashMap pveCur, ShareCallback shareCallback) {
        DefaultShareDialog shareDialog = new DefaultShareDialog(shareWithChannel);
        Bundle bundle = new Bundle();
        bundle.putString("key_invite_string", inviteUrl);
        bundle.putString("key_file_path", filePath);
        bundle.putString("pve_cur", pveCur.get("pve_cur").toString());
        shareDialog.setArguments(bundle);
        shareDialog.setmListener(new ShareResultListener(shareCallback, shareDialog));
        shareDialog.show(fragmentManager, "share_dialog");
    }
    /**
     * Leaves shareWithChannel at false and puts no "pve_cur" entry in the bundle, so the dialog
     * falls back to an empty string for it.
     */
    public void share(FragmentManager fragmentManager, String inviteUrl, String filePath) {
        DefaultShareDialog shareDialog = new DefaultShareDialog();
        Bundle bundle = new Bundle();
        bundle.putString("key_invite_string", inviteUrl);
        bundle.putString("key_file_path", filePath);
        shareDialog.setArguments(bundle);
        shareDialog.show(fragmentManager, "share_dialog");
    }

    public void shareString(Context context, ShareEntry shareEntry, String shareString) {
        // createSendIntent receives the extension "txt", the same form that shareFile derives from
        // a file name.
        Intent sendIntent = ShareUtils.createSendIntent("txt");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareString);
        share(context, sendIntent, shareEntry);
    }
    public void shareString(Context context, String packageName, String shareString) {
        Intent sendIntent = ShareUtils.createSendIntent("txt");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareString);
        share(context, sendIntent, packageName);
    }

    public void shareFile(Context context, ShareEntry shareEntry, String shareFile) {
        SFile targetFile = SFile.c(shareFile);
        // The extension comes from the file's name, for example "clip.mp4" gives "mp4". The file
        // itself is attached as a content URI.
        Intent sendIntent = ShareUtils.createSendIntent(MimeTypeMap.getFileExtensionFromUrl(targetFile.p().getName()));
        sendIntent.putExtra(Intent.EXTRA_STREAM, FileUris.toContentUri(context, targetFile));

        // Grants the receiving app temporary read access to the content URI it is handed.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share(context, sendIntent, shareEntry);
    }

    public void shareFiles(Context context, ShareEntry shareEntry, ArrayList<Uri> shareFiles) {
        // All URIs go out in one intent with the wildcard type, and unlike the single-file path no
        // read-grant flag is added.
        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("*/*");
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, shareFiles);

        share(context, shareIntent, shareEntry);
    }

    public void shareFile(Context context, String shareFile,String packageName) {
        SFile targetFile = SFile.c(shareFile);
        Intent sendIntent = ShareUtils.createSendIntent(MimeTypeMap.getFileExtensionFromUrl(targetFile.p().getName()));
        sendIntent.putExtra(Intent.EXTRA_STREAM, FileUris.toContentUri(context, targetFile));

        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share(context, sendIntent, packageName);
    }

    /**
     * Queries targets for a send intent of the given type and joins the pair's two lists into one
     * new list, entries of the first before those of the second.
     */
    public List<ShareEntry> getActionSendEntries(Context context, String type) {
        Intent sendIntent = ShareUtils.createSendIntent(type);
        List<ShareEntry> shareItems = new ArrayList<>();
        Pair<List<ShareEntry>, List<ShareEntry>> pair = ShareUtils.queryShareTargets(context, sendIntent);

        shareItems.addAll(new ArrayList<>(pair.first));
        shareItems.addAll(new ArrayList<>(pair.second));

        return shareItems;
    }

    public List<ShareEntry> geActionSendMultipleEntries(Context context) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        sendIntent.setType("*/*");
        List<ShareEntry> shareItems = new ArrayList<>();
        Pair<List<ShareEntry>, List<ShareEntry>> pair = ShareUtils.queryShareTargets(context, sendIntent);

        shareItems.addAll(new ArrayList<>(pair.first));
        shareItems.addAll(new ArrayList<>(pair.second));

        return shareItems;
    }

    /**
     * Returns silently when the intent or entry is null or the entry's package name is empty. A
     * null context skips the launch after the package is already set. Launch failures, such as no
     * matching activity, are printed and not thrown.
     */
    public void share(Context context, Intent sendIntent, ShareEntry shareEntry) {
        if (sendIntent == null || shareEntry == null) {
            return;
        }
        String packageName = shareEntry.packageName;
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        sendIntent.setPackage(packageName);
        if (context != null) {
            try {
                context.startActivity(sendIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same guard and launch steps as the ShareEntry overload, using the package name directly.
     */
    public void share(Context context, Intent sendIntent, String packageName) {
        if (sendIntent == null ||TextUtils.isEmpty(packageName)) {
            return;
        }
        sendIntent.setPackage(packageName);
        if (context != null) {
            try {
                context.startActivity(sendIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void shareSelf(FragmentManager fragmentManager,Context context) {
        // A store details link built from this app's package name, passed to the dialog as its
        // invite string.
        String appLink = "http://play.google.com/store/apps/details?id=" + context.getApplicationInfo().packageName;

        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String name = applicationInfo.loadLabel(context.getPackageManager()).
                toString();
        String filePath = null;
        try {
            File appDir = context.getCacheDir();
            // The copy is named after the app label plus ".apk" in the cache directory. On any
            // failure filePath stays null and the dialog still opens with the link alone.
            SFile outFile = SFile.c(new File(appDir, name + ".apk").getPath());

            if (outFile != null) {
                String destDir = outFile.p().getAbsolutePath();
                ShareUtils.copyFile(applicationInfo.sourceDir, destDir);
                filePath = outFile.p().getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        share(fragmentManager,appLink, filePath);
    }

    /**
     * Puts the link on the clipboard as plain text and shows a toast. With a null context nothing
     * happens.
     */
    public void copyLink(Context context, String link) {
        if (context != null) {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData data = ClipData.newPlainText("Label", link);
            if (data == null) {
                Toast.makeText(context, "Link copy failed", Toast.LENGTH_LONG).show();
                return;
            }
            Toast.makeText(context, "Link copied", Toast.LENGTH_LONG).show();
            cm.setPrimaryClip(data);
        }
    }
}

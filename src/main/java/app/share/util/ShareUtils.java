/*
 * Helpers for sharing a file with other apps. They find the activities that can receive an intent
 * and split them into a preferred group and the rest. They also build a SEND intent whose MIME
 * type comes from a file extension, and copy a file between two paths through file channels.
 */
package app.share.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;

import com.talnero.core.io.sfile.SFile;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import share.ShareEntry;

public final class ShareUtils {
	/**
	 * Splits the activities handling {@code intent} into well-known messaging/social apps (first)
	 * and all other apps (second).
	 */
	public static Pair<List<ShareEntry>,List<ShareEntry>> queryShareTargets(Context context, Intent intent) {
		PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent,0);
		List<ShareEntry> list = new ArrayList<>();
		ArrayList otherTargets = new ArrayList<>();
		for (ResolveInfo resolveInfo : queryIntentActivities) {
			// Entries without activity info or an activity name are dropped from both groups.
			if (!(resolveInfo == null || resolveInfo.activityInfo == null || resolveInfo.activityInfo.name == null)) {
				// Membership is by exact package name, and each group keeps the order that
				// queryIntentActivities returned.
				if (resolveInfo.activityInfo.packageName.equals("com.android.bluetooth") ||
						resolveInfo.activityInfo.packageName.equals("com.whatsapp") ||
						resolveInfo.activityInfo.packageName.equals("org.telegram.messenger") ||
						resolveInfo.activityInfo.packageName.equals("com.facebook.orca") ||
						resolveInfo.activityInfo.packageName.equals("com.imo.android.imoim") ||
						resolveInfo.activityInfo.packageName.equals("com.google.android.gm") ||
						resolveInfo.activityInfo.packageName.equals("com.android.mms") ||
						resolveInfo.activityInfo.packageName.equals("com.facebook.katana") ||
						resolveInfo.activityInfo.packageName.equals("com.instagram.android")) {
					list.add(new ShareEntry(resolveInfo, packageManager));
				} else {
					otherTargets.add(new ShareEntry(resolveInfo, packageManager));
				}
			}
		}
		return new Pair<>(list, otherTargets);
	}

	public static Intent createSendIntent(String extension) {
		Intent intent = new Intent("android.intent.action.SEND");
		String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		if (TextUtils.isEmpty(mimeTypeFromExtension)) {
			mimeTypeFromExtension = "*/*";
		} else {
			mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		}
		intent.setType(mimeTypeFromExtension);
		return intent;
	}

	/**
	 * Copies the file at {@code srcPath} to {@code destPath}; does nothing when both paths are equal
	 * ignoring case.
	 */
	public static void copyFile(@NonNull String srcPath, @NonNull String destPath) throws IOException {
		FileChannel outputChannel = null;
		FileChannel inputChannel = null;
		// Paths that differ only in letter case count as the same file, so nothing is copied;
		// opening the destination for output would otherwise truncate the source before it is
		// read.
		if (srcPath.equalsIgnoreCase(destPath)) {
			return;
		}
		try {
			// The source is opened first, so a missing source fails before the destination is
			// created or truncated.
			FileChannel sourceChannel = new FileInputStream(SFile.c(srcPath).p()).getChannel();
			try {
				outputChannel = new FileOutputStream(SFile.c(destPath).p()).getChannel();
			    // Copies the whole source from offset 0 in a single transferTo call.
			    sourceChannel.transferTo(0, sourceChannel.size(), outputChannel);
				sourceChannel.close();
			} catch (Throwable e) {
				// Hands the open source channel to the outer handler so it is closed before the
				// error is rethrown.
				inputChannel = sourceChannel;
				throw e;
			}
			// The source was already closed above, and closing a channel again has no effect.
			sourceChannel.close();
			if (outputChannel != null) {
				outputChannel.close();
			}
		} catch (Throwable ex) {
			if (inputChannel != null) {
				inputChannel.close();
			}
			if (outputChannel != null) {
				outputChannel.close();
			}
			// Rethrows the failure to the caller after both channels are closed.
			throw ex;
		}
	}
}

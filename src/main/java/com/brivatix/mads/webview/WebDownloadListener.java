/*
 * Turns a WebView download into a DownloadManager request. Non-network URLs are ignored; others
 * are queued for the app's external Downloads directory with a notification and media scanning
 * allowed. The title prefix and the system service name both come from decode, which works under
 * DecoderState.lock. After queuing, a toast is shown and a record keyed by the URL's hash code is
 * added to DownloadRecords.
 */
package com.brivatix.mads.webview;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.brivatix.R;
import com.brivatix.utils.ContextHolder;

import san.decoder.DecoderState;
import san.download.DownloadRecords;
import san.file.FileNameHelper;
import san.log.Logger;
import san.ui.ToastUtils;

/**
 * Hands web downloads to the system DownloadManager.
 */
public final class WebDownloadListener implements DownloadListener {

  private static int flowState = 1;
  private static int flowCounter;
  public static int charOffset = 176;

  /**
   * Decodes an obfuscated string and stores the result in out[0].
   */
  private static void decode(int offset, int rotation, int length, boolean reverse, String encoded, Object[] out) {
    // length must not exceed the input's length, and a null input leaves no array to read from.
    char[] source = encoded != null ? encoded.toCharArray() : null;
    String result;
    // DecoderState fields are shared statics, so the lock keeps concurrent decodes from
    // overwriting each other's index and rotation.
    synchronized (DecoderState.lock) {
      char[] chars = new char[length];
      DecoderState.index = 0;
      while (DecoderState.index < length) {
        DecoderState.current = source[DecoderState.index];
        // Each char is shifted by offset minus charOffset in char arithmetic, which wraps modulo
        // 65536; with offset 273 and charOffset 176 the net shift is +97.
        chars[DecoderState.index] = (char) (DecoderState.current + offset);
        chars[DecoderState.index] -= charOffset;
        DecoderState.index++;
      }
      if (rotation > 0) {
        DecoderState.rotation = rotation;
        char[] copy = new char[length];
        System.arraycopy(chars, 0, copy, 0, length);
        // Rotates left by rotation: with length 4 and rotation 1, abcd becomes bcda; rotation must
        // lie between 1 and length.
        System.arraycopy(copy, 0, chars, length - DecoderState.rotation, DecoderState.rotation);
        System.arraycopy(copy, DecoderState.rotation, chars, 0, length - DecoderState.rotation);
      }
      // Reversal runs after rotation, so the two steps apply in that order.
      if (reverse) {
        char[] reversed = new char[length];
        DecoderState.index = 0;
        while (DecoderState.index < length) {
          reversed[DecoderState.index] = chars[length - DecoderState.index - 1];
          DecoderState.index++;
        }
        chars = reversed;
      }
      result = new String(chars);
    }
    out[0] = result;
  }

  @Override
  public void onDownloadStart(String url,
                              String userAgent,
                              String contentDisposition,
                              String mimeType,
                              long contentLength) {

    // DownloadManager takes only http and https links.
    if (!URLUtil.isNetworkUrl(url)) {
      return;
    }

    String fileName = FileNameHelper.getFileName(url);
    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
    // Allowing metered and roaming networks keeps the download from waiting for an unmetered
    // connection.
    request.setAllowedOverMetered(true);
    request.setAllowedOverRoaming(true);

    // The sign of this value shifts the length passed to decode by -1, 0 or +1.
    float complexValue = TypedValue.complexToFloat(0);
    Object[] titleOut = new Object[1];
    decode(TextUtils.getCapsMode("", 0, 0) + 273, TextUtils.indexOf("", '0', 0) + 5,
        (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 12, false, "", titleOut);
    // The decoded prefix is interned and joined with the file name to form the notification title.
    request.setTitle(((String) titleOut[0]).intern() + fileName)
        .setMimeType(mimeType)
        .setNotificationVisibility(1)
        .setDestinationInExternalFilesDir(ContextHolder.getContext(),
            Environment.DIRECTORY_DOWNLOADS, fileName)
        .allowScanningByMediaScanner();

    Object[] serviceOut = new Object[1];
    decode(TextUtils.indexOf("", '0') + 284, 3 - (android.os.Process.myPid() >> 22),
        Gravity.getAbsoluteGravity(0, 0) + 8, true, "", serviceOut);
    // The decoded name selects the system service; if it yields null, nothing is queued, but the
    // toast and the record below still happen.
    DownloadManager downloadManager =
        (DownloadManager) ContextHolder.getContext().getSystemService(((String) serviceOut[0]).intern());
    if (downloadManager != null) {
      flowState = (flowCounter + 7) % 128;
      downloadManager.enqueue(request);
      flowCounter = (flowState + 125) % 128;
    }

    int symbol = R.string.san_common_operate_downloading;
    // A failure to load or show the toast is only logged, so the record below is still saved.
    try {
      ToastUtils.showToast(
          ContextHolder.getContext().getResources().getString(symbol));
    } catch (Exception localException) {
      Logger.error("", localException);
    }

    // The record key is the URL's hash code as text, so two URLs with equal hashes share a key.
    String pid = "" + url.hashCode();

    DownloadRecords.addRecord(pid,
            FileNameHelper.getFileName(url), contentLength, url, mimeType, "");
  }
}

/*
 * Looks up the device's default WebView user agent and caches it. callBackOnUIThread first tries
 * WebSettings.getDefaultUserAgent, then falls back to building a WebView and reading its settings,
 * and logs if both fail. The finally block tells UserAgentUtils that the lookup ended, whether or
 * not it found a value. A non-empty result is stored in AppGlobals and persisted under
 * WebSettings_UA in the device_settings preferences.
 */
package san.r;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.brivatix.ads.Task;
import com.brivatix.utils.AppGlobals;
import com.brivatix.utils.PrefsStore;
import com.brivatix.utils.UserAgentUtils;

import san.log.Logger;

final class UserAgentTask extends Task.UICallBackTask{
    // Unused byte decoder; it reads ENCODED starting at offset 4
    private static String decode() {
        byte[] source = ENCODED;
        byte[] out = new byte[23];
        int sourceIndex = 4;
        done: {
            int value;
            int outIndex;
            byte delta;
            if (source == null) {
                value = 4;
                outIndex = 0;
                delta = 22;
            } else {
                value = 97;
                sourceIndex = 4;
                outIndex = 0;
                out[outIndex] = (byte) value;
                if (outIndex == 22) {
                    break done;
                }
                delta = source[sourceIndex];
                outIndex++;
            }

            while(true) {
                sourceIndex++;
                value = value + -delta - 8;
                out[outIndex] = (byte) value;
                if(outIndex == 22) {
                    break;
                }

                delta = source[sourceIndex];
                outIndex++;
            }
        }

        return new String(out, 0);
    }

    public UserAgentTask() {
    }

    @Override
    public final void callBackOnUIThread() {
        Context context = AppGlobals.getContext();
        String userAgent = null;

        try {
            try {
                // Catching Throwable rather than Exception also covers errors such as a missing
                // method or a failing WebView provider.
                userAgent = WebSettings.getDefaultUserAgent(context);
            } catch (Throwable defaultUserAgentError) {
                try {
                    // Fallback path: if this also fails, userAgent stays null and the error is
                    // only logged.
                    userAgent = (new WebView(AppGlobals.getContext())).getSettings().getUserAgentString();
                } catch (Throwable webViewError) {
                    Logger.log("BasicSdkProxy", webViewError);
                }
            }
        } finally {
            // Runs on every path, so the lookup is always reported as finished even when no value
            // was found.
            UserAgentUtils.onLookupFinished(context);
        }

        // A null or empty result leaves both the in-memory and the persisted user agent untouched.
        if (!TextUtils.isEmpty(userAgent)) {
            AppGlobals.setUserAgent("", userAgent);
            (new PrefsStore(AppGlobals.getContext(), "device_settings")).put("WebSettings_UA", userAgent);
        }

    }

    static {
        SCRAMBLE_CODE = 112;
    }
    public static final int SCRAMBLE_CODE;
    public static final byte[] ENCODED = new byte[]{};
}

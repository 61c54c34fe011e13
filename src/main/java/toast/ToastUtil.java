/*
 * Shows every toast on the main thread with the app context, re-posting calls that come from other
 * threads.
 */
package toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.AppContextHolder;

/** Shows a toast with the app context, from any thread. */
public final class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtil() {
    }

    public static void show(final int duration, final String text) {
        // Off the main looper the call posts itself to it and returns; the reposted call then
        // passes this check and shows the toast.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    show(duration, text);
                }
            });
            return;
        }
        Toast.makeText(AppContextHolder.appContext, text, duration).show();
    }

    public static void showToast(int duration, String text) {
        show(duration, text);
    }
}

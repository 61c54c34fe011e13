package background;

import android.os.Handler;
import android.os.Looper;

/** Runs UI work handed over from other threads: each task runs on the main thread. */
public final class BackgroundTasks {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private BackgroundTasks() {
    }

    public abstract static class BackgroundTask implements Runnable {
    }

    public static void submit(BackgroundTask task) {
        MAIN.post(task);
    }

    public static void execute(BackgroundTask task) {
        submit(task);
    }
}

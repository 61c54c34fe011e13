package task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the app's small jobs. A Task's execute() runs on a worker thread; its callback(error) then
 * runs on the main thread with the exception execute() threw, or null. An AsyncCallback has no
 * work of its own: only its callback runs, on the main thread. Plain Runnables run on a worker
 * thread, except through post/runOnMainThread, which run them on the main thread.
 */
public final class TaskRunner {

    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TaskRunner() {
    }

    public abstract static class Task {
        public final String name;

        public Task() {
            this(null);
        }

        public Task(String name) {
            this.name = name;
        }

        /** Runs off the main thread. */
        public void execute() throws Exception {
        }

        /** Runs on the main thread once execute() has finished; error is what it threw, or null. */
        public void callback(Exception error) {
        }
    }

    /** A task with work off the main thread and a callback on it. */
    public abstract static class AsyncTask2 extends Task {
        public AsyncTask2() {
        }

        public AsyncTask2(String name) {
            super(name);
        }
    }

    /** Only a callback on the main thread. */
    public abstract static class AsyncCallback extends Task {
        public AsyncCallback() {
        }

        public AsyncCallback(String name) {
            super(name);
        }
    }

    private static Runnable toRunnable(final Task task) {
        if (task instanceof AsyncCallback) {
            return new Runnable() {
                @Override
                public void run() {
                    task.callback(null);
                }
            };
        }
        return new Runnable() {
            @Override
            public void run() {
                Exception error = null;
                try {
                    task.execute();
                } catch (Exception e) {
                    error = e;
                }
                final Exception result = error;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        task.callback(result);
                    }
                });
            }
        };
    }

    public static void run(Task task) {
        if (task instanceof AsyncCallback) {
            MAIN.post(toRunnable(task));
        } else {
            WORKERS.execute(toRunnable(task));
        }
    }

    public static void run(Runnable runnable) {
        WORKERS.execute(runnable);
    }

    public static void exec(Task task) {
        run(task);
    }

    public static void execute(Task task) {
        run(task);
    }

    public static void execute(Runnable runnable) {
        WORKERS.execute(runnable);
    }

    public static void runAsync(Task task) {
        run(task);
    }

    public static void submit(Task task) {
        run(task);
    }

    public static void submit(Runnable runnable) {
        WORKERS.execute(runnable);
    }

    public static void runTask(Runnable runnable) {
        WORKERS.execute(runnable);
    }

    public static void runOnWorkThread(Runnable runnable) {
        WORKERS.execute(runnable);
    }

    public static void post(Task task) {
        run(task);
    }

    /** Runs the runnable on the main thread. */
    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void postCallback(Task task) {
        run(task);
    }

    public static void runOnMainThread(Task task) {
        run(task);
    }

    public static void runOnMainThread(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void runDelayed(final Task task, long delayMillis) {
        MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                TaskRunner.run(task);
            }
        }, delayMillis);
    }

    public static void runDelayed(long delayMillis, Task task) {
        runDelayed(task, delayMillis);
    }
}

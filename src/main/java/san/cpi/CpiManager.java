/*
 * Process-wide singleton that, on init, runs a task through TaskHelper to register a
 * PackageReceiver for package added and removed broadcasts and then calls CpiStartup.start. It
 * also exposes a shared cached thread pool through getExecutor.
 */
package san.cpi;

import android.content.Context;
import android.content.IntentFilter;

import com.brivatix.ads.Task;
import com.brivatix.ads.TaskHelper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class CpiManager {
    private static volatile CpiManager instance;
    private final Executor executor = Executors.newCachedThreadPool();
    /**
     * Stays null until the init task runs.
     */
    private san.receiver.PackageReceiver helper;

    public static CpiManager getInstance() {
        if (instance == null) {
            synchronized (CpiManager.class) {
                if (instance == null) {
                    instance = new CpiManager();
                }
            }
        }
        return instance;
    }

    private CpiManager() {
    }

    public final Executor getExecutor() {
        return this.executor;
    }

    /**
     * The success status is reported right after the task is handed to TaskHelper.run. Exceptions
     * thrown by run or by the report are caught and only logged.
     */
    public final void init(final Context context) {
        try {
            TaskHelper.getInstance().run(new Task() {
                @Override
                public final void execute() throws Exception {
                    CpiManager.this.helper = new san.receiver.PackageReceiver();
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
                    intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
                    // Package broadcasts carry package: data URIs, so without this scheme the
                    // filter would match none of them.
                    intentFilter.addDataScheme("package");
                    san.receiver.PackageReceiver helper = CpiManager.this.helper;
                    context.registerReceiver(helper, intentFilter);
                    CpiStartup.start();
                }
            });
            san.report.StatusReporter.report(true, "init");
        } catch (Exception e) {
            san.log.Logger.log("AD.CPI.Manager", "init failure");
        }
    }
}

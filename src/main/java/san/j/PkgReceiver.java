/*
 * Listens for package add and remove broadcasts once the SDK reports itself initialized, and turns
 * each one into background tasks. An added package goes to PackageAddedTask, which later calls
 * back into handleAddedPackage. A removed one is recorded in this instance's removedPackages list,
 * so a later add can be told apart as a reinstall. Every event with a package name also queues
 * PkgNameSaveTask and PackageChangedTask. The tasks share static state: the per-package timestamp
 * map, the queue of PendingResult objects kept alive by goAsync, and the key chars for
 * decryptString.
 */
package san.j;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.brivatix.ads.TaskHelper;
import com.brivatix.bridge.BridgeHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import san.cpi.CpiCheckTask;
import san.cpi.CpiExecutors;
import san.cpi.CpiSettings;
import san.crypt.CipherState;
import san.log.Logger;
import san.mode.AZErrorStatus;
import san.sdk.ConfigureJsonHelper;
import san.stats.CpiStats;
import san.store.AdRecord;
import san.switches.SwitchConfig;

/**
 * 设备包名广播接收器。
 */
public final class PkgReceiver extends BroadcastReceiver {

    private static int counterA;
    private static int counterB;
    /**
     * The key chars stay zero until initKeys runs from the static initializer.
     */
    public static char keyA;
    public static char keyB;
    public static char keyC;
    public static char keyD;

    /**
     * Holds broadcasts extended with goAsync; finishPendingResult releases them one at a time in
     * arrival order.
     */
    private static final Queue<PendingResult> pendingResults = new ConcurrentLinkedQueue<>();

    /**
     * 包名对应时间戳
     */
    private static final Map<String, Long> timestamps;

    static {
        counterA = 1;
        initKeys();
        // Per-package time of the last handled add event, in System.currentTimeMillis
        // milliseconds; PackageAddedTask reads and writes it through getTimestamps to enforce its
        // seven-day window.
        timestamps = new HashMap<>();
        int next = counterB + 101;
        counterA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * 卸载包名集合
     */
    private final List<String> removedPackages = new ArrayList<>();

    @Override
    public final void onReceive(Context context, Intent intent) {
        int next = counterB + 31;
        counterA = next % 128;
        if (next % 2 == 0) {
            boolean initialized = ConfigureJsonHelper.isInitialized();
            int quotient = 74 / 0;
            if (!initialized) {
                Logger.log("PkgReceiver", "onReceive() return: SDK has not been initialized");
                return;
            }
        } else if (!ConfigureJsonHelper.isInitialized()) {
            Logger.log("PkgReceiver", "onReceive() return: SDK has not been initialized");
            return;
        }
        if (intent != null) {
            final String action = intent.getAction();
            if (action != null) {
                int afterIntent = counterA + 107;
                counterB = afterIntent % 128;
                String dataString = intent.getDataString();
                if (!TextUtils.isEmpty(dataString)) {
                    // The package name is whatever follows the last colon of the data URI, so
                    // package:com.example.app gives com.example.app; a string with no colon is
                    // used whole.
                    final String pkgName = dataString.substring(dataString.lastIndexOf(":") + 1);
                    if (!TextUtils.isEmpty(pkgName)) {
                        boolean isAdd = intent.getAction().equals("android.intent.action.PACKAGE_ADDED");
                        if (isAdd) {
                            // With async receive enabled, the broadcast is kept alive through
                            // goAsync and has to be ended later through finishPendingResult.
                            if (CpiSettings.isAsyncReceive()) {
                                pendingResults.add(goAsync());
                            }
                            // 添加包名
                            final Context appContext = context.getApplicationContext();
                            // The receive time is captured here rather than in the task, so
                            // install timing reported later starts from the broadcast.
                            final long timestamp = System.currentTimeMillis();

                            TaskHelper.getInstance().run(new PackageAddedTask(this, appContext, pkgName, timestamp));
                            int afterAdd = counterB + 59;
                            counterA = afterAdd % 128;
                        } else {
                            // 移除包名
                            if (intent.getAction().equals("android.intent.action.PACKAGE_REMOVED")) {
                                int afterRemove = counterA + 93;
                                counterB = afterRemove % 128;
                                if (afterRemove % 2 != 0) {
                                    removedPackages.add(pkgName);
                                    throw null;
                                }
                                // Repeated removals add duplicate entries, which is harmless
                                // because the list is only queried with contains.
                                removedPackages.add(pkgName);
                            }
                        }
                        // Both tasks are queued for every event that has a package name: add,
                        // remove, or any other action that carries one.
                        TaskHelper.getInstance().run(new PkgNameSaveTask(pkgName));
                        TaskHelper.getInstance().run(new PackageChangedTask());

                    }
                }
            }
        }
    }

    /**
     * Sets the four key chars that decryptString reads; the static initializer calls it before any
     * decoding.
     */
    public static void initKeys() {
        keyB = 7197;
        keyC = 23173;
        keyD = 17619;
        keyA = 52065;
    }

    public static List getRemovedPackages(PkgReceiver receiver) {
        int next = counterB + 113;
        counterA = next % 128;
        // This is the receiver's live list rather than a copy, so callers see later removals.
        List<String> packages = receiver.removedPackages;
        if (next % 2 != 0) {
            return packages;
        }
        throw null;
    }

    // 按 TEA 方式逐对解码字符
    private static void decryptString(String str, int length, Object[] out){
        char[] source;
        if (str != null) {
            source = str.toCharArray();
        } else {
            source = null;
        }
        // Same routine as in DeepLinkReportTask but with this class's keys, so the same input
        // decodes differently here.
        synchronized (CipherState.lock) {
            char[] decoded = new char[source.length];
            CipherState.index = 0;
            char[] pair = new char[2];
            while (CipherState.index < source.length) {
                int position = CipherState.index;

                pair[0] = source[position];
                pair[1] = source[position + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    pair[1] = (char) (pair[1] - ((pair[0] + sum ^ (pair[0] << 4) + keyA) ^ ((pair[0] >>> 5) + keyC)));
                    pair[0] = (char) (pair[0] - (((pair[1] + sum ^ (pair[1] << 4) + keyB) ^ ((pair[1] >>> 5) + keyD))));
                    sum -= 40503;
                }
                decoded[CipherState.index] = pair[0];
                decoded[CipherState.index + 1] = pair[1];
                CipherState.index += 2;
            }
            out[0] = new String(decoded, 0, length);

        }
    }

    public static void finishPendingResult() {
        int current = counterA;
        counterB = (current + 59) % 128;
        // Takes the oldest held broadcast; an empty queue yields null and nothing is finished.
        PendingResult result = pendingResults.poll();
        if (result != null) {
            current += 55;
            counterB = current % 128;
            boolean odd = current % 2 != 0;
            // Tells the system that a broadcast held by goAsync is complete.
            result.finish();
            if (odd) {
                int quotient = 13 / 0;
            }
        }
    }

    public static Map getTimestamps() {
        int base = counterB;
        counterA = (base + 33) % 128;
        // The shared map itself is handed out, so changes made by callers persist across events.
        Map<String, Long> map = timestamps;
        counterA = (base + 115) % 128;
        return map;
    }

    /**
     * Entry point of the install flow: for a non-empty name it queues InstallReportTask and
     * reports an ad-driven install when the record qualifies, then starts CpiCheckTask and
     * notifies BridgeHelper.onPackageAdded.
     */
    public static void handleAddedPackage(PkgReceiver receiver, Context context, String pkgName, AdRecord info, long timestamp) {
        if (TextUtils.isEmpty(pkgName)) {
            return;
        }

        // Queued even when info is null, so installs that match no stored ad are still reported
        // with their timing.
        TaskHelper.getInstance().run(new InstallReportTask("CPIReceiver.Add", context, pkgName, timestamp));
        boolean isFlagSet = false;
        if (info != null) {
            // getMaximumFlingVelocity() >> 16 is 0 for any value under 65,536, which leaves a
            // length of 14 for the decoded extra key.
            int length = 14 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            Object[] obj = new Object[1];
            decryptString("", length, obj);
            // isFlagSet becomes true only when that extra equals the string 1.
            if ("1".equals(info.getExtra(((String) obj[0]).intern()))) {
                isFlagSet = true;
            }
        }
        handled:
        {
            if (info != null) {
                int next = counterB + 41;
                counterA = next % 128;

                // Only records with a non-empty sourceType whose status is neither AZ_SUCCESS nor
                // ACTIVE count as a pending ad install.
                if (!TextUtils.isEmpty(info.sourceType)
                        && info.status != AdRecord.Status.AZ_SUCCESS.toInt()
                        && info.status != AdRecord.Status.ACTIVE.toInt()) {
                    int afterCheck = counterA + 51;
                    counterB = afterCheck % 128;
                    if (afterCheck % 2 != 0) {
                        throw null;
                    }
                    if (isFlagSet) {
                        AndroidCharacter.getMirror('0');
                        AZErrorStatus.getStatus();
                        // reinstalled is true when this receiver saw the package removed earlier;
                        // both flags are set before reportInstall reads the record.
                        info.reinstalled = receiver.removedPackages.contains(pkgName);
                        info.installConfirmed = true;

                        CpiStats.reportInstall(context, info, pkgName);

                        boolean enabled = SwitchConfig.isEnabled("", 0, null);
                        View.resolveSize(0, 0);
                        // onInstallActive fires only when AZErrorStatus returns 2 and the switch
                        // is enabled.
                        if (AZErrorStatus.getStatus() == 2) {
                            int afterStatus = counterA + 75;
                            counterB = afterStatus % 128;
                            if (enabled) {
                                BridgeHelper.onInstallActive();
                            }
                        }
                        // Leaving the labeled block skips only the bookkeeping at its end; the CPI
                        // check below runs on both paths.
                        break handled;
                    }
                }
            }
            KeyEvent.getDeadChar(0, 0);
            int afterSkip = counterA + 63;
            counterB = afterSkip % 128;
        }
        // CpiCheckTask runs on the CPI executor for every non-empty package name, whether or not
        // an ad record matched.
        new CpiCheckTask(context, pkgName, timestamp).executeOnExecutor(CpiExecutors.getInstance().getExecutor(), new Void[0]);

        BridgeHelper.onPackageAdded();
    }
}

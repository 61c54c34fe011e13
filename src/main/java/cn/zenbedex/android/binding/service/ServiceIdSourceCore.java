/*
 * Binds to an Android service described by a subclass's intent and reports to the id service
 * listener. setExecutor stores an executor and then calls bind, which registers a
 * BoundServiceConnection. Connection events are posted to the executor, where BindTask runs the
 * subclass's onConnected. If bindService refuses, or throws before it succeeds, notifyBound tells
 * the listener at once. When no executor was set, post creates its own pool.
 */
package cn.zenbedex.android.binding.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import cn.zenbedex.android.shell.common.HelperJNI;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class ServiceIdSourceCore extends IdSourceBase {

    private static final String TAG = decode("0141585a554c", 50);
    private ServiceConnection connection;
    /**
     * Shared by post and setExecutor; null until setExecutor runs or post creates a pool sized to
     * the processor count.
     */
    private ScheduledThreadPoolExecutor executor = null;

    public ServiceIdSourceCore(Context context, IdServiceInterface idService) {
        super(context, idService);
    }

    public abstract void onConnected(ComponentName name, IBinder iBinder);


    private void notifyBound() {
        if (idService != null) {
            idService.onBound(this);
        }
    }


    public ServiceConnection createConnection() {
        return new BoundServiceConnection(this);
    }

    public abstract Intent createIntent();

    public void bind() {
        // Stays false until bindService returns true, so the catch block can tell whether a
        // connection callback is still expected.
        boolean bound = false;
        try {
            // 获取 intent
            Intent intent = createIntent();
            connection = createConnection();

            // The package is read before and after bindService so a change made during the call
            // can be detected; a null package here leads to the catch below.
            String _p = intent.getPackage();
            boolean res = false;
            res = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            bound = res;

            String p = intent.getPackage();
            // The intent's package changed while binding; hand the new one to the native side
            if (!_p.equals(p)) {
                HelperJNI.E££₤E₤EE£££EE£££(51, new Object[]{p});
            }
            // On refusal no connection callback will arrive, so the listener is notified here.
            if (!res) {
                Log.d(decode("0130292b243d", 67), decode("05614053485d5112145b56575c51404a51561911505f525e56", 58));
                notifyBound();
            }
        } catch (Throwable e) {
            // Report back unless the connection callback will do so.
            if (!bound) {
                notifyBound();
            }
        }
    }

    /**
     * Static entry points let BindTask and BoundServiceConnection reach the private instance
     * methods.
     */
    public static void notifyBound(ServiceIdSourceCore core) {
        core.notifyBound();
    }

    public static void post(ServiceIdSourceCore core, Runnable runnable) {
        core.post(runnable);
    }

    private void post(Runnable runnable) {
        if (executor == null) {
            executor = new ScheduledThreadPoolExecutor(Runtime.getRuntime().availableProcessors());
        }
        executor.submit(runnable);
    }



    // Hex-decodes the input and undoes a chained XOR with the given key
    private static String decode(String s, int key) {
        try {
            int length = s.length() / 2;
            char[] hexArray = s.toCharArray();
            byte[] res = new byte[length];
            for (int i = 0; i < length; ++i) {
                res[i] = (byte) ((("0123456789abcdef".indexOf(hexArray[i * 2])) << 4) | "0123456789abcdef".indexOf(hexArray[i * 2 + 1]));
            }

            // Uses the same steps as IdSourceBase.decode but different constants, so each class
            // can only read strings encoded for it.
            byte xorKeySegment = (byte) (key ^ 109);
            byte currentFixedKey = (byte) (res[0] ^ 86);
            res[0] = currentFixedKey;
            for (int index = 1; index < length; ++index) {
                currentFixedKey = (byte) (res[index] ^ currentFixedKey ^ xorKeySegment);
                res[index] = currentFixedKey;
            }

            return new String(res, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    @Override
    public void setExecutor(ScheduledThreadPoolExecutor executor) {
        // Replaces any pool post created earlier; the new executor then runs the connection
        // callbacks from the bind that follows.
        this.executor = executor;

        bind();
    }
}

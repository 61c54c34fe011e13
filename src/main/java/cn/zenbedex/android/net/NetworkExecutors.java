/*
 * Holds two shared thread pools, reached through static execute methods: one sized by processor
 * count for compute work, and a small fixed one for I/O. Both pools are created once, lazily, when
 * getInstance first loads the holder class. Their final fields are never replaced.
 */
package cn.zenbedex.android.net;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class NetworkExecutors {
    private final ThreadPoolExecutor cpuExecutor;
    private final ThreadPoolExecutor ioExecutor;

    private NetworkExecutors() {
        final int coreAndMaxCpuCount = Runtime.getRuntime().availableProcessors();
        // With 4 processors, 4 core threads run first and the next 8 tasks queue. Up to 3 extra
        // threads then start, and the 16th concurrent task is rejected with
        // RejectedExecutionException by the default abort policy. A zero keep-alive means the
        // extra threads end as soon as they go idle.
        this.cpuExecutor = new ThreadPoolExecutor(
                coreAndMaxCpuCount,
                coreAndMaxCpuCount + 3,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(8),
                new NamedThreadFactory());

        // There are 2 core threads and 4 queued tasks, then up to 2 more threads. Once 8 tasks are
        // in flight, a new task evicts the oldest queued one instead of throwing, and the dropped
        // work gets no notice.
        this.ioExecutor = new ThreadPoolExecutor(
                2,
                4,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(4),
                new NamedThreadFactory(),
                new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    public static NetworkExecutors getInstance() {
        return ExecutorsHolder.instance;
    }

    public static void executeCpu(Runnable runnable) {
        getInstance().cpuExecutor.execute(runnable);
    }

    public static void executeIo(Runnable runnable) {
        getInstance().ioExecutor.execute(runnable);
    }

    /**
     * Holder idiom: the JVM initializes instance on first access to this class, which gives
     * thread-safe lazy creation without locking.
     */
    public static class ExecutorsHolder {
        static final NetworkExecutors instance = new NetworkExecutors();
    }

    public static class NamedThreadFactory implements ThreadFactory {

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable);
            // Every thread in both pools gets the same decoded name, so pool threads cannot be
            // told apart by name.
            thread.setName((unscramble("4d0a101812000a", 33)));
            return thread;
        }

        // Decodes a hex string whose bytes are chained with XOR.
        private static String unscramble(String encoded, int key) {
            try {
                int l = encoded.length() / 2;
                char[] seq = encoded.toCharArray();
                byte[] buf = new byte[l];
                for (int p = 0; p < l; p++) {
                    int f = 2 * p;
                    int high = "0123456789abcdef".indexOf(seq[f]) << 4;
                    buf[p] = (byte) ("0123456789abcdef".indexOf(seq[f + 1]) | high);
                }
                // This uses the same chained-XOR decoding as the hostname verifier, but with its
                // own mask and seed constants.
                byte m = (byte) (key ^ 0x30);
                byte previous = (byte) (buf[0] ^ 0x39);
                buf[0] = previous;
                for (int i = 1; i < l; i++) {
                    previous = (byte) (previous ^ buf[i] ^ m);
                    buf[i] = previous;
                }
                return new String(buf, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        private NamedThreadFactory() {}
    }
}

/*
 * Runs one part of a multipart transfer on a task thread. run builds an UploadRequest from the
 * shared CallbackHolder's URL, cache key and window, then starts it with a path made of a decoded
 * prefix plus the record's path and a connector shared by all tasks. The anonymous listener writes
 * progress into the holder's window, wakes threads waiting on the holder on error or completion,
 * and relays every event to the holder's own listener. Any failure during setup or start marks the
 * DownloadRecord failed, and the latch is counted down in finally so the thread waiting on it can
 * proceed.
 */
package san.az;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.brivatix.ads.Task;
import com.brivatix.utils.ContextHolder;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.concurrent.CountDownLatch;

import san.aq.ContentSource;
import san.ap.UploadRequest;
import san.bd.DownloadRecord;
import san.d.CipherState;
import san.d.DecodeState;
import san.k.Asserts;

public final class MultipartTask extends Task {
    private final Object lock = new Object();
    /**
     * One connector for every MultipartTask in the process, created by the first getCache call and
     * reused afterwards.
     */
    private static san.bc.Connector cache;
    /**
     * decode reads these flags in order: useBytes wins over useChars, and only when both are false
     * are the int codes used; every table entry read has charShift subtracted.
     */
    public static boolean useChars = true;
    /**
     * decode indexes this table by each input value shifted by the offset, so it must hold an
     * entry for every index that input reaches.
     */
    public static char[] charTable = {};
    public static boolean useBytes = true;
    public static int charShift = 31;
    private int index;
    private CallbackHolder holder;
    /**
     * Shared with the coordinating thread; run counts it down exactly once, whether the request
     * starts or fails.
     */
    private CountDownLatch latch;
    private DownloadRecord helper;
    private int timeout;
    private int mode;

    /**
     * timeout and mode only take effect if this task is the first to build the shared connector.
     */
    public MultipartTask(int index, DownloadRecord helper, CallbackHolder holder, CountDownLatch latch, int timeout, int mode) {
        super("multipart");
        this.index = index;
        this.holder = holder;
        this.latch = latch;
        this.helper = helper;
        this.timeout = timeout;
        this.mode = mode;
    }

    /**
     * The request takes the window's start, end and current position, so a part restarted after
     * progress carries the position last stored by onProgress.
     */
    private UploadRequest buildRequest() throws IOException {
        try {
            return new UploadRequest(
                    this.holder.fileUrl,
                    ContentSource.of(this.holder.cacheKey),
                    this.holder.window.getStart(),
                    this.holder.window.getEnd(),
                    this.holder.window.getPosition()
            );
        } catch (Exception e) {
            // With no retries left the construction is tried once more; with retries remaining the
            // exception goes to run, which marks the record failed.
            if (helper.getConfig().getRetryCount() <= 0) {
                return new UploadRequest(
                        this.holder.fileUrl,
                        ContentSource.of(this.holder.cacheKey),
                        this.holder.window.getStart(),
                        this.holder.window.getEnd(),
                        this.holder.window.getPosition()
                );
            } else {
                throw e;
            }
        }
    }


    /**
     * The null check is repeated inside the lock so two threads racing past the first check do not
     * each build a connector.
     */
    private san.bc.Connector getCache() {
        if (cache == null) {
            synchronized (lock) {
                if (cache == null) {
                    cache = new san.bc.DefaultConnector(timeout, mode);
                }
            }
        }
        return cache;
    }

    /**
     * Intentionally empty; all the work happens in run.
     */
    @Override
    public final void execute() {
    }

    @Override
    public final void run() {
        try {
            final UploadRequest mReq = buildRequest();
            StringBuilder builder = new StringBuilder();
            // getThreadPriority(0) gives the calling thread's nice value, -20 to 19; addition
            // binds tighter than the shift, so (p + 20) >> 6 is 0 across that range and offset
            // comes out as 127, e.g. p = 0 gives 20 >> 6 = 0.
            int offset = 127 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            Object[] decoded = new Object[1];
            // The decoded text is returned through decoded[0] and used below as the prefix of the
            // request path.
            decode(null, null, offset, "", decoded);
            // The listener holds no state of its own; it reaches this task's holder and record
            // through the static accessors.
            mReq.start(builder.append(((String) decoded[0]).intern()).append(this.helper.getPath()).toString(), "",
                    getCache(), this.helper, new UploadRequest.Listener() {
                        // Four 16-bit keys read by decodeBlock's rounds.
                        public static char key2 = '\u1eaf';
                        public static char key3 = '\u698e';
                        public static char key1 = '\ude06';
                        public static char key0 = '\u8815';

                        // Block cipher used to decode string constants.
                        private static void decodeBlock(String data, int length, Object[] out) {
                            char[] chars = data != null ? data.toCharArray() : null;
                            String result;
                            // CipherState.index is a static cursor shared by all callers, so the
                            // whole pass runs under its lock.
                            synchronized (CipherState.lock) {
                                char[] plain = new char[chars.length];
                                CipherState.index = 0;
                                char[] block = new char[2];
                                // Each pass consumes two chars, so input must have even length; an
                                // odd length makes chars[pos] read past the end.
                                while (true) {
                                    int pos = CipherState.index;
                                    if (pos >= chars.length) {
                                        break;
                                    }
                                    block[0] = chars[pos];
                                    pos++;
                                    block[1] = chars[pos];
                                    int sum = 58224;
                                    // Sixteen rounds with sum starting at 58224 and dropping by
                                    // 40503 each round; arithmetic is in int and each half is cut
                                    // back to 16 bits by the char cast.
                                    for (int round = 0; round < 16; round++) {
                                        char right = block[1];
                                        char left = block[0];
                                        char newRight = (char) (right - (left + sum ^ (left << 4) + key0 ^ (left >>> 5) + key1));
                                        block[1] = newRight;
                                        int mix = newRight + sum ^ (newRight << 4) + key2;
                                        block[0] = (char) (left - ((newRight >>> 5) + key3 ^ mix));
                                        sum -= 40503;
                                    }
                                    int next = CipherState.index;
                                    plain[next] = block[0];
                                    plain[next + 1] = block[1];
                                    CipherState.index = next + 2;
                                }
                                // Only the first length chars are kept; length larger than the
                                // input size makes the String constructor throw.
                                result = new String(plain, 0, length);
                            }
                            out[0] = result;
                        }

                        @Override
                        public final void onError(String str, boolean tar) {
                            MultipartTask.indexOf(MultipartTask.this);
                            CallbackHolder callback = MultipartTask.holderOf(MultipartTask.this);
                            // Each holder serves one URL, so a callback for any other URL is
                            // reported through Asserts.
                            Asserts.isTrue(TextUtils.equals(callback.fileUrl, str));
                            // notifyAll needs the holder's monitor, which this block takes; it
                            // releases threads waiting on the holder once the part has ended in
                            // error.
                            synchronized (callback) {
                                try {
                                    callback.notifyAll();
                                } catch (Exception e) {
                                }
                            }
                            UploadRequest.Listener listener = callback.listener;
                            if (listener != null) {
                                listener.onError(str, tar);
                            }
                        }

                        @Override
                        public final void onProgress(String str, long l, long cl) {
                            MultipartTask.indexOf(MultipartTask.this);
                            CallbackHolder callback = MultipartTask.holderOf(MultipartTask.this);
                            Asserts.isTrue(TextUtils.equals(callback.fileUrl, str));
                            // Stored before relaying, so a request rebuilt from this holder later
                            // starts from the latest reported position.
                            callback.window.setPosition(l);
                            UploadRequest.Listener listener = callback.listener;
                            if (listener != null) {
                                listener.onProgress(str, l, cl);
                            }
                        }

                        @Override
                        public final void onComplete(String str, long l, long l2) {
                            // l is expected to equal the record's total length; the mismatch case
                            // is also handled below by sending a stats event.
                            Asserts.isTrue(l == helperOf(MultipartTask.this).getLength());
                            CallbackHolder callback = MultipartTask.holderOf(MultipartTask.this);
                            // Wakes waiters on the holder before the downstream listener runs, the
                            // same order as in onError.
                            synchronized (callback) {
                                try {
                                    callback.notifyAll();
                                } catch (Exception e) {
                                }
                            }
                            UploadRequest.Listener listener = callback.listener;
                            if (listener != null) {
                                listener.onComplete(str, l, l2);
                            }

                            // Runs only when the reported length differs from the record's length;
                            // the event carries the URL, both lengths, l2 as the start and the
                            // content id.
                            if (l != helperOf(MultipartTask.this).getLength()) {
                                try {
                                    LinkedHashMap<String, String> paras = new LinkedHashMap<>();
                                    paras.put("url", str);
                                    paras.put("origin_length", String.valueOf(helperOf(MultipartTask.this).getLength()));
                                    paras.put("content_length", String.valueOf(l));
                                    paras.put("start", String.valueOf(l2));
                                    paras.put("contentId", helperOf(MultipartTask.this).getContentId(str));
                                    int statsMode = san.n.StatsConfig.mode;
                                    try {
                                        Context context = ContextHolder.getContext();
                                        // Drawable.resolveOpacity returns its first argument when
                                        // both are equal, so this is 0 + 26 = 26, the length
                                        // decodeBlock keeps for the event name.
                                        int length = Drawable.resolveOpacity(0, 0) + 26;
                                        Object[] event = new Object[1];
                                        decodeBlock("", length, event);
                                        san.o.StatsReporter.report(context, ((String) event[0]).intern(), paras, 0);
                                    } catch (Exception e) {
                                        // A failed report is logged and does not affect the
                                        // callback chain.
                                        san.ar.Logger.warn("Stats.BasicMads", e);
                                    }
                                } catch (Exception e) {
                                }
                            }
                            // The returned index is discarded.
                            MultipartTask.indexOf(MultipartTask.this);
                        }
                    });
        } catch (Exception e) {
            // Any exception from building or starting the request, including one thrown by decode,
            // ends here and marks the whole record failed.
            this.helper.setFailed(true);
            e.getMessage();
        } finally {
            // In finally so the coordinator's await is released on both success and failure.
            this.latch.countDown();
        }

    }

    // Decodes an encoded string constant through the character table.
    private static void decode(String chars, int[] codes, int offset, String bytesText, Object[] out) {
        try {
            // ISO-8859-1 maps each char 0 to 255 to exactly one byte, so byte count equals char
            // count.
            byte[] bytes = bytesText != null ? bytesText.getBytes("ISO-8859-1") : null;
            char[] source = chars != null ? chars.toCharArray() : null;
            String decoded;
            // DecodeState.length and position are static and shared, so the whole decode runs
            // under its lock.
            synchronized (DecodeState.lock) {
                char[] table = charTable;
                int shift = charShift;
                if (useBytes) {
                    char[] result = new char[DecodeState.length = bytes.length];
                    DecodeState.position = 0;
                    while (DecodeState.position < DecodeState.length) {
                        int pos = DecodeState.position;
                        // Output position pos takes input element length - 1 - pos, so the input
                        // is read back to front; the byte plus offset selects the table entry,
                        // then shift is subtracted.
                        result[pos] = (char) (table[bytes[DecodeState.length - 1 - pos] + offset] - shift);
                        DecodeState.position = pos + 1;
                    }
                    decoded = new String(result);
                } else if (useChars) {
                    char[] result = new char[DecodeState.length = source.length];
                    DecodeState.position = 0;
                    while (DecodeState.position < DecodeState.length) {
                        int pos = DecodeState.position;
                        // The char and int branches subtract offset from each value instead of
                        // adding it as the byte branch does.
                        result[pos] = (char) (table[source[DecodeState.length - 1 - pos] - offset] - shift);
                        DecodeState.position = pos + 1;
                    }
                    decoded = new String(result);
                } else {
                    char[] result = new char[DecodeState.length = codes.length];
                    DecodeState.position = 0;
                    while (DecodeState.position < DecodeState.length) {
                        int pos = DecodeState.position;
                        result[pos] = (char) (table[codes[DecodeState.length - 1 - pos] - offset] - shift);
                        DecodeState.position = pos + 1;
                    }
                    decoded = new String(result);
                }
            }
            out[0] = decoded;
        } catch (Throwable thrown) {
            // Passes any failure, checked or not, to the caller unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased to Throwable, so the cast does nothing at runtime and a checked exception
        // escapes with no throws clause.
        throw (T) thrown;
    }

    /**
     * These static accessors give the anonymous listener the record, index and holder of the task
     * that created it.
     */
    public static DownloadRecord helperOf(MultipartTask task) {
        return task.helper;
    }

    public static int indexOf(MultipartTask task) {
        return task.index;
    }

    public static CallbackHolder holderOf(MultipartTask task) {
        return task.holder;
    }
}

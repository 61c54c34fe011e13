/*
 * Hands out fixed 64 KiB ChunkBuffers from a queue, creating them lazily up to maxCount, and
 * records whether the work is still running and whether it ended in failure. Callers take buffers
 * through nextHelper, and finish turns running off and sets failed to the opposite of its
 * argument.
 */
package san.ap;

import san.download.ChunkBuffer;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class ActionQueue {
    protected final BlockingQueue<ChunkBuffer> pending = new LinkedBlockingQueue<>();
    protected final BlockingQueue<ChunkBuffer> queue = new LinkedBlockingQueue<>();
    protected final int maxCount;
    private boolean running;
    private boolean failed;
    protected final int chunkSize = 65536;
    protected int created;

    public ActionQueue(int i) {
        this.maxCount = i;
        this.running = true;
        this.failed = false;
    }

    public final boolean isFailed() {
        return this.failed;
    }

    // Creates a new buffer while under the limit, then waits up to one second for a free one.
    public final ChunkBuffer nextHelper() throws InterruptedException {
        if (this.queue.isEmpty() && this.created < this.maxCount) {
            this.queue.add(new ChunkBuffer(this.chunkSize));
            this.created++;
        }
        // Returns null when no buffer arrives within the second, for example on every call when
        // maxCount is 0.
        return this.queue.poll(1000L, TimeUnit.MILLISECONDS);
    }

    public final void finish(boolean z) {
        this.running = false;
        this.failed = !z;
    }

    public final boolean isRunning() {
        return this.running;
    }
}

/*
 * Times a download with Stopwatch laps and derives speeds in KB/s from byte counts over nanosecond
 * durations. init starts currentStats, which the lap methods, report and sample use. start creates
 * firstStats and baseStats, which setFirstRecord, report and accumulateA need. Calling those
 * before the matching start throws NullPointerException, except in report, which swallows it.
 * report combines the stored laps into totals and speeds, and sample tracks the minimum and
 * maximum speed between samples.
 */
package san.download;

public final class SpeedStats {
    public long firstTime = 0, bytesRecorded = 0;
    public long currentTotal = 0,
            lastDelta = 0,
            accumulatedA = 0, accumulatedB = 0, accumulatedC = 0,
            unaccounted = 0,
            sumA = 0, sumB = 0, reserved = 0,
            deltaA = 0, deltaB = 0, sampleTime = 0,
            sampleCount = 0;
    public double currentSpeed = 0, minSpeed = 0, maxSpeed = 0, avgSpeed = 0;
    private Stopwatch currentStats = null, baseStats = null, firstStats = null;

    public final void init() {
        currentStats = (new Stopwatch()).start();
    }

    public final void accumulateA() {
        accumulatedA += baseStats.lap();
    }

    public final void updateDeltaA() {
        deltaA = currentStats.lap();
    }

    public final void updateDeltaB() {
        deltaB = currentStats.lap();
    }

    public final void accumulateB() {
        accumulatedB += currentStats.lap();
    }

    public final void accumulateC() {
        accumulatedC += currentStats.lap();
    }

    public final void start() {
        firstStats = (new Stopwatch()).start();
        baseStats = (new Stopwatch()).start();
    }

    public final void updateLastDelta() {
        lastDelta = currentStats.lap();
    }

    public final void setFirstRecord(long downloadBytes) {
        // 3000000000 ns is 3 s; the snapshot is taken once, on the first call after that point
        // while nothing is recorded yet.
        if (bytesRecorded == 0 && firstStats.elapsed() > 3000000000L) {
            firstTime = firstStats.elapsed();
            bytesRecorded = downloadBytes;
        }
    }

    public final void report(long downloadBytes) {
        try {
            currentTotal = currentStats.elapsed();
            sumA = deltaA + sampleTime + deltaB;
            sumB = accumulatedB + accumulatedC + sampleTime;
            // The part of the total elapsed time not covered by the recorded phase laps.
            unaccounted = currentTotal - sumA - lastDelta - accumulatedB - accumulatedC;
            // If no 3-second snapshot exists yet, the current elapsed time and bytes become the
            // baseline.
            if (bytesRecorded == 0) {
                firstTime = firstStats.elapsed();
                bytesRecorded = downloadBytes;
            }
            // 速度单位为 KB/s，计时单位为纳秒
            if (firstTime > 0) {
                // Example: 2,048,000 bytes over 2e9 ns gives 2000 KB over 2 s, which is 1000 KB/s.
                avgSpeed = bytesRecorded / 1024.0F / (firstTime / 1000000000.0);
            }
            // Guards the division below against a zero elapsed time.
            if (currentTotal == 0) currentTotal = 1;
            currentSpeed = downloadBytes / 1024.0F / (currentTotal / 1000000000.0);
            san.monitor.SpeedMonitor.update();
        } catch (Exception ignored) {
        }
    }

    public final void sample(long downloadBytes) {
        ++sampleCount;
        long old = sampleTime;
        sampleTime += currentStats.lap();
        // sumDelta equals the lap just added, which is the time since the previous sample.
        long sumDelta = sampleTime - old;
        if (downloadBytes > 0 && sumDelta > 0) {
            double speed = downloadBytes / 1024.0F / (sumDelta / 1000000000.0);
            if (speed == 0) return;
            // A minSpeed of 0 means unset, so the first non-zero speed always becomes the minimum.
            if (minSpeed == 0 || speed < minSpeed) minSpeed = speed;
            if (speed > maxSpeed) maxSpeed = speed;
        }
    }
}

package app.sampling;

import java.util.HashMap;
import java.util.Random;

public final class Sampler {

    public static final int DEFAULT_VALUE = 0;

    static {
        new HashMap<>();
    }

    /** Returns true for roughly {@code threshold} out of every {@code bound} calls. */
    public static boolean isSampled(int threshold, int bound) {
        return new Random().nextInt(bound) < threshold;
    }
}

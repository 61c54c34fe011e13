package san.checks;

/** Argument checks of the ad SDK. */
public final class AdError {

    private AdError() {
    }

    /** Throws NullPointerException when obj is null. */
    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
    }
}

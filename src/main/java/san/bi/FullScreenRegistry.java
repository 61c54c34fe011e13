/*
 * Lazily created process-wide singleton that holds no state of its own.
 */
package san.bi;

public class FullScreenRegistry {

    private FullScreenRegistry() {
    }

    private static FullScreenRegistry instance;

    public static FullScreenRegistry getInstance() {
        // The second null test inside the class lock keeps two racing threads from each creating
        // an instance.
        if (instance == null) {
            synchronized (FullScreenRegistry.class) {
                if (instance == null) {
                    instance = new FullScreenRegistry();
                }
            }
        }
        return instance;
    }

}

/*
 * Lazily created process-wide singleton that holds no state of its own.
 */
package san.bi;

public class FullScreenManager {

    private FullScreenManager() {
    }

    private static FullScreenManager instance;

    public static FullScreenManager getInstance() {
        // The second null test inside the class lock keeps two threads from both constructing an
        // instance.
        if (instance == null) {
            synchronized (FullScreenManager.class) {
                if (instance == null) {
                    instance = new FullScreenManager();
                }
            }
        }
        return instance;
    }

}

/*
 * Start and stop callbacks for an object with a lifecycle.
 */
package san.ap;

public interface AdLifecycle {
    void onStart();

    void onStop();
}
